/*
 * Shortcuts that read resources through AppContext, plus a close that ignores failures.
 */
package com.netease.android.core.extension

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.netease.android.core.AppContext
import java.io.Closeable

/**
 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.75
 * gives 27.5, plus 0.5 is 28.0, so the result is 28.
 */
fun Int.dp2px(): Int = (this * AppContext.application.resources.displayMetrics.density + 0.5f).toInt()

fun getDrawable(@DrawableRes id: Int): Drawable? = AppContext.getDrawable(id)

fun @receiver:StringRes Int.getString(): String = AppContext.getString(this)

fun Closeable.closeSafely() {
    try {
        // Any Exception thrown by close is ignored, but an Error still propagates.
        close()
    } catch (_: Exception) {
    }
}

/** Replaces the characters that a file name may not hold with "_". */
fun filterInvalidCharsForFileName(name: String?): String =
    name.orEmpty().replace(Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]"), "_")
