package com.netease.android.flamingo.mail.asynmail

import android.os.Handler
import android.os.Looper

/** Runs the delayed mail work that AsyncMailService queues, on the main thread. */
object MailAsyncManager {
    private val handler = Handler(Looper.getMainLooper())

    internal fun post(delayMillis: Long, task: Runnable) {
        handler.postDelayed(task, delayMillis)
    }

    /** Drops the queued work (on logout, auth expiry and user switch). */
    fun cancelAsync() {
        handler.removeCallbacksAndMessages(null)
    }
}
