package com.netease.android.flamingo.mail.message.contacmessage

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.flamingo.mail.message.event.MessageEvent
import com.netease.android.flamingo.mail.message.event.MessageEventType
import com.netease.android.flamingo.mail.message.mailsearch.SearchResultMailMessageAdapter

/** Keeps a list of mails in step with what is done to its mails elsewhere, while the owner lives. */
object ClientMailEventRegistry {
    fun registerMessageAction(owner: LifecycleOwner, adapter: SearchResultMailMessageAdapter) {
        LiveEventBus.get<MessageEvent>(MessageEvent.MESSAGE_ACTION).observe(owner) { event ->
            adapter.update(event.id) {
                when (event.type) {
                    MessageEventType.MARK_RED_FLAG -> it.copy(isRedFlag = true)
                    MessageEventType.CANCEL_RED_FLAG -> it.copy(isRedFlag = false)
                }
            }
        }
    }
}
