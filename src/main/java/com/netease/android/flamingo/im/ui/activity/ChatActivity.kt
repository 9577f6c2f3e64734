/*
 * Builds a chat screen in code from a ScrollView around a vertical LinearLayout, where each line()
 * call appends one padded TextView. onCreate reads the session id and type from the intent that
 * start put together. It adds a title row first, then asks the IM SDK for the team, when the chat
 * is a team chat, and for the session's messages. Both answers come back through callbacks that
 * fill the rows already on screen. show turns each message into one row and wires a tap only for
 * file messages.
 */
package com.netease.android.flamingo.im.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.im.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team

/**
 * A chat, as this version shows it: the chat's name (a team's name, else the other account), then its
 * messages, oldest first, one line each. A tap on a file opens the file's preview.
 */
class ChatActivity : BaseActivity() {
    companion object {
        private const val EXTRA_SESSION_ID = "session_id"
        private const val EXTRA_SESSION_TYPE = "session_type"

        /** fromNotification tells that a push opened the chat; this version's chat shows the same either way. */
        fun start(context: Context, sessionId: String, sessionType: SessionTypeEnum, fromNotification: Boolean) {
            // The session type travels as a Serializable enum extra, and onCreate casts it
            // straight back. That makes this method the only supported way to open the screen: an
            // intent without that extra fails at the cast.
            val intent = Intent(context, ChatActivity::class.java)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_SESSION_TYPE, sessionType)
            // A context that is not an Activity has no task to start into, so NEW_TASK is added
            // for it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The rows' container is created lazily, on its first use in onCreate, before setContentView
     * puts it into the ScrollView.
     */
    private val list by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID).orEmpty()
        val sessionType = intent.getSerializableExtra(EXTRA_SESSION_TYPE) as SessionTypeEnum
        setContentView(ScrollView(this).apply { addView(list) })
        // The title is the first row added, so it stays above every message row. It shows the raw
        // sessionId until, for a team chat, the team query answers with a name.
        val title = line(sessionId).apply {
            textSize = 18f
            setTypeface(typeface, Typeface.BOLD)
        }
        if (sessionType == SessionTypeEnum.Team) {
            NIMClient.getService(TeamService::class.java).queryTeam(sessionId).setCallback(object : RequestCallbackWrapper<Team>() {
                override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                    // A null team leaves the sessionId as the title, and no error is shown.
                    result?.let { title.text = it.name }
                }
            })
        }
        // An empty message with time 0 in this session serves only as the anchor that ties the
        // query to the session.
        val anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
        // The null type and Int.MAX_VALUE as the limit ask for messages of every type, with no cap
        // on their number.
        NIMClient.getService(MsgService::class.java).queryMessageListByType(null, anchor, Int.MAX_VALUE)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    // A null result shows a failure toast and adds no rows, so only the title
                    // remains.
                    if (result == null) {
                        toastFailure(getString(R.string.im__chat_load_failed))
                        return
                    }
                    // Rows are added in the reverse of the order the SDK returns, because every
                    // line() call appends at the bottom.
                    result.asReversed().forEach { show(it) }
                }
            })
    }

    /**
     * line() adds the TextView to list as it creates it, so the order of calls is the order of
     * rows. The padding is 12dp in pixels; for example, a density of 3 gives 36.
     */
    private fun line(text: String): TextView = TextView(this).also {
        val padding = (12 * resources.displayMetrics.density).toInt()
        it.setPadding(padding, padding, padding, padding)
        it.text = text
        list.addView(it)
    }

    private fun show(message: IMMessage) {
        val file = message.attachment as? FileAttachment
        // Any attachment that is a FileAttachment puts its displayName in the label in place of
        // the content.
        val row = line("${message.fromAccount}: ${file?.displayName ?: message.content}")
        // Only a message of type file that also has a FileAttachment opens the preview on a tap.
        // The message uuid and the attachment are passed to it.
        if (message.msgType == MsgTypeEnum.file && file != null) {
            row.setOnClickListener { FilePreviewActivity.start(this, message.uuid, file) }
        }
    }
}
