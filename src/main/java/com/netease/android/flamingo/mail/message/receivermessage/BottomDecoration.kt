/*
 * Uses the adapter position of each row: getItemOffsets adds a 40dp gap below the rows bottomCall
 * accepts, and onDraw paints a thin grey line centred in that gap.
 */
package com.netease.android.flamingo.mail.message.receivermessage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.extension.dp2px

/** Leaves room under the rows that bottomCall picks (by position) and draws a short end mark there. */
class BottomDecoration : RecyclerView.ItemDecoration() {
    /**
     * By default no row is accepted, so nothing changes until setBottomCall is called.
     */
    private var bottomCall: (Int) -> Boolean = { false }
    private val paint = Paint().apply { color = Color.parseColor("#C9CBD6") }

    fun setBottomCall(call: (Int) -> Boolean) {
        bottomCall = call
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.bottom = if (position != RecyclerView.NO_POSITION && bottomCall(position)) 40.dp2px() else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Views with no adapter position, such as rows being removed, get no mark.
            if (position == RecyclerView.NO_POSITION || !bottomCall(position)) continue
            // The line sits 20dp below the row, halfway into its 40dp gap, and is 48dp wide and
            // 1dp high.
            val y = child.bottom + 20.dp2px().toFloat()
            val half = 24.dp2px()
            c.drawRect(parent.width / 2f - half, y, parent.width / 2f + half, y + 1.dp2px(), paint)
        }
    }
}
