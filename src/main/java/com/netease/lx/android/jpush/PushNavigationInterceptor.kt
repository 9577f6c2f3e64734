/*
 * Returns true to take over a push URI instead of ARouter.
 */
package com.netease.lx.android.jpush

import android.net.Uri

interface PushNavigationInterceptor {

    fun interceptor(uri: Uri) : Boolean
}
