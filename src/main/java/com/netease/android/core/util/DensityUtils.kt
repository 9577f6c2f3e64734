/*
 * Converts dp to whole pixels with rounding: 10dp at density 2.75 is 27.5, plus 0.5 truncates to
 * 28.
 */
package com.netease.android.core.util

import android.content.Context

object DensityUtils {
    /** Density-independent pixels to pixels, rounded. */
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
