package com.netease.android.flamingo.common

/** The tab host that holds the side drawer (accounts, settings); a tab's avatar opens it. */
interface DrawerAction {
    fun showDrawer()
}
