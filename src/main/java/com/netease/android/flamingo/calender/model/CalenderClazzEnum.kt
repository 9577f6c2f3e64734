package com.netease.android.flamingo.calender.model

/** The class of an event (ScheduleListItem.clazz); a public event shows its details to everyone. */
enum class CalenderClazzEnum(val value: Int) {
    PUBLIC(0)
}
