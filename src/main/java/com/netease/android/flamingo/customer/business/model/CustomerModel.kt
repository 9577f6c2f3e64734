package com.netease.android.flamingo.customer.business.model

import java.io.Serializable

/** A customer company: its name, its mail domain and its contact people. */
data class CustomerModel(
    val companyId: String,
    val companyName: String?,
    val domain: String?,
    val contacts: List<ContactContent>?
) : Serializable

/** One page of a list and the size of the whole list. */
data class PageResult<T>(val total: Int, val list: List<T>?)
