package com.netease.android.flamingo.feedback

/** Why an upload of uploadFile did not succeed. */
enum class FailReason { FILE_NOT_FOUND, TOKEN_FAILED, UNKNOWN, CANCEL }

/** The state of one file handed to uploadFile. */
sealed class LogUploadState {
    data class Uploading(val progress: Long, val total: Long) : LogUploadState()
    data class UploadSuccess(val uploadFileName: String) : LogUploadState()
    data class UploadFailed(val reason: FailReason) : LogUploadState()
}
