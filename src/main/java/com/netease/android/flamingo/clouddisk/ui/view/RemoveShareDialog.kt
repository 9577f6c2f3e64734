/*
 * Shows a confirmation dialog for removing a shared or recent cloud-disk entry, with a "don't
 * prompt again" toggle kept in a KVBool. Callers use a companion show/newInstance pair, which puts
 * either a ListShowItem or a CloudDiskFile into the arguments and attaches the listener.
 * onCreateDialog reads those arguments, decides whether the entry is shared and loads the matching
 * toggle. onCreateView relies on that state to wire the buttons. Remove passes the entry to the
 * listener, and both buttons save the toggle before dismissing.
 */
package com.netease.android.flamingo.clouddisk.ui.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.netease.android.core.util.mmkv.config.KVBool
import com.netease.android.flamingo.clouddisk.R
import com.netease.android.flamingo.clouddisk.databinding.CloudFragmentRemoveShareBinding
import com.netease.android.flamingo.clouddisk.ui.callback.CloudShareRemoveListener
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem
import com.netease.android.flamingo.common.dialog.BaseDialogFragment
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile

class RemoveShareDialog : BaseDialogFragment() {

    private lateinit var mBinding: CloudFragmentRemoveShareBinding

    /**
     * Held only in this field and not in the arguments bundle, so it is present only on an
     * instance given setListener, as newInstance does.
     */
    private var mRemoveListener: CloudShareRemoveListener? = null
    private var mItem: ListShowItem? = null
    private var mCloudDiskFile: CloudDiskFile? = null

    private lateinit var mPromptKV: KVBool
    private var mPromptNoLonger = false
    private var isShare = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mItem = arguments?.get(KEY_RESOURCE) as ListShowItem?
        mCloudDiskFile = arguments?.get(KEY_CLOUD_FILE) as CloudDiskFile?
        isShare = mItem?.isShare ?: mCloudDiskFile?.isShare ?: false
        mPromptKV = KVBool(if (isShare) "key_cloud_share_remove_prompt_no_longer" else "key_cloud_recently_remove_prompt_no_longer", false)
        mPromptNoLonger = mPromptKV.get()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(view: View, savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(false)
        val binding: CloudFragmentRemoveShareBinding = CloudFragmentRemoveShareBinding.bind(view)
        binding.btnCancel.setOnClickListener {
            // The toggle is written back only from these two buttons, so flipping it and leaving
            // the dialog another way keeps the earlier stored value.
            mPromptKV.put(mPromptNoLonger)
            dismiss()
        }
        binding.btnRemove.setOnClickListener {
            mPromptKV.put(mPromptNoLonger)
            // The item is preferred. Each newInstance sets just one argument key, so this forwards
            // whichever object the dialog was created with.
            mRemoveListener?.onShareRemove(mItem ?: mCloudDiskFile)
            dismiss()
        }
        binding.tipLayout.setOnClickListener {
            // Flips only the in-memory choice and its icon; nothing is stored until a button is
            // pressed.
            mPromptNoLonger = !mPromptNoLonger
            if (mPromptNoLonger) {
                binding.ivTip.setImageResource(R.drawable.cloud_disk_selected)
            } else {
                binding.ivTip.setImageResource(R.drawable.cloud_disk_unselect)
            }
        }
        binding.ivTip.setImageResource(if (mPromptNoLonger) R.drawable.cloud_disk_selected else R.drawable.cloud_disk_unselect)
        binding.tipMsg.setText(getString(if (isShare) R.string.cloud__t_remove_share_tip else R.string.cloud__t_remove_recent_tip))
        mBinding = binding
    }

    override fun getLayoutResId(): Int {
        return R.layout.cloud__fragment_remove_share
    }

    fun setListener(listener: CloudShareRemoveListener) {
        mRemoveListener = listener
    }

    companion object {
        private const val KEY_RESOURCE = "KEY_RESOURCE"
        private const val KEY_CLOUD_FILE = "KEY_CLOUD_FILE"

        fun show(manager: FragmentManager, resource: ListShowItem, listener: CloudShareRemoveListener) {
            val dialog: RemoveShareDialog = newInstance(resource, listener)
            dialog.show(manager, "RemoveShareDialog")
        }

        fun newInstance(resource: ListShowItem, listener: CloudShareRemoveListener): RemoveShareDialog {
            val dialog = RemoveShareDialog()
            val argument = Bundle()
            argument.putSerializable(KEY_RESOURCE, resource)
            dialog.setArguments(argument)
            dialog.setListener(listener)
            return dialog
        }

        fun show(manager: FragmentManager, cloudDiskFile: CloudDiskFile, listener: CloudShareRemoveListener) {
            val dialog: RemoveShareDialog = newInstance(cloudDiskFile, listener)
            dialog.show(manager, "RemoveShareDialog")
        }

        fun newInstance(cloudDiskFile: CloudDiskFile, listener: CloudShareRemoveListener): RemoveShareDialog {
            val dialog = RemoveShareDialog()
            val argument = Bundle()
            argument.putSerializable(KEY_CLOUD_FILE, cloudDiskFile)
            dialog.setArguments(argument)
            dialog.setListener(listener)
            return dialog
        }
    }
}
