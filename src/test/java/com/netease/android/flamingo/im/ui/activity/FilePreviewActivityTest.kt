/*
 * Checks FilePreviewActivity on chat files. Tapping a file row in a team chat starts the preview,
 * which fetches the file, starts TBSFileViewActivity with its local path and finishes. Starting
 * the same intent again goes straight to the viewer with the stored path. A file with no local
 * copy and no address closes the preview with a toast and starts nothing.
 */
package com.netease.android.flamingo.im.ui.activity

import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.storage.allowDownloads
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.common.ui.PreviewActivity
import com.netease.android.flamingo.im.signInWithIm
import com.netease.android.flamingo.im.texts
import com.netease.android.flamingo.im.withText
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FilePreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        allowDownloads()
        signInWithIm("alice@acme.example", "Alice#2024")
    }

    @Test
    fun aChatFileDownloadsAndThenPreviews() {
        ChatActivity.start(app, "t-sales", SessionTypeEnum.Team, false)
        // Under Robolectric, start records the intent rather than launching it, so the test builds
        // the chat from the recorded intent.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = "bob@acme.example: Q3 report.txt"
        await("the file is listed") { texts(chat.window.decorView).contains(row) }
        withText(chat.window.decorView, row)!!.performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(FilePreviewActivity::class.java.name, open.component!!.className)

        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, open).setup().get()
        // The viewer starts only after the file is fetched, so the test polls with peek, which
        // leaves the intent for the next line to take.
        await("the reader opens") { shadowOf(preview).peekNextStartedActivity() != null }
        val reader = shadowOf(preview).nextStartedActivity
        assertEquals(TBSFileViewActivity::class.java.name, reader.component!!.className)
        assertTrue(preview.isFinishing)
        val file = File(reader.getStringExtra(PreviewActivity.FILE_PATH)!!)
        // The local copy must hold the same text as the server's file in its data folder.
        assertEquals(StubServer.dataDir().resolve("files/report.txt").toFile().readText(), file.readText())

        // Opened again, the stored copy shows at once.
        val again = Robolectric.buildActivity(FilePreviewActivity::class.java, open).setup().get()
        // With the copy already stored, the preview finishes during setup and starts the viewer
        // with the same path as before.
        assertTrue(again.isFinishing)
        assertEquals(file.path, shadowOf(again).nextStartedActivity.getStringExtra(PreviewActivity.FILE_PATH))
    }

    @Test
    fun aFileWithNeitherCopyNorAddressClosesThePreview() {
        val chat = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The attachment has only a display name, with no path and no URL, so there is neither a
        // copy to show nor one to fetch.
        FilePreviewActivity.start(chat, "m-gone", FileAttachment().apply { displayName = "gone.txt" })
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        assertTrue(preview.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("The file does not exist"))
        assertNull(shadowOf(preview).nextStartedActivity)
    }
}
