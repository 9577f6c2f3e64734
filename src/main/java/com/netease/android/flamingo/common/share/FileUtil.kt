package com.netease.android.flamingo.common.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.netease.android.core.AppContext
import java.io.File

/** content:// URIs of the app's files, through its FileProvider. */
object FileUtil {
    fun authority(context: Context): String = context.packageName + ".fileprovider"

    /** The URI other apps may read the file through; null without a file. */
    fun getFileUri(context: Context, mime: String, file: File?): Uri? =
        file?.let { FileProvider.getUriForFile(context, authority(context), it) }

    /** The app's content:// URI of the file; throws without a file or for one outside the provider's folders. */
    fun fetchFileUriFromFileProvider(file: File?): Uri {
        val context = AppContext.application
        return FileProvider.getUriForFile(context, authority(context), requireNotNull(file) { "no file" })
    }
}
