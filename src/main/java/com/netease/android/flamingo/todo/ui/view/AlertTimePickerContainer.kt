/*
 * Shows the chosen alert time as a tappable label over a wheel picker, and tapping the label opens
 * or closes the picker. Keeps the chosen position in ALERT_TIP. The picker reports a value from
 * ALERT_TIP_VALUE through its action callback, and the container turns that value back into a
 * position with getTipIndex before it updates the label. updateAlertTime takes the same kind of
 * value from outside and also moves the wheel. collapseListener hears only toggles that come from
 * the label tap, not calls made from code.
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
import com.netease.android.flamingo.todo.databinding.TodoLayoutAlertTimeContainerBinding
import com.netease.android.flamingo.todo.utils.getTipIndex

class AlertTimePickerContainer : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private val mBinding: TodoLayoutAlertTimeContainerBinding =
        TodoLayoutAlertTimeContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at the position getTipIndex gives for the value 5, so getSelection has a result
     * before any update or scroll.
     */
    private val defaultSelection = getTipIndex(5)
    private var mSelection = defaultSelection

    var collapseListener: ((Boolean) -> Unit)? = null

    init {
        mBinding.alertTimeTv.setOnClickListener {
            // A visible picker means this tap collapses it. Passing true as fromUser makes the tap
            // notify collapseListener.
            collapseOrNot(mBinding.alertTimePicker.visibility == View.VISIBLE, true)
        }
        // 滚动选择后同步选中项与显示文字
        mBinding.alertTimePicker.action = {
            mSelection = getTipIndex(it)
            mBinding.alertTimeTv.text = Constants.TodoDetail.ALERT_TIP[mSelection]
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

    /**
     * Takes an alert value, not a position. It is converted with getTipIndex so that the label,
     * the wheel and the stored selection all point at the same entry.
     */
    fun updateAlertTime(alertTime: Int) {
        mSelection = getTipIndex(alertTime)
        mBinding.alertTimeTv.text = Constants.TodoDetail.ALERT_TIP[mSelection]
        mBinding.alertTimePicker.setSelectedPosition(mSelection)
    }

    /**
     * 当前选中项的位置
     */
    fun getSelection(): Int {
        return mSelection
    }
}
