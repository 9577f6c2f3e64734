package com.netease.android.flamingo.customer.business.model

/** A customer contact as a row of the contact picker, with whether it is chosen. */
data class ContactSelectorModel(val contact: ContactContent, var selected: Boolean)
