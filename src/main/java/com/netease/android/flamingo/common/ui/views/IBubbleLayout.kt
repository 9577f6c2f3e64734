package com.netease.android.flamingo.common.ui.views

import com.netease.android.flamingo.common.dialog.bubble.BubbleLayout

/** A menu drawn as a bubble: the bubble, and the host told which item was picked. */
interface IBubbleLayout {
    fun getLayout(): BubbleLayout

    fun setIMenuView(menuView: IMenuView)
}

/** The host of a bubble menu; hears the index of the picked item. */
interface IMenuView {
    fun onItemClick(index: Int)
}
