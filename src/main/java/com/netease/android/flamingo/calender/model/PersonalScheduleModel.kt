package com.netease.android.flamingo.calender.model

/** One invitee's account and the events that make them busy. */
data class PersonalScheduleModel(
    val account: BelongerModel,
    val freeBusyItems: List<FreeBusyItem>
)

/** A busy period of an invitee, with what the viewer may know of the event behind it. */
data class FreeBusyItem(
    val summary: String,
    val belonger: BelongerModel,
    val clazz: Int,
    val privilege: Int,
    val location: String,
    val start: Long,
    val end: Long,
    val allDay: Boolean
) {
    fun toScheduleItem() = ScheduleListItem(summary, belonger, clazz, privilege, location, start, end, allDay)
}
