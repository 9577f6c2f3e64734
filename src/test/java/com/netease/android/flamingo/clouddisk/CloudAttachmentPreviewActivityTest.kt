/*
 * Drives CloudAttachmentPreviewActivity, opened through its start() helper, against real HTTP
 * downloads. Files come from the mail host or from a local 2048-byte file whose first download can
 * be held halfway. Tests cover a download ending in the file reader, cancelling mid-way and
 * restarting, a short file already on disk being fetched again, and an expired attachment never
 * fetched.
 */
package com.netease.android.flamingo.clouddisk

import android.content.Intent
import android.view.View
import com.netease.android.flamingo.clouddisk.ui.activity.CloudAttachmentPreviewActivity
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.export.clouddiskservice.model.AttachmentMailCloudModel
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.storage.allowDownloads
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.common.ui.PreviewActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class CloudAttachmentPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds in a day, 86,400,000, used to put expiry one day ahead or behind.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * Serves big.txt (2048 bytes, ranges honoured). The first download of it sends the first half
     * once told to, and stops there until released.
     */
    private val halfWay = object {
        val downloads = AtomicInteger()
        val firstHalf = CountDownLatch(1)
        val release = CountDownLatch(1)
        val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/big.txt") { ex ->
                val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(ex.requestHeaders.getFirst("Range").orEmpty())
                val first = range?.groupValues?.get(1)?.toInt() ?: 0
                val last = range?.groupValues?.get(2)?.toIntOrNull() ?: 2047
                val body = ByteArray(last - first + 1) { 'a'.code.toByte() }
                if (range != null) ex.responseHeaders.add("Content-Range", "bytes $first-$last/2048")
                ex.sendResponseHeaders(if (range != null) 206 else 200, body.size.toLong())
                ex.responseBody.use { out ->
                    if (body.size > 1 && downloads.incrementAndGet() == 1) {
                        // The 20-second limits stop a handler thread hanging forever if a test
                        // never counts the latch down.
                        firstHalf.await(20, TimeUnit.SECONDS)
                        out.write(body, 0, 1024)
                        out.flush()
                        release.await(20, TimeUnit.SECONDS)
                        out.write(body, 1024, body.size - 1024)
                    } else {
                        out.write(body)
                    }
                }
            }
            // A thread pool lets a later request be served while the first one is held.
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            start()
        }
        // Read at call time, so it carries the port the server got when bound to port 0.
        val url get() = "http://127.0.0.1:${server.address.port}/big.txt"
    }

    @Before
    fun setUp() {
        allowDownloads()
    }

    @After
    fun tearDown() {
        // Opening both latches frees any held handler thread before the server stops without
        // delay.
        halfWay.firstHalf.countDown()
        halfWay.release.countDown()
        halfWay.server.stop(0)
    }

    /** Opens the preview as the app does, through start() from a screen. */
    private fun open(model: AttachmentMailCloudModel): CloudAttachmentPreviewActivity {
        // start() needs a launching screen; the intent it records is read back to build the
        // preview.
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        CloudAttachmentPreviewActivity.start(screen, model)
        val intent = shadowOf(screen).nextStartedActivity
        return Robolectric.buildActivity(CloudAttachmentPreviewActivity::class.java, intent).setup().get()
    }

    private fun file(model: AttachmentMailCloudModel) = File(SiriusStorage.getCloudAttachmentDownloadDir(model.identity), model.fileName)

    private fun awaitReader(preview: CloudAttachmentPreviewActivity): Intent {
        var viewer: Intent? = null
        // nextStartedActivity removes what it returns, so the intent is kept in viewer once seen
        // and later polls stop at the first check.
        await("the reader opens") { viewer != null || shadowOf(preview).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(TBSFileViewActivity::class.java.name, viewer!!.component!!.className)
        return viewer!!
    }

    @Test
    fun downloadsTheAttachmentWithProgressAndShowsIt() {
        val model = AttachmentMailCloudModel("c1", "report.txt", "txt", 47, HostProvider.getMailHost() + "files/report.txt", 0, 0)
        val preview = open(model)
        assertEquals("report.txt", preview.fileName.text.toString())
        assertEquals("47 B", preview.fileSize.text.toString())
        // An expiry of 0 is shown as never.
        assertEquals("Expires: never", preview.contentViewBinding.expireTip.text.toString())

        val viewer = awaitReader(preview)
        assertEquals(file(model).absolutePath, viewer.getStringExtra(PreviewActivity.FILE_PATH))
        assertEquals(47, file(model).length())
        assertEquals(View.VISIBLE, preview.contentViewBinding.progressContainer.visibility)
        assertEquals(100, preview.contentViewBinding.progressBar.progress)
        assertEquals("100%", preview.contentViewBinding.progressText.text.toString())
    }

    @Test
    fun aCancelledDownloadLeavesNoPartOfTheFileAndCanStartAgain() {
        val model = AttachmentMailCloudModel("c2", "big.txt", "txt", 2048, halfWay.url, 0, System.currentTimeMillis() + day)
        val preview = open(model)
        // OkDownload reports progress at most every 300 ms of the (here simulated) clock, counted
        // from 0, so the first half is sent once that much has passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        halfWay.firstHalf.countDown()
        // 50% is the 1024 bytes sent before the server held the response.
        await("half the file is in") { preview.contentViewBinding.progressText.text.toString() == "50%" }
        assertEquals("Cancel", preview.btnDownload.text.toString())

        preview.btnDownload.performClick()
        assertEquals("Download", preview.btnDownload.text.toString())
        // Cancelling flips the button at once, but the partial file may be deleted later, hence
        // the wait.
        await("the part downloaded is deleted") { !file(model).exists() }
        // Frees the held first response; the fresh download below is a second request and is
        // served whole.
        halfWay.release.countDown()

        preview.btnDownload.performClick()
        awaitReader(preview)
        assertEquals(2048, file(model).length())
    }

    @Test
    fun aPartOfTheFileOnDiskIsDownloadedAgainBeforeItIsShown() {
        val model = AttachmentMailCloudModel("c3", "report.txt", "txt", 47, HostProvider.getMailHost() + "files/report.txt", 0, 0)
        // Nine bytes, short of the 47 the model states, so the file counts as partial.
        file(model).writeText("Quarterly")

        awaitReader(open(model))
        assertEquals(47, file(model).length())
    }

    @Test
    fun anExpiredAttachmentIsNotDownloaded() {
        val model = AttachmentMailCloudModel("c4", "big.txt", "txt", 2048, halfWay.url, 0, System.currentTimeMillis() - day)
        val preview = open(model)
        // Half a second of real time gives any background download a chance to reach the server,
        // and idle() runs what it posted to the main thread.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals("Expires: expired", preview.contentViewBinding.expireTip.text.toString())
        assertFalse(preview.btnDownload.isEnabled)
        assertEquals(0, halfWay.downloads.get())
        assertFalse(file(model).exists())
        assertNull(shadowOf(preview).nextStartedActivity)
    }
}
