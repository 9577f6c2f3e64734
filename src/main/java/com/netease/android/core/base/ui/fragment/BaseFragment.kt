/*
 * Android calls onCreate, then onCreateView, then onViewCreated, so argument parsing in initArgs
 * is done before any view work in onInflated.
 */
package com.netease.android.core.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment that hands its arguments to initArgs, inflates getLayoutResId() and then hands its
 * view to onInflated.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initArgs is not called at all when the fragment has no arguments.
        arguments?.let { initArgs(it) }
    }

    open fun initArgs(args: Bundle) {
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInflated(view, savedInstanceState)
    }

    open fun onInflated(view: View, savedInstanceState: Bundle?) {
    }
}
