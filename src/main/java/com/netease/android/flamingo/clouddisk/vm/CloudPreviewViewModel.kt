/*
 * Downloads a cloud attachment into a per-identity directory and reports its lifecycle as a Flow
 * of CloudAttachmentDownloadUiModel. Each collection of startCloudAttachment deletes any file
 * already at the target path and builds a DownloadListener whose callbacks become ui models
 * through trySend. It then hands that listener to DownloadManager. The task reported by onStart is
 * kept in currentDownloadTask so that cancelDownloadTask can stop it. Progress events are sent
 * only after onReady has set a nonzero size. The flow is never closed from inside, so the
 * collector decides when it ends.
 */
package com.netease.android.flamingo.clouddisk.vm

import com.liulishuo.okdownload.DownloadTask
import com.netease.android.core.base.viewmodel.BaseViewModel
import com.netease.android.core.download.DownloadListener
import com.netease.android.core.download.DownloadManager
import com.netease.android.core.extension.filterInvalidCharsForFileName
import com.netease.android.flamingo.common.export.clouddiskservice.model.AttachmentMailCloudModel
import com.netease.android.flamingo.common.storage.SiriusStorage
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class CloudPreviewViewModel : BaseViewModel() {
    /**
     * Set in onStart and cleared by cancelDownloadTask; a second collection overwrites it, so it
     * holds only the most recently started task.
     */
    private var currentDownloadTask: DownloadTask? = null

    /**
     * With no task stored, the null-safe call makes this do nothing.
     */
    fun cancelDownloadTask() {
        currentDownloadTask?.cancel()
        currentDownloadTask = null
    }

    fun startCloudAttachment(attachmentMailCloudModel: AttachmentMailCloudModel) = callbackFlow<CloudAttachmentDownloadUiModel> {
        val downloadUrl = attachmentMailCloudModel.downloadUrl
        // The same filtered name and directory go to DownloadManager, so targetFile is the path
        // that is cleared up front and deleted on cancel.
        val fileName = filterInvalidCharsForFileName(attachmentMailCloudModel.fileName)
        val totalSize = attachmentMailCloudModel.fileSize
        val filePath = SiriusStorage.getCloudAttachmentDownloadDir(attachmentMailCloudModel.identity)
        val targetFile = File(filePath, fileName)
        var maxProgress = 0L

        // A leftover file from an earlier run is removed so the new download does not start on top
        // of it.
        if (targetFile.exists()) {
            targetFile.delete()
        }

        val downListener = object : DownloadListener {
            override fun onProgressChanged(progress: Long) {
                // Percentage rounded half up to two decimals, e.g. 512 of 2048 bytes gives 25.00.
                // Before onReady has set maxProgress, or when no size is known, nothing is sent.
                if (maxProgress == 0L) {
                    return
                }
                val calcProgress = BigDecimal(progress * 100).divide(BigDecimal(maxProgress), 2, BigDecimal.ROUND_HALF_UP)
                trySend(CloudAttachmentDownloadUiModel.obtainProgress(calcProgress.toFloat()))
            }

            // The length reported for the download wins, and the model's fileSize is only a
            // fallback. For example, totalLength 0 with fileSize 2048 gives 2048. If both are 0,
            // every progress event is dropped.
            override fun onReady(totalLength: Long) {
                maxProgress = totalLength
                if (maxProgress == 0L) {
                    maxProgress = totalSize
                }
            }

            override fun onStart(task: DownloadTask) {
                val progress = CloudAttachmentDownloadUiModel.obtainStart()
                trySend(progress)
                // The task is stored only here, so cancelDownloadTask has nothing to cancel until
                // onStart has run.
                currentDownloadTask = task

            }

            override fun onCancel(task: DownloadTask) {
                // The partial file goes, so that it is never taken for the whole attachment.
                targetFile.delete()
            }

            // The channel is not closed on completion or error, so the flow stays active until the
            // collector stops collecting.
            override fun onComplete(storage: File) {
                trySend(CloudAttachmentDownloadUiModel.obtainComplete())
            }

            override fun onError(task: DownloadTask) {
                trySend(CloudAttachmentDownloadUiModel.obtainError())
            }
        }

        DownloadManager.startDownload(downloadUrl, fileName, filePath, null, downListener)

        // Suspends until the collector cancels; the empty block does not stop the download, which
        // is left to cancelDownloadTask.
        awaitClose {  }
    }
}
