package com.netease.android.flamingo.resource.tool

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import com.netease.android.core.AppContext

/** The drawable of this resource id, tinted with the given colour; the shared one stays as it is. */
fun Int.tintSvg(@ColorRes color: Int): Drawable {
    val drawable = DrawableCompat.wrap(AppContext.getDrawable(this)!!.mutate())
    DrawableCompat.setTint(drawable, AppContext.getColor(color))
    return drawable
}

/** Tints this image's drawable with the given colour. */
fun ImageView.srcTint(@ColorRes color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(AppContext.getColor(color)))
}
