package com.netease.android.core.log

import android.util.Log

/** The app's trail of key steps (push, login, sync), written to the log under the step's tag. */
object LinkTracker {
    fun track(tag: String, msg: String) {
        Log.i("LinkTracker", "[$tag] $msg")
    }
}
