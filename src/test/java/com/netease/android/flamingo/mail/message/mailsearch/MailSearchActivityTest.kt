package com.netease.android.flamingo.mail.message.mailsearch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.data.db.MessageModule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MailSearchActivityTest {

    @Before
    fun signInAndSync() {
        MessageModule.destroy()
        signIn("alice@acme.example", "Alice#2024")
        // The newest page of mail reaches the local store a few seconds after sign-in.
        await("local store filled") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            MessageModule.messageDao().search("", false, "all").size == 20
        }
    }

    private fun open(): MailSearchActivity = Robolectric.buildActivity(
        MailSearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MailSearchActivity::class.java)
    ).setup().get()

    private fun MailSearchActivity.submit(text: String) {
        binding.searchLayout.searchBar.searchEditView.setText(text)
        binding.searchLayout.searchBar.searchEditView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun MailSearchActivity.subjects(): List<String> {
        val list = binding.mailList
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_mail_subject).text.toString()
        }
    }

    @Test
    fun keywordFindsLocalMailsThenCloudMails() {
        val activity = open()
        activity.submit("invoice")
        await("local results") { activity.binding.containerLabel.root.visibility == View.VISIBLE }
        assertEquals(listOf("Invoice for June", "Shipping update", "Invoice question"), activity.subjects())
        assertEquals("3 mails found on this device", activity.binding.containerLabel.tvLocalLabel.text.toString())

        activity.binding.containerLabel.btSearchFromCloud.performClick()
        await("cloud results") { activity.binding.mailList.adapter!!.itemCount == 6 }
        assertEquals("6 mails found in the cloud", activity.binding.containerLabel.tvLocalLabel.text.toString())
        assertEquals(
            listOf("Invoice for June", "Shipping update", "Invoice question", "Invoice for May", "Old invoice", "Invoice for April"),
            activity.subjects()
        )
    }
}
