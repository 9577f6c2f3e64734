package com.netease.android.flamingo.customer

/** The current user's customers. */
object CustomerManager {
    /** Syncs the customers of the logged-in user; this version keeps no local customer copy. */
    fun syncCustomer() {
    }
}
