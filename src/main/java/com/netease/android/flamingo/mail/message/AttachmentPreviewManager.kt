/*
 * Picks how to open a mail attachment. A downloaded file whose name and MIME type `supportPreview`
 * accepts opens in TBSFileViewActivity. A downloaded .eml file goes to the EML reader route.
 * Everything else, including files not yet stored locally, goes to AttachmentPreviewActivity. The
 * filename passes through `filterInvalidCharsForFileName` for the existence check and the names
 * handed to the viewers.
 */
package com.netease.android.flamingo.mail.message

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.core.extension.filterInvalidCharsForFileName
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.common.util.isEml
import com.netease.android.flamingo.common.util.supportPreview
import com.netease.android.flamingo.mail.data.db.entity.MailAttachment
import com.netease.android.flamingo.mail.message.detail.attachment.AttachmentPreviewActivity

object AttachmentPreviewManager {

    /**
     * 附件预览功能
     */
    fun previewAttachment(
        context: Context,
        attachment: MailAttachment,
    ) {
        // The existence check uses the sanitized filename. `getMailAttachFile` below receives the
        // raw filename.
        val attachmentExists = SiriusStorage.isAttachmentExists(
            attachment.mailId, filterInvalidCharsForFileName(attachment.filename)
        )
        // The previewable check runs before the .eml check. An .eml name that `supportPreview`
        // accepts therefore opens in the TBS viewer, not the EML reader.
        if (attachmentExists && filterInvalidCharsForFileName(attachment.filename).supportPreview(mime = attachment.contentType)
        ) {
            // 有些附件不支持预览操作
            val localPath =
                SiriusStorage.getMailAttachFile(attachment.mailId, attachment.filename)?.absoluteFile?.toString() ?: ""
            // If the stored file cannot be resolved, `localPath` falls back to an empty string,
            // and the viewer still receives the mail id, attachment id, size and sanitized name.
            TBSFileViewActivity.viewFile(
                context,
                localPath,
                attachment.contentType,
                attachment.mailId,
                attachment.id,
                "",
                attachment.fileLength(),
                filterInvalidCharsForFileName(attachment.filename)
            )
        } else if (attachmentExists && attachment.filename.isEml()
        ) {
            // 本地已经下载的Eml文件 转到本地Eml 阅读器
            val localPath =
                SiriusStorage.getMailAttachFile(attachment.mailId, attachment.filename)?.absoluteFile?.toString() ?: ""
            // The receiving screen reads these extras by key, so the key strings here must match
            // what the "/mail/eml_preview" destination expects.
            ARouter.getInstance()
                .build("/mail/eml_preview")
                .withString("eml_path", localPath)
                .withString("eml_name", filterInvalidCharsForFileName(attachment.filename))
                .withString("eml_mail_id", attachment.mailId)
                .withString("eml_attachment_id", attachment.id)
                .withString("eml_cloud_attachment_id", "")
                .withLong("eml_attach_file_size", attachment.fileLength())
                .withString("eml_attach_file_name", filterInvalidCharsForFileName(attachment.filename))
                .navigation()
        } else {
            // This fallback covers every attachment not already on disk, plus downloaded files
            // that are neither previewable nor .eml.
            AttachmentPreviewActivity.start(context, attachment.mailId, attachment, null)
        }
    }
}
