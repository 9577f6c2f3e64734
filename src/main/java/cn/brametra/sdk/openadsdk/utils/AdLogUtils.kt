package cn.brametra.sdk.openadsdk.utils

import android.util.Log

import cn.brametra.sdk.openadsdk.ad.AdManager

/** The ad SDK's log; it writes only while AdManager's debug flag is on. */
object AdLogUtils {
    private const val TAG = "AdSdk"

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (AdManager.getInstance().isDebug) Log.d(tag, msg.toString())
    }
}
