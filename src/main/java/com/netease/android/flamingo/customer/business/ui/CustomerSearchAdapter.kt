/*
 * Shows customer search results a page at a time, each row holding the company name with the
 * current query marked in the app color and the company domain below it. Tapping a row hands that
 * customer to onClick. Paging decides which rows changed by comparing companyId first, then whole
 * models.
 */
package com.netease.android.flamingo.customer.business.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.core.extension.highlight
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.model.CustomerModel

/** The customers found, page by page: the company name with the query marked, and its domain. A tap opens one. */
class CustomerSearchAdapter(
    private val onClick: (CustomerModel) -> Unit
) : PagingDataAdapter<CustomerModel, BaseViewHolder>(DIFF) {
    /**
     * Read at each bind, so a new value reaches only rows bound afterwards; nothing here rebinds
     * rows already on screen.
     */
    var query: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cusb_item_customer_search, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet, and such a row is left
        // untouched.
        val customer = getItem(position) ?: return
        val color = ContextCompat.getColor(holder.itemView.context, R.color.app_color)
        holder.getView<TextView>(R.id.customer_name).text =
            customer.companyName.orEmpty().highlight(query, color, ignoreCase = true)
        holder.getView<TextView>(R.id.customer_domain).text = customer.domain
        holder.itemView.setOnClickListener { onClick(customer) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CustomerModel>() {
            override fun areItemsTheSame(oldItem: CustomerModel, newItem: CustomerModel) = oldItem.companyId == newItem.companyId

            override fun areContentsTheSame(oldItem: CustomerModel, newItem: CustomerModel) = oldItem == newItem
        }
    }
}
