package com.netease.framework.oxpecker

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Works on the event thread. It keeps the app key, the user and the product profiles, and uploads
 * each tracked event with them and the registered params to the collection server. Events whose
 * upload fails stay queued and go out with the next one.
 */
internal class EventHandler(looper: Looper, private val httpClient: IHttpClient) : Handler(looper) {
    private var appKey = ""
    private var session = Session(Env.sessionId, "", "{}")
    private val pending = ArrayList<OxEvent>()

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                val event = msg.obj as OxEvent
                pending.add(event)
                Oxpecker.saveTrackCount(SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(event.time)), event.eventId, 1)
                upload()
            }
            4 -> session = session.copy(userId = msg.obj as String)
            5 -> appKey = msg.obj as String
            6 -> session = session.copy(profile = JSONObject(msg.obj as Map<*, *>).toString())
        }
    }

    private fun upload() {
        val config = Oxpecker.config
        session = session.copy(id = Env.sessionId)
        val events = JSONArray()
        pending.forEach {
            events.put(
                JSONObject().put("eventId", it.eventId).put("type", it.type).put("time", it.time)
                    .put("properties", JSONObject(it.properties ?: emptyMap<String, String>()))
            )
        }
        val body = JSONObject()
            .put("appKey", appKey)
            .put("product", config.product)
            .put("sessionId", session.id)
            .put("userId", session.userId)
            .put("profile", session.profileToJson())
            .put("params", JSONObject(config.basicParams ?: emptyMap<String, String>()))
            .put("events", events)
        val host = config.uploadHost ?: System.getProperty("sirius.server.host") ?: Env.app.getString(R.string.ox_upload_host)
        if (httpClient.post(host.trimEnd('/') + "/oxpecker/track", body.toString())) {
            OxLogger.d("uploaded ${pending.size} events")
            pending.clear()
        }
    }
}
