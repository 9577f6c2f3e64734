/*
 * Builds the text shown for one event in a busy/free view, and turns each person's free/busy data
 * into three parallel lists for one day. getSummary puts together an owner prefix, then either the
 * summary or a busy label, then the location. toScheduleList keeps only the models whose account
 * name matches a requested mail and converts their items into a sorted schedule for the day. It
 * then splits each schedule into all-day and timed entries, so the three returned lists share the
 * same order and people.
 */
package com.netease.android.flamingo.calender.utils

import com.netease.android.core.extension.getString
import com.netease.android.flamingo.calender.R
import com.netease.android.flamingo.calender.model.BusyTripleModel
import com.netease.android.flamingo.calender.model.CalenderClazzEnum
import com.netease.android.flamingo.calender.model.PersonalScheduleModel
import com.netease.android.flamingo.calender.model.ScheduleListItem
import com.netease.android.flamingo.calender.ui.views.three.ContentEnum
import com.netease.android.flamingo.common.account.AccountManager
import org.joda.time.DateTime
import java.util.ArrayList

object BusyHelper {
    fun getSummary(ce: ContentEnum, it: ScheduleListItem): String {
        val summaryStr = it.summary.ifEmpty { getString(R.string.core__s_no_summary) }
        // The owner prefix appears only when a nickname exists and the owner is not the signed-in
        // account, so the user's own events show no name.
        val belongerStr = (if (it.belonger.extNickname.isNotEmpty()
            && AccountManager.getEmail() != it.belonger.extDesc
        ) {
            it.belonger.extNickname + "，"
        } else {""})
        var tmpStr = if (belongerStr.isNotEmpty()) {
            if (it.clazz == CalenderClazzEnum.PUBLIC.value) {
                "%s%s".format(belongerStr, summaryStr)
            } else {
                // privilege 2 only shows busy state, 3 and 4 may show the summary
                when (it.privilege) {
                    // Privilege 2 and any unlisted value hide the summary: the busy string is used
                    // as a format, with the prefix as its argument.
                    2 -> {
                        "%s".format(getString(R.string.calendar__s_busys)).format(belongerStr)
                    }
                    3, 4 -> {
                        "%s%s".format(belongerStr, summaryStr)
                    }
                    else -> {
                        "%s".format(getString(R.string.calendar__s_busys)).format(belongerStr)
                    }
                }
            }
        }else{
            summaryStr
        }

        // The location is appended in every branch, including events that show only the busy
        // label.
        if (it.location.isNotEmpty()) {
            tmpStr = tmpStr + "，" + it.location
        }

        return tmpStr
    }

    fun toScheduleList(
        modelList: List<PersonalScheduleModel>,
        mailList: ArrayList<String>,
        startTime: Long
    ): Triple<List<BusyTripleModel>, List<BusyTripleModel>, List<BusyTripleModel>> {
        // The day bounds run from midnight to 23:59:59.000 in CalendarManager.TIME_ZONE, so a
        // startTime of 14:30 gives 00:00:00–23:59:59 of that date.
        val c = DateTime(CalendarManager.TIME_ZONE).withMillis(startTime)
        val endC = c.withHourOfDay(0)
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)
        val start = endC.toVTime()

        val c2 = c.withHourOfDay(23)
            .withMinuteOfHour(59)
            .withSecondOfMinute(59)
            .withMillisOfSecond(0)
        val end = c2.toVTime()

        // Only the part before "@" is compared, and it is null when extDesc is null. indexOf
        // returns the first match, so models sharing a prefix always resolve to the earliest one.
        val preNameList = modelList.map {
            it.account.extDesc?.split("@")?.get(0)
        }.toMutableList()

        val needList = ArrayList<PersonalScheduleModel>()
        val mailPreNameList = mailList.map {
            it.split("@")[0]
        }

        // Output follows mailList order; unmatched mails are dropped, and a mail listed twice
        // yields the same model twice.
        mailPreNameList.forEach {
            val index = preNameList.indexOf(it)
            if (index != -1) {
                needList.add(modelList[index])
            }
        }

        val busyRealDataList = needList.map {
            it.freeBusyItems.map { it2 ->
                it2.toScheduleItem()
            }
        }

        // The index keeps each converted list paired with its model in needList, since both come
        // from the same order.
        var index = 0
        val retAllTrainData = mutableListOf<BusyTripleModel>()
        val retAllTrainAllDayData = mutableListOf<BusyTripleModel>()
        val retAllTrainNotAllDayData = mutableListOf<BusyTripleModel>()

        busyRealDataList.forEach { it1 ->
            val currentModel = needList[index]
            val currentEmail = needList[index].account.extDesc
            val busyHandlerShow = ScheduleHandler.Builder()
                .toDayRealData(it1, start, end)
                .sort()
                .toList()
            // Each entry carries c, the original startTime rather than midnight.
            retAllTrainData.add(BusyTripleModel(Triple(c, currentEmail, busyHandlerShow)).apply {
                this.setPersonalScheduleModel(currentModel)
            })

            val allDayList = busyHandlerShow.filter {
                it.threeEventRect.threeTypeIsAllDay
            }.toMutableList()
            // All-day entries are reordered by title; timed entries keep ScheduleHandler's sort
            // order.
            allDayList.sortBy { model ->
                model.title
            }

            retAllTrainAllDayData.add(BusyTripleModel(Triple(c, currentEmail, allDayList)).apply {
                this.setPersonalScheduleModel(currentModel)
            })

            val notAllDayList = busyHandlerShow.filter {
                !it.threeEventRect.threeTypeIsAllDay
            }.toMutableList()

            retAllTrainNotAllDayData.add(BusyTripleModel(Triple(c, currentEmail, notAllDayList)).apply {
                this.setPersonalScheduleModel(currentModel)
            })
            index++
        }

        return Triple(retAllTrainData, retAllTrainAllDayData, retAllTrainNotAllDayData)

    }

}
