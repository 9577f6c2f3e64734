/*
 * Splits view setup in two: the framework onCreateView inflates getLayoutResId without attaching,
 * then onViewCreated forwards the finished view to the subclass hook.
 */
package com.netease.android.flamingo.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog showing the subclass's layout; the subclass sets it up in onCreateView(view, state). */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutResId(): Int

    abstract fun onCreateView(view: View, savedInstanceState: Bundle?)

    /**
     * Not attached here, because the fragment machinery adds the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreateView(view, savedInstanceState)
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        // Does nothing while the fragment has no dialog yet.
        dialog?.setCanceledOnTouchOutside(cancel)
    }
}
