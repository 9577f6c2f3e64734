package cn.brametra.sdk.openadsdk.parser

import cn.brametra.sdk.openadsdk.ad.AdvertListener
import cn.brametra.sdk.openadsdk.bean.AdvertListModel

/** Hands the ad list of a successful load on to the listener of type [L] that asked for it. */
open class AdvertParser<L : AdvertListener.AdvertLoadListener>(protected val listener: L?) {
    open fun parse(model: AdvertListModel) {
        listener?.onAdvertLoaded(model)
    }
}
