package com.netease.android.flamingo.calender.model

/** A moment of the calendar, in epoch milliseconds. */
data class VTime(val time: Long)
