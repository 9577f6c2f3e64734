package com.netease.android.flamingo.common

/** The tabs of the main screen, each known by its tag. */
enum class TabEnum(val tag: String) {
    Mail("mail"),
    IM("im"),
}
