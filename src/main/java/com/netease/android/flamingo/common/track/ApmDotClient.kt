package com.netease.android.flamingo.common.track

/** Performance dots: a measured value goes out as an analytics event with its key. */
object ApmDotClient {
    fun dotValue(eventId: String, key: String, value: Long, params: Map<String, String>) {
        EventTracker.trackEvent(eventId, params + mapOf("key" to key, "value" to value.toString()))
    }
}
