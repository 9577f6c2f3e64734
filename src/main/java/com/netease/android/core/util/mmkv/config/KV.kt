/*
 * Typed settings, each bound to a key and a default. Reads fall back to the default. Writes go
 * through apply(), which updates the in-memory values at once and saves the file in the
 * background.
 */
package com.netease.android.core.util.mmkv.config

import android.content.Context
import android.content.SharedPreferences
import com.netease.android.core.AppContext
import com.netease.android.core.util.EasyJson

/** Key-value settings kept in the app's shared preferences file "sirius_kv". */
internal fun kvStore(): SharedPreferences =
    AppContext.application.getSharedPreferences("sirius_kv", Context.MODE_PRIVATE)

class KVString(private val key: String, private val default: String) {
    // put(null) removes the key, so get then falls back to the default.
    fun get(): String = kvStore().getString(key, default) ?: default

    fun put(value: String?) {
        kvStore().edit().putString(key, value).apply()
    }
}

class KVInteger(private val key: String, private val default: Int) {
    fun get(): Int = kvStore().getInt(key, default)

    fun put(value: Int) {
        kvStore().edit().putInt(key, value).apply()
    }
}

class KVBool(private val key: String, private val default: Boolean) {
    fun get(): Boolean = kvStore().getBoolean(key, default)

    fun put(value: Boolean) {
        kvStore().edit().putBoolean(key, value).apply()
    }
}

/** An object stored as JSON; it is read back as the class of the default value. */
class KVObject<T : Any>(private val key: String, private val default: T) {
    fun get(): T {
        // A missing key gives the default without parsing.
        val json = kvStore().getString(key, null) ?: return default
        return try {
            // Malformed JSON or a JSON null gives the default. Parsing into default.javaClass
            // carries no generic type arguments, so a List default comes back with Gson's own
            // element types.
            EasyJson.gson(null).fromJson(json, default.javaClass) ?: default
        } catch (e: Exception) {
            default
        }
    }

    fun put(value: T?) {
        // A null value removes the key, so a later get returns the default.
        kvStore().edit().putString(key, value?.let { EasyJson.toJson(it) }).apply()
    }
}
