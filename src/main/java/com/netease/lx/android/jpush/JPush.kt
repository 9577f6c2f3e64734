/*
 * Wraps the JPush SDK for the app. init turns off the SDK's wake and location features, starts it,
 * and on Android O and later creates a high-importance message channel inside its own group. Alias
 * calls reach the SDK with the fixed ALIAS_ID and are logged under TRACK_TAG. Messages passed to
 * notifyMessageArrived fan out to listeners held as LifecycleBoundPushListener wrappers, and each
 * wrapper's removeListener calls back into removePushListener.
 */
package com.netease.lx.android.jpush

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.core.os.trace
import androidx.lifecycle.LifecycleOwner

import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface

import com.netease.android.core.AppContext
import com.netease.android.core.log.LinkTracker

object JPush {

    /**
     * Passed as the sequence number of every alias set and delete call, and repeated in the
     * tracking logs.
     */
    const val ALIAS_ID = 10000

    private val pushListenerList = ArrayList<LifecycleBoundPushListener>()

    /**
     * Duplicates are matched by equals on the wrapped listener and ignored, so adding the same
     * listener again keeps the first lifecycle owner.
     */
    fun addPushListener(lifecycleOwner: LifecycleOwner? = null, pushListener: PushListener): Unit = trace("addPushListener") {
        if (pushListenerList.any { it.pushListener == pushListener }) {
            return
        }
        synchronized(pushListenerList) {
            pushListenerList.add(LifecycleBoundPushListener(lifecycleOwner, pushListener))
        }
    }

    fun deleteAlias() = trace("deleteAlias") {
        LinkTracker.track(TRACK_TAG, "deleteAlias $ALIAS_ID")
        JPushInterface.deleteAlias(AppContext.application, ALIAS_ID)
    }

    fun init() = trace("init") {
        JCoreInterface.setWakeEnable(AppContext.application, false)
        JPushInterface.setLbsEnable(AppContext.application, false)
        JPushInterface.init(AppContext.application)

        if (AppContext.isDebug) Log.d("JPUSH_RID", JPushInterface.getRegistrationID(AppContext.application))

        // Channels need API 26. Below that the manager stays null and channel setup is skipped.
        val notificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            AppContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? else null

        notificationManager?.let {
            val groupId = "sirius_msg_group"
            val channelGroup = NotificationChannelGroup(groupId, "消息通知")
            it.createNotificationChannelGroup(channelGroup)

            val channelId = "sirius_msg"
            val channel = NotificationChannel(channelId, "新邮件与新消息", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "新邮件与新消息通知"
            channel.group = groupId
            channel.enableVibration(true)
            it.createNotificationChannel(channel)
        }

        LinkTracker.track(TRACK_TAG, "jpush rid " + JPushInterface.getRegistrationID(AppContext.application))
    }

    /**
     * Delivers on the caller's thread, in insertion order, while holding the list lock.
     */
    internal fun notifyMessageArrived(id: String, extra: String?) = trace("notifyMessageArrived") {
        synchronized(pushListenerList) {
            pushListenerList.forEach { it.notifyMessageArrived(id, extra) }
        }
    }

    internal fun removePushListener(pushListener: LifecycleBoundPushListener) = trace("removePushListener") {
        synchronized(pushListenerList) {
            pushListenerList.remove(pushListener)
        }
    }

    /**
     * The call is logged before the null check, so a null alias is still tracked but never sent to
     * the SDK. LxJPushMessageService calls this again when it retries an alias.
     */
    fun setAlias(alias: String?) {
        LinkTracker.track(TRACK_TAG, "setAlias $alias id is $ALIAS_ID,rid ${JPushInterface.getRegistrationID(
                AppContext.application)}")
        trace("setAlias") {
            alias ?: return
            JPushInterface.setAlias(AppContext.application, ALIAS_ID, alias)
        }
    }

    fun setDebugMode() = trace("setDebugMode") {
        JPushInterface.setDebugMode(AppContext.isDebug)
        JCoreInterface.setDebugMode(AppContext.isDebug)
    }

    const val TRACK_TAG = "push"
}
