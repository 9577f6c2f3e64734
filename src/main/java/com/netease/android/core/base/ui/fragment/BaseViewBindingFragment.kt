/*
 * The binding is made and stored in onCreateView and released in onDestroyView, so viewBinding may
 * be read only between those two calls; at any other time it throws. onInflated runs after the
 * binding is stored, so it may use viewBinding.
 */
package com.netease.android.core.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view comes from the binding that initViewBinding() inflates. */
abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {
    /**
     * Set to null in onDestroyView so that the fragment, which can outlive its view, keeps no
     * reference to the destroyed views.
     */
    private var _viewBinding: VB? = null

    val viewBinding: VB
        get() = _viewBinding ?: throw IllegalStateException("view binding used outside the view's life")

    abstract fun initViewBinding(): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = initViewBinding()
        _viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInflated(view, savedInstanceState)
    }

    open fun onInflated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }
}
