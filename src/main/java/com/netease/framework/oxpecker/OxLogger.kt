package com.netease.framework.oxpecker

import android.util.Log

/** The SDK's log: to logcat and to the app's [LogInterceptor], if one is set. */
internal object OxLogger {
    private const val TAG = "Oxpecker"

    fun d(msg: String) {
        Log.d(TAG, msg)
        Oxpecker.logInterceptor?.intercept(msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
        Oxpecker.logInterceptor?.intercept(msg)
    }
}
