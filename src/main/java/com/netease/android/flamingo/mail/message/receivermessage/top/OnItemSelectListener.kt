package com.netease.android.flamingo.mail.message.receivermessage.top

import com.netease.android.flamingo.customer.model.ui.CustomerUiModel

/** The customer picked in a list of the user's customers. */
class CusSelectItemData(val customer: CustomerUiModel)

/** Told which customer was picked. */
interface OnItemSelectListener {
    fun onItemSelect(data: CusSelectItemData)
}
