package com.netease.android.core.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.android.core.AppContext
import com.netease.android.core.util.ZipUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

/**
 * The app's trail of what happened, kept for feedback: each [track] appends a line with the
 * current user to the day's log file, and [prepareLogs] packs the log files into one zip.
 */
object LinkTracker {
    private const val PREFIX = "link-"
    private var uid = ""

    private val logDir: File
        get() = File(AppContext.application.filesDir, "linktrack").apply { mkdirs() }

    fun setUid(uid: String) {
        this.uid = uid
    }

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun track(tag: String, msg: String, level: Int = 0) {
        val now = Date()
        val file = File(logDir, PREFIX + SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log")
        file.appendText("${SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)} $level [$uid] $tag: $msg\n")
    }

    /** Zips the log files; the zip's path, or null when there is no log. */
    @Synchronized
    fun prepareLogs(): String? {
        val files = logDir.listFiles(LogFileFilter(PREFIX))
        if (files.isNullOrEmpty()) return null
        val zip = File(AppContext.application.cacheDir, "logs-${System.currentTimeMillis()}.zip")
        ZipUtils.zipFiles(files.sortedBy { it.name }, zip)
        return zip.path
    }

    /** Prepares the logs off the main thread; gives the zip's path, or "" when there is no log. */
    fun uploadLogs(): LiveData<String>? {
        val result = MutableLiveData<String>()
        thread(name = "prepare-logs") { result.postValue(prepareLogs() ?: "") }
        return result
    }

    @JvmStatic
    fun acceptLogFile(dir: File, prefix: String, name: String): Boolean = name.startsWith(prefix)
}
