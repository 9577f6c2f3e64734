package com.netease.android.core.util

import com.netease.android.core.AppContext

/** dp to pixels on the app's screen. */
object Density {
    fun dp2px(dp: Float): Float = dp * AppContext.application.resources.displayMetrics.density
}
