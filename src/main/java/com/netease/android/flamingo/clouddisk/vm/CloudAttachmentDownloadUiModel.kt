/*
 * Immutable snapshot of one download's stage and progress, built through the companion factories;
 * only obtainProgress carries a progress value, the other factories fix it at 0.
 */
package com.netease.android.flamingo.clouddisk.vm

data class CloudAttachmentDownloadUiModel(
    val downloadState: DownloadState,
    val progress: Float = 0f
) {

    companion object {
        fun obtainStart(): CloudAttachmentDownloadUiModel {
            return CloudAttachmentDownloadUiModel(DownloadState.OnStart, 0f)
        }

        /**
         * CloudPreviewViewModel passes a percentage here, rounded to two decimals, for example
         * 25.0 for a quarter of the file.
         */
        fun obtainProgress(progress: Float) = CloudAttachmentDownloadUiModel(DownloadState.OnProgress, progress)

        fun obtainComplete(): CloudAttachmentDownloadUiModel {
            return CloudAttachmentDownloadUiModel(DownloadState.OnComplete, 0f)
        }

        fun obtainError() =  CloudAttachmentDownloadUiModel(DownloadState.OnError, 0f)

    }
}
