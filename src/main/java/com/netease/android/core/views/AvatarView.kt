/*
 * Styles a text view once, in init, as a filled oval with centred white text.
 */
package com.netease.android.core.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A round avatar showing the first letter of a name. */
class AvatarView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#7088FF"))
        }
    }

    fun setName(name: String) {
        // take(1) keeps an empty name empty; "alice" shows "A".
        text = name.take(1).uppercase()
    }
}
