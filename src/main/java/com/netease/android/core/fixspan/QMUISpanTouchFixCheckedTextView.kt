package com.netease.android.core.fixspan

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * A checked text view whose clickable spans take their own taps: a tap on a span runs the span,
 * a tap elsewhere is the view's own click (which toggles the check box of the login page).
 */
class QMUISpanTouchFixCheckedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkedTextViewStyle
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val span = spanAt(event)
        if (span != null) {
            if (event.action == MotionEvent.ACTION_UP) span.onClick(this)
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun spanAt(event: MotionEvent): ClickableSpan? {
        val text = text as? Spannable ?: return null
        val layout = layout ?: return null
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return text.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
