package com.netease.android.core.http

/** Error codes that the app gives itself when a request gets no answer from the server. */
enum class LocalErrorCode {
    NET_ERROR
}
