/*
 * Shows short toasts through the application context, so no Activity is required. The Builder
 * gathers a message and an icon resource, and its show() builds a SiriusToast and displays it at
 * once without keeping it.
 */
package com.netease.android.flamingo.common.dialog

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.netease.android.core.AppContext

/** A centred toast with an optional icon above its message. */
class SiriusToast private constructor(private val message: CharSequence?, @DrawableRes private val icon: Int) {

    class Builder {
        private var message: CharSequence? = null
        private var icon = 0

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun show() = SiriusToast(message, icon).show()
    }

    private fun show() {
        // A null or empty message shows nothing.
        if (message.isNullOrEmpty()) return
        val app = AppContext.application
        val toast = Toast.makeText(app, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        // Only a non-zero icon swaps in a centred TextView with the icon above the text.
        if (icon != 0) {
            val text = android.widget.TextView(app).apply {
                this.text = message
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(app, icon), null, null)
            }
            @Suppress("DEPRECATION")
            toast.view = text
        }
        toast.show()
    }
}
