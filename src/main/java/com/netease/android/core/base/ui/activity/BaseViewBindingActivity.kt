package com.netease.android.core.base.ui.activity

import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

/**
 * A screen whose content is the binding that initViewBinding() inflates. The status-bar settings
 * may be called before super.onCreate.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {
    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding used before onCreate")

    abstract fun initViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = initViewBinding()
        setContentView(binding.root)
    }

    /** Light status-bar icons, for screens under a dark status bar. */
    fun setStatusBarLightText() {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }

    fun setStatusBarColorResId(@ColorRes color: Int) {
        setStatusBarColor(ContextCompat.getColor(this, color))
    }
}
