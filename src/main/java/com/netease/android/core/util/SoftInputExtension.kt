package com.netease.android.core.util

import android.app.Activity
import android.os.IBinder
import android.view.View

// The receiver forms of the functions in SoftInput.kt (a file of their own, as both forms have the
// same JVM signature).

fun IBinder?.hideSoftInput() {
    hideSoftInput(this)
}

fun Activity.hideSoftInputFromWindow() {
    hideSoftInputFromWindow(this)
}

fun View.showSoftInput() {
    showSoftInput(this)
}

fun Activity?.showSoftInputFromWindow(view: View) {
    showSoftInputFromWindow(this, view)
}
