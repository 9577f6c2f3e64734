/*
 * A text view that runs a one-second CountDownTimer while counting and restores its label when
 * idle. changeState is the only place that sets the timer, so each call cancels any running timer
 * before starting another or going idle.
 */
package com.netease.android.core.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.netease.android.core.R

/**
 * The "get code" button of the SMS forms: start() disables it and counts down the seconds of
 * setMaxCount; at zero, or on changeState(STATE_IDLE), it can be tapped again.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    companion object {
        const val STATE_COUNTING = 4
        const val STATE_IDLE = 8
    }

    private var maxCount = 60
    private var timer: CountDownTimer? = null
    /**
     * Turns true on the first count and never back, so every idle label after that is the resend
     * text.
     */
    private var hasCounted = false

    init {
        text = context.getString(R.string.core__get_verify_code)
    }

    fun setMaxCount(seconds: Int) {
        maxCount = seconds
    }

    fun start() {
        changeState(STATE_COUNTING)
    }

    fun changeState(state: Int) {
        timer?.cancel()
        timer = null
        if (state == STATE_COUNTING) {
            isEnabled = false
            hasCounted = true
            // maxCount is read here, so setMaxCount only affects the next start.
            timer = object : CountDownTimer(maxCount * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Adding 999 rounds up, so 59,001 ms left shows 60 and 1 ms shows 1; zero is
                    // never shown, because onFinish replaces the text.
                    text = context.getString(R.string.core__count_down_seconds, ((millisUntilFinished + 999) / 1000).toInt())
                }

                override fun onFinish() {
                    changeState(STATE_IDLE)
                }
            }.start()
        } else {
            isEnabled = true
            text = context.getString(if (hasCounted) R.string.core__resend_verify_code else R.string.core__get_verify_code)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the timer on detach so it does not keep ticking for a view that is gone, and
        // leaves the button enabled.
        if (timer != null) changeState(STATE_IDLE)
        super.onDetachedFromWindow()
    }
}
