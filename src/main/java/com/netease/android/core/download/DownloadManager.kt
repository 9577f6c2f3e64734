package com.netease.android.core.download

import android.os.Handler
import android.os.Looper
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.netease.android.core.AppContext
import okhttp3.Cookie
import okhttp3.OkHttpClient
import java.io.File

/**
 * Downloads files with OkDownload over OkHttp. A download started with useNoRangeInterceptor goes
 * out without a Range header, for servers that do not answer ranges, and is then fetched whole.
 */
object DownloadManager {
    private const val NO_RANGE = "X-Sirius-No-Range"
    private val main = Handler(Looper.getMainLooper())

    private val okDownload: OkDownload by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            if (request.header(NO_RANGE) == null) {
                chain.proceed(request)
            } else {
                chain.proceed(request.newBuilder().removeHeader(NO_RANGE).removeHeader("Range").build())
            }
        }
        OkDownload.Builder(AppContext.application)
            .connectionFactory(DownloadOkHttp3Connection.Factory().setBuilder(client))
            .build()
            .also { OkDownload.setSingletonInstance(it) }
    }

    fun startDownload(
        url: String,
        fileName: String,
        storage: File?,
        headers: Map<String, List<String>>?,
        listener: DownloadListener
    ) = startDownload(url, fileName, storage, headers, false, listener)

    /** Downloads [url] to [fileName] in [storage] (the app's cache when null). */
    fun startDownload(
        url: String,
        fileName: String,
        storage: File?,
        headers: Map<String, List<String>>?,
        useNoRangeInterceptor: Boolean,
        listener: DownloadListener
    ) {
        okDownload
        val dir = storage ?: AppContext.application.cacheDir
        dir.mkdirs()
        val builder = DownloadTask.Builder(url, dir)
            .setFilename(fileName)
            .setConnectionCount(1)
            .setPassIfAlreadyCompleted(false)
            .setMinIntervalMillisCallbackProcess(300)
            // OkDownload's listener takes the bytes already stored from the task's info when it is told
            // where the fetch begins. Posted to the UI thread, that came after the download had moved
            // the info on, and those bytes were counted twice (e.g. 200% of a small file). So its
            // callbacks run in order on the download thread, and only the reports go to the main thread.
            .setAutoCallbackToUIThread(false)
        headers?.let { builder.setHeaderMapFields(it) }
        if (useNoRangeInterceptor) {
            builder.addHeader(NO_RANGE, "1")
        }
        val task = builder.build()
        task.enqueue(object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                main.post { listener.onStart(task) }
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                main.post { listener.onReady(totalLength) }
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                main.post { listener.onProgressChanged(currentOffset) }
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                main.post {
                    when (cause) {
                        EndCause.COMPLETED -> listener.onComplete(task.file)
                        EndCause.CANCELED -> listener.onCancel(task)
                        else -> listener.onError(task)
                    }
                }
            }
        })
    }

    /** The Cookie header for [cookies]: "name=value; name2=value2". */
    fun cookieHeader(cookies: List<Cookie>): String = cookies.joinToString("; ") { "${it.name}=${it.value}" }
}
