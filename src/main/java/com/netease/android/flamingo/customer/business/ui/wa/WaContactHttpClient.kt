package com.netease.android.flamingo.customer.business.ui.wa

/** The current user's trade-contact HTTP services. This version keeps none of it open, so destory has nothing to release yet. */
object WaContactHttpClient {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destory() {
    }
}
