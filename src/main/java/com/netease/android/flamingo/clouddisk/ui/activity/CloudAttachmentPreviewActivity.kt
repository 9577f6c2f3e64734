/*
 * Shows a preview screen for a mail cloud attachment passed in through the launching Intent, and
 * either hands an already downloaded local file to a viewer or downloads it first. onCreate stores
 * the model in cloudAttachment, then initView fills in file info, expiry text, the more menu and
 * the download button before doInitAction decides whether to preview, auto-download or wait for a
 * tap. startDownload collects a flow from CloudPreviewViewModel, switching the button between
 * download and cancel and showing progress until completion triggers doPreviewAction. The local
 * file path is always rebuilt from the attachment identity's download directory plus its file
 * name, so the download and preview steps must agree on it.
 */
package com.netease.android.flamingo.clouddisk.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.core.AppContext
import com.netease.android.core.extension.filterInvalidCharsForFileName
import com.netease.android.core.util.TimeFormatter
import com.netease.android.core.util.isNetworkConnected
import com.netease.android.core.util.isWifi
import com.netease.android.flamingo.clouddisk.R
import com.netease.android.flamingo.clouddisk.ui.view.AttachmentCloudMoreBottomDialog
import com.netease.android.flamingo.clouddisk.vm.CloudPreviewViewModel
import com.netease.android.flamingo.clouddisk.vm.DownloadState
import com.netease.android.flamingo.common.databinding.CommonActivityFilePreviewBinding
import com.netease.android.flamingo.common.export.clouddiskservice.model.AttachmentMailCloudModel
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity
import com.netease.android.flamingo.common.tbs.model.CommonCloudAttach
import com.netease.android.flamingo.common.ui.PreviewActivity
import com.netease.android.flamingo.common.util.canAutoDownload
import com.netease.android.flamingo.common.util.formatFileSize
import com.netease.android.flamingo.common.util.isEml
import com.netease.android.flamingo.common.util.matchFileIcon
import com.netease.android.flamingo.common.util.supportPreview
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File

class CloudAttachmentPreviewActivity : PreviewActivity() {

    /**
     * Stays null unless fetchDataFromIntent finds a model of the right type, in which case
     * initView and startDownload do nothing.
     */
    private var cloudAttachment: AttachmentMailCloudModel? = null
    private val previewViewMode by viewModels<CloudPreviewViewModel>()

    companion object {
        private const val CLOUD_ATTACH_KEY = "CLOUD_ATTACH_KEY"

        @JvmStatic
        fun start(context: Context, model: AttachmentMailCloudModel) {
            val intent = Intent(context, CloudAttachmentPreviewActivity::class.java)
                .putExtra(CLOUD_ATTACH_KEY, model)
            context.startActivity(intent)
        }
    }

    private fun dealCloudFileInfo(cloudAttach: AttachmentMailCloudModel) {
        contentViewBinding.attachmentLimitTip.text =
            getString(R.string.common__t_cloud_attachment_tip)
        fileIcon.setImageResource(matchFileIcon(cloudAttach.fileName, cloudAttach.fileType))
        fileName.text = cloudAttach.fileName
        fileSize.text = formatFileSize(cloudAttach.fileSize)
    }

    /**
     * An expireTime of zero or less shows the never-expire text, a time already past shows the
     * expired text, and anything else is shown as a formatted date; for example, expireTime 0
     * leaves the button enabled.
     */
    private fun dealExpireShow(cloudAttach: AttachmentMailCloudModel) {
        contentViewBinding.expireTip.visibility = View.VISIBLE
        val expireTimeStr = when {
            cloudAttach.expireTime <= 0 -> getString(R.string.cloud__t_never_expire)
            cloudAttach.expireTime < System.currentTimeMillis() -> getString(R.string.cloud__t__expire_str)
            else -> TimeFormatter.simpleDateFormatYMDHHMM(cloudAttach.expireTime)
        }

        contentViewBinding.expireTip.text = String.format(getString(R.string.cloud__t__expire_time), expireTimeStr)
        // The past-time test is repeated here because the zero case was handled first above; the
        // disabled button is later read by doInitAction, so this must run before it.
        if (cloudAttach.expireTime > 0 && cloudAttach.expireTime < System.currentTimeMillis()) {
            btnDownload.setBackgroundResource(R.color.unable_color)
            btnDownload.isEnabled = false
        }
    }

    private fun dealRightMenu(cloudAttach: AttachmentMailCloudModel) {
        setRightViewContainerVisible(true)
        rightView.visibility = View.VISIBLE
        rightView.setOnClickListener {
            AttachmentCloudMoreBottomDialog.show(supportFragmentManager, cloudAttach)
        }
    }

    /**
     * Passes both the readable size and the raw byte count to checkAndDownload of the base class.
     */
    private fun dealDownloadButton(cloudAttach: AttachmentMailCloudModel) {
        btnDownload.setOnClickListener {
            checkAndDownload(formatFileSize(cloudAttach.fileSize), cloudAttach.fileSize)
        }
    }

