/*
 * Sizes an unread badge from the count by rewriting its layout params, converting dp with the
 * view's density.
 */
package com.netease.android.core.views.tablayout.utils

import android.view.View
import com.netease.android.core.views.tablayout.widget.MsgView

/** Shows an unread count on a badge: a plain dot for 0 or less, the number up to 99, then "99+". */
object UnreadMsgUtils {
    @JvmStatic
    fun show(msgView: MsgView, num: Int) {
        val density = msgView.resources.displayMetrics.density
        val params = msgView.layoutParams
        msgView.visibility = View.VISIBLE
        if (num <= 0) {
            msgView.text = ""
            // A dot is 8dp square with no text.
            params.width = (8 * density).toInt()
            params.height = (8 * density).toInt()
        } else {
            msgView.text = if (num > 99) "99+" else num.toString()
            msgView.textSize = 10f
            // One digit keeps a 16dp circle. Two digits or "99+" wrap the text with 4dp side
            // padding: 5 is 16dp wide, while 42 wraps.
            params.width = if (num < 10) (16 * density).toInt() else android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = (16 * density).toInt()
            msgView.setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        }
        // Assigning the params back requests a new layout, so the size takes effect.
        msgView.layoutParams = params
    }
}
