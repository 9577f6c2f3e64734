package com.netease.android.flamingo.common

import com.netease.android.core.UIThreadHelper
import com.netease.android.flamingo.ToastStyleIToast

// The app's toasts: plain, success and failure, shown through UIThreadHelper from any thread.

fun toast(msg: String?) {
    if (!msg.isNullOrEmpty()) UIThreadHelper.toast(msg)
}

fun toastSuccess(msg: String?) {
    if (!msg.isNullOrEmpty()) UIThreadHelper.toast(ToastStyleIToast.success(msg))
}

fun toastFailure(msg: String?) {
    if (!msg.isNullOrEmpty()) UIThreadHelper.toast(ToastStyleIToast.failure(msg))
}