    /**
     * The collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    override fun startDownload() {
        cloudAttachment?.let {
            lifecycleScope.launch {
                previewViewMode.startCloudAttachment(it).collect { model ->
                    when (model.downloadState) {
                        DownloadState.OnStart -> {
                            btnDownload.text = AppContext.getString(R.string.core__cancel)
                            // Cancelling restores the download text and reinstalls the normal
                            // download listener through dealDownloadButton, so a later tap starts
                            // a fresh download.
                            btnDownload.setOnClickListener {
                                previewViewMode.cancelDownloadTask()
                                btnDownload.text = AppContext.getString(R.string.common__t_download)
                                cloudAttachment?.let(::dealDownloadButton)
                            }
                        }
                        DownloadState.OnProgress -> {
                            contentViewBinding.progressContainer.visibility = View.VISIBLE
                            contentViewBinding.progressBar.visibility = View.VISIBLE
                            contentViewBinding.progressText.visibility = View.VISIBLE
                            // The fractional progress is truncated for the bar, so 42.7 shows as
                            // 42 while the text uses formatPercent on the raw value.
                            contentViewBinding.progressBar.progress = model.progress.toInt()
                            contentViewBinding.progressText.text = formatPercent(model.progress)
                        }
                        // Previews the attachment captured when the download began, not whatever
                        // cloudAttachment holds now.
                        DownloadState.OnComplete -> {
                            doPreviewAction(it)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun doInitAction(cloudAttach: AttachmentMailCloudModel) {
        val file =
            File(SiriusStorage.getCloudAttachmentDownloadDir(cloudAttach.identity), cloudAttach.fileName)
        // A whole file already on disk skips the download and is previewed directly.
        if (file.exists() && file.length() == cloudAttach.fileSize) {
            doPreviewAction(cloudAttach)
        } else if (btnDownload.isEnabled) {
            // An expired attachment, whose download button is disabled, is not downloaded by itself either.
            if (isNetworkConnected()) {
                // On Wi-Fi the download starts unconditionally; on other networks only when
                // canAutoDownload accepts the size, name and type; offline nothing starts and the
                // user must tap.
                if (isWifi()) {
                    startDownload()
                } else {
                    if (canAutoDownload(cloudAttach.fileSize, cloudAttach.fileName, cloudAttach.fileType)) {
                        startDownload()
                    }
                }
            }
        }
    }

    /**
     * If the file does not exist, only the title changes; the viewer and eml branches close this
     * screen, while the fallback keeps it open.
     */
    private fun doPreviewAction(cloudAttach: AttachmentMailCloudModel) {
        setTitleText(cloudAttach.fileName)
        val file = File(SiriusStorage.getCloudAttachmentDownloadDir(cloudAttach.identity), cloudAttach.fileName)
        if (file.exists()) {
            if (supportPreview(file.absolutePath, null)) {
                val attach = CommonCloudAttach(
                    cloudAttach.identity,
                    cloudAttach.fileName,
                    cloudAttach.fileSize,
                    cloudAttach.downloadUrl,
                    cloudAttach.expireTime,
                    cloudAttach.fileType,
                    cloudAttach.createTime
                )
                TBSFileViewActivity.viewCloudAttachment(this, file.absolutePath, attach)
                finish()
            } else if (isEml(file.absolutePath)) {
                // Only the display name is passed through filterInvalidCharsForFileName; the path
                // is passed unchanged.
                ARouter.getInstance().build("/mail/eml_preview")
                    .withString("eml_path", file.absolutePath).withString("eml_name", filterInvalidCharsForFileName(cloudAttach.fileName)).navigation()
                finish()
            } else {
                otherAppOpen(cloudAttach)
            }
        }
    }

    /**
     * Reuses the download button to open the local file in another app, re-enabling it and hiding
     * the progress area.
     */
    private fun otherAppOpen(cloudAttach: AttachmentMailCloudModel) {
        btnDownload.setOnClickListener {
            openWithOtherApp(File(SiriusStorage.getCloudAttachmentDownloadDir(cloudAttach.identity), cloudAttach.fileName))
        }
        btnDownload.setText(R.string.common__t_open_with_other_app)
        btnDownload.isEnabled = true
        contentViewBinding.progressContainer.visibility = View.GONE
    }

    private fun fetchDataFromIntent() {
        // A missing extra or one of another type leaves cloudAttachment null.
        val model = intent.getSerializableExtra(CLOUD_ATTACH_KEY)
        if (model is AttachmentMailCloudModel) {
            cloudAttachment = model
        }
    }

    private fun initView() {
        // Placeholder title until doPreviewAction sets the file name.
        setTitleText(AppContext.getString(R.string.core__preview_befroe_load))
        cloudAttachment?.let {
            dealCloudFileInfo(it)
            dealExpireShow(it)
            dealRightMenu(it)
            dealDownloadButton(it)
            doInitAction(it)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model must be read before initView, which does nothing without it.
        fetchDataFromIntent()
        initView()
    }
}
