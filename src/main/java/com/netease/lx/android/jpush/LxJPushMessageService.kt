/*
 * Receives JPush SDK callbacks. Arrived notifications fan out through JPush.notifyMessageArrived,
 * opened ones are routed from their extras by PushNavigation.handlePush, and alias, connection and
 * registration results are logged. An alias result with code 6002 runs JPush.setAlias again, and
 * retTryCount limits how often.
 */
package com.netease.lx.android.jpush

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.netease.android.core.AppContext
import com.netease.android.core.log.LinkTracker

class LxJPushMessageService : JPushMessageService() {

    /**
     * Counts consecutive alias retries on this service instance. Any non-null alias result with a
     * different code resets it to zero.
     */
    private var retTryCount = 0

    private fun deleteJPushChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager = AppContext.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        try {
            val list = arrayListOf("JPush_2_0", "JPush_3_7")
            list.forEach {
                if (notificationManager.getNotificationChannel(it) != null) {
                    notificationManager.deleteNotificationChannel(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        if (jPushMessage != null) {
            LinkTracker.track("push",
                    "setAlias alias id is ${jPushMessage.alias},rid ${JPushInterface.getRegistrationID(AppContext.application)} code ${jPushMessage.errorCode}")
            // At most 10 retries run in a row. The count goes from 0 to 9 across ten retries and
            // reaches 10, after which further 6002 results are only logged until another code
            // resets it.
            if (jPushMessage.errorCode == 6002) {
                if (retTryCount < 10) {
                    JPush.setAlias(jPushMessage.alias)
                    retTryCount++
                }
            } else {
                retTryCount = 0
            }
        }
    }

    override fun onConnected(context: Context?, isConnect: Boolean) {
        super.onConnected(context, isConnect)
        LinkTracker.track("push", "onConnected $isConnect")
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)
        if (notificationMessage != null) {
            JPush.notifyMessageArrived(notificationMessage.msgId, notificationMessage.notificationExtras)
        }
    }

    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        // A null message passes null extras, which handlePush ignores.
        PushNavigation.handlePush(notificationMessage?.notificationExtras)
    }

    override fun onRegister(context: Context?, rid: String?) {
        super.onRegister(context, rid)

        LinkTracker.track("push", "register success rid $rid")
    }
}
