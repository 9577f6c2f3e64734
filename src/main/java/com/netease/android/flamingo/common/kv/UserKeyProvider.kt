package com.netease.android.flamingo.common.kv

import com.netease.android.flamingo.common.account.AccountManager

/** Keys of settings kept per account: the key prefixed with the current user's email. */
object UserKeyProvider {
    fun get(key: String): String = AccountManager.getEmail() + "_" + key
}
