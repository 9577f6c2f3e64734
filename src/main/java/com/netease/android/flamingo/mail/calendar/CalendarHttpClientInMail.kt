package com.netease.android.flamingo.mail.calendar

/** The current user's calendar services used by mail (invitations). This version keeps none of it open, so destroy has nothing to release yet. */
object CalendarHttpClientInMail {
    /** Releases what is kept for the user who is leaving (logout or user switch). */
    fun destroy() {
    }
}
