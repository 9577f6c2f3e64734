package com.netease.android.core.views.recycleritem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A list row that holds its content and a menu on its right (this version offers no swipe, so the menu stays hidden). */
class SwipeMenuLayoutAndRight(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
