/*
 * Wheel picker over the entries of ALERT_TIP that paints a rounded background behind the centred
 * row before the wheel draws its text. Each row position is shown as its ALERT_TIP label. A
 * selection is reported through action as the ALERT_TIP_VALUE entry at that position, not as the
 * position itself, so the two arrays are read by the same position.
 */
package com.netease.android.flamingo.todo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet

import com.netease.android.flamingo.common.ui.views.pickerview.adapter.NumericWheelAdapter
import com.netease.android.flamingo.common.ui.views.pickerview.widget.PickerView
import com.netease.android.flamingo.todo.Constants
import com.netease.android.flamingo.todo.R

class AlertTimePickerView : PickerView<Int> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    var action: ((Int) -> Unit)? = null

    init {
        // Positions run from 0 up to the last ALERT_TIP position, which keeps the formatter and
        // the value lookup in range.
        adapter = NumericWheelAdapter(0, Constants.TodoDetail.ALERT_TIP.size - 1)
        visibleItemCount = 5
        itemSize = 40
        setTextSize(14, 16)
        setFormatter { _, index, _ -> Constants.TodoDetail.ALERT_TIP[index] }
        setColor(resources.getColor(R.color.color_text_4), resources.getColor(R.color.color_text_3))
        setOnSelectedListener { _, selected ->
            action?.invoke(Constants.TodoDetail.ALERT_TIP_VALUE[selected])
        }
    }

    private val drawable = resources.getDrawable(R.drawable.common_bg_round_8_fill2)
    private val bound = Rect()

    override fun onDraw(canvas: Canvas?) {
        // 在中间选中项的位置绘制背景
        if (canvas != null) {
            // Centres a band one itemSize tall: with a canvas 200 px high and itemSize 40, the
            // band spans 80 to 120. Drawing before super keeps the band under the text.
            val top = (canvas.height - itemSize) / 2
            bound.set(paddingStart, top, canvas.width - paddingEnd, top + itemSize)
            drawable.bounds = bound
            drawable.draw(canvas)
        }
        super.onDraw(canvas)
    }
}
