package config

import android.content.Context

import cn.brametra.sdk.openadsdk.R

/**
 * The ad SDK's settings taken from the host app at AdManager.doInit: its version name, which the
 * ad landing page adds to its user agent, and the ad server's base URL (setting advert_host).
 */
class AdvertConfig private constructor() {
    private var versionName: String? = null

    var host: String = ""

    fun init(context: Context) {
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        host = context.getString(R.string.advert_host)
    }

    fun getVersionName(): String? = versionName

    companion object {
        @JvmStatic
        val instance = AdvertConfig()
    }
}
