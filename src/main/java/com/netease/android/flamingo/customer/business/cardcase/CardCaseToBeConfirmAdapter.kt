package com.netease.android.flamingo.customer.business.cardcase

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.customer.business.R

/**
 * The scanned cards waiting to be confirmed: each row shows the card with a check box (usable when
 * the card can be selected), an edit and a delete button. A tap on the box flips the card's check
 * mark before onCheck is called.
 */
class CardCaseToBeConfirmAdapter(
    private val onCheck: (CardCaseToBeConfirmAdapter, CardCaseModel) -> Unit,
    private val onEdit: (CardCaseToBeConfirmAdapter, CardCaseModel) -> Unit,
    private val onDelete: (CardCaseToBeConfirmAdapter, CardCaseModel) -> Unit
) : BaseRecyclerAdapter<CardCaseModel>() {

    fun remove(item: CardCaseModel) {
        setData(dataList.filter { it !== item })
    }

    override fun getView(parent: ViewGroup, viewType: Int): View = inflate(R.layout.cusb_item_to_be_confirm_card, parent)

    override fun doBind(holder: BaseViewHolder, position: Int, itemData: CardCaseModel, viewType: Int) {
        holder.getView<TextView>(R.id.card_name).text = itemData.name
        holder.getView<TextView>(R.id.card_company).text = listOfNotNull(itemData.company, itemData.title).joinToString(" · ")
        holder.getView<TextView>(R.id.card_email).text = listOfNotNull(itemData.email, itemData.phone).joinToString("  ")
        val check = holder.getView<CheckBox>(R.id.card_check)
        check.isEnabled = itemData.canSelect
        check.isChecked = itemData.isChecked
        check.setOnClickListener {
            itemData.isChecked = !itemData.isChecked
            check.isChecked = itemData.isChecked
            onCheck(this, itemData)
        }
        holder.getView<View>(R.id.card_edit).setOnClickListener { onEdit(this, itemData) }
        holder.getView<View>(R.id.card_delete).setOnClickListener { onDelete(this, itemData) }
    }
}
