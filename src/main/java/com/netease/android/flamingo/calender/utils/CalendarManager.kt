package com.netease.android.flamingo.calender.utils

import org.joda.time.DateTimeZone

object CalendarManager {
    /** The zone the calendar shows its days in. */
    val TIME_ZONE: DateTimeZone = DateTimeZone.getDefault()
}
