package com.netease.android.flamingo.common.util

/** Checks the shape of an email address: name@domain.tld. */
class EmailVerifier {
    private val pattern = Regex("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}$")

    fun verify(email: CharSequence?): Boolean = email != null && pattern.matches(email.trim())
}
