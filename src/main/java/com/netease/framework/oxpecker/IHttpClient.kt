package com.netease.framework.oxpecker

/** Sends one upload to the collection server. */
interface IHttpClient {
    /** Posts [body] (JSON) to [url]; true when the server took it. */
    fun post(url: String, body: String): Boolean
}
