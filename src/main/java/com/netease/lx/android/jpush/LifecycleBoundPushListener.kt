/*
 * Pairs a PushListener with an optional LifecycleOwner for JPush's listener list. Deliveries go
 * straight to the wrapped listener, and removeListener takes this wrapper back out of that list.
 */
package com.netease.lx.android.jpush

import androidx.lifecycle.LifecycleOwner

import com.netease.android.core.listener.LifecycleBoundListener

class LifecycleBoundPushListener(
    lifecycleOwner: LifecycleOwner?,
    val pushListener: PushListener
) : LifecycleBoundListener(lifecycleOwner) {
    fun notifyMessageArrived(id: String, extra: String?) {
        pushListener.onMessageArrived(id, extra)
    }

    override fun removeListener() {
        JPush.removePushListener(this)
    }
}
