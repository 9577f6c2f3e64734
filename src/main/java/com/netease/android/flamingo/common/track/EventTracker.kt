package com.netease.android.flamingo.common.track

import com.netease.framework.oxpecker.Oxpecker

/** The app's analytics events, sent through Oxpecker with the user they belong to. */
object EventTracker {
    @JvmOverloads
    fun trackEvent(eventId: String, params: Map<String, String> = emptyMap()) {
        Oxpecker.trackEvent(eventId, params)
    }

    fun trackEvent(eventId: String, vararg params: Pair<String, String>) = trackEvent(eventId, mapOf(*params))

    fun event(eventId: String, params: Map<String, String>) = trackEvent(eventId, params)

    /** One event with the single attribute key = value. */
    fun trackEventPair(key: String, value: String, eventId: String) = trackEvent(eventId, mapOf(key to value))

    /** An empty id means nobody is signed in. */
    fun setUserID(userId: String) {
        if (userId.isBlank()) Oxpecker.unregisterUserId() else Oxpecker.registerUserId(userId)
    }
}
