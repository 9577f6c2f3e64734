/*
 * Asks the user to confirm marking a set of mail addresses as low priority, with a "don't show
 * again" checkbox stored in a KVBool. Callers use show, which skips the dialog and calls the
 * listener directly once that flag is saved as true, or newInstance. Both pass the original
 * priority, the addresses and the source page as arguments. onCreateDialog reads those and the
 * flag, and the click handlers then save the checkbox and log a tracking event. Only Confirm calls
 * onMarkLowPriority, and only when listener, priority and a non-empty address list are all
 * present.
 */
package com.netease.android.flamingo.common.export.mail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.netease.android.core.util.mmkv.config.KVBool
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.databinding.MailFragmentDialogLowPriorityBinding
import com.netease.android.flamingo.common.dialog.BaseDialogFragment
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.common.track.EventTracker

class LowPriorityDialog : BaseDialogFragment() {

    /**
     * Kept in a field rather than in the arguments, so it is set only through setListener.
     */
    private var mLowListener: LowPriorityListener? = null

    private var mEmails: ArrayList<MailAddress>? = null
    private var mOriginPriority: String? = null

    private var mPage: String = ""

    private var mBinding: MailFragmentDialogLowPriorityBinding? = null

    // 这时一个禁用项。不会二次显示弹窗，在欲置低优的时候使用
    private lateinit var mPromptKV: KVBool
    /**
     * Current checkbox state. It starts from the stored value and is written back only when Cancel
     * or Confirm is pressed.
     */
    private var mPromptNoLonger = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Unchecked cast of the parcelable list put in by show or newInstance; a missing argument
        // leaves the field null.
        mEmails = arguments?.get(KEY_TARGET_EMAILS) as ArrayList<MailAddress>?
        mOriginPriority = arguments?.get(KEY_ORIGIN_PRIORITY) as String?
        mPage = arguments?.getString(KEY_SOURCE_PAGE) ?: ""
        // The click handlers set up in onCreateView call put on mPromptKV, so it is assigned here,
        // under the same key that show reads.
        mPromptKV = KVBool(KV_MARK_PRIORITY_LOW_DIALOG_NO_LONGER, false)
        mPromptNoLonger = mPromptKV.get()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.mail__fragment_dialog_low_priority

    override fun onCreateView(view: View, savedInstanceState: Bundle?) {
        // An outside tap is ignored, so the buttons remain the way to answer and to record the
        // checkbox.
        setCanceledOnTouchOutside(false)

        val binding = MailFragmentDialogLowPriorityBinding.bind(view)
        binding.btnCancel.setOnClickListener {
            // Cancel also saves the checkbox. Ticking it and then cancelling still stops future
            // prompts, and later show calls go straight to the listener.
            mPromptKV.put(mPromptNoLonger)
            dismiss()
            // select_no records the checkbox state and follow_action records which button was
            // pressed.
            EventTracker.trackEvent("low_priority_window", mapOf(
                "page" to mPage,
                "select_no" to if (mPromptNoLonger) "是" else "否",
                "follow_action" to "取消"
            ))
        }
        binding.btnConfirm.setOnClickListener {
            mPromptKV.put(mPromptNoLonger)
            val listener = mLowListener
            val origin = mOriginPriority
            val emails = mEmails
            // If any value is missing or the list is empty, the dialog just closes without marking
            // anything.
            if (listener != null && origin != null && emails != null && emails.isNotEmpty()) {
                listener.onMarkLowPriority(origin, emails)
            }
            dismiss()
            EventTracker.trackEvent("low_priority_window", mapOf(
                "page" to mPage,
                "select_no" to if (mPromptNoLonger) "是" else "否",
                "follow_action" to "确定"
            ))
        }
        binding.tipLayout.setOnClickListener {
            // This only toggles the in-memory flag and its icon; nothing is persisted until a
            // button is pressed.
            mPromptNoLonger = !mPromptNoLonger
            if (mPromptNoLonger) {
                binding.ivTip.setImageResource(R.drawable.common__ck_rect_checked)
            } else {
                binding.ivTip.setImageResource(R.drawable.common__ck_rect_unchecked)
            }
        }

        mBinding = binding
    }

    fun setListener(listener: LowPriorityListener) {
        mLowListener = listener
    }

    companion object {
        private const val KEY_TARGET_EMAILS = "KEY_TARGET_EMAILS"
        private const val KEY_ORIGIN_PRIORITY = "KEY_ORIGIN_PRIORITY"
        private const val KEY_SOURCE_PAGE = "KEY_SOURCE_PAGE"

        const val KV_MARK_PRIORITY_LOW_DIALOG_NO_LONGER = "KV_MARK_PRIORITY_LOW_DIALOG"

        /**
         * Unlike show, this does not check the stored flag and does not display the dialog; the
         * caller must show it.
         */
        fun newInstance(
            originPriority: String,
            targetEmails: ArrayList<MailAddress>,
            page: String,
            listener: LowPriorityListener
        ): LowPriorityDialog {
            val dialog = LowPriorityDialog()
            val args = Bundle()
            args.putParcelableArrayList(KEY_TARGET_EMAILS, targetEmails)
            args.putString(KEY_ORIGIN_PRIORITY, originPriority)
            args.putString(KEY_SOURCE_PAGE, page)
            dialog.arguments = args
            dialog.setListener(listener)
            return dialog
        }

        fun show(
            manager: FragmentManager,
            originPriority: String,
            targetEmails: ArrayList<MailAddress>,
            page: String,
            listener: LowPriorityListener,
        ) {
            // Reads the key the dialog writes. Once the checkbox has been saved as true, the
            // listener runs at once and no dialog appears.
            val mPromptKV = KVBool(KV_MARK_PRIORITY_LOW_DIALOG_NO_LONGER, false)
            val noLonger = mPromptKV.get()
            if (noLonger) {
                // Unlike Confirm, this path calls the listener even when the address list is
                // empty.
                listener.onMarkLowPriority(originPriority, targetEmails)
            } else {
                val dialog = LowPriorityDialog()
                val args = Bundle()
                args.putParcelableArrayList(KEY_TARGET_EMAILS, targetEmails)
                args.putString(KEY_ORIGIN_PRIORITY, originPriority)
                args.putString(KEY_SOURCE_PAGE, page)
                dialog.arguments = args
                dialog.setListener(listener)
                dialog.show(manager, "RemoveShareDialog")
            }
        }
    }
}
