package com.netease.android.core.util

import android.content.Context
import com.netease.android.core.AppContext

/** dp to pixels with the application's display density. */
object Density {
    fun dp2px(dp: Float): Float = dp * AppContext.application.resources.displayMetrics.density
}

/** dp to whole pixels with the density of the given context. */
object DensityUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
