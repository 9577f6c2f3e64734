/*
 * Delegates to Int.dp2px, which rounds dp times the screen density.
 */
package com.netease.android.core.extension

fun dp2px(dp: Int): Int = dp.dp2px()
