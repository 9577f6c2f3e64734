package com.netease.android.flamingo.customer.business.data

/** The current user's customer-business HTTP services. This version keeps none of it open, so destroy has nothing to release yet. */
object CustomerBusinessHttpClient {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
