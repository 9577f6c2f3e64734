package com.netease.android.core.util

import android.content.Context
import android.content.res.Configuration
import com.netease.android.core.AppContext

object PadUtils {
    /** A tablet is a screen of the "large" size class or bigger. */
    fun isTabletDevice(): Boolean =
        (AppContext.application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isDeviceLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
