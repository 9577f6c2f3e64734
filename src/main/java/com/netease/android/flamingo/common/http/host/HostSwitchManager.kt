package com.netease.android.flamingo.common.http.host

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.netease.android.core.AppContext

/**
 * The debug builds' marker of which server the app talks to: a small label with the backend's
 * address on top of the screen. Release builds show nothing.
 */
object HostSwitchManager {
    fun tryAddHostSwitch(view: View) {
        if (!AppContext.isDebug) return
        val root = view.rootView as? ViewGroup ?: view as? ViewGroup ?: return
        val label = TextView(view.context).apply {
            text = HostProvider.accountHost
            textSize = 10f
            setBackgroundColor(0x66000000)
            setTextColor(0xFFFFFFFF.toInt())
        }
        root.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }
}
