package com.netease.android.flamingo.todo

import java.util.Calendar

object Constants {

    object TodoDetail {
        /**
         * Reminder choices of a timed to-do; ALERT_TIP_VALUE holds, at the same index, how many
         * minutes before the deadline each one rings.
         */
        val ALERT_TIP = arrayOf(
            "At the deadline",
            "5 minutes before",
            "15 minutes before",
            "30 minutes before",
            "1 hour before",
            "1 day before"
        )

        val ALERT_TIP_VALUE = intArrayOf(0, 5, 15, 30, 60, 1440)

        /** Reminder choices of an all-day to-do; the index itself is stored. */
        val ALERT_TIP_ALL_DAY = arrayOf(
            "On the day at 9:00",
            "1 day before at 9:00",
            "2 days before at 9:00",
            "1 week before at 9:00"
        )
    }

    object Task {
        /**
         * The deadline a new task starts with: the start of today for an all-day task, else the
         * next full hour.
         */
        fun getDefaultDeadline(allDay: Boolean): Long {
            val calendar = Calendar.getInstance()
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            if (allDay) {
                calendar[Calendar.HOUR_OF_DAY] = 0
            } else {
                calendar.add(Calendar.HOUR_OF_DAY, 1)
            }
            return calendar.timeInMillis
        }
    }
}
