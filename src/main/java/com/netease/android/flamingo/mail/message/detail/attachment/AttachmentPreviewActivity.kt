/*
 * The attachment arrives as a serialized MailAttachment extra, together with an optional local
 * path. onCreate fills the inherited icon, name and size views, then either previews a local file
 * or wires the download button. startDownload, overridden from the base class, builds the request
 * from the attachment's mail id and id and sends the account cookies with it.
 */
package com.netease.android.flamingo.mail.message.detail.attachment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netease.android.core.extension.filterInvalidCharsForFileName
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.core.download.DownloadManager
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.ui.BaseFilePreviewActivity
import com.netease.android.flamingo.common.ui.PreviewActivity
import com.netease.android.flamingo.common.util.formatFileSize
import com.netease.android.flamingo.common.util.matchFileIcon
import com.netease.android.flamingo.mail.data.db.entity.MailAttachment

/**
 * A mail attachment that is not downloaded yet (or that the viewer does not show): its name, size
 * and icon, and a button that downloads it with the login cookie, then opens it.
 */
class AttachmentPreviewActivity : PreviewActivity() {
    private lateinit var attachment: MailAttachment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast has no null check, so start must always put the attachment extra or onCreate
        // throws.
        attachment = intent.getSerializableExtra(ATTACHMENT) as MailAttachment
        fileIcon.setImageResource(matchFileIcon(attachment.filename, attachment.contentType))
        fileName.text = attachment.filename
        val size = formatFileSize(attachment.fileLength())
        fileSize.text = size
        // A path passed in wins; otherwise storage is asked for the file under this mail id and
        // name. Only when both give null does the button get a download listener.
        val local = intent.getStringExtra(FILE_PATH)
            ?: SiriusStorage.getMailAttachFile(attachment.mailId, attachment.filename)?.absolutePath
        if (local != null) {
            previewLocal(local)
        } else {
            btnDownload.setOnClickListener { checkAndDownload(size, attachment.fileLength()) }
        }
    }

    override fun startDownload() {
        // With no cookies, headers is null; otherwise a single Cookie header is built from them.
        val headers = AccountManager.getCookies()?.let { mapOf("Cookie" to listOf(DownloadManager.cookieHeader(it))) }
        // The file is saved under the attachment name with characters unfit for file names
        // filtered out, in this mail's own download folder.
        startDownload(
            BaseFilePreviewActivity.buildDownloadUrl(false, attachment.mailId, attachment.id),
            attachment.mailId,
            filterInvalidCharsForFileName(attachment.filename),
            attachment.fileLength(),
            SiriusStorage.getMailAttachmentDownloadDir(attachment.mailId),
            headers,
            attachment.id,
            ""
        )
    }

    companion object {
        /**
         * localPath may be null, in which case onCreate falls back to the storage lookup.
         */
        fun start(context: Context, mailId: String, attachment: MailAttachment, localPath: String?) {
            context.startActivity(
                Intent(context, AttachmentPreviewActivity::class.java)
                    .putExtra(MAIL_ID, mailId)
                    .putExtra(ATTACHMENT, attachment)
                    .putExtra(FILE_PATH, localPath)
            )
        }
    }
}
