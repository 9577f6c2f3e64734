/*
 * Holds the editable fields of a task being created and keeps alertTime consistent with the
 * all-day flag.
 */
package com.netease.android.flamingo.task

import com.netease.android.flamingo.todo.Constants

data class TaskForCreate(
    var title: String,
    var deadLine: Long,
    private var allDay: Boolean,
    var alert: Boolean = true,
    private var alertTime: Int? = null
) {
    /**
     * A null alertTime falls back to 1 for all-day tasks and 5 otherwise.
     */
    fun getAlertTimeOrDefault() = alertTime ?: if (allDay) 1 else 5

    fun allDay() = allDay

    /**
     * A real switch resets alertTime to the new mode's default; passing the current value changes
     * nothing.
     */
    fun switchAllDay(allDay: Boolean) {
        if (allDay != this.allDay) {
            this.alertTime = if (allDay) 1 else 5
            this.allDay = allDay
        }
    }

    /**
     * Null clears the alert time. A timed task stores the ALERT_TIP_VALUE entry, while an all-day
     * task stores the index itself. Out-of-range indices are ignored.
     */
    fun updateAlertTime(index: Int?) {
        if (index == null) {
            this.alertTime = null
        } else if (!this.allDay) {
            if (index in 0 until Constants.TodoDetail.ALERT_TIP_VALUE.size) {
                this.alertTime = Constants.TodoDetail.ALERT_TIP_VALUE[index]
            }
        } else {
            if (index in 0 until Constants.TodoDetail.ALERT_TIP_ALL_DAY.size) {
                this.alertTime = index
            }
        }
    }

    fun isTitleValid() = title.isNotEmpty() && title.length <= 500
}
