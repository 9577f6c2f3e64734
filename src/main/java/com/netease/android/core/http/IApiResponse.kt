package com.netease.android.core.http

/** A server envelope of any shape: its code, payload and message, and whether it is a success. */
interface IApiResponse<T> {
    fun code(): Int

    fun data(): T

    fun isSuccess(): Boolean

    fun message(): String?

    fun stringCode(): String
}
