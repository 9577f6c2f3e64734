package com.netease.android.flamingo.calender.model

import com.netease.android.flamingo.calender.ui.views.three.ThreeEventRect

/** An event as it shows on one day, cut to that day's start and end. */
data class ScheduleRealItem(
    val item: ScheduleListItem,
    val title: String,
    val threeEventRect: ThreeEventRect,
    val start: Long,
    val end: Long
)
