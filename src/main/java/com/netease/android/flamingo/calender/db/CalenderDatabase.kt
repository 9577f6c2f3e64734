package com.netease.android.flamingo.calender.db

/** The current user's calendar database. This version keeps none of it open, so destroy has nothing to release yet. */
object CalenderDatabase {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
