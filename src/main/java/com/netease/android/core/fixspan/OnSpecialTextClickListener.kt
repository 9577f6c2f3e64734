package com.netease.android.core.fixspan

/** Called when a highlighted, clickable part of a text is tapped. */
interface OnSpecialTextClickListener {
    fun onSpecialTextClick(text: String)
}
