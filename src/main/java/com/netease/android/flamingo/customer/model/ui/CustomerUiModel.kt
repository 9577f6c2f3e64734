package com.netease.android.flamingo.customer.model.ui

import com.netease.android.flamingo.customer.business.model.CustomerModel

/** A customer company as the mail screens list it: the customer model under the name they use. */
typealias CustomerUiModel = CustomerModel
