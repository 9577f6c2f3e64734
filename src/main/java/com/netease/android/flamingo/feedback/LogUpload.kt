/*
 * Uploads user-chosen files to NOS object storage and reports each file's progress through one
 * LiveData. For each URI, uploadFile first checks that the URI is readable, falling back to a
 * FileProvider URI. It then builds a per-user timestamped object name, asks the server for an
 * upload token, and starts a WanAccelerator HTTPS upload. Every state change goes through
 * publishData, which keeps a shared map keyed by the original URI string and posts a fresh
 * snapshot of it. Callback outcomes and exceptions are also written to the feedback log and
 * tracked.
 */
package com.netease.android.flamingo.feedback

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.android.core.AppContext
import com.netease.android.core.extension.closeSafely
import com.netease.android.core.log.LinkTracker
import com.netease.android.core.log.Logger
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.share.FileUtil
import com.netease.cloud.nos.android.core.CallRet
import com.netease.cloud.nos.android.core.Callback
import com.netease.cloud.nos.android.core.UploadTaskExecutor
import com.netease.cloud.nos.android.core.WanAccelerator
import com.netease.cloud.nos.android.core.WanNOSObject
import com.netease.cloud.nos.android.exception.InvalidParameterException
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/*
 * @Description: 用于各业务上传日志的辅助方法
 */
const val FILE_NAME_FORMAT = "clieng-log/sirius/android/%s/%s-%s"

/**
 * Returns null for a null URI or when DocumentFile cannot resolve a display name.
 */
fun getFileRealNameFromUri(fileUri: Uri?): String? {
    if (fileUri == null) {
        return null
    }
    return DocumentFile.fromSingleUri(AppContext.getApplication(), fileUri)?.name
}

/**
 * Fills account email, current epoch millis and the file name into FILE_NAME_FORMAT. For example,
 * email u@x, millis 123 and log.zip give clieng-log/sirius/android/u@x/123-log.zip.
 */
fun uploadFileName(fileName: String): String {
    return String.format(
        FILE_NAME_FORMAT,
        AccountManager.getEmail(),
        System.currentTimeMillis().toString(),
        fileName
    )
}

/**
 * Copies bucket, object name and token from the server-issued LogUploadToken into a WanNOSObject
 * and starts an HTTPS upload. The returned executor is not kept by uploadFile, so running uploads
 * cannot be cancelled from here.
 */
@Throws(InvalidParameterException::class)
private fun uploadNos(
    context: Context,
    mLogUploadToken: LogUploadToken,
    contentType: String,
    uri: Uri,
    cb: Callback
): UploadTaskExecutor {
    val info = WanNOSObject().apply {
        nosBucketName = mLogUploadToken.bucketName
        nosObjectName = mLogUploadToken.objectName
        uploadToken = mLogUploadToken.token
    }
    info.contentType = contentType
    return WanAccelerator.putFileByHttps(context, uri, info, null, info, cb)
}

/**
 * Flattens every CallRet field into one line for logs and tracking.
 */
private fun formatString(ret: CallRet): String {
    return "httpCode: ${ret.httpCode}  response: ${ret.response}  requestId ${ret.requestId}  callbackRetMsg ${ret.callbackRetMsg} exception ${ret.exception}"
}

/**
 * Writes the same text to the "feedback" logger and as an app_feedback tracking event.
 */
private fun uploadLog(content: String) {
    Logger.tag("feedback").log(content)
    LinkTracker.track("app_feedback", "content $content", 1)
}

/**
 * Opening and closing a stream probes readability. A null stream still counts as readable, and the
 * original URI is returned. On an exception, the URI path is treated as a local file and converted
 * through FileProvider. Null means both attempts failed.
 */
