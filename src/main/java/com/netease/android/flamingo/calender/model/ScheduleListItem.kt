package com.netease.android.flamingo.calender.model

/**
 * One event: what it is, whose it is, who may see its details, and when (epoch milliseconds; an
 * all-day event runs from the start of its first day to the start of the day after its last).
 * privilege is what the viewer may see of another's event: 2 only that the owner is busy, 3 and
 * 4 its details.
 */
data class ScheduleListItem(
    val summary: String,
    val belonger: BelongerModel,
    val clazz: Int,
    val privilege: Int,
    val location: String,
    val start: Long,
    val end: Long,
    val allDay: Boolean
)
