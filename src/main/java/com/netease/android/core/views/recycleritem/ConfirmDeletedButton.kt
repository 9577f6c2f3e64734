package com.netease.android.core.views.recycleritem

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The delete button of a row's swipe menu. */
class ConfirmDeletedButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
