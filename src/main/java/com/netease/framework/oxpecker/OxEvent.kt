package com.netease.framework.oxpecker

/** One tracked event as it waits on the event thread for its upload. */
internal data class OxEvent(
    val eventId: String,
    val type: Int,
    val time: Long,
    val properties: Map<String, String>?
)
