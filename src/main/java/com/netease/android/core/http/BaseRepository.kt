package com.netease.android.core.http

import java.io.IOException

/** Turns a server call into a Resource: its data on success, its code and message on failure. */
open class BaseRepository {
    protected suspend fun <T> remoteCallResource(block: suspend () -> ApiResponse<T>): Resource<T> {
        return try {
            val response = block()
            if (response.isSuccess()) {
                Resource.success(response.data())
            } else {
                Resource.error(response.code().toString(), response.message(), response.data())
            }
        } catch (e: IOException) {
            Resource.netError(null)
        } catch (e: retrofit2.HttpException) {
            Resource.error(e.code().toString(), e.message(), null)
        }
    }
}
