/*
 * Group names come from the listener for each adapter position. getItemOffsets reserves
 * groupHeight above the first row of each group. onDrawOver paints the pinned header for the
 * topmost visible child and draws headers into the gaps above later groups' first rows. The
 * Builder sets colours and sizes before the decoration is attached.
 */
package com.netease.android.flamingo.common.ui.library.stickydecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.common.ui.library.stickydecoration.listener.GroupListener

/**
 * Group headers for a vertical list: a header band above the first row of each group, and the
 * current group's header kept at the top while its rows scroll under it.
 */
class StickyDecoration private constructor(private val groupListener: GroupListener) : RecyclerView.ItemDecoration() {
    /**
     * Both are 0 until set through the Builder, so no space is reserved and the headers have zero
     * height.
     */
    private var groupHeight = 0
    private var sideMargin = 0
    private val background = Paint()
    private val text = Paint(Paint.ANTI_ALIAS_FLAG)

    class Builder private constructor(listener: GroupListener) {
        private val decoration = StickyDecoration(listener)

        companion object {
            fun init(listener: GroupListener) = Builder(listener)
        }

        fun setGroupBackground(color: Int) = apply { decoration.background.color = color }

        fun setGroupTextSize(px: Int) = apply { decoration.text.textSize = px.toFloat() }

        fun setGroupTextColor(color: Int) = apply { decoration.text.color = color }

        fun setGroupHeight(px: Int) = apply { decoration.groupHeight = px }

        fun setTextSideMargin(px: Int) = apply { decoration.sideMargin = px }

        fun build() = decoration
    }

    init {
        background.color = Color.WHITE
        text.color = Color.DKGRAY
    }

    private fun groupOf(position: Int): String? =
        if (position == RecyclerView.NO_POSITION) null else groupListener.getGroupName(position)

    /**
     * For example, with names A, A, B, position 2 starts a group and position 1 does not.
     */
    private fun isFirstOfGroup(position: Int): Boolean =
        position == 0 || groupOf(position) != groupOf(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isFirstOfGroup(position)) outRect.top = groupHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        var stickyDrawn = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A child being removed has no adapter position and is skipped.
            val group = groupOf(position) ?: continue
            if (!stickyDrawn) {
                // The top header is pushed up by the next group's header as it arrives.
                val nextIsNewGroup = position + 1 < (parent.adapter?.itemCount ?: 0) && groupOf(position + 1) != group
                // For example, with groupHeight 40 and this child's bottom at 25 just before a new
                // group, the header is drawn at top −15, pushed up by 15 pixels.
                val bottom = if (nextIsNewGroup) minOf(groupHeight, child.bottom) else groupHeight
                drawHeader(c, group, left, right, (bottom - groupHeight).toFloat())
                stickyDrawn = true
            } else if (isFirstOfGroup(position)) {
                // Fills the space that getItemOffsets reserved above this child.
                drawHeader(c, group, left, right, (child.top - groupHeight).toFloat())
            }
        }
    }

    private fun drawHeader(c: Canvas, group: String, left: Float, right: Float, top: Float) {
        c.drawRect(left, top, right, top + groupHeight, background)
        // ascent is negative, so this baseline centres the glyph box vertically in the band.
        val baseline = top + (groupHeight - text.descent() - text.ascent()) / 2
        c.drawText(group, left + sideMargin, baseline, text)
    }
}
