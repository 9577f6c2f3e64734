package com.netease.android.flamingo.common

// The receiver forms of the toasts in Toast.kt (a file of their own, as both forms have the same JVM
// signature).

fun String?.toastSuccess() = toastSuccess(this)

fun String?.toastFailure() = toastFailure(this)
