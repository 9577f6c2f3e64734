package cn.brametra.sdk.openadsdk.ad

import android.app.Application

import cn.brametra.sdk.openadsdk.http.AdvertApi
import cn.brametra.sdk.openadsdk.parser.AdvertParser

import com.netease.android.core.http.gsonconverter.LxGsonConverterFactory

import config.AdvertConfig

import retrofit2.Retrofit

/**
 * Entry of the ad SDK: the application calls doInit once, sets the debug flag and registers the
 * common request params, which every ad load then sends along.
 */
class AdManager private constructor() {
    var application: Application? = null
        private set

    /** Switches AdLogUtils' output on. */
    var isDebug = false
        private set

    /** Replaced as a whole on each registerParams, so a new account's params drop the old ones. */
    var params: Map<String, String> = emptyMap()
        private set

    fun doInit(application: Application) {
        this.application = application
        AdvertConfig.instance.init(application)
    }

    fun isEnableDebug(enable: Boolean) {
        isDebug = enable
    }

    fun registerParams(params: HashMap<String, String>) {
        this.params = HashMap(params)
    }

    /**
     * Asks the ad server for the ads of adConfig's space, sending the registered params, the
     * config's own params and the space id. The listener gets the list or an AdError code.
     */
    fun loadAdvert(adConfig: AdConfig, listener: AdvertListener.AdvertLoadListener?) {
        val query = HashMap(params)
        adConfig.params?.forEach { (key, value) -> if (key != null && value != null) query[key] = value }
        adConfig.spaceId?.let { query["spaceId"] = it }
        val api = Retrofit.Builder().baseUrl(AdvertConfig.instance.host)
            .addConverterFactory(LxGsonConverterFactory.create()).build().create(AdvertApi::class.java)
        api.getAdvertList(query).enqueue(LoadAdvertCallback(listener, AdvertParser(listener), adConfig))
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
