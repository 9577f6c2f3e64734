package com.netease.android.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Gson helpers shared by the app. */
object EasyJson {
    private val default: Gson = GsonBuilder().create()

    /** The shared Gson, or one built by the given builder. */
    fun gson(builder: GsonBuilder? = null): Gson = builder?.create() ?: default

    fun toJson(obj: Any?): String = default.toJson(obj)

    @JvmName("toJsonExtension")
    fun Any?.toJson(): String = default.toJson(this)

    inline fun <reified T> fromJson(json: String?): T? =
        if (json.isNullOrEmpty()) null else gson(null).fromJson(json, T::class.java)
}

/** The object as JSON, through the shared Gson. */
fun Any?.toJson(): String = EasyJson.toJson(this)
