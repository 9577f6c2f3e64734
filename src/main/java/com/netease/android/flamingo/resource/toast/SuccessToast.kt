package com.netease.android.flamingo.resource.toast

import com.netease.android.flamingo.common.toastSuccess

fun String.showSuccessToast() = toastSuccess()
