package com.netease.android.flamingo.common

import android.net.Uri

object Const {
    private const val RESET_PASSWORD_PAGE = "https://mail.example/static/users/index.html#/resetPwd"

    /** The reset-password page with the address filled in. */
    fun getResetPsdUrlWithEmail(email: String): String = RESET_PASSWORD_PAGE + "?email=" + Uri.encode(email)
}
