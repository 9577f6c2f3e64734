package com.netease.android.flamingo.customer.business.cardcase

import java.io.Serializable

/**
 * A business card: the person, company and contact ways read from its picture (imgUrl), the id
 * the server gives it once stored, and, on the confirm screen, whether it is checked.
 */
data class CardCaseModel(
    var id: String? = null,
    var name: String? = null,
    var company: String? = null,
    var title: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var imgUrl: String? = null
) : Serializable {
    var isChecked: Boolean = false
    var canSelect: Boolean = false
}
