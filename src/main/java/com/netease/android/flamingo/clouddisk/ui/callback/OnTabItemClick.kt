package com.netease.android.flamingo.clouddisk.ui.callback

import com.netease.android.flamingo.clouddisk.ui.view.BreadItem

/** A tap on a crumb of the breadcrumb bar. */
fun interface OnTabItemClick {
    fun onItemClick(item: BreadItem)
}
