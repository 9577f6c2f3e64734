/*
 * Uploads one log file and, once an upload reports success with a non-empty name, files feedback
 * for it tagged with the recall id given at construction. Being a (File) -> Unit, the class can be
 * handed wherever a log-file callback is expected; invoke starts the upload on an IO coroutine
 * scope and watches the returned LiveData.
 */
package com.netease.android.flamingo

import androidx.lifecycle.ProcessLifecycleOwner
import com.netease.android.flamingo.common.share.FileUtil
import com.netease.android.flamingo.feedback.FeedbackViewModel
import com.netease.android.flamingo.feedback.LogUploadState
import com.netease.android.flamingo.feedback.uploadFile
import com.netease.android.flamingo.model.FileBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File

class LogUploadFunction(private val recallId: String) : (File) -> Unit {

    override fun invoke(logFile: File) {

        val uploadLiveData = uploadFile(
            scope = CoroutineScope(Dispatchers.IO),
            listOf(FileUtil.fetchFileUriFromFileProvider(logFile))
        )

        // The process lifecycle owner keeps this observer until the upload ends; each emission
        // re-walks every file state.
        uploadLiveData.observe(ProcessLifecycleOwner.get()) { fileStateLiveData ->
            fileStateLiveData.stateSet.values.forEach { logState ->

                if (logState is LogUploadState.UploadSuccess) {
                    val uploadFileName = logState.uploadFileName
                    if (uploadFileName.isNotEmpty()) {
                        //携带 recallId 反馈上传成功的日志文件
                        val fileBody =
                            FileBody("LOG", uploadFileName, logFile.lastModified(), logFile.length())
                        FeedbackViewModel.feedback(fileBody, recallId)
                    }
                }
                // Any state other than Uploading, success or failure, detaches every observer on
                // the process owner, so a failed upload ends observation without sending feedback.
                if (logState !is LogUploadState.Uploading) uploadLiveData.removeObservers(ProcessLifecycleOwner.get())
            }
        }
    }
}
