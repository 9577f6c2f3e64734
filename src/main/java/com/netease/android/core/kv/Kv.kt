package com.netease.android.core.kv

import com.netease.android.core.util.mmkv.config.kvStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in the app's key-value settings under the given key (String, Int, Long or Boolean). */
class Kv<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(kvStore()) {
        when (default) {
            is String -> getString(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Boolean -> getBoolean(key, default)
            else -> throw IllegalArgumentException("Kv does not keep ${default?.javaClass}")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val edit = kvStore().edit()
        when (value) {
            is String -> edit.putString(key, value)
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            is Boolean -> edit.putBoolean(key, value)
            else -> throw IllegalArgumentException("Kv does not keep ${value?.javaClass}")
        }
        edit.apply()
    }
}
