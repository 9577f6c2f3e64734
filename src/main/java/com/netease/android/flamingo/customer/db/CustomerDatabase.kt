package com.netease.android.flamingo.customer.db

/** The current user's customer database. This version keeps none of it open, so destroy has nothing to release yet. */
object CustomerDatabase {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
