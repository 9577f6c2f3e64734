package com.netease.android.core.extension

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

/** Shows the view, or hides it: GONE when gone is true, else INVISIBLE. */
fun View.autoVisibility(visible: Boolean, gone: Boolean = false) {
    visibility = when {
        visible -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

fun TextView.cleanText() {
    text = ""
}

/** Clips the view to a rounded rectangle whose corners are half its height. */
fun View.clipToRoundCorner() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
        }
    }
    clipToOutline = true
}

/** Puts drawable at the start of the text, at its own size. */
fun TextView.setLeftDrawable(drawable: Drawable?) {
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawablesRelative(drawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3])
}
