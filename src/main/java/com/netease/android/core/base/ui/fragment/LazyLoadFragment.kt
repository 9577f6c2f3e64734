package com.netease.android.core.base.ui.fragment

/** A fragment that loads its data once per view, the first time it is resumed (that is, shown). */
abstract class LazyLoadFragment : BaseFragment() {
    private var loaded = false

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    open fun onLazyLoad() {
    }
}
