package com.netease.android.core.extension

import com.netease.android.core.AppContext

/** The text of a string resource id: `R.string.x.getString()`. */
fun Int.getString(): String = AppContext.getString(this)
