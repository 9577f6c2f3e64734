/*
 * Previews a single mail attachment and offers its actions through a bottom sheet opened from the
 * right view of the title bar. initExtra reads the attachment and two flags from the intent, and
 * it finishes the screen when no attachment was passed. onCreate then wires the menu. Each menu
 * action reads the same emailAttachment field to build routes, save requests, download URLs and
 * local file paths. The compose flag only changes how the download URL is built, and the EML flag
 * hides the menu and is passed on to the sheet.
 */
package com.netease.android.flamingo.mail.message.detail.attachment

import android.os.Bundle
import android.support.v4.media.RouterUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.core.download.DownloadManager
import com.netease.android.flamingo.common.AttachmentViewModel
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.databinding.CommonActivityFilePreviewBinding
import com.netease.android.flamingo.common.dialog.CommonBottomSheet
import com.netease.android.flamingo.common.export.clouddiskservice.CloudFileDialogService
import com.netease.android.flamingo.common.export.clouddiskservice.FileDialogAction
import com.netease.android.flamingo.common.export.mail.EmailsAttachment
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.ui.BaseFilePreviewActivity
import com.netease.android.flamingo.common.ui.IAttachmentPreview
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.resource.toast.showFailedToast
import java.util.UUID

@Route(path = "/mail/attachment_preview")
class MailAttachmentInCloudDiskPreviewActivity : BaseFilePreviewActivity(), IAttachmentPreview {
    /**
     * Scoped to this activity; the LiveData it returns from saveMailAttachmentToPersonalDisk is
     * observed with the activity as lifecycle owner.
     */
    private val attachSaveViewModel: AttachmentViewModel by viewModels()

    //邮件附件信息
    private var emailAttachment: EmailsAttachment? = null

    //是否是写信
    private var isCompose: Boolean = false

