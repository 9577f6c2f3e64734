package com.netease.android.flamingo.common

object EmailHelper {
    /** The part after the last '@', or null when there is none or it is empty. */
    fun getDomainFromEmailAddress(email: String): String? =
        email.substringAfterLast('@', "").takeIf { it.isNotEmpty() }
}
