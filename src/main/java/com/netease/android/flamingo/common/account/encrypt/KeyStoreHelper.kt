package com.netease.android.flamingo.common.account.encrypt

import android.content.Context
import com.netease.android.core.util.AESUtils

/** Encrypts the stored login token (the password) with AES under the key that SpKeyStorage keeps. */
class KeyStoreHelper(context: Context, private val storage: SpKeyStorage) {

    fun encrypt(token: String): String = AESUtils.encrypt(token, storage.getKey())

    /** Null for a null or empty token, or one that does not decrypt. */
    fun decrypt(userToken: String?): String? {
        if (userToken.isNullOrEmpty()) return null
        return runCatching { AESUtils.decrypt(userToken, storage.getKey()) }.getOrNull()
    }
}
