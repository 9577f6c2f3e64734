/*
 * Shows the chosen all-day alert option as a tappable label over a wheel picker, and tapping the
 * label opens or closes the picker. Keeps the chosen position in ALERT_TIP_ALL_DAY. Here the
 * picker's action passes the row position itself, so the container stores it and indexes the label
 * with it directly. updateAlertTime accepts a position from outside, falls back to the default for
 * anything out of range, and moves the wheel to match. collapseListener hears only toggles that
 * come from the label tap.
 */
package com.netease.android.flamingo.todo.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.netease.android.core.extension.autoVisibility
import com.netease.android.core.extension.setLeftDrawable
import com.netease.android.flamingo.resource.tool.tintSvg
import com.netease.android.flamingo.todo.Constants
import com.netease.android.flamingo.todo.R
import com.netease.android.flamingo.todo.databinding.TodoLayoutAllDayAlertTimeContainerBinding

class AllDayAlertTimePickerContainer : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private val mBinding: TodoLayoutAllDayAlertTimeContainerBinding =
        TodoLayoutAllDayAlertTimeContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Position 1 is both the starting selection and the fallback for out-of-range input.
     */
    private val defaultSelection = 1
    private var mSelection = defaultSelection

    var collapseListener: ((Boolean) -> Unit)? = null

    init {
        mBinding.alertTimeTv.setOnClickListener {
            // A visible picker means this tap collapses it. Passing true makes the tap notify
            // collapseListener.
            collapseOrNot(mBinding.alertTimePicker.visibility == View.VISIBLE, true)
        }
        // 滚动选择后同步选中项与显示文字
        mBinding.alertTimePicker.action = {
            mSelection = it
            mBinding.alertTimeTv.text = Constants.TodoDetail.ALERT_TIP_ALL_DAY[it]
        }
        mBinding.alertTimeTitle.setLeftDrawable(R.drawable.rili_tongzhi_20.tintSvg(R.color.color_fill_6))
    }

    /**
     * 集合或者关闭
     *
     * @param collapse 是否集合
     * @param fromUser 是否用户操作（true是，会触发收起监听）
     */
    fun collapseOrNot(collapse: Boolean, fromUser: Boolean = false) {
        mBinding.alertTimePicker.autoVisibility(!collapse, true)
        if (fromUser) {
            collapseListener?.invoke(collapse)
        }
    }

    fun updateAlertTime(alertType: Int) {
        // Replaces bad input with the default. For example, -1 or a value equal to the array size
        // both give 1, while 0 stays 0.
        mSelection = if (alertType < 0 || alertType >= Constants.TodoDetail.ALERT_TIP_ALL_DAY.size) {
            defaultSelection
        } else {
            alertType
        }

        mBinding.alertTimeTv.text = Constants.TodoDetail.ALERT_TIP_ALL_DAY[mSelection]
        mBinding.alertTimePicker.setSelectedPosition(mSelection)
    }

    /**
     * 当前选中项的位置
     */
    fun getSelection(): Int {
        return mSelection
    }
}
