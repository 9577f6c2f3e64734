package com.netease.android.core.extension

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Shows the view when visible is true, else hides it (GONE, or INVISIBLE when gone is false). */
fun View.autoVisibility(visible: Boolean, gone: Boolean = true) {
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

/** Puts the drawable at the text's start, at its own size. */
fun TextView.setLeftDrawable(@DrawableRes id: Int) {
    val drawable = ContextCompat.getDrawable(context, id)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    setCompoundDrawablesRelative(drawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3])
}
