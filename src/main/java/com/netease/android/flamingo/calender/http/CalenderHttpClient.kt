package com.netease.android.flamingo.calender.http

/** The current user's calendar HTTP services. This version keeps none of it open, so destroy has nothing to release yet. */
object CalenderHttpClient {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
