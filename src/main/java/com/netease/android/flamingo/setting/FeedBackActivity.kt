/*
 * Runs the feedback screen, where the user picks one module tag, writes a description, attaches up
 * to five pictures or videos and can choose to include an app log, then submits it all. Picked
 * media come back through onActivityResult, go through dealNeedUploadParams and
 * analyticalSelectResults into mediaList, and the new ones are uploaded; dealNosResult then
 * records each outcome in uploadSuccessMap and on each item's status. The submit button checks the
 * text and waits until every attachment has uploaded. It then uploads the log through
 * readyFeedback or skips it. Finally feedback turns the uploaded names into FileBody entries and
 * posts one FeedBackBody, closing the screen on success.
 */
package com.netease.android.flamingo.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.MediaUtils
import com.netease.android.core.AppContext
import com.netease.android.core.apm.breadcrumbcallfeed.LogFeedBackViewModel
import com.netease.android.core.extension.dp2px
import com.netease.android.core.log.LinkTracker
import com.netease.android.core.util.DeviceInfo
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.dialog.SiriusDialog
import com.netease.android.flamingo.common.share.FileUtil
import com.netease.android.flamingo.common.toast
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.common.ui.views.EditTextLayout
import com.netease.android.flamingo.common.ui.views.flowview.FlowLayout
import com.netease.android.flamingo.common.ui.views.flowview.TagAdapter
import com.netease.android.flamingo.databinding.AppActivityFeedBackLayoutBinding
import com.netease.android.flamingo.feedback.LogUploadRepo
import com.netease.android.flamingo.feedback.LogUploadResult
import com.netease.android.flamingo.feedback.LogUploadState
import com.netease.android.flamingo.feedback.uploadFile
import com.netease.android.flamingo.model.FeedBackBody
import com.netease.android.flamingo.model.FileBody
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class FeedBackActivity : SiriusBindingTitleActivity<AppActivityFeedBackLayoutBinding>() {

    /**
     * Filled once by initModuleTagData before the adapter wraps it; index 0 is both the tag
     * selected at start and the module used when nothing is selected.
     */
    private val moduleTagList = mutableListOf<ModuleTag>()
    private var moduleAdapter: TagAdapter<ModuleTag>? = null
    /**
     * Created and handed to the title bar in onCreate; it is the submit button.
     */
    private lateinit var rightView: TextView
    private var mediaAdapter: MediaAdapter? = null
    /**
     * Starts from AppContext and is replaced by setScreenWidth; MediaAdapter uses it to size the
     * grid cells.
     */
    private var mScreenWidth = AppContext.screenWidth()
    //存储所有媒体文件(包含相机入口)
    private val mediaList = CopyOnWriteArrayList<CustomLocalMedia>()
    /**
     * Whether a log is uploaded and attached on submit; on by default and flipped by the
     * withLogMark row or the submit dialog.
     */
    private var sendLogMark = true
    //key存储媒体文件的路径
    private val uploadSuccessMap = mutableMapOf<String, LogUploadState>()

    /**
     * The order matters: the width is set before the media adapter receives it, the tag list is
     * filled before the adapter wraps it, and rightView exists before setRightView gets it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackIconResource(R.drawable.daohanglan_guanbi_24)
        setScreenWidth()
        rightView = createRightView()
        setRightView(rightView)
        initModuleTagData()
        setModuleTagAdapter()
        setTakeMediaData()
        handleLogInfo()
        initListener()
        LogFeedBackViewModel.triggerFeedback()
    }

    override fun titleText(): CharSequence {
        return getString(R.string.common__s_feedback)
    }

    override fun provideContentViewBinding(inflater: LayoutInflater): AppActivityFeedBackLayoutBinding {
        return AppActivityFeedBackLayoutBinding.inflate(inflater)
    }

    /**
     * Falls back to AppContext's width when the display metrics report 0.
     */
    private fun setScreenWidth() {
        mScreenWidth = if (resources.displayMetrics.widthPixels != 0) {
            resources.displayMetrics.widthPixels
        } else {
            AppContext.screenWidth()
        }
    }

    /**
     * Both callbacks put the hint back to the normal color, undoing the error color the submit
     * button sets on an empty description.
     */
    private fun initListener() {
        contentViewBinding.descContent.setOnOperateAction(object : EditTextLayout.IOperatorAction {
            override fun clear() {
                contentViewBinding.descContent.getEditText().setHintTextColor(AppContext.getColor(R.color.color_text_2))
            }

            override fun textChange(text: String) {
                contentViewBinding.descContent.getEditText().setHintTextColor(AppContext.getColor(R.color.color_text_2))
            }
        })
    }

    /**
     * The adapter is built only on the first call; setSelectedList(0) highlights the first tag,
     * matching the select flag initModuleTagData puts on index 0.
     */
    private fun setModuleTagAdapter() {
        if (moduleAdapter == null) {
            moduleAdapter = object : TagAdapter<ModuleTag>(moduleTagList) {
                override fun getView(parent: FlowLayout, position: Int): View {
                    return createItemView(
                        R.color.color_text_5,
                        R.drawable.common_bg_round_rectangle_white,
                        getItem(position)?.name ?: "",
                        position
                    )
                }

                // Selected tags get white text on the brand background, and unSelected restores
                // the default look that getView first draws.
                override fun onSelected(position: Int, view: View) {
                    super.onSelected(position, view)
                    val textView = view as TextView
                    textView.setTextColor(AppContext.getColor(R.color.white))
                    textView.setBackgroundResource(R.drawable.common_bg_round_rectangle_brand6)
                }

                override fun unSelected(position: Int, view: View?) {
                    super.unSelected(position, view)
                    val textView = view as TextView
                    textView.setTextColor(AppContext.getColor(R.color.color_text_5))
                    textView.setBackgroundResource(R.drawable.common_bg_round_rectangle_white)
                }
            }
        }
        contentViewBinding.moduleFlowLayout.setAdapter(moduleAdapter)
        moduleAdapter?.setSelectedList(0)
    }

    /**
     * Builds a 32dp-high chip with 8dp bottom and 9dp end margins and 20dp side padding, so the
     * FlowLayout wraps chips into rows.
     */
    private fun createItemView(@ColorRes textColorId: Int, @DrawableRes bgResId: Int, name: String, position: Int): TextView {
        return TextView(this).apply {
            val marginTag = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(32))
            marginTag.bottomMargin = dp2px(8)
            marginTag.marginEnd = dp2px(9)
            setPadding(dp2px(20), 0, dp2px(20), 0)
            layoutParams = marginTag
            gravity = Gravity.CENTER
            setTextColor(AppContext.getColor(textColorId))
            setBackgroundResource(bgResId)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            text = name
        }
    }

    /**
     * The order differs by build. In the isWaimao case there are eight tags: workbench, client,
     * mail, IM, calendar, cloud doc, address book and other. Otherwise there are six tags,
     * starting with mail. Either way only the tag at index 0 is marked selected.
     */
    private fun initModuleTagData() {
        val moduleList = arrayListOf(
            ModuleTag(getString(R.string.common__s_tab_im)).apply { select = false },
            ModuleTag(getString(R.string.common__s_tab_calender)).apply { select = false },
            ModuleTag(getString(R.string.common__s_tab_cloud_doc)).apply { select = false },
            ModuleTag(getString(R.string.common__s_tab_address_book)).apply { select = false },
            ModuleTag(getString(R.string.common__s_other)).apply { select = false }
        )
        if (AppContext.isWaimao()) {
            moduleList.add(0, ModuleTag(getString(R.string.common__s_tab_workbench)).apply { select = true })
            moduleList.add(1, ModuleTag(getString(R.string.common__s_tab_client)).apply { select = false })
            moduleList.add(2, ModuleTag(getString(R.string.common__s_tab_mail)).apply { select = false })
        } else {
            moduleList.add(0, ModuleTag(getString(R.string.common__s_tab_mail)).apply { select = true })
        }

        moduleTagList.addAll(moduleList)
    }

    /**
     * Builds the submit button; its click runs the checks in order and stops at the first that
     * fails.
     */
    private fun createRightView(): TextView {
        return TextView(this).apply {
            setTextColor(AppContext.getColor(R.color.color_brand_6))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            text = getString(R.string.app__s_submit)
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(dp2px(16), 0, dp2px(16), 0)
            gravity = Gravity.CENTER
            setOnClickListener {
                // Text made only of spaces, such as "   ", is not empty but trims to empty, so a
                // toast asks for a real description.
                if (contentViewBinding.descContent.getContentText().isNotEmpty()
                    && contentViewBinding.descContent.getContentText().trim().isEmpty()
                ) {
                    toast(getString(R.string.app__s_desc_unvalid_please_input))
                    return@setOnClickListener
                }

                // An empty description gets no toast; the hint turns to the error color until
                // initListener's callbacks reset it.
                if (contentViewBinding.descContent.getContentText().isEmpty()) {
                    contentViewBinding.descContent.getEditText().setHintTextColor(AppContext.getColor(R.color.color_error_6))
                    return@setOnClickListener
                }

                EventTracker.trackEvent("Click_Submit_Qfeedback")
                // The camera placeholder is left out; any real item still loading, or one that
                // failed, keeps submission blocked until it reaches success.
                val validList = mediaList.filter { it.model.id != takeCameraId }
                if (validList.isNotEmpty() &&
                    validList.any { it.status != UploadStatus.success }) {
                    toast(getString(R.string.app__s_file_uploading))
                    return@setOnClickListener
                }

                // With logging on, the log goes up first. Otherwise the dialog offers to submit
                // without a log or to turn logging on and go the log route.
                if (sendLogMark) {
                    readyFeedback()
                } else {
                    SiriusDialog.showDialog(
                        this@FeedBackActivity, getString(R.string.app__s_send_log_title), getString(R.string.app__s_send_log_content),
                        getString(R.string.app__s_direct_submit), getString(R.string.app__s_submit_and_send), false, false,
                        { dialog, _ ->
                            showLoadingDialog()
                            // Submits with no log body; the loading dialog shown just before is
                            // dismissed inside feedback once the request returns.
                            feedback(null)
                            dialog?.dismiss()
                            EventTracker.trackEvent("Click_Cancel_SubmitPopup")
                        }, { dialog, _ ->
                        sendLogMark = !sendLogMark
                        setSelectUiStatus()
                        readyFeedback()
                        dialog?.dismiss()
                    }, isHtml = true
                    ).show()
                }
            }
        }
    }

    /**
     * Shows the ticked or unticked icon to match sendLogMark.
     */
    private fun setSelectUiStatus() {
        if (sendLogMark) {
            contentViewBinding.withLogMark.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.danxuanfuxuankuang_gouxuan_16, 0, 0, 0)
        } else {
            contentViewBinding.withLogMark.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.danxuanfuxuankuang_weigouxuan_16, 0, 0, 0)
        }
    }

    private fun handleLogInfo() {
        setSelectUiStatus()
        // Only turning the option on is tracked as an event.
        contentViewBinding.withLogMark.setOnClickListener {
            sendLogMark = !sendLogMark
            if (sendLogMark) {
                EventTracker.trackEvent("Click_SendLogInfo")
            }
            setSelectUiStatus()
        }
    }

    /**
     * At start the list holds only the camera placeholder, so the grid shows one column. The
     * delete callback drops every item with the deleted item's path, strips the placeholder, and
     * adds a fresh one at the end if fewer than maxSelectCount remain. For example, deleting one
     * of five items leaves four items plus the placeholder.
     */
    private fun setTakeMediaData() {
        mediaList.add(generateTakeCameraData())
        fitColumns()
        mediaAdapter = MediaAdapter(this) { del ->
            mediaList.filter { it.model.path != del.model.path }.apply {
                mediaList.clear()
                mediaList.addAll(this.filter { it.model.id != takeCameraId })
                if (mediaList.size < maxSelectCount) {
                    mediaList.add(generateTakeCameraData())
                }
                fitColumns()
                mediaAdapter?.setDate(mediaList)
            }
        }
        contentViewBinding.mediaGridView.setNestedScrollingEnabled(false)
        contentViewBinding.mediaGridView.setAdapter(mediaAdapter)
        mediaAdapter?.setWidth(mScreenWidth)
        mediaAdapter?.setDate(mediaList)
    }

    /**
     * One entry means only the placeholder is shown, so it gets the full width; anything more uses
     * three columns.
     */
    private fun fitColumns() {
        if (mediaList.size <= 1) {
            contentViewBinding.mediaGridView.setNumColumns(1)
        } else {
            contentViewBinding.mediaGridView.setNumColumns(3)
        }
    }

    /**
     * Recomputes the width on rotation or resize so the cells are re-sized without recreating the
     * screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setScreenWidth()
        mediaAdapter?.setWidth(mScreenWidth)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result with request code 188 is handled as a media selection.
            if (requestCode == 188) {
                val (results, needUploadList) = dealNeedUploadParams(data)
                analyticalSelectResults(results, needUploadList)
            }
        }
    }

    //补全缺失的宽高信息
    private fun analyticalSelectResults(result: ArrayList<CustomLocalMedia>, needUploadNosList: ArrayList<Uri>) {
        // Items that already have a nonzero width and height are kept as they are; the rest get
        // their size read from the file by image or video MIME type.
        for (media in result) {
            if (media.model.width != 0 && media.model.height != 0) {
                continue
            }

            if (PictureMimeType.isHasImage(media.model.mimeType)) {
                val imageSize = MediaUtils.getImageSize(this, media.model.path)
                media.model.width = imageSize.width
                media.model.height = imageSize.height
            } else if (PictureMimeType.isHasVideo(media.model.mimeType)) {
                val videoSize = MediaUtils.getVideoSize(this, media.model.path)
                media.model.width = videoSize.width
                media.model.height = videoSize.height
            }
        }

        // The picker result replaces the whole list. Items uploaded before keep their success
        // status, because dealNeedUploadParams matched them in uploadSuccessMap.
        mediaList.clear()
        mediaList.addAll(result)
        // With five items picked, no camera slot is added, which caps the attachments at
        // maxSelectCount.
        if (result.size < maxSelectCount) {//增加相机位
            mediaList.add(generateTakeCameraData())
        }
        fitColumns()
        mediaAdapter?.setDate(mediaList)
        // Only the URIs not uploaded before are sent; each state change updates the items'
        // statuses through dealNosResult.
        uploadFile(lifecycleScope, needUploadNosList).observe(this) {
            dealNosResult(it)
        }

    }

    /**
     * LinkTracker.uploadLogs yields a log file path. An empty path submits without a log.
     * Otherwise the file is uploaded through its FileProvider URI, and its upload name, modified
     * time and size become a LOG FileBody.
     */
    private fun readyFeedback() {
        showLoadingDialog()
        LinkTracker.uploadLogs()?.observe(this) {
            if (it.isEmpty()) {
                feedback(null)
            } else {
                val file = File(it)
                val uri = FileUtil.fetchFileUriFromFileProvider(file)
                uploadFile(lifecycleScope, listOf(uri)).observe(this) { result ->
                    result.stateSet.forEach { entry ->
                        if (entry.value is LogUploadState.UploadSuccess) {
                            val uploadFileName = (entry.value as LogUploadState.UploadSuccess).uploadFileName
                            if (uploadFileName.isEmpty()) {
                                feedback(null)
                            } else {
                                feedback(
                                    FileBody(
                                        LOG,
                                        uploadFileName,
                                        file.lastModified(),
                                        file.length()
                                    )
                                )
                            }
                        } else if (entry.value is LogUploadState.UploadFailed) {
                            feedback(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only after every attachment has reached success, which the submit button checks. That
     * is why each real item's path is looked up in uploadSuccessMap.
     */
    private fun feedback(logBody: FileBody?) {
        val fileBodyList = mutableListOf<FileBody>()
        (logBody as? FileBody)?.let {
            if (it.name.isNotEmpty()) {
                fileBodyList.add(it)
            }
        }

        val medias = mediaList.filter { it.model.id != takeCameraId }.map {
            it.model
        }

        medias.forEach { media ->
            (uploadSuccessMap[media.path] as LogUploadState.UploadSuccess).uploadFileName.let {
                val type = if (PictureMimeType.isHasVideo(media.mimeType)) {
                    VIDEO
                } else {
                    PICTURE
                }
                if (it.isNotEmpty()) {
                    fileBodyList.add(
                        FileBody(type, it, DateTime.now().millis, 0L)
                    )
                }
            }
        }

        // Defaults to the first tag's name; if the flow layout reports a selection, the first
        // selected index picks the module.
        var module = moduleTagList[0].name
        val moduleSelectList = contentViewBinding.moduleFlowLayout.getSelectedList().toList()
        if (moduleSelectList.isNotEmpty()) {
            module = moduleTagList[moduleSelectList[0]].name
        }

        // The request runs in lifecycleScope, so it is cancelled if the screen is destroyed. The
        // body carries device, OS, app version, account email, module, description and files.
        lifecycleScope.launch {
            val result = LogUploadRepo
                .feedBack(
                    FeedBackBody(
                        "sirius",
                        DeviceInfo.deviceId,
                        "android",
                        AppContext.getVersionName() ?: "",
                        DeviceInfo.osVersion,
                        AccountManager.getEmail(),
                        module,
                        contentViewBinding.descContent.getContentText(),
                        fileBodyList
                    )
                )
            dismissLoadingDialog()
            // A failure toast is shown only when the code is not "200" and isSuccess is false.
            // Otherwise the user is thanked and the screen closes.
            if (result.code != "200" && result.isSuccess.not()) {
                toast(getString(R.string.app__s_feed_back_fail))
            } else {
                toast(getString(R.string.app__s_feed_back_success_thanks))
                finish()
            }
        }
    }

    /**
     * For each entry, a success is stored in uploadSuccessMap and marks every item with that path
     * as success, while a failure marks them as error; the grid is refreshed after each entry.
     */
    private fun dealNosResult(result: LogUploadResult) {
        result.stateSet.forEach {
            if (it.value is LogUploadState.UploadSuccess) {
                val successData = (it.value as LogUploadState.UploadSuccess)
                uploadSuccessMap[it.key] = it.value
                mediaList.forEach { media ->
                    if (media.model.path == it.key.toString()) {
                        media.status = UploadStatus.success
                    }
                }
                mediaAdapter?.setDate(mediaList)
            } else if (it.value is LogUploadState.UploadFailed) {
                val cloudDiskUploadFailData = (it.value as LogUploadState.UploadFailed)
                mediaList.forEach { media ->
                    if (media.model.path == it.key.toString()) {
                        media.status = UploadStatus.error
                    }
                }
                mediaAdapter?.setDate(mediaList)
            }
        }
    }

    /**
     * The placeholder is an empty media item told apart only by takeCameraId in its id.
     */
    private fun generateTakeCameraData(): CustomLocalMedia {
        val customMedia = CustomLocalMedia()
        customMedia.model.id = takeCameraId
        return customMedia
    }

    /**
     * Splits the picker result into items that are ready and URIs that still need uploading. For
     * example, picking A, uploaded before, and B gives the list [A success, B loading] and uploads
     * only [B].
     */
    private fun dealNeedUploadParams(data: Intent?): Pair<ArrayList<CustomLocalMedia>, ArrayList<Uri>> {
        val result = ArrayList<CustomLocalMedia>()
        val needUploadNosList = ArrayList<Uri>()
        PictureSelector.obtainSelectorList(data).forEach {
            val localMedia = CustomLocalMedia()
            if (uploadSuccessMap.keys.contains(Uri.parse(it.path).toString())) {
                localMedia.model = it
                localMedia.status = UploadStatus.success
            } else {
                needUploadNosList.add(Uri.parse(it.path))
                localMedia.model = it
                localMedia.status = UploadStatus.loading
            }
            result.add(localMedia)
        }
        return Pair(result, needUploadNosList)
    }

    companion object {
        /**
         * The camera slot is added only while fewer than this many items are attached.
         */
        const val maxSelectCount = 5
        /**
         * Sentinel id that marks the camera placeholder; each filter over mediaList excludes it by
         * this id.
         */
        const val takeCameraId: Long = -999
        const val PICTURE = "PICTURE"
        const val VIDEO = "VIDEO"
        const val LOG = "LOG"

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android requires
         * when an activity is started from outside an activity context.
         */
        fun startActivity(context: Context) {
            Intent(context, FeedBackActivity::class.java)
                .also {
                    if (context !is Activity) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }.run {
                    context.startActivity(this)
                }
        }
    }
}
