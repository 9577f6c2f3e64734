package com.netease.android.flamingo.im.db

/** The current user's IM database. This version keeps none of it open, so destroy has nothing to release yet. */
object IMDatabase {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
