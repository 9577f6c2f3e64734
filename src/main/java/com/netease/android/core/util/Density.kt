package com.netease.android.core.util

import android.content.Context
import com.netease.android.core.AppContext

/** dp to pixels on the app's screen. */
object Density {
    fun dp2px(dp: Float): Float = dp * AppContext.application.resources.displayMetrics.density
}

object DensityUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
