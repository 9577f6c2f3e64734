/*
 * Top-level string and colour lookups that pass straight through to AppContext.
 */
package com.netease.android.core.extension

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.netease.android.core.AppContext

fun getString(@StringRes id: Int): String = AppContext.getString(id)

fun getColor(@ColorRes id: Int): Int = AppContext.getColor(id)
