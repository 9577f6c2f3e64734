package com.netease.framework.oxpecker

/** Receives every line the SDK logs, so that the app can keep them with its own logs. */
fun interface LogInterceptor {
    fun intercept(msg: String)
}
