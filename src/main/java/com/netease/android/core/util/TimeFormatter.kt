package com.netease.android.core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** The time of day of a moment, as 24-hour "HH:mm" in the default time zone. */
    fun formatHHmm(time: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))

    /** The moment of a "yyyy-MM-dd HH:mm:ss" time in the default time zone; 0 when it is no such time. */
    fun dateToMillis(time: String): Long =
        runCatching { SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time)?.time }.getOrNull() ?: 0L
    /** A moment as "yyyy-MM-dd HH:mm" in the default time zone. */
    fun simpleDateFormatYMDHHMM(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    /** "HH:mm" for a time of today, "MM-dd" for this year, else "yyyy-MM-dd"; the text itself when it is no such time. */
    fun timeDescriptionFromNow(time: String): String {
        val date = runCatching { SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time) }.getOrNull() ?: return time
        val then = Calendar.getInstance().apply { this.time = date }
        val now = Calendar.getInstance()
        val pattern = when {
            then.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> "yyyy-MM-dd"
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) -> "MM-dd"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
