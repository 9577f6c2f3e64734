/*
 * Posts a JSON body over HttpURLConnection and counts only a 2xx status as success. An IOException
 * is logged and gives false, and the connection is closed on every path.
 */
package com.netease.framework.oxpecker

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** The default [IHttpClient]: a plain HttpURLConnection, with the configured SSL factory for https. */
class OxHttpClient : IHttpClient {
    override fun post(url: String, body: String): Boolean {
        val conn = URL(url).openConnection() as HttpURLConnection
        return try {
            val factory = Oxpecker.config.sslSocketFactory
            // Only https connections take the socket factory from Oxpecker.config, and only when
            // one is set.
            if (conn is HttpsURLConnection && factory != null) conn.sslSocketFactory = factory
            conn.requestMethod = "POST"
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // toByteArray encodes as UTF-8, which matches the charset in the header.
            conn.outputStream.use { it.write(body.toByteArray()) }
            conn.responseCode in 200..299
        } catch (e: IOException) {
            OxLogger.e("upload failed: $e")
            false
        } finally {
            conn.disconnect()
        }
    }
}
