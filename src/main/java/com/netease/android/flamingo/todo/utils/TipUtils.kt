package com.netease.android.flamingo.todo.utils

import com.netease.android.flamingo.todo.Constants

/**
 * The index in Constants.TodoDetail.ALERT_TIP of a reminder value; a value that is not offered
 * gives the index of the default, 5 minutes before.
 */
fun getTipIndex(alertValue: Int): Int {
    val index = Constants.TodoDetail.ALERT_TIP_VALUE.indexOf(alertValue)
    return if (index >= 0) index else Constants.TodoDetail.ALERT_TIP_VALUE.indexOf(5)
}
