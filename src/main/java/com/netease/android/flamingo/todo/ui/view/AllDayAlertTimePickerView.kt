/*
 * Wheel picker over the entries of ALERT_TIP_ALL_DAY that paints a rounded background behind the
 * centred row before the wheel draws its text. Each row shows its ALERT_TIP_ALL_DAY label. A
 * selection is reported through action as the row position itself, which the container uses to
 * index the same array.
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

class AllDayAlertTimePickerView : PickerView<Int> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    var action: ((Int) -> Unit)? = null

    init {
        adapter = NumericWheelAdapter(0, Constants.TodoDetail.ALERT_TIP_ALL_DAY.size - 1)
        visibleItemCount = 5
        itemSize = 40
        setTextSize(14, 16)
        setFormatter { _, index, _ -> Constants.TodoDetail.ALERT_TIP_ALL_DAY[index] }
        setColor(resources.getColor(R.color.color_text_4), resources.getColor(R.color.color_text_3))
        // The raw position is passed on, so any listener must treat it as a position in
        // ALERT_TIP_ALL_DAY.
        setOnSelectedListener { _, selected ->
            action?.invoke(selected)
        }
    }

    private val drawable = resources.getDrawable(R.drawable.common_bg_round_8_fill2)
    private val bound = Rect()

    override fun onDraw(canvas: Canvas?) {
        // 在中间选中项的位置绘制背景
        if (canvas != null) {
            // Centres a band one itemSize tall: with a canvas 200 high and itemSize 40, top is 80
            // and bottom is 120. Because super runs afterwards, the band sits under the text.
            val top = (canvas.height - itemSize) / 2
            bound.set(paddingStart, top, canvas.width - paddingEnd, top + itemSize)
            drawable.bounds = bound
            drawable.draw(canvas)
        }
        super.onDraw(canvas)
    }
}
