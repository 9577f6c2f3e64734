package com.netease.android.flamingo.common.dialog

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** One line of a bottom-sheet menu: an optional icon (0 for none), the id handed to the click listener, its text and text colour. */
data class MenuItem(@DrawableRes val icon: Int, val id: Int, val text: String, @ColorInt val textColor: Int)

/** Told which line of a bottom-sheet menu was tapped. */
interface OnItemClickListener {
    fun onItemClick(id: Int, itemData: MenuItem)
}