    //是否是eml附件
    private var isFromEml: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an attachment initExtra has already closed the screen.
        initView(emailAttachment ?: return)
    }

    /**
     * Fills the three fields that the other methods read; when the attachment extra is absent the
     * activity finishes, and onCreate then skips initView.
     */
    override fun initExtra() {
        isCompose = intent.getBooleanExtra("IS_COMPOSE", false)
        isFromEml = intent.getBooleanExtra("IS_IN_EML", false)
        emailAttachment =
            intent.getSerializableExtra("attachment_preview_attachment") as EmailsAttachment?
        if (emailAttachment == null) {
            finish()
        }
    }

    private fun initView(emailsAttachment: EmailsAttachment) {
        (contentViewBinding as CommonActivityFilePreviewBinding).attachmentLimitTip.visibility = View.GONE
        (contentViewBinding as CommonActivityFilePreviewBinding).expireTip.visibility = View.GONE
        // Attachments opened from an EML file get no action menu at all.
        setRightViewContainerVisible(!isFromEml)
        rightView.setOnClickListener {
            val fileDialogService: CloudFileDialogService =
                ARouter.getInstance().navigation(CloudFileDialogService::class.java)
            // The sheet reports the chosen entry; a cancel index ends the callback before the
            // action is inspected, and any action without a branch below is ignored.
            fileDialogService.showEmailsAttachmentBottom(this, emailsAttachment, isFromEml) { source: String, p ->
                if (p.index == CommonBottomSheet.ACTION_CANCEL) {
                    return@showEmailsAttachmentBottom
                }
                when (p.action) {
                    is FileDialogAction.Convert -> {
                        convertToDoc()
                    }

                    is FileDialogAction.ViewMail -> {
                        viewMail()
                    }

                    is FileDialogAction.SendMail -> {
                        sendMail()
                    }

                    is FileDialogAction.SaveToCloudDisk -> {
                        saveToCloudDisk()
                    }

                    is FileDialogAction.Download -> {
                        startDownload()
                    }

                    is FileDialogAction.Share -> {
                        share()
                    }

                    is FileDialogAction.OpenWithOtherApp -> {
                        openWithThirdPartyApp()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun saveToCloudDisk() {
        // The fallbacks act as sentinels: a missing attachment, mail id or part id leads to the
        // failure toast below instead of a request.
        val partId = emailAttachment?.partId ?: "-1"
        val mailId = emailAttachment?.id ?: ""
        if (mailId.isEmpty() || partId == "-1") {
            getString(R.string.core__s_save_fail).showFailedToast()
            return
        }
        // Size falls back to -1 and name to an empty string; each emitted resource is passed to
        // dealSaveToPersonalDiskResult.
        attachSaveViewModel.saveMailAttachmentToPersonalDisk(
            mailId,
            partId,
            emailAttachment?.attsize ?: -1L,
            emailAttachment?.attn ?: ""
        ).observe(this@MailAttachmentInCloudDiskPreviewActivity) {resource->
            dealSaveToPersonalDiskResult(this@MailAttachmentInCloudDiskPreviewActivity, resource)
        }
    }

    override fun convertToDoc() {
        // Opens the cloud disk preview route with resource_convert_to_lx set, passing mail id,
        // part id, name and size (0 when absent) plus fixed event id and file source strings.
        RouterUtils.getPostcard("/cloud_disk/lx_preview")
            .withString(
                "cloud_preview_mid",
                emailAttachment?.id
            )
            .withString(
                "cloud_preview_part",
                emailAttachment?.partId
            )
            .withString(
                "cloud_preview_file_name",
                emailAttachment?.attn
            )
            .withLong(
                "cloud_preview_file_size",
                emailAttachment?.attsize ?: 0L
            )
            .withBoolean("resource_convert_to_lx", true)
            .withString(
                "cloud_preview_cloud_disk_event_id",
                "app_mail_previewAttachment_convert"
            )
            .withString(
                "cloud_preview_file_source",
                "mail_attachment_download"
            )
            .navigation(this)
    }

    /**
     * Opens the mail detail screen for the mail identified by the attachment's id.
     */
    private fun viewMail() {
        RouterUtils.getPostcard("/mail/detail").withString(
            "mailId",
            emailAttachment?.id
        ).navigation()
    }

    /**
     * Starts a new compose screen with the whole attachment passed as a Serializable extra.
     */
    private fun sendMail() {
        RouterUtils.getPostcard("/mail/compose").withSerializable(
            "mails_attachment",
            emailAttachment
        ).navigation()
    }


    override fun getMimeType(): String? {
        return null
    }

    /**
     * With no attachment the fallback is a fresh random UUID, so repeated calls then return
     * different values.
     */
    override fun getUniqueId(): String {
        return emailAttachment?.id ?: UUID.randomUUID().toString()
    }

    override fun getFileName(): String? {
        return emailAttachment?.attn
    }

    override fun getFileSize(): Long {
        return emailAttachment?.attsize ?: 0
    }

    override fun startDownload() {
        val id = emailAttachment?.id ?: ""
        val partId = emailAttachment?.partId ?: ""
        // isCompose selects the URL form built here; the arguments below dereference
        // emailAttachment with !!, so this method requires an attachment to be set.
        val url = buildDownloadUrl(isCompose, id, partId)
        //下载请求携带登录cookie
        val headers = AccountManager.getCookies()?.let {
            mapOf("Cookie" to listOf(DownloadManager.cookieHeader(it)))
        }
        // The target directory is keyed by mail id and part id.
        download(
            url,
            emailAttachment!!.attn,
            emailAttachment!!.attsize,
            SiriusStorage.getMailAttachmentDownloadDir(
                id,
                emailAttachment!!.partId
            ),
            headers
        )
    }

    /**
     * Returns null without an attachment; otherwise the local file is derived from mail id, part
     * id and file name, and share and openWithThirdPartyApp read it through the file property.
     */
    override fun getFile() = emailAttachment?.let {
        SiriusStorage.getMailAttachFile(
            it.id, it.partId, it.attn
        )
    }

    override fun share() {
        shareWithOtherApp(file)
    }

    override fun openWithThirdPartyApp() {
        openWithOtherApp(file)
    }

}
