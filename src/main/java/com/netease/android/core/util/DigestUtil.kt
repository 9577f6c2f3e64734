package com.netease.android.core.util

import java.security.MessageDigest

object DigestUtil {
    /** Lower-case hex MD5 of the UTF-8 text; null counts as empty. */
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray()).joinToString("") { "%02x".format(it) }
}
