package com.netease.android.core.log

import android.util.Log

/** The app's trace log of notable steps (config sync, uploads), written to the system log. */
object LinkTracker {
    fun track(tag: String, msg: String) {
        Log.i("LinkTracker", "[$tag] $msg")
    }
}
