package com.netease.android.flamingo.im.utils

import android.app.Application

/** Sets up IM: config in every process at start, init once the user has agreed to the protocol. */
object IMInitializer {
    var isMainProcess = false
        private set
    var initialized = false
        private set

    fun config(app: Application, isMainProcess: Boolean) {
        this.isMainProcess = isMainProcess
    }

    fun init(app: Application) {
        initialized = true
    }
}
