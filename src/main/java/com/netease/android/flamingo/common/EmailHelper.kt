package com.netease.android.flamingo.common

object EmailHelper {
    /** The part after the last "@", or null when there is none or it is empty. */
    fun getDomainFromEmailAddress(email: String?): String? {
        val at = email?.lastIndexOf('@') ?: return null
        if (at < 0 || at == email.length - 1) return null
        return email.substring(at + 1)
    }
}
