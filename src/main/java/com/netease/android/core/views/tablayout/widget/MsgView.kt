package com.netease.android.core.views.tablayout.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The red unread badge of a tab: a round mark with white text. */
class MsgView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            cornerRadius = 100f
            setColor(Color.parseColor("#F74F4F"))
        }
    }
}
