package com.netease.android.flamingo.common.push

import com.netease.android.core.util.DigestUtil
import com.netease.lx.android.jpush.JPush

/**
 * The app's push channel. The device's alias is the md5 of its push UUID (as the app info dialog shows);
 * BusinessPush tells the server which accounts that alias stands for.
 */
object MPush {

    fun init() {
        JPush.init()
        JPush.setAlias(DigestUtil.md5(BusinessPush.getPushUUID()))
    }

    /** No account is logged in any more: the device stops receiving pushes. */
    fun unregisterMPush() {
        JPush.deleteAlias()
    }
}
