/*
 * Checks which LiveEventBus channel MsgDetailEventHelper posts to: a plain mail goes on
 * MESSAGE_ACTION and a conversation on AGGREGATES_MESSAGE_ACTION. Each channel has a forever
 * observer that appends every event to its own list. The final equality checks therefore prove the
 * routing, and also that nothing was posted twice or on the other channel.
 */
package com.netease.android.flamingo.mail.message.detail.messagedetail

import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.message.event.MessageEvent
import com.netease.android.flamingo.mail.message.event.MessageEventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MsgDetailEventHelperTest {
    /** A single mail goes to the mail lists' channel, a conversation to the conversations' one with its id. */
    @Test
    fun postsSingleMailsAndConversationsOnTheirChannels() {
        val single = mutableListOf<MessageEvent>()
        val threads = mutableListOf<MessageEvent>()
        LiveEventBus.get<MessageEvent>("MESSAGE_ACTION").observeForever { single += it }
        LiveEventBus.get<MessageEvent>("AGGREGATES_MESSAGE_ACTION").observeForever { threads += it }

        MsgDetailEventHelper.postEventInMessageDetail(MessageListModel("m1"), MessageEventType.MARK_RED_FLAG)
        // A model with a conversation id and two thread messages is the conversation case; its
        // event still names m2 and must carry c9 as aggregatesId.
        val thread = MessageListModel("m2", convId = "c9", threadMessages = listOf(MessageListModel("m2"), MessageListModel("m3")))
        MsgDetailEventHelper.postEventInMessageDetail(thread, MessageEventType.CANCEL_RED_FLAG)
        // Observers receive the events through the main looper, which is drained here before the
        // lists are read.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(MessageEvent("m1", MessageEventType.MARK_RED_FLAG)), single)
        assertEquals(listOf(MessageEvent("m2", MessageEventType.CANCEL_RED_FLAG)), threads)
        assertEquals("c9", threads[0].aggregatesId)
    }
}
