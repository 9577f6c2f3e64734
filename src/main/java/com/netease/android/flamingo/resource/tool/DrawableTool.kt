package com.netease.android.flamingo.resource.tool

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat
import com.netease.android.core.AppContext

/** The drawable of this resource id, tinted with the given colour; the shared one stays as it is. */
fun Int.tintSvg(@ColorRes color: Int): Drawable {
    val drawable = DrawableCompat.wrap(AppContext.getDrawable(this)!!.mutate())
    DrawableCompat.setTint(drawable, AppContext.getColor(color))
    return drawable
}
