package com.netease.android.flamingo.common.ui.views

/** The menu that shows a bubble menu; told the position of the item tapped, for instance to close. */
interface IMenuView {
    fun onItemClick(position: Int)
}
