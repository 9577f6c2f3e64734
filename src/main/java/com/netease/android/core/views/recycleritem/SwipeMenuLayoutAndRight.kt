/*
 * Lays the content child across the row's full width and the menu children side by side past its
 * right edge. It reveals them by scrolling the whole group horizontally, so scrollX runs from 0
 * (closed) to menuWidth (open). Only horizontal drags past the touch slop are intercepted. Drags
 * follow the finger, and a release settles through an OverScroller that computeScroll advances
 * frame by frame.
 */
package com.netease.android.core.views.recycleritem

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose other children form a menu on its right,
 * shown by swiping the row to the left and hidden again by swiping back or by smoothClose().
 */
class SwipeMenuLayoutAndRight(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f

    /**
     * Children marked GONE count 0, matching onLayout, which skips them.
     */
    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).takeIf { c -> c.visibility != View.GONE }?.measuredWidth ?: 0 }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is the content and sets the row's height.
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        // Menu children take the content's height exactly and their own natural width.
        val height = MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height)
        }
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), content.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // The content takes the row's full measured width, so the menu starts past the right
            // edge and stays hidden until scrolled.
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + width, measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                // Only a drag past the slop that is more horizontal than vertical is taken; taps
                // and vertical scrolls still reach the children and the list.
                if (dx > touchSlop && dx > abs(ev.y - downY)) {
                    // Keeps the parent list from intercepting the rest of this gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left makes lastX - x positive and opens the menu further;
                // coerceIn keeps scrollX within 0..menuWidth.
                scrollTo((scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snaps to the nearer end: with a 200px menu, a release at 101 opens and one at
                // 100 closes.
                if (scrollX > menuWidth / 2) smoothExpand() else smoothClose()
            }
        }
        return true
    }

    /** Slides the menu into view. */
    fun smoothExpand() {
        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0)
        invalidate()
    }

    /** Slides the menu out of view. */
    fun smoothClose() {
        scroller.startScroll(scrollX, 0, -scrollX, 0)
        invalidate()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            // Keeps redrawing until the scroller reports that it has finished.
            postInvalidate()
        }
    }
}
