/*
 * Receives the whole list and the id of the picked mail as intent extras, and finds the mail again
 * in that list each time its text or title is needed. The content is a single padded TextView
 * built inside a ViewBinding lambda.
 */
package com.netease.android.flamingo.mail.message.detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.mail.data.model.MessageListModel

/**
 * One mail. This version of the program does not hold the mail reader: the screen shows the
 * sender, subject and summary of the mail it is given.
 */
class MessageDetailActivity : SiriusBindingTitleActivity<ViewBinding>() {
    /**
     * Each read goes back to the intent. The result is the first entry whose id equals the id
     * extra, or null when the list extra is missing, is not an ArrayList, or has no such id.
     */
    private val message: MessageListModel?
        get() {
            val id = intent.getStringExtra(EXTRA_ID)
            @Suppress("UNCHECKED_CAST")
            val list = intent.getSerializableExtra(EXTRA_LIST) as? ArrayList<MessageListModel>
            return list?.firstOrNull { it.id == id }
        }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = ViewBinding {
        TextView(this).apply {
            // Null parts are dropped before joining: a sender "a@x" with no summary gives "a@x"
            // alone; with no mail the text stays null.
            text = message?.let { listOfNotNull(it.from, it.summary).joinToString("\n\n") }
            setPadding(48, 48, 48, 48)
        }
    }

    /**
     * Empty, not null, when there is no mail or it has no subject.
     */
    override fun titleText(): CharSequence = message?.subject ?: ""

    companion object {
        private const val EXTRA_LIST = "messages"
        private const val EXTRA_ID = "mailId"

        fun start(context: Context, fid: Int, list: List<MessageListModel>, id: String, isThread: Boolean, from: String) {
            // The list is copied into an ArrayList because putExtra needs a Serializable.
            context.startActivity(
                Intent(context, MessageDetailActivity::class.java)
                    .putExtra(EXTRA_LIST, ArrayList(list))
                    .putExtra(EXTRA_ID, id)
            )
        }
    }
}
