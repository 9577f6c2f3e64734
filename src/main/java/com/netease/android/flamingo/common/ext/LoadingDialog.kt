/*
 * When the fragment has no activity, or its activity is not a BaseActivity, both calls do nothing.
 */
package com.netease.android.flamingo.common.ext

import androidx.fragment.app.Fragment
import com.netease.android.core.base.ui.activity.BaseActivity

// The loading dialog of a fragment's screen (see BaseActivity.showLoadingDialog).

fun Fragment.showLoadingDialog(msg: String? = null, cancelable: Boolean = true, cancelOnTouchOutside: Boolean = false) {
    (activity as? BaseActivity)?.showLoadingDialog(msg, cancelable, cancelOnTouchOutside)
}

fun Fragment.dismissLoadingDialog() {
    (activity as? BaseActivity)?.dismissLoadingDialog()
}
