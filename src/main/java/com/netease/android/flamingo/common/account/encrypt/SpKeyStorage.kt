package com.netease.android.flamingo.common.account.encrypt

import android.content.Context
import java.security.SecureRandom

/** Keeps the app's token key in its own preferences file, made at random on first use. */
class SpKeyStorage(context: Context) {
    private val prefs = context.getSharedPreferences("account_key_storage", Context.MODE_PRIVATE)

    @Synchronized
    fun getKey(): String = prefs.getString(KEY, null) ?: newKey().also { prefs.edit().putString(KEY, it).apply() }

    private fun newKey(): String {
        val random = SecureRandom()
        return (1..16).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")
    }

    private companion object {
        const val KEY = "token_key"
        const val ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    }
}
