/*
 * Sets or clears the red flag on a mail and its whole thread through MailRepository and returns
 * the result as LiveData. On success, it also posts a flag event on the message-action bus.
 */
package com.netease.android.flamingo.mail.viewmodels

import androidx.lifecycle.LiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.mail.data.MailRepository
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.message.event.MessageEvent
import com.netease.android.flamingo.mail.message.event.MessageEventType

class MailInfoViewModel : AppViewModel() {
    /** Gives the mail (all mails of a conversation) a red flag, or takes it away, and tells the lists. */
    fun markMessageAsRedFlag(model: MessageListModel, isAdd: Boolean): LiveData<Resource<Int>> = emit {
        // The head mail's id comes first, then each thread mail's id. A mail without
        // threadMessages gives just its own id, and any repeated ids are passed through as they
        // are.
        val ids = listOf(model.id) + model.threadMessages.orEmpty().map { it.id }
        MailRepository.markRedFlag(ids, isAdd).also {
            if (it.isSuccess) {
                val type = if (isAdd) MessageEventType.MARK_RED_FLAG else MessageEventType.CANCEL_RED_FLAG
                // The event carries only the head mail's id, and nothing is posted when the
                // repository call fails.
                LiveEventBus.get<MessageEvent>(MessageEvent.MESSAGE_ACTION).post(MessageEvent(model.id, type))
            }
        }
    }
}
