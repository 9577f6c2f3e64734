package com.netease.android.flamingo.im.ui.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.netease.android.core.base.ui.activity.BaseViewBindingActivity
import com.netease.android.core.util.hideSoftInput

/** The base of the IM screens: a screen of a view binding that can hide the keyboard. */
abstract class BaseIMActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {
    fun hideInputMethod(view: View) {
        hideSoftInput(view.windowToken)
    }
}
