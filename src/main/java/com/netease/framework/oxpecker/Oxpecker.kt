/*
 * Provides a process-wide analytics entry point that turns events and user changes into numbered
 * messages for a handler on a dedicated background thread, and also forwards tracked events to
 * DATracker. Calls made before init are buffered as pairs and replayed in order once init creates
 * the handler. The nested config holds app key, upload, flush and debug settings that init reads.
 * Per-date counters are accumulated as JSON in shared preferences under a lock.
 */
package com.netease.framework.oxpecker

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.HandlerThread
import android.os.Message
import com.netease.mobidroid.DAConfiguration
import com.netease.mobidroid.DATracker
import javax.net.ssl.SSLSocketFactory
import org.json.JSONObject

object Oxpecker {

    /**
     * Holds (what, obj) pairs sent before eventHandler exists; sendEventMessage creates it lazily,
     * and init sets it back to null after replaying it.
     */
    private var readyMessage: ArrayList<Pair<Int, Any?>>? = null
    private var eventHandler: EventHandler? = null
    /**
     * Started when the object is first used, so its looper is ready when init asks for it.
     */
    private val eventThread: HandlerThread = HandlerThread("EventThread", 10).apply {
        start()
        OxLogger.d("EventThread start")
    }

    internal var config: OxConfig = OxConfig()
    internal var logInterceptor: LogInterceptor? = null

    /**
     * Volatile so that other threads see the flag once init sets it at its very end.
     */
    @Volatile
    private var isInit: Boolean = false

    private fun checkInit(): Boolean {
        if (!isInit) OxLogger.d("请先初始化SDK")
        return isInit
    }

    @JvmStatic
    @Synchronized
    fun init(application: Application, config: OxConfig) {
        // Second and later calls return at once, even when they pass a different config.
        if (isInit) return

        Env.setApplication(application)
        // sp is lateinit, so saveTrackCount throws until this assignment has run.
        this.sp = application.getSharedPreferences("self", Context.MODE_PRIVATE)
        this.config = config

        // 注册Activity的生命周期监听事件
        Env.registerActivityLifecycleCallbacks()

        // 准备数据的处理和通信组件
        val looper = eventThread.looper
        // Falls back to OxHttpClient when the config supplies no client.
        val httpClient = config.httpClient ?: OxHttpClient()
        eventHandler = EventHandler(looper, httpClient)

        // This holds the resource's string value; an empty value skips both setAppKey and message
        // code 5.
        val resId = application.getString(R.string.ox_app_key)
        if (resId.isEmpty()) {
            OxLogger.e("请配置正确的appKey")
        } else {
            this.config.setAppKey(resId)
            // The handler exists by now, so this message is queued ahead of every buffered one.
            sendEventMessage(5, resId)
        }
        // Replays buffered messages in their original order; for example, a trackEvent made before
        // init arrives as code 1 carrying its OxEvent.
        readyMessage?.forEach {
            OxLogger.d("未初始化前事件：${it.second}")
            eventHandler?.apply {
                sendMessage(Message.obtain(this, it.first, it.second))
            }
        }
        readyMessage?.clear()
        readyMessage = null

        DATracker.enableWithConfiguration(
            application,
            DAConfiguration()
                .setAppChannel(config.appChannel)
                .enableLog(config.enableLog)
                .enableLocationAccess(config.enableLocationAccess)
                .setFlushBulkSize(config.flushBulkSize)
                .setFlushInterval(config.flushInterval)
        )
        // Set last, so methods guarded by checkInit keep rejecting calls until DATracker is
        // configured as well.
        isInit = true
    }


    fun setUploadHost(host: String?) {
        config.uploadHost = host
    }

    /**
     * 注册公共参数
     */
    @JvmStatic
    fun registerParams(params: Map<String, String>) {
        if (!checkInit()) return
        if (params.isEmpty()) return
        // Replaces the previous map rather than merging into it; an empty map leaves the old one
        // in place.
        config.basicParams = params
    }


    /**
     * 记录事件
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventId: String, properties: Map<String, String>? = null, eventType: EventType = EventType.Normal) {
        // Blank ids are dropped before any message is built. This method does not require init:
        // events sent earlier are buffered, but they reach DATracker only if init has already
        // completed.
        if (eventId.isBlank()) {
            OxLogger.d("eventId 不可为空")
            return
        }
        val oxEvent = OxEvent(eventId, eventType.type, System.currentTimeMillis(), properties)
        sendEventMessage(1, oxEvent)
        if (isInit)
            DATracker.getInstance().trackEvent(eventId, properties)

    }


    fun setLogInterceptor(logInterceptor: LogInterceptor) {
        this.logInterceptor = logInterceptor
    }

    /**
     * 注册用户id
     */
    @JvmStatic
    fun registerUserId(userId: String) {
        if (!checkInit()) return
        if (userId.isBlank()) {
            OxLogger.d("传入用户id为空")
            return
        }
        // User changes use message code 4; unregisterUserId sends the same code with an empty
        // string.
        sendEventMessage(4, userId)
    }


