/*
 * Shows a floating window with a spinning progress view and a cancel button, and removes it again.
 * show builds and displays the window, and dismiss tears it down. Both share realTag and
 * animation, and dismiss clears them only when the window under realTag still reports isShow. A
 * click on cancel runs the caller's callback and then dismiss, and the window's dismiss callback
 * stops the spinner animation.
 */
package com.netease.android.flamingo.common.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.netease.android.core.AppContext
import com.netease.android.core.extension.dp2px
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.databinding.CancelWindowBinding
import h2.a
import j2.f_2
import k2.d
import java.util.UUID
import kotlin.jvm.internal.Ref

object WithCancelDialog {

    /**
     * Tag of the current window. The random UUID suffix added in show makes each call's tag
     * distinct even when callers pass the same tag.
     */
    private var realTag: String? = null

    private var animation: Animation? = null

    fun show(tag: String, cancelListener: CancelDialogCallBack?) {
        // While the window under the previous tag still reports isShow, a second call returns
        // early and keeps the visible window.
        realTag?.let {
            if (f_2.b(it)?.b?.isShow == true) {
                return
            }
        }

        animation = AnimationUtils.loadAnimation(
            AppContext.application, R.anim.common_rotate_animate
        )
        // The linear interpolator keeps the rotation speed constant through each cycle instead of
        // easing in and out.
        animation?.interpolator = LinearInterpolator()

        realTag = "$tag${UUID.randomUUID()}"
        // The holder lets both the inflate lambda and the callbacks object below reach the binding
        // that is assigned later.
        val binding = Ref.ObjectRef<CancelWindowBinding>()

        // Float window builder, attached to the held activity when there is one
        val builder = a(
            AppContext.getCurrentActivity()
                ?: AppContext.application
        )
        builder.e(R.layout.cancel_window) {
            // Binds the first child of the inflated ViewGroup rather than the group itself.
            binding.element = CancelWindowBinding.bind((it as ViewGroup).getChildAt(0))
            binding.element?.progerss?.startAnimation(
                animation
            )
            binding.element?.btCancel?.setOnClickListener { _ ->
                cancelListener?.cancel()
                // The callback runs before the window is removed, so it sees the dialog still
                // showing.
                dismiss()
            }
        }
        builder.b.floatTag = realTag
        builder.b.floatAnimator = null
        builder.b.dragEnable = false
        builder.f(true)
        builder.d(dp2px(-66))
        builder.b.callbacks = object : d {
            override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {}

            override fun dismiss() {
                binding.element?.progerss?.clearAnimation()
            }

            override fun drag(view: View, event: MotionEvent) {}

            override fun dragEnd(view: View) {}

            override fun hide(view: View) {}

            override fun show(view: View) {}

            override fun touchEvent(view: View, event: MotionEvent) {}
        }
        builder.g()
    }

    fun dismiss() {
        realTag?.let {
            // If the window no longer reports isShow, nothing is cleared and realTag keeps its old
            // value.
            if (f_2.b(it)?.b?.isShow == true) {
                f_2.a(it, false)
                realTag = null
                animation = null
            }
        }
    }
}
