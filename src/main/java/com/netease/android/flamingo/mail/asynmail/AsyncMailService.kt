package com.netease.android.flamingo.mail.asynmail

import android.content.Context
import com.netease.android.core.log.Logger

/**
 * Schedules the mail work that follows an event (e.g. a finished contact sync). This version has
 * no background mail task of its own, so the scheduled work only records why it ran.
 */
class AsyncMailService {
    companion object {
        private const val DELAY_MILLIS = 3_000L

        fun asyncDelay(context: Context, reason: String) {
            MailAsyncManager.post(DELAY_MILLIS) { Logger.d("async mail work: $reason") }
        }
    }
}
