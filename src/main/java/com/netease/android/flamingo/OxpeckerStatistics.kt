package com.netease.android.flamingo

import com.netease.android.core.log.LinkTracker
import com.netease.framework.oxpecker.Oxpecker

/** Keeps the analytics SDK's log lines in the app's LinkTracker logs, which go out with feedback. */
object OxpeckerStatistics {
    fun registerIntercepter() {
        Oxpecker.setLogInterceptor { msg -> LinkTracker.track("oxpecker", msg) }
    }
}
