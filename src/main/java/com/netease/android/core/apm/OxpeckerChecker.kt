package com.netease.android.core.apm

import com.netease.framework.oxpecker.Oxpecker

/** Puts a piece of log data into the analytics uploads, to check that they reach the server. */
object OxpeckerChecker {
    fun recordLogData(data: String) {
        Oxpecker.trackEvent("oxpecker_log_data", mapOf("data" to data))
    }
}
