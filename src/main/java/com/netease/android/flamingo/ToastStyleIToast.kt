package com.netease.android.flamingo

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.netease.android.core.AppContext
import com.netease.android.core.IToast

/**
 * The app's toast style: centred on the screen; success and failure messages carry a coloured
 * mark in front (green tick, red cross) made by success() and failure().
 */
class ToastStyleIToast : IToast {
    companion object {
        fun success(msg: CharSequence): CharSequence = marked("✓ ", R.color.c_1EBC6A, msg)

        fun failure(msg: CharSequence): CharSequence = marked("✕ ", R.color.c_F74F4F, msg)

        private fun marked(mark: String, color: Int, msg: CharSequence): CharSequence =
            SpannableStringBuilder(mark).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContext.application, color)), 0, mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(msg)
            }
    }

    override fun toast(message: CharSequence) {
        Toast.makeText(AppContext.application, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
