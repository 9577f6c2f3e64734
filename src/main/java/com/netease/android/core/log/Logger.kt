package com.netease.android.core.log

import android.util.Log

/** The app's log facade over android.util.Log. */
object Logger {
    private const val TAG = "Sirius"

    fun d(msg: Any?) {
        if (msg is Throwable) Log.d(TAG, msg.message, msg) else Log.d(TAG, msg.toString())
    }

    fun e(msg: Any?) {
        if (msg is Throwable) Log.e(TAG, msg.message, msg) else Log.e(TAG, msg.toString())
    }

    /** A logger that writes under the given tag. */
    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {
        fun log(msg: String) {
            Log.d(tag, msg)
        }
    }
}
