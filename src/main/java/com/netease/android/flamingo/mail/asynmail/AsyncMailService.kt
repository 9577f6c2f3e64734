package com.netease.android.flamingo.mail.asynmail

import android.content.Context
import com.netease.android.core.log.Logger
import com.netease.android.flamingo.mail.data.MailRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Schedules the mail work that follows an event (e.g. a finished contact sync): fetching the newest
 * mail into the user's local mail store.
 */
class AsyncMailService {
    companion object {
        private const val DELAY_MILLIS = 3_000L
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        fun asyncDelay(context: Context, reason: String) {
            MailAsyncManager.post(DELAY_MILLIS) {
                Logger.d("async mail work: $reason")
                scope.launch { MailRepository.syncRecentMails() }
            }
        }
    }
}
