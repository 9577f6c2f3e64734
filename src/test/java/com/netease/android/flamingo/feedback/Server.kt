package com.netease.android.flamingo.feedback

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL

/** The bytes of one object in the replacement server's NOS store. */
fun storedObject(name: String): ByteArray =
    URL(System.getProperty("sirius.server.host") + "nos/upload?bucket=sirius-feedback&object=" + java.net.URLEncoder.encode(name, "UTF-8")).readBytes()

/** The feedback that the replacement server keeps. */
fun storedFeedback(): List<JsonObject> =
    (JsonParser.parseString(URL(System.getProperty("sirius.server.host") + "api/admin/feedback").readText()) as JsonArray)
        .map { it.asJsonObject }
