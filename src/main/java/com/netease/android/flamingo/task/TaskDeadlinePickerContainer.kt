/*
 * A collapsible deadline-time picker: a time label and a delete button sit above a container that
 * holds a TimePicker wheel. Tapping the label toggles the container, and it first seeds a default
 * deadline if none is chosen. Delete clears the choice and collapses the container. Wheel
 * selections copy the time of day into mSelectDate and refresh the label. initTimePick sets the
 * selection and rebuilds the wheel, and selectedTime reads the result.
 */
package com.netease.android.flamingo.task

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.netease.android.core.extension.autoVisibility
import com.netease.android.core.extension.getColor
import com.netease.android.core.extension.getString
import com.netease.android.core.util.TimeFormatter
import com.netease.android.flamingo.common.ui.views.pickerview.picker.BasePicker
import com.netease.android.flamingo.common.ui.views.pickerview.picker.TimePicker
import com.netease.android.flamingo.todo.Constants
import com.netease.android.flamingo.todo.R
import com.netease.android.flamingo.todo.databinding.TaskLayoutDeadlineTimeContainerBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TaskDeadlinePickerContainer : FrameLayout {

    private val mBinding =
        TaskLayoutDeadlineTimeContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null means no deadline is set. Every method that assigns it also updates the label text, the
     * label colour and the delete button to match.
     */
    private var mSelectDate: Calendar? = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)

    private val timeStart: Long
    private val timeEnd: Long

    /**
     * These are the range bounds for the picker. Both keep today's month and day: the start is
     * midnight in year 0, and the end is 23:59:59 in year 3000.
     */
    init {
        val startCalendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        startCalendar[Calendar.YEAR] = 0
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
        timeStart = startCalendar.timeInMillis
        val endCalendar: Calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        endCalendar[Calendar.YEAR] = 3000
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        endCalendar[Calendar.MILLISECOND] = 0
        timeEnd = endCalendar.timeInMillis
    }

    /**
     * Receives true on collapse and false on expand. It fires only for taps on the time label, not
     * when delete collapses the picker.
     */
    var collapseListener: ((Boolean) -> Unit)? = null

    /**
     * Each constructor wires the same two click handlers. The binding is already inflated by its
     * field initializer.
     */
    constructor(context: Context) : super(context) {

        mBinding.timeContainer.setOnClickListener(::onTimeContainerClick)
        mBinding.delete.setOnClickListener(::onDeleteClick)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        mBinding.timeContainer.setOnClickListener(::onTimeContainerClick)

        mBinding.delete.setOnClickListener(::onDeleteClick)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        mBinding.timeContainer.setOnClickListener(::onTimeContainerClick)

        mBinding.delete.setOnClickListener(::onDeleteClick)
    }

    /**
     * Shows the picker container when collapse is false. The listener is told only when byManually
     * is set.
     */
    private fun collapseOrNot(collapse: Boolean, byManually: Boolean = false) {
        mBinding.timePickerContainer.autoVisibility(!collapse, true)
        if (byManually) {
            collapseListener?.invoke(collapse)
        }
    }

    /**
     * Styles each picker view that the builder passes in, and leaves layoutParams unchanged.
     */
    private val interceptor = BasePicker.Interceptor { view, layoutParams ->
        view.setItemSize(32)
        view.setTextSize(16, 24)
        view.setColor(resources.getColor(R.color.c_262A33), Color.GRAY)
    }

    /**
     * isOpen is read before anything changes, so passing it to collapseOrNot flips the state. When
     * opening with no selection, a default deadline is chosen and initTimePick rebuilds the wheel
     * at that time.
     */
    private fun onTimeContainerClick(view: View) {
        val isOpen = mBinding.timePickerContainer.visibility == View.VISIBLE
        if (!isOpen && mSelectDate == null) {
            val selectDate: Calendar = Calendar.getInstance()
            selectDate.timeInMillis = Constants.Task.getDefaultDeadline(false)
            mBinding.time.text = TimeFormatter.formatHHmm(selectDate.timeInMillis)
            mBinding.delete.visibility = VISIBLE
            mBinding.time.setTextColor(getColor(R.color.app_color))
            mSelectDate = selectDate
            initTimePick(selectDate)
        }
        // Collapse when the picker is currently shown, expand otherwise
        collapseOrNot(isOpen, true)
    }

    /**
     * Restores the no-deadline look without rebuilding the wheel, so the wheel keeps its last
     * position. The collapse is not reported because byManually stays false.
     */
    private fun onDeleteClick(view: View) {
        mSelectDate = null
        mBinding.time.text = getString(R.string.task__todo_none)
        mBinding.time.setTextColor(getColor(R.color.c_51555C))
        mBinding.delete.visibility = View.GONE
        collapseOrNot(true)
    }


    private var timePicker: TimePicker? = null

    /**
     * Returns the held Calendar itself, so a caller that mutates it also changes this view's
     * selection.
     */
    val selectedTime: Calendar?
        get() = mSelectDate

    private val timeFormatter = TimePicker.DefaultFormatter()

    /**
     * Keeps the date part of mSelectDate, or today if it was null, and takes only the time of day
     * from the picked Date through its default-time-zone getters. For example, picking 14:35 gives
     * that same day at 14:35:00.000.
     */
    private val selectListener = TimePicker.OnTimeSelectListener { picker: TimePicker, date: Date ->
        if (mSelectDate == null) {
            mSelectDate = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        }
        mSelectDate?.set(Calendar.HOUR_OF_DAY, date.hours)
        mSelectDate?.set(Calendar.MINUTE, date.minutes)
        mSelectDate?.set(Calendar.SECOND, date.seconds)
        mSelectDate?.set(Calendar.MILLISECOND, 0)

        mSelectDate?.let {
            mBinding.time.text = TimeFormatter.formatHHmm(it.timeInMillis)
            mBinding.delete.visibility = VISIBLE
            mBinding.time.setTextColor(getColor(R.color.app_color))
        }
    }

    /**
     * With null, the label shows no deadline, but the wheel still opens at the default deadline.
     */
    fun initTimePick(selectDate: Calendar?) {
        mSelectDate = selectDate
        if (selectDate != null) {
            mBinding.time.text = TimeFormatter.formatHHmm(selectDate.timeInMillis)
            mBinding.delete.visibility = VISIBLE
            mBinding.time.setTextColor(getColor(R.color.app_color))
        } else {
            mBinding.time.text = getString(R.string.task__todo_none)
            mBinding.time.setTextColor(getColor(R.color.c_51555C))
            mBinding.delete.visibility = View.GONE
        }

        // Clearing first keeps a single picker in the container when this is called again.
        mBinding.timePickerContainer.removeAllViews()
        val builder = TimePicker.Builder(context, 24, null)
            .setTimeMinuteOffset(5)
            .setOnTimeSelectChangeListener(selectListener)
            .setInterceptor(interceptor)
            .setFormatter(timeFormatter)
            .setRangDate(timeStart, timeEnd)
            .setSelectedDate(selectDate?.timeInMillis ?: Constants.Task.getDefaultDeadline(false))
        timePicker = builder.create()
        mBinding.timePickerContainer.addView(timePicker?.view())
    }
}
