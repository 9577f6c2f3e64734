/*
 * Drives PreviewActivity through a subclass whose startDownload fetches report.txt of mail m1 into
 * that mail's attachment folder, by the shorter overload or, when whole is set, by the overload
 * given an EmailsAttachment. setUp calls allowDownloads, so the folders start empty and
 * Robolectric reports disk space and Wi-Fi. The first test expects the download to finish, the
 * preview to finish itself and TBSFileViewActivity to open with the stored file and show its text.
 * The second holds a server reply back, cancels, and expects the button restored with no file and
 * no reader. The third expects a whole-attachment fetch to send no Range header.
 */
package com.netease.android.flamingo.common.ui

import android.widget.TextView
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.export.mail.EmailsAttachment
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.storage.allowDownloads
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.im.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    /** A preview of one mail attachment, as the IM and cloud-disk previews start theirs. */
    class AttachmentPreview : PreviewActivity() {
        /**
         * Set by each test before checkAndDownload, since startDownload reads it when the download
         * begins.
         */
        var url = ""
        var whole = false

        override fun startDownload() {
            val dir = SiriusStorage.getMailAttachmentDownloadDir("m1")
            if (whole) {
                startDownload(url, "m1", "report.txt", 47, dir, null, "", EmailsAttachment("m1", "2", "report.txt", 47))
            } else {
                startDownload(url, "m1", "report.txt", 47, dir, null)
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        allowDownloads()
    }

    @Test
    fun downloadsTheFileAndShowsItInTheReader() {
        val preview = Robolectric.buildActivity(AttachmentPreview::class.java).setup().get()
        preview.url = HostProvider.getMailHost() + "files/report.txt"
        // Receives the size text and the byte count, and here leads to the download and then the
        // reader's start.
        preview.checkAndDownload("47 B", 47)

        await("the reader opens") { shadowOf(preview).peekNextStartedActivity() != null }
        val viewer = shadowOf(preview).nextStartedActivity
        assertEquals(TBSFileViewActivity::class.java.name, viewer.component!!.className)
        // The preview is expected to finish itself once it has started the reader.
        assertTrue(preview.isFinishing)
        val file = File(viewer.getStringExtra(PreviewActivity.FILE_PATH)!!)
        // The FILE_PATH extra must name the same file that getMailAttachFile resolves for m1 and
        // report.txt.
        assertEquals(SiriusStorage.getMailAttachFile("m1", "report.txt"), file)

        val reader = Robolectric.buildActivity(TBSFileViewActivity::class.java, viewer).setup().get()
        val shown = reader.findViewById<android.view.ViewGroup>(R.id.common_content)
        // texts collects the texts shown under the content view; one must begin with the
        // downloaded file's first words.
        assertTrue(texts(shown).any { it.startsWith("Quarterly report") })
        assertEquals("report.txt", reader.findViewById<TextView>(R.id.common_title).text.toString())
    }

    @Test
    fun cancelStopsTheDownload() {
        // A server that holds the answer back, so that the download is still running when cancelled.
        val slow = StubServer()
        slow.on("GET /files/big.txt") {
            // The handler sleeps 5 s, so the download is still running when the test clicks
            // cancel.
            Thread.sleep(5_000)
            StubServer.bytes("text/plain", ByteArray(1024))
        }
        val port = java.net.ServerSocket(0).use { it.localPort }
        slow.start(port)
        try {
            val preview = Robolectric.buildActivity(AttachmentPreview::class.java).setup().get()
            preview.url = "http://127.0.0.1:$port/files/big.txt"
            preview.checkAndDownload("1 KB", 1024)
            // The button's change to the cancel text marks that the download has started.
            await("the button cancels") { preview.btnDownload.text == app.getString(R.string.core__cancel) }

            preview.btnDownload.performClick()
            await("the button downloads again") { preview.btnDownload.text == app.getString(R.string.common__t_download) }
            assertFalse(preview.contentViewBinding.progressContainer.isShown)
            // After cancelling, no file may be resolvable at the attachment's path.
            assertNull(SiriusStorage.getMailAttachFile("m1", "report.txt"))
            assertNull(shadowOf(preview).nextStartedActivity)
        } finally {
            slow.stop()
        }
    }

    @Test
    fun aMailAttachmentIsFetchedWholeWithoutRanges() {
        val ranges = mutableListOf<String?>()
        val server = StubServer()
        server.on("GET /files/whole.txt") {
            // header returns null when no Range was sent, and each request adds one entry.
            synchronized(ranges) { ranges += it.header("Range") }
            StubServer.bytes("text/plain", "Quarterly report".toByteArray())
        }
        val port = java.net.ServerSocket(0).use { it.localPort }
        server.start(port)
        try {
            val preview = Robolectric.buildActivity(AttachmentPreview::class.java).setup().get()
            preview.url = "http://127.0.0.1:$port/files/whole.txt"
            preview.whole = true
            preview.checkAndDownload("16 B", 16)
            await("the reader opens") { shadowOf(preview).peekNextStartedActivity() != null }
            // The non-empty check proves the server was reached; distinct equal to a single null
            // means no request carried a Range header.
            assertTrue(ranges.isNotEmpty())
            assertEquals(listOf<String?>(null), ranges.distinct())
            assertEquals("Quarterly report", SiriusStorage.getMailAttachFile("m1", "report.txt")!!.readText())
        } finally {
            server.stop()
        }
    }
}
