package com.netease.android.core.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.netease.android.core.fixspan.OnSpecialTextClickListener

/**
 * Colours each text of spString inside this string; where a listener is given for it (same
 * position), the text becomes clickable. The spans draw no background, so rounded and
 * enableLongClick change nothing.
 */
fun String.highlight(
    spString: Array<String>,
    spColor: Int,
    rounded: Int = 0,
    onSpecialTextClickListener: Array<OnSpecialTextClickListener>? = null,
    enableLongClick: Boolean = false
): CharSequence {
    val span = SpannableString(this)
    spString.forEachIndexed { i, sp ->
        val start = indexOf(sp)
        if (sp.isEmpty() || start < 0) return@forEachIndexed
        val end = start + sp.length
        span.setSpan(ForegroundColorSpan(spColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val listener = onSpecialTextClickListener?.getOrNull(i) ?: return@forEachIndexed
        span.setSpan(SpecialTextSpan(sp, spColor, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return span
}

/** Colours every occurrence of spString; rounded changes nothing, as above. */
fun String.highlight(spString: String, spColor: Int, rounded: Int = 0, ignoreCase: Boolean = false): CharSequence {
    val span = SpannableString(this)
    if (spString.isEmpty()) return span
    var start = indexOf(spString, 0, ignoreCase)
    while (start >= 0) {
        span.setSpan(ForegroundColorSpan(spColor), start, start + spString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(spString, start + spString.length, ignoreCase)
    }
    return span
}

/** A clickable part of a text, as highlight makes it. */
class SpecialTextSpan(
    private val text: String,
    private val color: Int,
    private val listener: OnSpecialTextClickListener
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onSpecialTextClick(text)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
