package com.netease.android.flamingo.common.commweb

/** The current user's common web HTTP services. This version keeps none of it open, so destroy has nothing to release yet. */
object CommonWebHttpClient {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
