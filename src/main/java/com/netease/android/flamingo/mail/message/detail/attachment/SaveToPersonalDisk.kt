package com.netease.android.flamingo.mail.message.detail.attachment

import android.app.Activity
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.resource.toast.showFailedToast
import com.netease.android.flamingo.resource.toast.showSuccessToast

/** Tells how saving an attachment to the personal disk went: the server's message when it failed. */
fun dealSaveToPersonalDiskResult(activity: Activity, resource: Resource<*>) {
    if (resource.isSuccess) {
        activity.getString(R.string.mail__s_saved_to_personal_disk).showSuccessToast()
    } else {
        (resource.message ?: activity.getString(R.string.core__s_save_fail)).showFailedToast()
    }
}
