package cn.brametra.sdk.openadsdk.ad

import cn.brametra.sdk.openadsdk.bean.AdvertListModel

interface AdvertListener {
    interface BaseAdListener {
        fun onError(code: Int, message: String?)
    }

    /** Receives the ad list of a successful load from its AdvertParser. */
    interface AdvertLoadListener : BaseAdListener {
        fun onAdvertLoaded(model: AdvertListModel)
    }
}
