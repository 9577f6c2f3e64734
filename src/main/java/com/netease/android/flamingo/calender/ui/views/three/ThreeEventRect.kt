package com.netease.android.flamingo.calender.ui.views.three

/** How an event is laid out in the three-day view: in the all-day strip or on the hours. */
data class ThreeEventRect(val threeTypeIsAllDay: Boolean)
