package cn.brametra.sdk.openadsdk.ad

import android.app.Application

import config.AdvertConfig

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

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
