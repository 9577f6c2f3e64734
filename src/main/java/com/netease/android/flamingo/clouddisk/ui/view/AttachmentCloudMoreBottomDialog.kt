/*
 * The companion's show packs the attachment model into the fragment's arguments bundle, and
 * onCreateView reads it back to build a vertical column of two centred text rows made by line: the
 * file name with its formatted size, then cancel, whose tap dismisses the sheet. Keeping the model
 * in the arguments lets the fragment rebuild the same rows when the system recreates it.
 */
package com.netease.android.flamingo.clouddisk.ui.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netease.android.flamingo.clouddisk.R
import com.netease.android.flamingo.common.export.clouddiskservice.model.AttachmentMailCloudModel
import com.netease.android.flamingo.common.util.formatFileSize

/**
 * The "more" sheet of a cloud attachment's preview. This version holds none of its actions, so it
 * shows the attachment it was opened for, and a cancel line.
 */
class AttachmentCloudMoreBottomDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the sheet was created without show, and the cast fails if
        // the stored value is not an AttachmentMailCloudModel.
        val model = requireArguments().getSerializable(KEY_MODEL) as AttachmentMailCloudModel
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(line("${model.fileName}  ${formatFileSize(model.fileSize)}"))
            addView(line(getString(R.string.core__cancel)).apply { setOnClickListener { dismiss() } })
        }
    }

    private fun line(text: String) = TextView(requireContext()).apply {
        this.text = text
        textSize = 16f
        gravity = Gravity.CENTER
        // This is 16 dp in pixels, so at density 2.0 each side gets 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    companion object {
        private const val KEY_MODEL = "KEY_MODEL"

        fun show(manager: FragmentManager, model: AttachmentMailCloudModel) {
            AttachmentCloudMoreBottomDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_MODEL, model) }
            }.show(manager, "AttachmentCloudMoreBottomDialog")
        }
    }
}
