package com.netease.android.flamingo.common.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that keeps a keyword in sight: when the text up to the keyword does not fit, its
 * start is cut and shown as "…", so the keyword stays visible. A new text drops the keyword.
 */
class EllipsizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var keyword: String? = null
    private var fullText: CharSequence = ""
    private var cutting = false

    fun setEllipsisIndexByKeyword(keyword: String) {
        this.keyword = keyword
        fullText = text
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!cutting) keyword = null
        super.setText(text, type)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val keyword = keyword ?: return
        val index = fullText.indexOf(keyword)
        val room = width - compoundPaddingLeft - compoundPaddingRight
        if (index < 0 || room <= 0) return
        val end = index + keyword.length
        var start = 0
        if (paint.measureText(fullText, 0, end) > room) {
            val ellipsis = paint.measureText(ELLIPSIS)
            while (start < index && ellipsis + paint.measureText(fullText, start, end) > room) start++
        }
        val shown = if (start == 0) fullText else SpannableStringBuilder(ELLIPSIS).append(fullText.subSequence(start, fullText.length))
        if (shown.toString() != text.toString()) {
            cutting = true
            text = shown
            cutting = false
        }
    }

    private companion object {
        const val ELLIPSIS = "…"
    }
}
