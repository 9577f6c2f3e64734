package com.netease.android.core.base.ui

/** A tab of the main screen: its title, its tag (a TabEnum tag), its place, and whether it sits in the "more" list. */
data class Tab(val name: String, val tag: String, val index: Int, val inMore: Boolean)