fun translatedUriIfNeeded(context: Context, uri: Uri): Uri? {
    return try {
        context.contentResolver.openInputStream(uri)?.closeSafely()
        uri
    } catch (e: Exception) {
        // 无法直接读取时，尝试通过 FileProvider 转换
        try {
            FileUtil.fetchFileUriFromFileProvider(uri.path?.let { File(it) })
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Returns at once with an empty-map result. States then arrive asynchronously: FILE_NOT_FOUND,
 * TOKEN_FAILED, Uploading, and then success, failure or cancel from the SDK. Keys are the caller's
 * URIs, not translated ones, and duplicate URIs share one entry.
 */
fun uploadFile(scope: CoroutineScope, fileList: Collection<Uri>): LiveData<LogUploadResult> {
    val stateMap = hashMapOf<String, LogUploadState>()
    val result = MutableLiveData<LogUploadResult>(LogUploadResult(hashMapOf()))

    fun publishData(uri: Uri, state: LogUploadState) {
        // postValue allows calls from IO and SDK callback threads. Each post carries a copy taken
        // under the map lock, so coalesced posts still show the latest contents.
        synchronized(stateMap) {
            stateMap[uri.toString()] = state
            val snapshot = HashMap(stateMap)
            result.postValue(result.value?.copy(stateSet = snapshot) ?: LogUploadResult(snapshot))
        }
    }

    // Each URI gets its own async child, so token requests and uploads for different files run
    // concurrently inside this one launch.
    scope.launch(Dispatchers.IO) {
        for (uri: Uri in fileList) {
            async {
                val cr = AppContext.getApplication().contentResolver
                val realUri =
                    translatedUriIfNeeded(AppContext.getApplication(), uri) ?: run {
                        publishData(uri, LogUploadState.UploadFailed(FailReason.FILE_NOT_FOUND))
                        return@async
                    }
                // Falls back to the full URI string when no display name is available, and that
                // string then becomes part of the object name.
                val fileName = getFileRealNameFromUri(realUri) ?: realUri.toString()
                val uploadName: String = uploadFileName(fileName)
                val contentType: String = cr.getType(realUri) ?: ""
                // A new token is requested for each file, tied to its unique timestamped name.
                val resource = LogUploadRepo.getUploadToken(uploadName)
                val token: LogUploadToken? = resource.data
                if (!resource.isSuccess() || token == null) {
                    publishData(uri, LogUploadState.UploadFailed(FailReason.TOKEN_FAILED))
                    return@async
                }
                // Progress always stays at 0/0, because onProcess below does not publish anything.
                publishData(uri, LogUploadState.Uploading(0, 0))
                // These methods may run on SDK threads, which is why publishData locks and posts
                // rather than setting the value.
                val callback = object : Callback {
                    override fun onSuccess(ret: CallRet?) {
                        uploadLog("onSuccess ${ret?.let { formatString(it) } ?: "null"}")
                        publishData(uri, LogUploadState.UploadSuccess(uploadFileName = uploadName))
                    }

                    override fun onFailure(ret: CallRet?) {
                        uploadLog("onFailure ${ret?.let { formatString(it) } ?: "null"}")
                        publishData(uri, LogUploadState.UploadFailed(FailReason.UNKNOWN))
                    }

                    override fun onProcess(fileKey: Any?, rate: Long, total: Long) {
                    }

                    override fun onCanceled(ret: CallRet?) {
                        publishData(uri, LogUploadState.UploadFailed(FailReason.CANCEL))
                    }

                    override fun onUploadContextCreate(
                        fileId: Any?,
                        currentContext: String?,
                        nextContext: String?
                    ) {
                    }
                }
                // Only synchronous start-up errors land here. Once the upload starts, its outcome
                // comes solely through the callback.
                try {
                    uploadNos(AppContext.getApplication(), token, contentType, realUri, callback)
                } catch (e: Exception) {
                    uploadLog("try catch exception: $e")
                    publishData(uri, LogUploadState.UploadFailed(FailReason.UNKNOWN))
                    e.printStackTrace()
                }
            }
        }
    }
    return result
}
