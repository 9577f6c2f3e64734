package com.netease.android.flamingo.common.dialog

/** Told when the user cancels the operation that a WithCancelDialog waits for. */
interface CancelDialogCallBack {
    fun cancel()
}
