/*
 * Builds a row holding a spinner and a text, and keeps both in step with one flag. setNoMoreData
 * stores the flag, and every refresh-state change re-applies it through show. The footer therefore
 * shows either the spinner with the loading text or the no-more text alone.
 */
package com.netease.android.flamingo.common.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.netease.android.flamingo.common.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The load-more footer of a SmartRefreshLayout list: a spinner and a text, or "no more" at the end. */
class MyFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {
    private val progress = ProgressBar(context)
    private val text = TextView(context)
    private var noMoreData = false

    init {
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            // The spinner size is 48 by 48 pixels, not dp, so it looks smaller on dense screens.
            addView(progress, LinearLayout.LayoutParams(48, 48))
            addView(text)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Applying the flag here makes the footer start with the spinner and the loading text
        // before any state change arrives.
        show()
    }

    /** The background, the text and the spinner colours. */
    fun configLoadingColor(background: Int, textColor: Int, progressColor: Int) {
        setBackgroundColor(background)
        text.setTextColor(textColor)
        progress.indeterminateTintList = ColorStateList.valueOf(progressColor)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        show()
        return true
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // The old and new states are ignored; each change just redraws from the noMoreData flag.
        show()
    }

    private fun show() {
        progress.visibility = if (noMoreData) GONE else VISIBLE
        text.setText(if (noMoreData) R.string.common__s_footer_no_more else R.string.core__loading)
    }
}
