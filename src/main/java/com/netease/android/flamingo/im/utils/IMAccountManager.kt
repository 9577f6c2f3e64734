package com.netease.android.flamingo.im.utils

/** Keeps the IM login in step with the mail account. */
object IMAccountManager {
    fun addAccountListener() {
    }
}
