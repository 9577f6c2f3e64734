/*
 * Shows a wheel of unit labels read from a string array and reports the chosen unit as one of four
 * integer ids. A wheel position indexes both unitArray, for its text, and unitIdList, for the id
 * passed to action. The two must therefore stay in the same order, with an id for every label.
 * onDraw paints a background strip behind the top row before the wheel draws its items over it.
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

class RuleUnitPickerView : PickerView<Int> {

    companion object {
        const val UNIT_DAY_ID = 100

        const val UNIT_WEEK_ID = 101

        const val UNIT_MONTH_ID = 102

        const val UNIT_YEAR_ID = 103

        /**
         * Index i here pairs with label i in unitArray; position 2 reports UNIT_MONTH_ID, which is
         * 102.
         */
        val unitIdList = arrayListOf(
            UNIT_DAY_ID, UNIT_WEEK_ID, UNIT_MONTH_ID, UNIT_YEAR_ID
        )

        /**
         * Read once from the application's resources when the companion object is first
         * initialised, and shared by every instance.
         */
        val unitArray: Array<String> = AppContext.application.resources.getStringArray(
            R.array.core_array_custom_unit
        )
    }

    /**
     * Receives a unit id from unitIdList, not a wheel position; while this is null, selections are
     * ignored.
     */
    var action: ((Int) -> Unit)? = null

    private val drawable: Drawable? =
        AppContext.getDrawable(R.drawable.common_bg_end_round_8_fill2)

    private val bound = Rect()

    /**
     * The strip runs across the width inside the horizontal padding and is one itemSize (44) tall
     * from the top edge, so it sits behind the top row; drawing it first keeps the labels above
     * it.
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
        // One row per label, at positions 0 to unitArray.size - 1.
        adapter = NumericWheelAdapter(0, unitArray.size - 1)
        visibleItemCount = 4
        itemSize = 44
        setTextSize(14, 16)
        setFormatter { _, position, _ ->
            unitArray[position]
        }
        setColor(
            AppContext.getColor(R.color.color_text_4), AppContext.getColor(R.color.color_text_3)
        )
        // Maps the position to an id, e.g. position 1 gives UNIT_WEEK_ID, which is 101.
        setOnSelectedListener { view, position ->
            action?.invoke(unitIdList[position])
        }
        setCheckPosEnum(CheckedPosEnum.TOP)
    }

    /**
     * Same setup as the first constructor; a change to any of these settings has to be made in all
     * three constructors.
     */
    constructor(context: Context, attributeSet: AttributeSet?) :
            super(context, attributeSet) {
        adapter = NumericWheelAdapter(0, unitArray.size - 1)
        visibleItemCount = 4
        itemSize = 44
        setTextSize(14, 16)
        setFormatter { _, position, _ ->
            unitArray[position]
        }
        setColor(
            AppContext.getColor(R.color.color_text_4), AppContext.getColor(R.color.color_text_3)
        )
        setOnSelectedListener { view, position ->
            action?.invoke(unitIdList[position])
        }
        setCheckPosEnum(CheckedPosEnum.TOP)
    }

    constructor(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(
        context, attributeSet, defStyleAttr
    ) {
        adapter = NumericWheelAdapter(0, unitArray.size - 1)
        visibleItemCount = 4
        itemSize = 44
        setTextSize(14, 16)
        setFormatter { _, position, _ ->
            unitArray[position]
        }
        setColor(
            AppContext.getColor(R.color.color_text_4), AppContext.getColor(R.color.color_text_3)
        )
        setOnSelectedListener { view, position ->
            action?.invoke(unitIdList[position])
        }
        setCheckPosEnum(CheckedPosEnum.TOP)
    }

}
