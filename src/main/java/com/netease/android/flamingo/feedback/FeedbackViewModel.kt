/*
 * Turns local logs into feedback. One overload asks LinkTracker to prepare logs and hands the
 * resulting file to a caller on the main thread. The other builds a FeedBackBody from device, app
 * and account data plus an optional uploaded log, then posts it through LogUploadRepo.
 */
package com.netease.android.flamingo.feedback

import androidx.lifecycle.viewModelScope
import com.netease.android.core.AppContext
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.log.LinkTracker
import com.netease.android.core.util.DeviceInfo
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.model.FeedBackBody
import com.netease.android.flamingo.model.FileBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * @Description: 反馈
 */
object FeedbackViewModel : AppViewModel() {

    fun feedback(callback: (File) -> Unit) {
        val logFilePath = LinkTracker.prepareLogs()
        // When no log path comes back, the callback is never invoked, so callers get no signal at
        // all.
        if (logFilePath.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            callback.invoke(File(logFilePath))
        }
    }

    fun feedback(logBody: FileBody, recallId: String) {
        val fileList = arrayListOf<FileBody>()
        // An empty name marks "no attached log", so the body is sent with an empty file list.
        if (logBody.name.isNotEmpty()) {
            fileList.add(logBody)
        }
        val feedbackReq = FeedBackBody(
            "sirius", DeviceInfo.getDeviceId(),
            "android", AppContext.getVersionName() ?: "",
            DeviceInfo.getOsVersion(),
            AccountManager.getEmail(), "", "", fileList
        )
        // recallId is set after construction because the constructor call shown does not take it.
        feedbackReq.recallId = recallId
        // The network call is fired on IO and its result is dropped, so failures are not reported
        // back.
        viewModelScope.launch(Dispatchers.IO) {
            LogUploadRepo.feedBack(feedbackReq)
        }
    }

}
