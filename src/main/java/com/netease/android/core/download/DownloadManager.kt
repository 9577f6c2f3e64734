package com.netease.android.core.download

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
        headers?.let { builder.setHeaderMapFields(it) }
        if (useNoRangeInterceptor) {
            builder.addHeader(NO_RANGE, "1")
        }
        val task = builder.build()
        task.enqueue(object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                listener.onStart(task)
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                listener.onReady(totalLength)
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                listener.onProgressChanged(currentOffset)
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                when (cause) {
                    EndCause.COMPLETED -> listener.onComplete(task.file)
                    EndCause.CANCELED -> listener.onCancel(task)
                    else -> listener.onError(task)
                }
            }
        })
    }

    /** The Cookie header for [cookies]: "name=value; name2=value2". */
    fun cookieHeader(cookies: List<Cookie>): String = cookies.joinToString("; ") { "${it.name}=${it.value}" }
}
