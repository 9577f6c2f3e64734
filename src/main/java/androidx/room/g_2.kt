/*
 * Bundles a target object with an integer tag into one Runnable, so a single class can serve as
 * many kinds of posted task. run() picks a branch by the tag, casts the target to that branch's
 * type and passes it to that type's static entry point; tag 2 instead shows the soft keyboard
 * inline. Any tag outside 0 to 10 lands in the last branch, so the tag and object must be paired
 * correctly or the cast throws ClassCastException.
 */
package androidx.room

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import cn.brametra.sdk.openadsdk.ad.AdManager

import com.netease.android.flamingo.MainFragment
import com.netease.android.flamingo.common.dialog.SiriusLoading
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.contact.business.PersonalContactFragment
import com.netease.android.flamingo.im.adapter.holder.chat.BaseChatItemHolder
import com.netease.android.flamingo.im.ui.fragment.ChatFragment
import com.netease.android.flamingo.im.ui.helper.InputViewsManager
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity
import com.netease.android.flamingo.mail.message.detail.presenter.MessageContentPresenter

class g_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> QueryInterceptorStatement.i(b as QueryInterceptorStatement)
            1 -> AdManager.runPostedTask(b as String)
            2 -> {
                val view = b as EditText
                // getSystemService can return null, so the manager is typed nullable and
                // showSoftInput is skipped when no input method service is available; the flag
                // value 0 requests no special show behaviour.
                val manager = view.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
                manager?.showSoftInput(view, 0)
            }
            3 -> MainFragment.runPostedTask(b as MainFragment)
            4 -> SiriusLoading.runPostedTask(b as SiriusLoading)
            5 -> SiriusSearchBar.runPostedTask(b as SiriusSearchBar)
            6 -> PersonalContactFragment.runPostedTask(b as PersonalContactFragment)
            7 -> BaseChatItemHolder.runPostedTask(b as BaseChatItemHolder)
            8 -> ChatFragment.runPostedTask(b as ChatFragment)
            9 -> InputViewsManager.runPostedTask(b as InputViewsManager)
            10 -> MessageDetailActivity.runPostedTask(b as MessageDetailActivity)
            else -> MessageContentPresenter.runPostedTask(b as MessageContentPresenter)
        }
    }
}
