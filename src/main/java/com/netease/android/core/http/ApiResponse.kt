package com.netease.android.core.http

/**
 * The server's envelope: `{"code": 0, "message": "...", "data": ...}`. Code 0 (or 200) is a success.
 */
class ApiResponse<T>(
    private val code: Int = -1,
    private val message: String? = null,
    private val data: T? = null
) {
    fun code(): Int = code

    fun message(): String? = message

    fun data(): T? = data

    fun isSuccess(): Boolean = code == 0 || code == 200
}
