/*
 * Routes JPush SDK callbacks: alias results and registration IDs are logged to LinkTracker under
 * "push", arrived notifications go to JPush with their message ID and extras, and opened
 * notifications pass their extras to PushNavigation.
 */
package com.netease.lx.android.jpush

import android.content.Context

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.netease.android.core.AppContext
import com.netease.android.core.log.LinkTracker

class LxJPushMessageReceiver : JPushMessageReceiver() {
    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
        // A null message is skipped; the registration ID comes from the application context, not
        // the callback's context.
        message?.let {
            LinkTracker.track(
                "push",
                "setAlias alias id is ${it.alias},rid ${JPushInterface.getRegistrationID(AppContext.application)} code ${it.errorCode}"
            )
        }
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)
        notificationMessage?.let {
            JPush.notifyMessageArrived(it.msgId,it.notificationExtras)
        }
    }

    override fun onRegister(context: Context?, rid: String?) {
        super.onRegister(context, rid)
        // A null rid is logged as the text "null".
        LinkTracker.track("push", "register success rid $rid")
    }

    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        // Unlike the other overrides, this one does not call super; a null notification passes
        // null extras.
        PushNavigation.handlePush(notificationMessage?.notificationExtras)
    }
}
