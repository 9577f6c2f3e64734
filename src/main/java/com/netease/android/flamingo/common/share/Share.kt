/*
 * Builder collects the activity, MIME type, file URI and chooser title, and build() hands them to
 * Share. openBySystem() then sends a view intent for that URI through the system chooser.
 */
package com.netease.android.flamingo.common.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.netease.android.core.util.MimeTypeEnum

/** Opens a file with another app that the user picks. */
class Share private constructor(
    private val activity: Activity,
    private val contentType: MimeTypeEnum,
    private val uri: Uri?,
    private val title: String?
) {
    fun openBySystem() {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, contentType.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    class Builder(private val activity: Activity) {
        /**
         * Stays MIME_ANY unless setContentType is called.
         */
        private var contentType = MimeTypeEnum.MIME_ANY
        private var uri: Uri? = null
        private var title: String? = null

        fun setContentType(type: MimeTypeEnum) = apply { contentType = type }

        fun setShareFileUri(uri: Uri?) = apply { this.uri = uri }

        fun setTitle(title: String) = apply { this.title = title }

        fun build() = Share(activity, contentType, uri, title)
    }
}
