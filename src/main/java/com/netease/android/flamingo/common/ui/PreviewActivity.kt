/*
 * Shows a file's name, size and icon with one button, and moves that button between download,
 * cancel and open-with-another-app states while a download runs. A subclass implements the
 * no-argument startDownload(), which is reached from autoStartDownload, checkAndDownload or the
 * mobile-data dialog. That implementation is expected to call one of the public startDownload
 * overloads. Every overload ends in the private startDownload, which deletes any old copy, starts
 * DownloadManager and drives the button and progress views from the listener callbacks. onCreate
 * must bind the views before any button method runs, and the attachment fields set by the
 * overloads are read back when a download completes.
 */
package com.netease.android.flamingo.common.ui

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.netease.android.core.AppContext
import com.netease.android.core.download.DownloadListener
import com.netease.android.core.download.DownloadManager
import com.netease.android.core.extension.filterInvalidCharsForFileName
import com.netease.android.core.log.LinkTracker
import com.netease.android.core.permission.EasyPermission
import com.netease.android.core.permission.PermissionCallback
import com.netease.android.core.util.MimeTypeEnum
import com.netease.android.core.util.isNetworkConnected
import com.netease.android.core.util.isWifi
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.toast
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.databinding.CommonActivityFilePreviewBinding
import com.netease.android.flamingo.common.dialog.SiriusDialog
import com.netease.android.flamingo.common.dialog.SiriusToast
import com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile
import com.netease.android.flamingo.common.export.mail.EmailsAttachment
import com.netease.android.flamingo.common.share.FileUtil
import com.netease.android.flamingo.common.share.Share
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.common.util.ApkUtil
import com.netease.android.flamingo.common.util.canAutoDownload
import com.netease.android.flamingo.common.util.findFileExtension
import com.netease.android.flamingo.common.util.isEml
import com.netease.android.flamingo.common.util.isSuitableSize
import com.netease.android.flamingo.common.util.supportPreview
import java.io.File
import java.math.BigDecimal
import java.text.DecimalFormat

abstract class PreviewActivity : SiriusBindingTitleActivity<CommonActivityFilePreviewBinding>() {

    /**
     * The running download, set in onStart; it is cancelled by the cancel button and by onDestroy.
     */
    var task: DownloadTask? = null
    /**
     * Size values remembered by checkAndDownload, so the download button restored after a cancel
     * or an error can repeat the same network and size check.
     */
    private var currentLength: Long = 0
    private var currentSize: String = ""

    /**
     * Assigned from the binding in onCreate; using any of these views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fileName: TextView
    lateinit var fileSize: TextView
    lateinit var fileIcon: ImageView
    lateinit var btnDownload: Button

    /**
     * Attachment details stored by the startDownload overloads and passed to TBSFileViewActivity
     * on completion; any value an overload does not set keeps its default or its earlier value.
     */
    private var attachmentId = "-1"
    private var mailId = ""
    private var cloudAttachId = ""
    private var attachFileSize = -1L
    private var attachFileName = ""


    /**
     * Public string constants; none of them is read inside this class.
     */
    companion object {
        const val FILE_PATH = "FILE_PATH"
        const val TYPE = "VIEW_TYPE"
        const val ATTACHMENT = "attachment"
        const val IS_IN_EML = "IS_IN_EML"
        const val CLOUD_ATTACHMENT = "cloud_attachment"
        const val IS_COMPOSE = "IS_COMPOSE"
        const val DISK_FILE = "DISK_FILE"
        const val DISK_FILE_FROM_SUB_DIR = "DISK_FILE_FROM_SUB_DIR"
        const val IM_ATTACHMENT = "IM_ATTACHMENT"
        const val IM_MSG_ID = "IM_MSG_ID"
        const val MAIL_ID = "mail_id"

        /**
         * Deletes the stored file for msgId/fileName and drops the task's OkDownload breakpoint
         * record, so a later attempt starts from zero instead of resuming.
         */
        private fun removeFileAndTask(msgId: String, fileName: String, task: DownloadTask) {
            SiriusStorage.deleteFile(msgId, fileName)
            OkDownload.with().breakpointStore().remove(task.id)
        }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): CommonActivityFilePreviewBinding {
        return CommonActivityFilePreviewBinding.inflate(layoutInflater)
    }

