package com.netease.android.flamingo.common.ui.views

import com.netease.android.flamingo.common.dialog.bubble.BubbleLayout

/** A bubble menu: the bubble to show, and the menu told which item was tapped. */
interface IBubbleLayout {
    fun getLayout(): BubbleLayout

    fun setIMenuView(menuView: IMenuView)
}
