package com.netease.android.flamingo.calender.utils

import com.netease.android.flamingo.calender.model.ScheduleListItem
import com.netease.android.flamingo.calender.model.ScheduleRealItem
import com.netease.android.flamingo.calender.model.VTime
import com.netease.android.flamingo.calender.ui.views.three.ThreeEventRect
import org.joda.time.DateTime

object ScheduleHandler {

    class Builder {
        private val list = mutableListOf<ScheduleRealItem>()

        /** Keeps the events that overlap start..end, each cut to that window. */
        fun toDayRealData(items: List<ScheduleListItem>, start: VTime, end: VTime): Builder {
            items.filter { it.start <= end.time && it.end > start.time }.mapTo(list) {
                ScheduleRealItem(
                    it, it.summary, ThreeEventRect(it.allDay),
                    maxOf(it.start, start.time), minOf(it.end, end.time)
                )
            }
            return this
        }

        /** All-day events first, then by start; of two that start together, the longer first. */
        fun sort(): Builder {
            list.sortWith(compareBy({ !it.threeEventRect.threeTypeIsAllDay }, { it.start }, { -it.end }))
            return this
        }

        fun toList(): List<ScheduleRealItem> = list
    }
}

fun DateTime.toVTime() = VTime(millis)
