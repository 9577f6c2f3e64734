package com.netease.android.flamingo.mail.message.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The user's tags of a mail in its list row; hidden when there are none. */
class MailCellTagView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setData(tags: List<String>?) {
        text = tags?.joinToString("  ")
        visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
