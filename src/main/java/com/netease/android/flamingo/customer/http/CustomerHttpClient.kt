package com.netease.android.flamingo.customer.http

/** The current user's customer HTTP services. This version keeps none of it open, so destroy has nothing to release yet. */
object CustomerHttpClient {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
