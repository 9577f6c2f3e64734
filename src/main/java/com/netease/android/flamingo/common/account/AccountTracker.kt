package com.netease.android.flamingo.common.account

import com.netease.android.core.log.Logger

/** The account trail in the debug log: logins, switches and what the session looked like. */
object AccountTracker {
    fun track(message: String) {
        Logger.d("AccountTracker: $message")
    }
}
