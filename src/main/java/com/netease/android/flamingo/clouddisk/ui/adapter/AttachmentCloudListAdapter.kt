/*
 * Shows a numbered list of FileShowData rows in a RecyclerView, each row with a swipe menu.
 * Callers fill the list with setData, which replaces it, or with appendData, which adds to it, and
 * both redraw every row. Binding writes the row number, icon, name and description. It also sends
 * taps on the row and on its three menu buttons to the AttachCloudItemListener, and closes the
 * swipe menu after each menu action.
 */
package com.netease.android.flamingo.clouddisk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.android.core.views.recycleritem.SwipeMenuLayoutAndRight
import com.netease.android.flamingo.clouddisk.R
import com.netease.android.flamingo.clouddisk.ui.callback.AttachCloudItemListener
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData
import com.netease.android.flamingo.common.ui.views.EllipsizeTextView
import com.netease.android.flamingo.common.util.matchFileIcon

class AttachmentCloudListAdapter(val itemClickListener: AttachCloudItemListener) : RecyclerView.Adapter<AttachmentCloudListAdapter.AttachmentHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list, and adapter positions index straight into
     * it.
     */
    val data = mutableListOf<FileShowData>()
    private var layoutInflater: LayoutInflater? = null

    /**
     * A null list is ignored. Otherwise every row is redrawn, which also keeps the row numbers set
     * in onBindViewHolder in step.
     */
    fun appendData(dataList: List<FileShowData>?) {
        if (dataList != null) {
            data.addAll(dataList)
            notifyDataSetChanged()
        }
    }

    /**
     * A null list keeps the old rows instead of clearing them, while an empty list clears them.
     */
    fun setData(dataList: List<FileShowData>?) {
        if (dataList != null) {
            data.clear()
            data.addAll(dataList)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: AttachmentHolder, position: Int) {
        // Row numbers start at one, so position 0 shows 1 and position 4 shows 5.
        holder.itemView.findViewById<TextView>(R.id.tv_number).text =
            StringBuilder().append(position+1).toString()
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentHolder {
        // The inflater comes from the first parent's context and is reused for every later row.
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater!!.inflate(R.layout.clouddoc_attachment_cloud_list_item_with_swipe_menu, parent, false)
        return AttachmentHolder(itemView)
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class AttachmentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(itemData: FileShowData) {
            // Listeners are set again on each bind because holders are recycled; each one replaces
            // the old listener, so clicks report the item now shown.
            itemView.findViewById<View>(R.id.list_item_content).setOnClickListener {
                itemClickListener.onItemClick(itemData)
            }
            itemView.findViewById<View>(R.id.menu_send_email).setOnClickListener {
                // The cast requires the button's direct parent to be a SwipeMenuLayoutAndRight, or
                // the click throws ClassCastException. The listener runs before smoothClose.
                itemClickListener.onSendEmailClick(itemData)
                (it.parent as SwipeMenuLayoutAndRight).smoothClose()
            }
            // in the cloud list this menu slot deletes the item
            itemView.findViewById<View>(R.id.menu_view_email).setOnClickListener {
                itemClickListener.onDeleteClick(itemData)
                (it.parent as SwipeMenuLayoutAndRight).smoothClose()
            }
            itemView.findViewById<View>(R.id.menu_more).setOnClickListener {
                itemClickListener.onMoreClick(itemData)
                (it.parent as SwipeMenuLayoutAndRight).smoothClose()
            }
            itemView.findViewById<ImageView>(R.id.icon).setImageResource(itemData.name.matchFileIcon(itemData.fileType))
            itemView.findViewById<TextView>(R.id.name).text = itemData.name
            itemView.findViewById<EllipsizeTextView>(R.id.description).apply {
                val des = itemData.des
                // des.first is the shown text, and des.second is passed to
                // setEllipsisIndexByKeyword only when it is not null, after the text is set.
                text = des.first
                des.second?.apply { setEllipsisIndexByKeyword(this) }
            }
        }
    }
}
