package com.netease.android.flamingo.contact

/** Told when a selector list starts to scroll, for instance to hide the keyboard. */
interface OnRecyclerViewScrollerChangedListener {
    fun onScrolling()
}
