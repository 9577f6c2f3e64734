package com.netease.android.flamingo.common.ext

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.android.flamingo.common.R
import java.util.WeakHashMap

// One modal "loading" dialog per activity: shown over the screen while a request runs, so the user
// cannot start a second one.

private val loadingDialogs = WeakHashMap<Activity, Dialog>()

fun Activity.showLoadingDialog(msg: String? = null, cancelable: Boolean = true, cancelOnTouchOutside: Boolean = false) {
    if (isFinishing) return
    loadingDialogs.remove(this)?.dismiss()
    val content = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(48, 36, 48, 36)
        setBackgroundResource(R.drawable.common__loading_bg)
        addView(ProgressBar(context))
        addView(TextView(context).apply {
            text = msg ?: getString(R.string.core__loading)
            setTextColor(getColor(R.color.white))
            gravity = Gravity.CENTER
        })
    }
    val dialog = Dialog(this).apply {
        setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }
    loadingDialogs[this] = dialog
    dialog.show()
}

fun Activity.dismissLoadingDialog() {
    loadingDialogs.remove(this)?.dismiss()
}

fun Fragment.showLoadingDialog(msg: String? = null, cancelable: Boolean = true, cancelOnTouchOutside: Boolean = false) {
    activity?.showLoadingDialog(msg, cancelable, cancelOnTouchOutside)
}

fun Fragment.dismissLoadingDialog() {
    activity?.dismissLoadingDialog()
}