    @JvmStatic
    fun unregisterUserId() {
        if (!checkInit()) return
        sendEventMessage(4, "")
    }


    /**
     * 设置产品信息
     */
    @JvmStatic
    fun setProductProfiles(profiles: Map<String, String>) {
        if (!checkInit()) return
        sendEventMessage(6, profiles)
    }

    /**
     * Until init creates the handler, the pair is appended to readyMessage for later replay
     * instead of being sent.
     */
    private fun sendEventMessage(what: Int, obj: Any? = null) {
        eventHandler?.apply {
            sendMessage(Message.obtain(this, what, obj))
        } ?: run {
            if (readyMessage == null) readyMessage = arrayListOf()
            readyMessage?.add(Pair(what, obj))
        }
    }

    private val lock = Object()
    internal lateinit var sp: SharedPreferences
    /**
     * Adds count to the integer stored under targetKey inside a JSON object kept under dateKey.
     * For example, stored {"a":2} plus a count of 3 for "a" becomes {"a":5}. When nothing is
     * stored yet, the object starts as {targetKey: count}.
     */
    internal fun saveTrackCount(dateKey: String, targetKey: String, count: Int) {
        // Holding the lock makes the read, update and write one step, so concurrent increments are
        // not lost.
        synchronized(lock) {
            val data = sp.getString(dateKey, null)
            if (data == null) {
                val json = JSONObject()
                json.put(targetKey, count)
                sp.edit().putString(dateKey, json.toString()).apply()
                return
            }
            val json = JSONObject(data)
            // optInt returns 0 for an absent key, so a new key starts at count.
            val tmp = json.optInt(targetKey)
            json.put(targetKey, tmp + count)
            sp.edit().putString(dateKey, json.toString()).apply()
        }
    }

    class OxConfig {
        internal var appKey: String? = null
        internal var token: String? = null
        internal var httpClient: IHttpClient? = null
        internal var enableLog: Boolean = false
        internal var enableDebug: Boolean = false
        internal var userId: String = ""
        internal var appChannel: String? = "Android"
        internal var flushBulkSize: Int = 50
        internal var flushInterval: Long = 15000L
        internal var product: String? = null

        internal var enableLocationAccess: Boolean = false
        internal var productProfiles: Map<String, String>? = null
        internal var basicParams: Map<String, String>? = null

        internal var uploadHost: String? = null
        internal var sslSocketFactory: SSLSocketFactory? = null

        fun setUploadHost(host: String?): OxConfig {
            uploadHost = host
            return this
        }

        fun enableDebug(token: String): OxConfig {
            this.token = token
            // A blank token is still stored, but debug stays off.
            this.enableDebug = token.isNotBlank()
            return this
        }

        internal fun setAppKey(appKey: String): OxConfig {
            if (appKey.isEmpty()) {
                OxLogger.e("appKey 不可为空！！！")
            }
            this.appKey = appKey
            return this
        }

        fun enableLocationAccess(enableLocationAccess: Boolean): OxConfig {
            this.enableLocationAccess = enableLocationAccess
            return this
        }

        fun enableLog(enableLog: Boolean): OxConfig {
            this.enableLog = enableLog
            return this
        }

        fun setFlushBulkSize(flushBulkSize: Int): OxConfig {
            // Values outside 0 to 200 are ignored, keeping the default of 50 or the last accepted
            // value.
            if (flushBulkSize >= 0 && flushBulkSize <= 200) {
                this.flushBulkSize = flushBulkSize
            }
            return this
        }

        fun setFlushInterval(flushInterval: Long): OxConfig {
            // Intervals below 1000 ms are ignored, keeping 15000 or the last accepted value.
            if (flushInterval >= 1000) {
                this.flushInterval = flushInterval
            }
            return this
        }

        fun setHttpClient(httpClient: IHttpClient): OxConfig {
            this.httpClient = httpClient
            return this
        }

        fun setProduct(product: String): OxConfig {
            this.product = product
            return this
        }

        fun setSSLFactory(sslSocketFactory: SSLSocketFactory): OxConfig {
            this.sslSocketFactory = sslSocketFactory
            return this
        }
    }
}
