package com.netease.android.flamingo.im.push

import android.content.Context
import com.netease.android.flamingo.im.ui.activity.ChatActivity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** Opens the chat of a clicked IM push. */
class PushMessageHandler private constructor() {
    companion object {
        private val instance = PushMessageHandler()

        @JvmStatic
        fun getInstance(): PushMessageHandler = instance
    }

    /**
     * Opens the chat that the payload's sessionId and sessionType (the number of a SessionTypeEnum)
     * name; false, opening nothing, when either is missing or not valid.
     */
    fun onNotificationClicked(context: Context, payload: Map<String, String>): Boolean {
        val sessionId = payload["sessionId"]
        val sessionType = payload["sessionType"]?.toIntOrNull()?.let { SessionTypeEnum.typeOfValue(it) }
        if (sessionId.isNullOrEmpty() || sessionType == null) return false
        ChatActivity.start(context, sessionId, sessionType, true)
        return true
    }
}
