package com.netease.android.flamingo

import com.netease.android.core.log.LinkTracker
import com.netease.android.core.log.Logger

/** Records why Sentry could not start; the app goes on without it. */
object SentryInitErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error)
        LinkTracker.track("sentry", "init failed: $error", 1)
    }
}
