package com.netease.android.flamingo.customer.business.model.post

/** A customer search: the fields to match (null matches all) and the page wanted, from 1. */
data class CustomerPostModel(
    var companyName: String?,
    var contactName: String?,
    var email: String?,
    var domain: String?,
    var page: Int,
    var pageSize: Int = 20
)
