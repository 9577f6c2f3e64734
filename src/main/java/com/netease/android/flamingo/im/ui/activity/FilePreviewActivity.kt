/*
 * Shows a file attachment from an IM message, opening it straight away when a local copy can be
 * previewed and otherwise showing the download screen inherited from PreviewActivity. Callers
 * launch it through start, which puts a view type, a message id and a serializable attachment into
 * the intent. onCreate checks these, fixes up the display name, tries canDirectlyPreview and only
 * then builds the view. Local copies are looked up first in per-message storage, keyed by msgId
 * and display name, then at the attachment's own path. The name must be normalized before any
 * lookup or download, since stored files are keyed by it.
 */
package com.netease.android.flamingo.im.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.common.ui.PreviewActivity
import com.netease.android.flamingo.common.util.formatFileSize
import com.netease.android.flamingo.common.util.isEml
import com.netease.android.flamingo.common.util.matchFileIcon
import com.netease.android.flamingo.common.util.supportPreview
import com.netease.android.flamingo.im.R
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import java.io.File

class FilePreviewActivity : PreviewActivity() {

    companion object {
        /**
         * onCreate runs the IM setup only when the VIEW_TYPE extra equals this value.
         */
        private const val TYPE_IM = "im_file_preview"

        fun start(context: Context, msgId: String?, attachment: FileAttachment?) {
            val intent = Intent(context, FilePreviewActivity::class.java)
            intent.putExtra("VIEW_TYPE", TYPE_IM)
            intent.putExtra("IM_MSG_ID", msgId)
            intent.putExtra("IM_ATTACHMENT", attachment)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate on the IM path only; every other method reads it.
     */
    private lateinit var fileAttachment: FileAttachment
    private var msgId: String? = null

    /**
     * Returns true only when the TBS viewer or the eml route was launched, so the caller can
     * finish; fileName is passed on as the eml display name.
     */
    private fun canDirectlyPreview(fileName: String): Boolean {
        val fullAttachFile = fileAttachment.let {
            // The copy in per-message storage wins over the attachment's original path; if neither
            // exists the result is null.
            val localAttachF = SiriusStorage.getMailAttachFile(msgId!!, it.displayName)
            if (localAttachF?.exists() == true) {
                localAttachF.absolutePath
            } else {
                if (!it.path.isNullOrEmpty() && File(it.path).exists()) {
                    fileAttachment.path
                } else null
            }
        }

        // With no local copy the activity stays open so the file can be downloaded.
        if (TextUtils.isEmpty(fullAttachFile)) {
            return false
        }

        if (fullAttachFile!!.supportPreview(null)) {
            TBSFileViewActivity.viewFile(this, fullAttachFile)
            return true
        }

        if (isEml(fullAttachFile)) {
            ARouter.getInstance()
                .build("/mail/eml_preview")
                .withString("eml_path", fullAttachFile)
                .withString("eml_name", fileName)
                .withString("eml_mail_id", msgId)
                .navigation()
            return true
        }

        return false
    }

    /**
     * 视频附件的展示名中缺少扩展名时，补齐扩展名
     */
    private fun checkVideoExtension(){
        // Example: display name "clip" with extension "mp4" becomes "clip.mp4". A name that
        // already contains "mp4" anywhere is left unchanged.
        if (fileAttachment is VideoAttachment) {
            val tempAttachment = fileAttachment as VideoAttachment
            val tempDisplayName = tempAttachment.displayName
            if (!TextUtils.isEmpty(tempDisplayName)) {
                if (!TextUtils.isEmpty(tempAttachment.extension) &&
                    !tempDisplayName.contains(tempAttachment.extension)
                ) {
                    tempAttachment.displayName +="."+ tempAttachment.extension
                }
            }
        }
    }

    private fun initView() {
        fileIcon.setImageResource(matchFileIcon(fileAttachment.displayName, null))
        fileName.text = fileAttachment.displayName
        fileSize.text = formatFileSize(fileAttachment.size)

        // Opens an existing copy in another app, checking storage first and then the original
        // path; otherwise it asks the base class to check and download, passing the formatted size
        // and the raw byte count.
        btnDownload.setOnClickListener { v ->
            if (SiriusStorage.isAttachmentExists(
                    msgId!!,
                    fileAttachment.displayName
                )
            ) {
                openWithOtherApp(
                    SiriusStorage.getMailAttachFile(
                        msgId!!,
                        fileAttachment.displayName
                    )
                )
            } else if (isAttachmentExistsInOriPlace(fileAttachment)) {
                openWithOtherApp(File(fileAttachment.path))
            } else {
                checkAndDownload(
                    formatFileSize(fileAttachment.size),
                    fileAttachment.size
                )
            }
        }

        // When a copy exists the button switches to opening with another app; otherwise the
        // download starts on its own.
        if (SiriusStorage.isAttachmentExists(
                msgId!!,
                fileAttachment.displayName
            ) || isAttachmentExistsInOriPlace(fileAttachment)
        ) {
            btnDownload.text = AppContext.getString(R.string.common__t_open_with_other_app)
        } else {
            autoStartDownload(fileAttachment.size, fileAttachment.displayName, null)
        }
    }

    private fun isAttachmentExistsInOriPlace(attachment: FileAttachment): Boolean {
        return if (attachment.path.isNullOrEmpty()) {
            false
        } else {
            File(attachment.path).exists()
        }
    }

    //解决用户上传特殊字符导致在预览文件时下载文件命名报错
    private fun replaceUnsupportedChars() {
        val displayName = fileAttachment.displayName
        if (displayName.isNullOrEmpty()) return
        // Characters that file names reject become underscores, e.g. "a:b?.txt" becomes
        // "a_b_.txt".
        val replacedName = displayName.replace('*', '_')
            .replace(':', '_')
            .replace('?', '_')
            .replace('|', '_')
            .replace('<', '_')
            .replace('>', '_')
            .replace('/', '_')
            .replace('\\', '_')
            .replace('"', '_')
        fileAttachment.displayName = replacedName
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDarkText()

        val viewType = intent.getStringExtra("VIEW_TYPE")
        val attachment = intent.getSerializableExtra("IM_ATTACHMENT") as FileAttachment?
        msgId = intent.getStringExtra("IM_MSG_ID")

        if (TYPE_IM == viewType) {
            if (TextUtils.isEmpty(msgId)) {
                finish()
                return
            }

            // The file needs either a local path or a remote URL; with neither there is nothing to
            // open or download.
            if (attachment == null || (attachment.path.isNullOrEmpty() && attachment.url.isNullOrEmpty())) {
                toastFailure(getString(R.string.im__msg_tip_file_not_exist))
                finish()
                return
            }

            fileAttachment = attachment
            // Both calls rewrite displayName in place, so the storage lookups and the download
            // below use the normalized name.
            checkVideoExtension()
            replaceUnsupportedChars()
            if (canDirectlyPreview(fileAttachment.displayName)) {
                finish()
                return
            }
            initView()
        }

        // Runs after the IM block and checks the storage copy again; a copy that cannot be
        // previewed leaves the button enabled for opening in another app.
        val mailAttachFile = SiriusStorage.getMailAttachFile(msgId!!, fileAttachment.displayName)
        if (mailAttachFile?.exists() == true) {
            if (mailAttachFile.absolutePath.supportPreview(null)) {
                TBSFileViewActivity.viewFile(this, mailAttachFile.absolutePath)
                finish()
            } else if (isEml(mailAttachFile.absolutePath)) {
                ARouter.getInstance()
                    .build("/mail/eml_preview")
                    .withString("eml_path", mailAttachFile.absolutePath)
                    .withString("eml_name", fileAttachment.displayName)
                    .withString("eml_mail_id", msgId)
                    .navigation()
                finish()
            } else {
                btnDownload.setText(R.string.common__t_open_with_other_app)
                btnDownload.isEnabled = true
            }
        }
    }

    /**
     * Called by the base class; it saves into the message's attachment directory under the
     * normalized display name, which is where later storage lookups look.
     */
    override fun startDownload() {
        val url = fileAttachment.url
        val mailId = msgId!!
        val fileName = fileAttachment.displayName
        val fileSize = fileAttachment.size
        startDownload(
            url,
            mailId,
            fileName,
            fileSize,
            SiriusStorage.getMailAttachmentDownloadDir(mailId),
            null
        )
    }

    override fun titleText(): CharSequence {
        return getString(R.string.core__preview)
    }

}
