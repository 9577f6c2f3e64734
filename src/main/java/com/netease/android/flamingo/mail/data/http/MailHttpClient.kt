package com.netease.android.flamingo.mail.data.http

/** The current user's mail HTTP services. This version keeps none of it open, so destroy has nothing to release yet. */
object MailHttpClient {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
