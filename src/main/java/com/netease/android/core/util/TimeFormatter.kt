package com.netease.android.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    /** The time of day of a moment, as 24-hour "HH:mm" in the default time zone. */
    fun formatHHmm(time: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
}
