package com.netease.android.flamingo.customer.business.model

import java.io.Serializable

/** A contact person of a customer company. */
data class ContactContent(
    val contactId: String,
    val contactName: String?,
    val email: String?
) : Serializable
