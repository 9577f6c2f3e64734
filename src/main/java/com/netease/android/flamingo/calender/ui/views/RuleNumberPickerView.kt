/*
 * Shows a wheel of the numbers 1 to 365 and reports the chosen number through action. Every
 * constructor installs the same adapter, sizes, formatter, colours and listener. Wheel position p
 * is displayed as p + 1 and also passed on as p + 1. onDraw paints a background strip behind the
 * top row before the wheel draws its items over it.
 */
package com.netease.android.flamingo.calender.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.netease.android.core.AppContext
import com.netease.android.flamingo.calender.R
import com.netease.android.flamingo.common.ui.views.pickerview.adapter.NumericWheelAdapter
import com.netease.android.flamingo.common.ui.views.pickerview.picker.option.CheckedPosEnum
import com.netease.android.flamingo.common.ui.views.pickerview.widget.PickerView

class RuleNumberPickerView : PickerView<Int> {

    private val limitScope = 364

    /**
     * Receives the shown number, not the wheel position; while this is null, selections are
     * ignored.
     */
    var action: ((Int) -> Unit)? = null

    private val drawable: Drawable? =
        AppContext.getDrawable(R.drawable.common_bg_start_round_8_fill2)

    private val bound = Rect()

    /**
     * The strip spans the width inside the horizontal padding and is one itemSize tall from the
     * top edge, e.g. 44 high with itemSize 44; drawing it before super.onDraw keeps the item text
     * above it.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            bound.set(
                paddingStart,
                0,
                it.width - paddingEnd,
                0 + itemSize
            )
            drawable?.bounds = bound
            drawable?.draw(canvas)
        }
        super.onDraw(canvas)
    }

    constructor(context: Context) : super(context) {
        // Positions 0 to 364 give 365 rows, shown as 1 to 365.
        adapter = NumericWheelAdapter(0, 364)
        visibleItemCount = 4
        itemSize = 44
        setTextSize(14, 16)
        // positions are zero-based, the shown numbers start at 1
        setFormatter { _, position, _ -> (position + 1).toString() }
        setColor(
            AppContext.getColor(R.color.color_text_4), AppContext.getColor(R.color.color_text_3)
        )
        // Position 0 reports 1 and position 364 reports 365, matching what the formatter displays.
        setOnSelectedListener { view, position ->
            action?.invoke(position + 1)
        }
        setCheckPosEnum(CheckedPosEnum.TOP)
    }

    /**
     * Repeats the first constructor's setup; a change to any of these settings has to be made in
     * all three constructors to keep the views alike.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        adapter = NumericWheelAdapter(0, 364)
        visibleItemCount = 4
        itemSize = 44
        setTextSize(14, 16)
        setFormatter { _, position, _ -> (position + 1).toString() }
        setColor(
            AppContext.getColor(R.color.color_text_4), AppContext.getColor(R.color.color_text_3)
        )
        setOnSelectedListener { view, position ->
            action?.invoke(position + 1)
        }
        setCheckPosEnum(CheckedPosEnum.TOP)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(
        context, attributeSet, defStyleAttr
    ) {
        adapter = NumericWheelAdapter(0, 364)
        visibleItemCount = 4
        itemSize = 44
        setTextSize(14, 16)
        setFormatter { _, position, _ -> (position + 1).toString() }
        setColor(
            AppContext.getColor(R.color.color_text_4), AppContext.getColor(R.color.color_text_3)
        )
        setOnSelectedListener { view, position ->
            action?.invoke(position + 1)
        }
        setCheckPosEnum(CheckedPosEnum.TOP)
    }

}
