package com.netease.android.flamingo.contact.data

/** The current user's contact database. This version keeps none of it open, so destroy has nothing to release yet. */
object ContactDatabase {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
