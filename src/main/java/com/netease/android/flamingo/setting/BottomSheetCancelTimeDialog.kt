/*
 * Shows a bottom sheet that lists revert-time choices in minutes. The row marked selected in the
 * data gets a checkmark. Tapping a row makes it the only selected entry, reports it to the
 * listener and closes the sheet. onCreate uses the views right after super.onCreate, so they must
 * already have been set by onFinishInflate.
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
import com.netease.android.core.extension.getString
import com.netease.android.core.model.BaseModel
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.dialog.BaseBottomSheetDialog

class BottomSheetCancelTimeDialog(
    context: Context,
    private var itemListener: OnItemSelectedListener,
    private var listData: List<TimeItem>
) : BaseBottomSheetDialog(context) {

    /**
     * These are lateinit, so using them before onFinishInflate assigns them throws.
     */
    private lateinit var adapter: TimeAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnCancel: View

    companion object {

        fun showCancelTimeDialog(
            context: Context,
            listData: List<TimeItem>,
            itemListener: OnItemSelectedListener
        ) {
            BottomSheetCancelTimeDialog(context, itemListener, listData).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter keeps the listener, and rows call it directly.
        adapter = TimeAdapter(itemListener = itemListener)
        recyclerView.adapter = adapter
        adapter.setData(listData)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A full refresh is queued on the decor view, so it runs after onCreate returns.
        window?.decorView?.post {
            adapter.notifyDataSetChanged()
        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.dialog_layout_cancel_time
    }

    override fun onFinishInflate(contentView: View) {
        recyclerView = contentView.findViewById(R.id.time_recyclerview)
        btnCancel = contentView.findViewById(R.id.btnCancel)
    }


    /** item选中监听 */
    interface OnItemSelectedListener {
        fun onItemClick(item: TimeItem?)
    }

    /**
     * A time of -1 is shown as the "not enabled" option instead of a minute count.
     */
    class TimeItem(
        /** 时间，分钟 */
        var time: Int,
        //选中标识
        var selected: Boolean
    ) : BaseModel

    /**
     * checkedTime starts at -1, the same value as the "not enabled" item. It is updated whenever a
     * selected row is bound or any row is tapped.
     */
    inner class TimeAdapter(
        //最后选中时间，分钟
        var checkedTime: Int = -1,
        var itemListener: OnItemSelectedListener
    ) : BaseRecyclerAdapter<TimeItem>() {

        override fun doBind(holder: BaseViewHolder, position: Int, itemData: TimeItem, viewType: Int) {
            // For any other value, for example 5, the number is formatted into the
            // minutes-can-revert string.
            if (itemData.time == -1) {
                holder.setText(R.id.tv_time_label, getString(R.string.app__s_un_enable))
            } else {
                holder.setText(
                    R.id.tv_time_label,
                    String.format(getString(R.string.app__s_d_minutes_can_revert), itemData.time)
                )
            }
            // setGone with false shows the checkmark view, and true hides it.
            if (itemData.selected) {
                checkedTime = itemData.time
                holder.setGone(R.id.v_select, false)
            } else {
                holder.setGone(R.id.v_select, true)
            }
            // Every item whose time equals the tapped one becomes selected, so two items with the
            // same time are both marked. The listener then gets the tapped item, and the sheet
            // closes.
            holder.itemView.setOnClickListener {
                checkedTime = itemData.time
                dataList.forEach {
                    it.selected = it.time == checkedTime
                }
                notifyDataSetChanged()
                itemListener.onItemClick(itemData)
                dismiss()
            }
        }

        /**
         * Each row uses the item layout.
         */
        override fun getView(parent: ViewGroup, viewType: Int): View {
            return inflate(R.layout.dialog_layout_cancel_time_item, parent)
        }

    }
}
