package com.netease.android.flamingo.common.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import com.netease.android.core.AppContext
import com.netease.android.core.UIThreadHelper
import com.netease.android.core.extension.dp2px

/** A toast with an icon before its message. */
class SiriusToast private constructor(private val message: String, @DrawableRes private val icon: Int) {
    fun show() {
        val text = SpannableStringBuilder(message)
        if (icon != 0) AppContext.getDrawable(icon)?.let {
            it.setBounds(0, 0, 16.dp2px(), 16.dp2px())
            text.insert(0, "  ").setSpan(ImageSpan(it), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        UIThreadHelper.toast(text)
    }

    class Builder {
        private var message = ""
        private var icon = 0

        fun setMessage(message: String) = apply { this.message = message }

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun show() = SiriusToast(message, icon).show()
    }
}
