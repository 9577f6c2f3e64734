/*
 * Hosts a screen with a close button and one item. Close pops this fragment off the parent back
 * stack. The item stacks a FirstBindFragment into this fragment's own child container, and
 * onBackPressed lets the host unwind that child stack first.
 */
package com.netease.android.flamingo.login

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import com.netease.android.core.base.ui.fragment.BaseFragment
import com.netease.android.flamingo.R
import com.netease.android.flamingo.databinding.AppFragmentBindAndRegistBinding

class BindAndRegisterFragment : BaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.app__fragment_bind_and_regist
    }

    private val binding by viewBindingFragment<AppFragmentBindAndRegistBinding>()

    override fun onInflated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener { onCloseClick() }
        binding.item.setOnClickListener { openFirstBind() }
    }

    /**
     * Returns true when a child entry, such as an opened FirstBindFragment, was popped. False
     * means the child stack was empty and the caller must handle back itself.
     */
    fun onBackPressed(): Boolean {
        return childFragmentManager.popBackStackImmediate()
    }

    private fun BindAndRegisterFragment.onCloseClick() {
        parentFragmentManager.popBackStack()
    }

    private fun BindAndRegisterFragment.openFirstBind() {
        childFragmentManager.beginTransaction()
            .add(R.id.root, FirstBindFragment())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
