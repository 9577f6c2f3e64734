package com.netease.android.flamingo.calender.ui.views.three

/** What a block of the three-day view stands for. */
enum class ContentEnum {
    BUSY
}
