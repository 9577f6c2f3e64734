/*
 * Shows the receiver string as a success or failure toast through the common toast helpers.
 */
package com.netease.android.flamingo.resource.toast

import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.toastSuccess

fun String.showSuccessToast() = toastSuccess()

fun String.showFailedToast() = toastFailure()
