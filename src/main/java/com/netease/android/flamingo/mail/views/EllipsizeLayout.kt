package com.netease.android.flamingo.mail.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/** A row of a mail cell whose texts shorten with an ellipsis (set on each text) when space runs out. */
class EllipsizeLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
