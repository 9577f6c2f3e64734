package com.netease.android.core

import android.app.Application

/**
 * The process-wide application context. Kotlin code reads both `AppContext.application` and
 * `AppContext.getApplication()`, Java code goes through `AppContext.INSTANCE`.
 */
object AppContext {
    private var app: Application? = null

    @get:JvmName("application")
    val application: Application
        get() = app ?: throw IllegalStateException("AppContext is not initialised")

    fun getApplication(): Application = application

    fun init(application: Application) {
        app = application
    }
}
