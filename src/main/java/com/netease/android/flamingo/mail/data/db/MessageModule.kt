package com.netease.android.flamingo.mail.data.db

/** The current user's mail databases. This version keeps none of it open, so destroy has nothing to release yet. */
object MessageModule {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
