package com.netease.android.flamingo.customer.model.ui

import java.io.Serializable

/** A customer company as the lists show it. */
data class CustomerUiModel(val companyId: String, val companyName: String?) : Serializable
