package com.netease.android.flamingo.mail.util

import android.app.Activity
import com.netease.android.core.util.hideSoftInput

/** Hides the keyboard of the screen. */
fun closeKeyBoard(activity: Activity) {
    hideSoftInput((activity.currentFocus ?: activity.window.decorView).windowToken)
}