    override fun getWindowBgColor(): Int {
        return com.netease.android.core.R.color.core__color_white
    }

    override fun titleText(): CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDarkText()
        setFitStatusBar()

        // Copies the binding's views into the lateinit fields that the button and preview methods
        // use.
        contentViewBinding.run {
            this@PreviewActivity.fileName = this.fileName
            this@PreviewActivity.fileSize = this.fileSize
            this@PreviewActivity.fileIcon = this.fileIcon
            this@PreviewActivity.btnDownload = this.btnDownload
        }
    }

    /**
     * Cancelling here also fires onCancel, which deletes the partial file before it checks whether
     * the activity is finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        task?.cancel()
    }

    /**
     * Called when the network rules allow a download; the subclass chooses which overload and
     * which URL to use.
     */
    abstract fun startDownload()

    /**
     * The MIME type comes from the path's extension and falls back to MIME_ANY for unknown
     * extensions. A null storage gives the path text "null".
     */
    private fun openWithThirdPartyApp(storage: File?) {
        Share.Builder(this).setContentType(
            MimeTypeEnum.getByExtension(findFileExtension(storage?.absolutePath.toString()))
                ?: MimeTypeEnum.MIME_ANY
        ).setShareFileUri(
            FileUtil.getFileUri(
                this, "*/*", storage
            )
        ).setTitle(
            getString(R.string.common__t_open_with_following_app)
        ).build().openBySystem()
    }

    /**
     * Opens the file only when at least one permission is granted; a denial ends silently.
     */
    private fun requestPermission(storage: File?) {
        EasyPermission.requestPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            object : PermissionCallback {
                override fun onResult(
                    grantedPermissions: List<String>?,
                    deniedPermissions: List<String>?,
                    alwaysDeniedPermissions: List<String>?
                ) {
                    if (grantedPermissions?.isNotEmpty() == true) {
                        openWithThirdPartyApp(storage)
                    }
                }
            })
    }

    /**
     * Switches the button to cancel mode and shows the progress row reset to 0%.
     */
    private fun setButtonToCancel() {
        contentViewBinding.progressContainer.visibility = View.VISIBLE
        contentViewBinding.progressBar.progress = 0
        contentViewBinding.progressText.text = String.format(getString(R.string.core__percent), 0)
        btnDownload.text = AppContext.getString(R.string.core__cancel)
        btnDownload.setOnClickListener {
            task?.cancel()
        }
    }

    /**
     * Restores download mode; a click reruns checkAndDownload with the size values saved by the
     * last call.
     */
    private fun setButtonToDownload() {
        btnDownload.text = getString(R.string.common__t_download)
        btnDownload.setOnClickListener {
            checkAndDownload(currentSize, currentLength)
        }
        contentViewBinding.progressContainer.visibility = View.GONE
    }

    /**
     * A null storage leaves the button and progress views unchanged.
     */
    private fun setButtonToOpen(storage: File?) {
        if (storage != null) {
            contentViewBinding.progressBar.progress = 100
            contentViewBinding.progressText.text =
                String.format(getString(R.string.core__percent), 100)
            contentViewBinding.progressContainer.visibility = View.GONE
            btnDownload.text = getString(R.string.common__t_open_with_other_app)
            btnDownload.isEnabled = true
            btnDownload.setOnClickListener {
                openWithOtherApp(storage)
            }
        }
    }

    /**
     * APK files go to the installer without a permission check. Other files need
     * READ_EXTERNAL_STORAGE, which is requested first if missing. The catch covers only exceptions
     * thrown synchronously here, not those from the later permission callback.
     */
    fun openWithOtherApp(storage: File?) {
        try {
            if (storage != null && storage.path.endsWith(".apk", true)) {
                ApkUtil.installApk(storage)
                return
            }
            if (EasyPermission.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openWithThirdPartyApp(storage)
                return
            }
            requestPermission(storage)
        } catch (e: Exception) {
            toastFailure(getString(R.string.core__s_open_fail))
        }
    }

    /**
     * A previewable file opens in TBSFileViewActivity and this screen closes; otherwise the button
     * offers an external app for the local path.
     */
    fun previewLocal(path: String) {
        if (supportPreview(path, null)) {
            TBSFileViewActivity.viewFile(this, path)
            finish()
        } else {
            btnDownload.setOnClickListener {
                openWithOtherApp(File(path))
            }
            btnDownload.text = getString(R.string.common__t_open_with_other_app)
            btnDownload.isEnabled = true
        }
    }

    /**
     * Does nothing offline. On Wi-Fi it always downloads; on other networks it downloads only when
     * canAutoDownload accepts the estimated size, name and MIME type.
     */
    fun autoStartDownload(estimateSize: Long, fileName: String?, mimeType: String?) {
        if (isNetworkConnected()) {
            if (isWifi()) {
                // wifi，自动下载
                startDownload()
            } else if (canAutoDownload(estimateSize, fileName, mimeType)) {
                // 非wifi，满足条件时自动下载
                startDownload()
            }
        }
    }

    /**
     * The branches are checked in order: offline shows a toast, Wi-Fi downloads, a size accepted
     * by isSuitableSize downloads, and anything else asks for confirmation. For example, a
     * formatted size such as "35 MB" is placed into both the question and the confirm button text.
     */
    fun checkAndDownload(formattedFileSize: String, fileLength: Long) {
        currentSize = formattedFileSize
        currentLength = fileLength
        when {
            !isNetworkConnected() -> {
                SiriusToast.Builder().setMessage(
                    getString(R.string.core__s_net_unavailable)
                ).setIcon(R.drawable.ic_no_network).show()
            }

            isWifi() -> {
                startDownload()
            }

            isSuitableSize(fileLength) -> {
                startDownload()
            }

            else -> {
                SiriusDialog.showVerticalButtonDialog(
                    this,
                    String.format(
                        getString(R.string.common__s_is_or_not_use_4g_download),
                        formattedFileSize
                    ),
                    getString(R.string.core__cancel),
                    String.format(
                        getString(R.string.common__s_use_4g_download),
                        formattedFileSize
                    ),
                    false,
                    true,
                    rightListener = { dialog, _ ->
                        dialog.dismiss()
                        startDownload()
                    }
                )
            }
        }
    }


    /**
     * Records attachment id, mail id, cloud id, size and name for the viewer, then takes the plain
     * path without the no-range option.
     */
    fun startDownload(
        url: String,
        msgId: String,
        fileName: String,
        fileLength: Long,
        storage: File,
        headerMapField: Map<String, List<String>>?,
        attachmentId: String,
        cloudAttachId: String,
        isInEml: Boolean = false
    ) {
        this.attachmentId = attachmentId
        this.mailId = msgId
        this.cloudAttachId = cloudAttachId
        this.attachFileSize = fileLength
        this.attachFileName = fileName

        startDownload(url, msgId, fileName, fileLength, storage, headerMapField, isInEml)
    }

    /**
     * Sets no attachmentId and passes useNoRangeInterceptor = true along with the optional
     * EmailsAttachment.
     */
    fun startDownload(
        url: String,
        msgId: String,
        fileName: String,
        fileLength: Long,
        storage: File,
        headerMapField: Map<String, List<String>>?,
        cloudAttachId: String,
        emailsAttachment: EmailsAttachment? = null,
        isInEml: Boolean = false
    ) {
        this.mailId = msgId
        this.cloudAttachId = cloudAttachId
        this.attachFileSize = fileLength
        this.attachFileName = fileName

        startDownload(
            url,
            msgId,
            fileName,
            fileLength,
            storage,
            headerMapField,
            true,
            isInEml = isInEml,
            emailsAttachment = emailsAttachment
        )
    }

    /**
     * Passes no cloud file or EmailsAttachment and leaves the stored attachment fields as they
     * are.
     */
    fun startDownload(
        url: String,
        msgId: String,
        fileName: String,
        fileLength: Long,
        storage: File,
        headerMapField: Map<String, List<String>>?,
        isInEml: Boolean = false
    ) {
        startDownload(
            url, msgId, fileName, fileLength, storage,
            headerMapField,
            useNoRangeInterceptor = false,
            diskFile = null,
            emailsAttachment = null,
            isInEml = isInEml
        )
    }

    /**
     * The cloud file id serves as msgId, and its per-id disk directory is the storage target.
     */
    fun startDownload(cloudFileUrl: String, cloudDiskFile: CloudDiskFile) {
        // 校验文件名的字节长度，超过255字节则不下载
        val cloudDiskFileName = cloudDiskFile.fileName
        // encodeToByteArray is UTF-8, so the limit is on bytes: 255 ASCII characters pass, but 90
        // characters of three bytes each make 270 bytes and are rejected with a toast and a
        // tracking event.
        val length = cloudDiskFileName.encodeToByteArray().size
        if (length > 255) {
            val toastMsg =
                getString(R.string.common__s_file_name_is_too_long_to_download)
            toastFailure(toastMsg)
            LinkTracker.track(
                "cloud_disk_module_download_file",
                "$toastMsg | name:$cloudDiskFileName | name length:${length}byte."
            )
        } else {
            startDownload(
                cloudFileUrl,
                cloudDiskFile.id.toString(),
                cloudDiskFileName,
                cloudDiskFile.size,
                SiriusStorage.getDiskDownloadDir(cloudDiskFile.id.toString()),
                null,
                useNoRangeInterceptor = false,
                diskFile = cloudDiskFile,
                emailsAttachment = null,
                isInEml = false
            )
        }
    }

    /**
     * maxLength is local to each call and is captured by the listener, so every download has its
     * own total.
     */
    private fun startDownload(
        url: String,
        msgId: String,
        fileName: String,
        fileLength: Long,
        storage: File?,
        headers: Map<String, List<String>>?,
        useNoRangeInterceptor: Boolean,
        diskFile: CloudDiskFile? = null,
        emailsAttachment: EmailsAttachment? = null,
        isInEml: Boolean = false
    ) {
        // 先清除目标目录下的同名文件
        val oldFile = File(storage, filterInvalidCharsForFileName(fileName))
        if (oldFile.exists()) {
            oldFile.delete()
        }

        // The same sanitized name is used for the delete above, the download target and the
        // cleanup in onCancel.
        val finalFileName = filterInvalidCharsForFileName(fileName)
        var maxLength = 0L
        DownloadManager.startDownload(
            url,
            finalFileName,
            storage, headers,
            useNoRangeInterceptor,
            listener = object : DownloadListener {
                override fun onStart(task: DownloadTask) {
                    // Callbacks can arrive after the screen starts closing; the UI is left alone
                    // then.
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    this@PreviewActivity.task = task
                    setButtonToCancel()
                }

                override fun onProgressChanged(progress: Long) {
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    // Progress is dropped until onReady sets a nonzero total. If the server total
                    // and fileLength are both 0, the percentage stays at its last value.
                    if (maxLength == 0L) {
                        return
                    }
                    // Percent to two decimals, half-up: 512 of 2048 bytes gives 51200/2048 =
                    // 25.00, so the bar shows 25 and the text shows "25%".
                    val p = BigDecimal(progress * 100).divide(
                        BigDecimal(maxLength), 2, BigDecimal.ROUND_HALF_UP
                    )
                    if (AppContext.isDebug()) {
                        Log.d("OkHttpDownload", "onProgressChanged$p")
                    }
                    contentViewBinding.progressBar.progress = p.toInt()
                    contentViewBinding.progressText.text = formatPercent(p.toFloat())
                }

                override fun onReady(totalLength: Long) {
                    if (AppContext.isDebug()) {
                        Log.d("OkHttpDownload", "onReady$totalLength")
                    }
                    // A server total of 0 falls back to the caller's fileLength.
                    maxLength = totalLength
                    if (totalLength == 0L) {
                        maxLength = fileLength
                    }
                }

                override fun onCancel(task: DownloadTask) {
                    // The partial file is removed even when the activity is already finishing.
                    File(storage, finalFileName).delete()
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    setButtonToDownload()
                }

                override fun onComplete(storage: File?) {
                    // The button update and onDownloadComplete run before the finishing check, so
                    // a subclass is told of completion even while the screen closes.
                    setButtonToOpen(storage)
                    onDownloadComplete(storage)

                    if (isFinishing || isDestroyed) {
                        return
                    }
                    // Previewable files open in the built-in viewer with the stored attachment
                    // details. EML files go to the mail preview route. Anything else keeps this
                    // screen with an open-with-other-app button.
                    if (supportPreview(storage?.path, null)) {
                        storage?.let {
                            TBSFileViewActivity.viewFile(
                                this@PreviewActivity, it.absolutePath,
                                isCompose = null,
                                mailId = this@PreviewActivity.mailId,
                                attachmentId = this@PreviewActivity.attachmentId,
                                cloudAttachId = this@PreviewActivity.cloudAttachId,
                                fileSize = this@PreviewActivity.attachFileSize,
                                attachmentName = this@PreviewActivity.attachFileName,
                                cloudDiskFile = diskFile,
                                emailsAttachment = emailsAttachment,
                                isInEml = isInEml
                            )
                            finish()
                        }
                    } else if (isEml(storage?.path)) {
                        storage?.let {
                            val mailId = msgId
                            val filePath = it.absolutePath
                            val fileName = it.name
                            // split always returns at least one element, so the text before the
                            // first underscore is removed. For example, "123_report_v2.eml"
                            // becomes "report_v2.eml"; with no underscore, the prefix is the whole
                            // name plus "_" and nothing is removed.
                            val splitArr = fileName.split("_")
                            val attachFileName =
                                if (splitArr.isNotEmpty()) fileName.removePrefix(splitArr[0] + "_")
                                else it.name
                            ARouter.getInstance()
                                .build("/mail/eml_preview")
                                .withString("eml_path", filePath)
                                .withString("eml_name", it.name)
                                .withString("eml_mail_id", mailId)
                                .withString("eml_attachment_id", attachmentId)
                                .withString("eml_attach_file_name", attachFileName)
                                .withSerializable("eml_cloud_disk_file", diskFile)
                                .navigation()
                            finish()
                        }
                    } else {
                        // EML 内的文件显示标题栏右侧按钮
                        if (isInEml) rightView.visibility = View.VISIBLE
                        setButtonToOpen(storage)
                    }
                }

                override fun onError(task: DownloadTask) {
                    // Cleanup runs before the finishing check, so a failed file and its breakpoint
                    // are removed even if the screen is gone.
                    removeFileAndTask(msgId, fileName, task)
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    toast(getString(R.string.common__download_failure))
                    setButtonToDownload()
                }

            })
    }

    /**
     * Hook for subclasses; the file may be null.
     */
    open fun onDownloadComplete(file: File?) {}

    /**
     * The pattern "0" keeps no decimals and uses DecimalFormat's default half-even rounding: 12.5
     * becomes "12" and 13.5 becomes "14".
     */
    private val decimalFormat by lazy {
        DecimalFormat("0")
    }

    fun formatPercent(progress: Float): String {
        return decimalFormat.format(progress) + "%"
    }

}
