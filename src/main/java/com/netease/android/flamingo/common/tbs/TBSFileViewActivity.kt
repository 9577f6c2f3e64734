package com.netease.android.flamingo.common.tbs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile
import com.netease.android.flamingo.common.export.mail.EmailsAttachment
import com.netease.android.flamingo.common.tbs.model.CommonCloudAttach
import com.netease.android.flamingo.common.ui.PreviewActivity
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.xreader.XReader
import java.io.File

/**
 * Shows a downloaded file in the file reader: the document reader in the Waimao build, TBS in the
 * others. The title is the attachment's name, else the file's.
 */
class TBSFileViewActivity : SiriusBindingTitleActivity<ViewBinding>() {
    private val container by lazy { FrameLayout(this) }
    private val path by lazy { intent.getStringExtra(PreviewActivity.FILE_PATH).orEmpty() }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = ViewBinding { container }

    override fun titleText(): CharSequence =
        intent.getStringExtra(EXTRA_ATTACHMENT_NAME).orEmpty().ifEmpty { File(path).name }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppContext.isWaimao) {
            XReader.open(this, path, container)
        } else {
            TbsFileInterfaceImpl.openFileReader(this, path, container)
        }
    }

    companion object {
        private const val EXTRA_ATTACHMENT_NAME = "attachment_name"

        /** A mail attachment of the given MIME type, downloaded to [path]. */
        fun viewFile(
            context: Context, path: String, mime: String?, mailId: String, attachmentId: String,
            cloudAttachId: String, fileSize: Long, attachmentName: String
        ) = viewFile(context, path, isCompose = null, mailId = mailId, attachmentId = attachmentId, cloudAttachId = cloudAttachId, fileSize = fileSize, attachmentName = attachmentName)

        /**
         * Opens the file at [path] under [attachmentName]. The rest tells where the file came from
         * (a mail, a cloud file, an eml); this version's reader has no action that uses it.
         */
        fun viewFile(
            context: Context,
            path: String,
            isCompose: Boolean? = null,
            mailId: String = "",
            attachmentId: String = "",
            cloudAttachId: String = "",
            fileSize: Long = -1,
            attachmentName: String = "",
            cloudDiskFile: CloudDiskFile? = null,
            emailsAttachment: EmailsAttachment? = null,
            isInEml: Boolean = false
        ) {
            context.startActivity(
                Intent(context, TBSFileViewActivity::class.java)
                    .putExtra(PreviewActivity.FILE_PATH, path)
                    .putExtra(EXTRA_ATTACHMENT_NAME, attachmentName)
            )
        }

        /** Opens a downloaded cloud attachment under its name. */
        fun viewCloudAttachment(context: Context, path: String, cloudAttach: CommonCloudAttach) =
            viewFile(context, path, cloudAttachId = cloudAttach.identity, fileSize = cloudAttach.fileSize, attachmentName = cloudAttach.fileName)
    }
}
