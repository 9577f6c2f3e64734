/*
 * Shows a bottom sheet of language choices for reply and forward prefixes, with a mark on each
 * item flagged as selected. Tapping a row calls the listener and closes the sheet; Cancel closes
 * it without calling the listener. onCreate reads both lateinit views after super.onCreate, so
 * onFinishInflate must have assigned them by then, or the read throws.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.dialog.BaseBottomSheetDialog

/** Bottom sheet to choose the language of the reply and forward prefixes. */
class BottomSheetFwReSwitchDialog(
    context: Context,
    private val itemListener: OnItemSelectedListener,
    private val listData: List<SelectItem>
) : BaseBottomSheetDialog(context) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var btnCancel: View

    companion object {
        fun showReFwLanguageSwitch(context: Context, listData: List<SelectItem>, itemListener: OnItemSelectedListener) {
            BottomSheetFwReSwitchDialog(context, itemListener, listData).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The list is shown as given. Selection marks come from each item's own selected flag, not
        // from the dialog.
        recyclerView.adapter = LanguageAdapter().apply { setData(listData) }
        btnCancel.setOnClickListener { dismiss() }
    }

    /**
     * Uses a layout whose ids are named for a time list; the language rows fill its time label and
     * select mark.
     */
    override fun getContentLayoutResId(): Int = R.layout.dialog_layout_cancel_time

    override fun onFinishInflate(contentView: View) {
        recyclerView = contentView.findViewById(R.id.time_recyclerview)
        btnCancel = contentView.findViewById(R.id.btnCancel)
    }

    interface OnItemSelectedListener {
        fun onItemClick(item: SelectItem?)
    }

    /**
     * The dialog never changes selected; the caller receives the tapped item and updates the flags
     * itself.
     */
    class SelectItem(val isEnglish: Boolean, var selected: Boolean)

    inner class LanguageAdapter : BaseRecyclerAdapter<SelectItem>() {
        override fun doBind(holder: BaseViewHolder, position: Int, itemData: SelectItem, viewType: Int) {
            holder.setText(
                R.id.tv_time_label,
                context.getString(if (itemData.isEnglish) R.string.mail__s_fw_re__english else R.string.mail__s_fw_re__chinese)
            )
            // Hides the mark on unselected items. Nothing here limits the mark to a single item.
            holder.setGone(R.id.v_select, !itemData.selected)
            holder.itemView.setOnClickListener {
                itemListener.onItemClick(itemData)
                // The listener runs before dismiss, while the sheet is still showing.
                dismiss()
            }
        }

        override fun getView(parent: ViewGroup, viewType: Int): View = inflate(R.layout.dialog_layout_cancel_time_item, parent)
    }
}
