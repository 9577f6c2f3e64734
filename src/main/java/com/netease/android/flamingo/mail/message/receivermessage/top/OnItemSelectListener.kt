package com.netease.android.flamingo.mail.message.receivermessage.top

import com.netease.android.flamingo.customer.model.ui.CustomerUiModel

/** Told which customer was picked. */
fun interface OnItemSelectListener {
    fun onItemSelect(item: CusSelectItemData)
}

/** The picked customer. */
data class CusSelectItemData(val customer: CustomerUiModel)
