/*
 * Callback for an arrived push, given its message ID and optional extras.
 */
package com.netease.lx.android.jpush

interface PushListener {

    fun onMessageArrived(id: String, extra: String?)
}
