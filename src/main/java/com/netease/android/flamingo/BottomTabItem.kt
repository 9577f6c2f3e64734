package com.netease.android.flamingo

/** One entry of the tab bar or of its "more" list: title, icon, tag, and what its badge shows. */
class BottomTabItem(val name: String, val resId: Int, val tag: String) {
    var inMore: Boolean = false
    var showBadge: Boolean = false
    var messageCount: Int = 0
}
