package config

import android.content.Context

/**
 * The ad SDK's settings taken from the host app at AdManager.doInit: its version name, which the
 * ad landing page adds to its user agent.
 */
class AdvertConfig private constructor() {
    private var versionName: String? = null

    fun init(context: Context) {
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    fun getVersionName(): String? = versionName

    companion object {
        @JvmStatic
        val instance = AdvertConfig()
    }
}
