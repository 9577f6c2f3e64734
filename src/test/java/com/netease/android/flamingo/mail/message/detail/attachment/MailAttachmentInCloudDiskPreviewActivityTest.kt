/*
 * Robolectric tests of the screen that previews a mail attachment. Before each test, setUp permits
 * downloads and signs in. The helper open builds a throwaway host activity and lets ARouter start
 * the route from it. It then builds the preview activity from the intent that was captured, so the
 * attachment extra arrives as it would from a mail's attachment list. choose taps the title bar's
 * right view, finds the latest dialog, clicks the row with the given text, and drains the main
 * looper so work posted by the action runs before the assertions.
 */
package com.netease.android.flamingo.mail.message.detail.attachment

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.export.mail.EmailsAttachment
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.storage.allowDownloads
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.im.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MailAttachmentInCloudDiskPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Both steps run before every test, so each screen starts with downloads permitted and a
        // signed-in session.
        allowDownloads()
        signIn("alice@acme.example", "Alice#2024")
    }

    /** Opens the screen through its route, as a mail's attachment list does. */
    private fun open(attachment: EmailsAttachment): MailAttachmentInCloudDiskPreviewActivity {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/mail/attachment_preview")
            .withSerializable("attachment_preview_attachment", attachment).navigation(page)
        // nextStartedActivity removes and returns the intent ARouter started from the host; the
        // preview is then built from exactly that intent.
        val intent = shadowOf(page).nextStartedActivity
        return Robolectric.buildActivity(MailAttachmentInCloudDiskPreviewActivity::class.java, intent).setup().get()
    }

    /** Taps a line of the action sheet that the title bar's "More" opens. */
    private fun choose(screen: MailAttachmentInCloudDiskPreviewActivity, action: String) {
        screen.rightView.performClick()
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        // withText searches the dialog's view tree for the row showing this text; the !! fails the
        // test at once if the sheet has no such row.
        withText(sheet.window!!.decorView, action)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun downloadsWithTheLoginCookieAndShowsTheFile() {
        val screen = open(EmailsAttachment("m-1001", "2", "report.txt", 47))
        assertEquals("report.txt", screen.contentViewBinding.fileName.text.toString())

        choose(screen, "Download")
        // The download finishes off the main thread, so the test polls until a started activity is
        // queued; peek leaves it queued for the next line to take.
        await("the viewer opens") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(TBSFileViewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The first 16 characters show that the file's content arrived, and the parent check
        // places the file in the download directory for this mail id and part.
        assertEquals("Quarterly report", screen.file!!.readText().take(16))
        assertEquals(SiriusStorage.getMailAttachmentDownloadDir("m-1001", "2"), screen.file!!.parentFile)
    }

    @Test
    fun savesToThePersonalDiskOrSaysWhyNot() {
        // The test expects part 3 to be saved and part 9 to be refused, so the same action ends in
        // the success toast and then in the refusal toast.
        choose(open(EmailsAttachment("m-1001", "3", "photo.png", 82)), "Save to personal disk")
        await("saved") { ShadowToast.getTextOfLatestToast()?.toString() == "✓ Saved to the personal disk" }

        choose(open(EmailsAttachment("m-1001", "9", "gone.txt", 5)), "Save to personal disk")
        await("refused") { ShadowToast.getTextOfLatestToast()?.toString() == "✕ No such attachment" }
    }

    @Test
    fun aStoredFileIsSharedOrOpenedWithAnotherApp() {
        // Writing the file into the download directory first gives the screen a stored copy for
        // Share and Open to act on.
        java.io.File(SiriusStorage.getMailAttachmentDownloadDir("m-1001", "3"), "photo.png").writeText("png")
        val screen = open(EmailsAttachment("m-1001", "3", "photo.png", 82))

        choose(screen, "Share")
        // Share starts a chooser whose EXTRA_INTENT holds the real send intent, which must carry
        // the file as EXTRA_STREAM.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM))

        choose(screen, "Open with another app")
        val open = shadowOf(screen).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_VIEW, open.action)
        // The file is handed to the other app as a content URI, not as a file path.
        assertEquals("content", open.data!!.scheme)
    }

    @Test
    fun withoutAnAttachmentTheScreenCloses() {
        // Built with no extras, so there is no attachment and the screen finishes itself during
        // setup.
        val screen = Robolectric.buildActivity(MailAttachmentInCloudDiskPreviewActivity::class.java).setup().get()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anAttachmentInsideAnEmlHasNoActions() {
        // Same route as open, plus IS_IN_EML set to true, under which the More view stays in the
        // layout but is hidden.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/mail/attachment_preview")
            .withSerializable("attachment_preview_attachment", EmailsAttachment("m-1001", "2", "report.txt", 47))
            .withBoolean("IS_IN_EML", true).navigation(page)
        val screen = Robolectric.buildActivity(
            MailAttachmentInCloudDiskPreviewActivity::class.java, shadowOf(page).nextStartedActivity
        ).setup().get()
        assertNotNull(screen.rightView)
        assertEquals(View.GONE, screen.rightView.visibility)
    }
}
