package com.netease.android.flamingo.calender.model

import org.joda.time.DateTime

/** An invitee's events on one day: the day, the invitee's address, and the events. */
class BusyTripleModel(val triple: Triple<DateTime, String?, List<ScheduleRealItem>>) {

    var scheduleModel: PersonalScheduleModel? = null
        private set

    fun setPersonalScheduleModel(model: PersonalScheduleModel) {
        scheduleModel = model
    }
}
