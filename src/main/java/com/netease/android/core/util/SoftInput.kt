/*
 * Shows and hides the soft keyboard through the system input method service; hiding goes by a
 * window token, showing by a focused view.
 */
package com.netease.android.core.util

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.netease.android.core.AppContext

private fun inputMethodManager(): InputMethodManager =
    AppContext.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun hideSoftInput(token: IBinder?) {
    // A null token does nothing.
    token?.let { inputMethodManager().hideSoftInputFromWindow(it, 0) }
}

fun hideSoftInputFromWindow(activity: Activity?) {
    activity?.window?.decorView?.let { hideSoftInput(it.windowToken) }
}

fun showSoftInput(view: View) {
    // Focus comes first, as the keyboard is shown for the focused view.
    view.requestFocus()
    inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Focuses the view and raises the keyboard once the window is laid out. */
fun showSoftInputFromWindow(activity: Activity?, view: View) {
    // A missing or finishing activity is skipped, so no keyboard is raised for a closing screen.
    if (activity == null || activity.isFinishing) return
    view.post { showSoftInput(view) }
}
