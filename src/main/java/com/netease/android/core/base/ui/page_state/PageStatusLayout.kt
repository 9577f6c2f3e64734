/*
 * Each state view is a full-size child of this frame. show adds its target when the target is not
 * yet a child, then makes that target VISIBLE and every other child GONE. If the target is null,
 * every child is hidden. setLoadingView and showEmpty take the old view out before swapping in a
 * new one, so children do not pile up.
 */
package com.netease.android.core.base.ui.page_state

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows one of three states in the same place: the content, a loading view or an empty page built
 * from a PageStatusConfig. A child given in the layout file is taken as the content.
 */
class PageStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var contentView: View? = null
        private set
    /**
     * Starts as a ProgressBar that is not yet a child; show adds it the first time showLoading is
     * called.
     */
    private var loadingView: View = ProgressBar(context)
    private var emptyView: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first child is taken, and only when no content view has been set yet.
        if (contentView == null && childCount > 0) {
            contentView = getChildAt(0)
        }
    }

    fun setContentView(view: View) {
        // A view that already has another parent is detached first, because addView throws for a
        // view that has a parent.
        if (view.parent !== this) {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        contentView = view
    }

    fun setLoadingView(view: View) {
        // The old loading view leaves the frame now; the new one is added by show on the next
        // showLoading.
        removeView(loadingView)
        loadingView = view
    }

    fun showContent() = show(contentView)

    fun showLoading() = show(loadingView)

    fun showEmpty(config: PageStatusConfig) {
        // Each call builds a fresh page, so the previous page is removed to keep at most one empty
        // page as a child.
        emptyView?.let { removeView(it) }
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        // 0 means no image, which is the config's default.
        if (config.imgRes != 0) {
            page.addView(ImageView(context).apply { setImageResource(config.imgRes) })
        }
        config.title?.let { page.addView(text(it, 16f)) }
        config.content?.let { page.addView(text(it, 14f)) }
        config.extraContentView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            page.addView(it)
        }
        config.btnText?.let { label ->
            page.addView(Button(context).apply {
                text = label
                setOnClickListener { config.onBtnClickListener?.invoke() }
            })
        }
        emptyView = page
        show(page)
    }

    private fun text(value: String, size: Float) = TextView(context).apply {
        text = value
        textSize = size
        gravity = Gravity.CENTER
    }

    private fun show(target: View?) {
        if (target != null && target.parent !== this) {
            addView(target, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            })
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The comparison is by identity, so only the target itself is shown.
            child.visibility = if (child === target) View.VISIBLE else View.GONE
        }
    }
}
