/*
 * Checks AttachmentPreviewManager with a mail attachment. If the file is not stored, the manager
 * starts AttachmentPreviewActivity, whose download button saves the file and starts the viewer
 * with its path. If the file is stored, the manager starts TBSFileViewActivity straight away with
 * the stored path.
 */
package com.netease.android.flamingo.mail.message

import android.app.Activity
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.storage.allowDownloads
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.common.ui.PreviewActivity
import com.netease.android.flamingo.mail.data.db.entity.MailAttachment
import com.netease.android.flamingo.mail.message.detail.attachment.AttachmentPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AttachmentPreviewManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        allowDownloads()
    }

    /**
     * An attachment not yet on disk opens its preview screen, which downloads it with the login
     * cookie and shows it; the next preview opens the stored file (its name made safe) in the viewer.
     */
    @Test
    fun downloadsThenShowsTheStoredFile() {
        signIn("alice@acme.example", "Alice#2024")
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The name contains a colon, so the stored copy is expected under a changed name.
        val attachment = MailAttachment("2", "m-1001", "q1:report.txt", "text/plain", 47)

        AttachmentPreviewManager.previewAttachment(page, attachment)
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(AttachmentPreviewActivity::class.java.name, opened.component!!.className)
        val preview = Robolectric.buildActivity(AttachmentPreviewActivity::class.java, opened).setup().get()
        // The preview screen shows the attachment's name with the colon kept.
        assertEquals("q1:report.txt", preview.fileName.text.toString())
        preview.btnDownload.performClick()
        await("the viewer opens") { shadowOf(preview).peekNextStartedActivity() != null }
        // The copy is stored in the download folder for this mail id, with the colon replaced by
        // an underscore.
        val stored = File(SiriusStorage.getMailAttachmentDownloadDir("m-1001"), "q1_report.txt")
        assertEquals(stored.path, shadowOf(preview).nextStartedActivity.getStringExtra(PreviewActivity.FILE_PATH))
        // take(16) keeps just the length of the expected opening, so only the start of the file is
        // compared.
        assertEquals("Quarterly report", stored.readText().take(16))

        AttachmentPreviewManager.previewAttachment(page, attachment)
        // This time AttachmentPreviewActivity is skipped, and the manager starts the viewer
        // directly from the page.
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(TBSFileViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(stored.absolutePath, viewer.getStringExtra(PreviewActivity.FILE_PATH))
    }
}
