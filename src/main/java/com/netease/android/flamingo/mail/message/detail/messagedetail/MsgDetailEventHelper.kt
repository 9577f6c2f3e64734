/*
 * Posts a MessageEvent from the mail detail screen to LiveEventBus, choosing channel and payload
 * by whether the message is a thread. Thread messages go to AGGREGATES_MESSAGE_ACTION tagged with
 * their conversation id, and CoreMail accounts also attach the ids of the messages in the thread.
 * Single messages go to MESSAGE_ACTION with only their id and event type.
 */
package com.netease.android.flamingo.mail.message.detail.messagedetail

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.message.event.MessageEvent
import com.netease.android.flamingo.mail.message.event.MessageEventType
import com.netease.android.flamingo.mail.message.receivermessage.isThreadMessage

object MsgDetailEventHelper {
    fun postEventInMessageDetail(messageListModel: MessageListModel,eventType:MessageEventType) {
        if(messageListModel.isThreadMessage()){ // 会话消息处理
            // Non-CoreMail thread events carry only the conversation id, with no per-message id
            // list.
            if(!AccountManager.isCoreMailAccount()){
                val event = MessageEvent(messageListModel.id, eventType)
                event.aggregatesId = messageListModel.convId

                if(AppContext.isDebug()){
                    Log.d("msg_event","发送HMail通知事件$event  convId:${messageListModel.convId}")
                }

                LiveEventBus.get<MessageEvent>("AGGREGATES_MESSAGE_ACTION").post(event)
            }else{
                val event = MessageEvent(messageListModel.id, eventType)
                event.aggregatesId = messageListModel.convId
                // The safe cast leaves mailIdList null when threadMessages is null or the mapped
                // list is not an ArrayList.
                event.mailIdList = messageListModel.threadMessages?.map { it.id } as? ArrayList<String>

                if(AppContext.isDebug()){
                    Log.d("msg_event","发送CoreMail通知事件$event")
                }

                LiveEventBus.get<MessageEvent>("AGGREGATES_MESSAGE_ACTION").post(event)
            }
        }else{
            // Non-thread events carry no aggregatesId or mailIdList.
            val event = MessageEvent(messageListModel.id, eventType)
            LiveEventBus.get<MessageEvent>("MESSAGE_ACTION").post(event)
        }
    }
}
