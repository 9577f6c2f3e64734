package com.netease.android.flamingo.common.account.db

import com.google.gson.reflect.TypeToken
import com.netease.android.core.util.EasyJson
import com.netease.android.core.util.mmkv.config.KVString

/**
 * The account store: the logged-in (non-public) users in login order, kept as one JSON list in
 * the app's settings.
 */
internal object UserStore {
    private val kvUsers = KVString("account_users", "[]")

    @Synchronized
    fun loadAll(): MutableList<User> =
        EasyJson.gson(null).fromJson(kvUsers.get(), object : TypeToken<MutableList<User>>() {}.type) ?: mutableListOf()

    /** Replaces the stored user of the same account, or appends it. */
    @Synchronized
    fun save(user: User) {
        val users = loadAll()
        val index = users.indexOfFirst { it.accountName == user.accountName }
        if (index >= 0) users[index] = user else users.add(user)
        kvUsers.put(EasyJson.toJson(users))
    }

    @Synchronized
    fun update(accountName: String, change: (User) -> Unit) {
        val users = loadAll()
        users.firstOrNull { it.accountName == accountName }?.let(change) ?: return
        kvUsers.put(EasyJson.toJson(users))
    }

    @Synchronized
    fun delete(accountName: String) {
        kvUsers.put(EasyJson.toJson(loadAll().filter { it.accountName != accountName }))
    }
}
