/*
 * Maps a priority code to its localized label: "0" gives high, "1" normal and "2" low, while null
 * or any other string gets the unknown label.
 */
package com.netease.android.flamingo.common.export.mail

import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.R

fun matchPriorityText(priority: String?): String {
    return when (priority) {
        "0" -> {
            AppContext.getString(R.string.common__s_make_stranger_priority_high)
        }
        "1" -> {
            AppContext.getString(R.string.common__s_make_stranger_priority_normal)
        }
        "2" -> {
            AppContext.getString(R.string.common__s_make_stranger_priority_low)
        }
        else -> AppContext.getString(R.string.common__s_make_stranger_priority_unknown)
    }
}
