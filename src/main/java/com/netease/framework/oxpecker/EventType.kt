package com.netease.framework.oxpecker

/** The kind of a tracked event; [type] is the number sent with it. */
enum class EventType(val type: Int) {
    Normal(0)
}
