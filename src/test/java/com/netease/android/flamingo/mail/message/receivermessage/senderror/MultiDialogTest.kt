/*
 * Checks the dialog that lists recipient addresses a send rejected, grouped by error, with a title
 * that counts every address across the groups. show builds a fresh dialog from the same two error
 * groups, drains the main looper and returns the latest dialog; each button closes the dialog it
 * is on, which is why a new one is needed per action. A stub SendErrorView records the lists it is
 * given, so the test can check that Edit and Delete and send each pass all three addresses, while
 * Copy puts them on the clipboard.
 */
package com.netease.android.flamingo.mail.message.receivermessage.senderror

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.netease.android.flamingo.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MultiDialogTest {
    /**
     * Two groups holding three addresses in all; the title counts addresses, not groups.
     */
    private val errors = listOf(
        MultiDialog.MailErrorItem("No such mailbox", listOf("ann@nowhere.example", "bo@nowhere.example")),
        MultiDialog.MailErrorItem("Rejected by the receiving server", listOf("cy@closed.example"))
    )
    /**
     * The flat list in group order, which every action is expected to pass on.
     */
    private val all = listOf("ann@nowhere.example", "bo@nowhere.example", "cy@closed.example")

    /** The compose screen that would show the dialog is not in this version: a plain activity shows it. */
    @Test
    fun editDeleteAndSendOrCopyTheWrongAddresses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edited = mutableListOf<List<String>>()
        val deleted = mutableListOf<List<String>>()
        val view = object : SendErrorView {
            override fun showErrorMail(errorMails: List<String>) {
                edited += errorMails
            }

            override fun deleteError(errorMails: List<String>) {
                deleted += errorMails
            }
        }

        fun show() = MultiDialog.showDialog(activity, view, errors).let {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()
        }

        var dialog = show()
        assertEquals("3 recipient addresses are wrong", dialog.findViewById<TextView>(R.id.tv_error_title).text.toString())
        val list = dialog.findViewById<ListView>(R.id.mul_rv)
        assertEquals(2, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("No such mailbox", row.findViewById<TextView>(R.id.tv_error_info).text.toString())
        // A group's addresses are shown one per line.
        assertEquals("ann@nowhere.example\nbo@nowhere.example", row.findViewById<TextView>(R.id.tv_error_mails).text.toString())

        dialog.findViewById<TextView>(R.id.bt_copy).performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The clipboard gets the addresses of every group, one per line, and the dialog closes
        // afterwards.
        assertEquals(all.joinToString("\n"), clip.getItemAt(0).text.toString())
        assertEquals("The wrong addresses are copied", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        dialog = show()
        dialog.findViewById<TextView>(R.id.bt_edit).performClick()
        assertFalse(dialog.isShowing)
        dialog = show()
        dialog.findViewById<TextView>(R.id.bt_delete_and_send).performClick()
        assertFalse(dialog.isShowing)
        // Each callback ran once, with the full list.
        assertEquals(listOf(all), edited)
        assertEquals(listOf(all), deleted)
    }
}
