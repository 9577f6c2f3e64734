/*
 * Shows ContactSelectorModel rows from a paged source, each with a name, an email and a check mark
 * taken from its selected flag. Rows are matched by contactId and redrawn when the model differs.
 * A tap on a row flips selected on the model itself, then hands the view, the model and the
 * current position to onClick. The row's check mark changes only when the row is bound again.
 */
package com.netease.android.flamingo.customer.business.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.customer.business.databinding.CusbItemSelectorContactBinding
import com.netease.android.flamingo.customer.business.model.ContactSelectorModel

/**
 * The paged contact people of a company with their check marks. A tap flips the row's choice,
 * then calls onClick with the row view, its model and its position.
 */
class ContactSelectorAdapter(
    private val onClick: (View, ContactSelectorModel, Int) -> Unit
) : PagingDataAdapter<ContactSelectorModel, BaseViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(CusbItemSelectorContactBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such a row is left as it
        // is.
        val item = getItem(position) ?: return
        with(CusbItemSelectorContactBinding.bind(holder.itemView)) {
            name.text = item.contact.contactName
            email.text = item.contact.email
            checkTextView.isChecked = item.selected
        }
        holder.itemView.setOnClickListener {
            // selected is flipped before onClick runs, so the callback sees the new value.
            item.selected = !item.selected
            // bindingAdapterPosition is read at tap time rather than captured at bind, so it
            // reflects moves since binding. It can be RecyclerView.NO_POSITION while the row is
            // being removed.
            onClick(it, item, holder.bindingAdapterPosition)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ContactSelectorModel>() {
            // Identity rests on contactId alone. Names and the selected flag matter only in
            // areContentsTheSame, which uses data-class equality over contact and selected.
            override fun areItemsTheSame(oldItem: ContactSelectorModel, newItem: ContactSelectorModel) =
                oldItem.contact.contactId == newItem.contact.contactId

            override fun areContentsTheSame(oldItem: ContactSelectorModel, newItem: ContactSelectorModel) = oldItem == newItem
        }
    }
}
