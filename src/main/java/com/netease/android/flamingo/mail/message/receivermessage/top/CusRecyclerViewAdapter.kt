/*
 * Pages CustomerUiModel entries into a list of company names and reports a tapped company to
 * OnItemSelectListener. DiffUtil treats two entries as the same row when their companyId matches,
 * and rebinds that row only when the models are not equal. Rows use an anonymous ViewHolder, and
 * the title view is looked up on every bind.
 */
package com.netease.android.flamingo.mail.message.receivermessage.top

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel
import com.netease.android.flamingo.mail.R

class CusRecyclerViewAdapter(
    val listener: OnItemSelectListener
) : PagingDataAdapter<CustomerUiModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<CustomerUiModel>() {

        override fun areContentsTheSame(
            oldItem: CustomerUiModel,
            newItem: CustomerUiModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: CustomerUiModel,
            newItem: CustomerUiModel
        ): Boolean {
            // A matching companyId marks the same row, and areContentsTheSame then decides whether
            // the row needs rebinding.
            return oldItem.companyId == newItem.companyId
        }

    }
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholder positions, and such rows are skipped without being
        // rebound.
        getItem(position)?.let {
            val view = holder.itemView.findViewById<TextView>(R.id.tv_title)
            view.text = it.companyName
            // The listener is replaced on every bind, so a click always reports the item currently
            // bound to this row, after logging a tracking event.
            holder.itemView.setOnClickListener { v ->
                EventTracker.trackEventPair("target", "company", "app_waimao_mail_customerMail_action")
                listener.onItemSelect(CusSelectItemData(it))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mail_dialog_cus_list_item, parent, false)
        // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the inflated
        // row.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
