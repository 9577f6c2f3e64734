package com.netease.android.flamingo.common

/** The tabs of the main screen, by the tag the main screen is told to switch to. */
enum class TabEnum(val tag: String) {
    IM("im")
}
