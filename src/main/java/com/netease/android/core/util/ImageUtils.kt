/*
 * Loads a URL into an ImageView with Glide, scoping the request to that view.
 */
package com.netease.android.core.util

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures into image views. */
object ImageUtils {
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
