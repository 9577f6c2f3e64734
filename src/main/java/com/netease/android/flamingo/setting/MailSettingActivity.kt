/*
 * Builds the mail settings screen. onCreate reads each stored preference into its switch or label,
 * then attaches listeners that write changes back through MailConfigManager, ConfigManager or
 * SettingHelper, and several of them are tracked with EventTracker. Row clicks for signature,
 * lists, templates, sender, cc/bcc and FAQ pages all go through the single onClick. The
 * recall-time and reply-prefix choices use bottom-sheet dialogs that update the label and the
 * stored value together. Auto-reply status comes from MailAutoReplyViewModel and is fetched again
 * in onResume while needLoadAutoReply is set. New-feature badges are hidden if already seen and
 * marked seen in onDestroy, so they stay visible for the whole first visit.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.android.core.AppContext
import com.netease.android.core.extension.autoVisibility
import com.netease.android.core.util.showSuccessInfo
import com.netease.android.core.util.language.LanguageUtils
import com.netease.android.core.webview.WebPageConfig
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.account.SettingHelper
import com.netease.android.flamingo.common.account.authority.AccessType
import com.netease.android.flamingo.common.account.authority.AuthorityManager
import com.netease.android.flamingo.common.badge.BadgeManager
import com.netease.android.flamingo.common.badge.RecallMessageBadge
import com.netease.android.flamingo.common.config.ConfigManager
import com.netease.android.flamingo.common.config.model.MailSetting
import com.netease.android.flamingo.common.config.model.SwitchStatus
import com.netease.android.flamingo.common.globalevent.RefreshMsgListEvent
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.common.ui.SiriusWebViewActivity
import com.netease.android.flamingo.databinding.ActivityMailSettingBinding
import com.netease.android.flamingo.mail.MailConfigManager
import com.netease.android.flamingo.mail.data.model.MailRules
import com.netease.android.flamingo.mail.message.writemessage.ManagerSenderActivity
import com.netease.android.flamingo.mail.signature.SignatureActivity
import com.netease.android.flamingo.mail.template.TemplateActivity
import com.netease.android.flamingo.resource.toast.showSuccessToast
import com.netease.android.flamingo.setting.autoreply.MailAutoReplyActivity
import com.netease.android.flamingo.setting.autoreply.MailAutoReplyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Registered with ARouter under this path; start() in the companion is the direct Intent entry.
 */
@Route(path = "/app/mailsetting")
class MailSettingActivity : SiriusBindingTitleActivity<ActivityMailSettingBinding>(),
    View.OnClickListener {

    /**
     * Recall window in minutes, with -1 meaning disabled; loaded in initCancelComposeSetting and
     * changed only by the time dialog.
     */
    private var currentCancelTime: Int = -1
    /**
     * When true, the next onResume fetches auto-reply status again. It starts true, so the first
     * resume fetches once more after onCreate's fetch. It is set again when the auto-reply editor
     * opens, so returning shows the edited status.
     */
    private var needLoadAutoReply = true
    /**
     * Source of auto-reply rules; results are observed with this activity as lifecycle owner.
     */
    private val viewModel by viewModels<MailAutoReplyViewModel>()
    /**
     * Options offered in the recall dialog, in display order; -1 is the disabled entry and the
     * rest are minutes.
     */
    private val timeList = listOf(-1, 5, 10, 15, 30, 60)
    /**
     * Time of the last accepted tap on the recall help button, -1 until the first tap.
     */
    var lastStartCancelMailDetailTime: Long = -1L

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ActivityMailSettingBinding {
        return ActivityMailSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarColor(R.color.color_fill_2)
        setNavColor(R.color.color_fill_2)

        // The prefix label follows the stored reply/forward language; the dialog in onClick
        // changes it later.
        setReAndFwText(MailConfigManager.fwAndReIsEnglish())

        // Only the English locale changes this label's size; other locales keep the layout value.
        if (LanguageUtils.isEnglishLocal()) {
            contentViewBinding.strangerRemindTv.textSize = 13f
        }
        // The state is set before the listener is attached, so the initial setChecked does not
        // trigger a save.
        contentViewBinding.autoSaveContacts.setChecked(MailConfigManager.getMailBoxConfig().isAutoSave)
        contentViewBinding.autoSaveContacts.setOnCheckedChangeListener { _, isChecked ->
            MailConfigManager.mailConfigViewModel.setAutoSaveContactsAfterSentMail(isChecked)
        }
        // Locally stored reading-optimization flag; each change is saved and tracked as "on" or
        // "off".
        contentViewBinding.messageDetailsOptimized.setChecked(MailConfigManager.getMailLocalConfig().optimizeMailDetailsHtml)
        contentViewBinding.messageDetailsOptimized.setOnCheckedChangeListener { _, isChecked ->
            MailConfigManager.updateOptimizeMessageDetails(isChecked)
            EventTracker.trackEvent("switch_readingOptimizing_mailSettingPage",mapOf("switch" to if (isChecked) "on" else "off"))
        }
        contentViewBinding.showUserAvatar.setChecked(MailConfigManager.showAvatar())
        contentViewBinding.showUserAvatar.setOnCheckedChangeListener { _, isChecked ->
            val setting = MailSetting(
                if (isChecked) 1 else 0
            )
            // The local copy is saved and message lists are told to refresh only after the server
            // call succeeds; on failure nothing is saved locally.
            ConfigManager.configViewModel.setMailSetting(setting).observe(this) {
                if (it.isSuccess()) {
                    ConfigManager.saveMailSetting(setting)
                    LiveEventBus.get("ACTION_MSG_LIST_REFRESH", RefreshMsgListEvent::class.java)
                        .post(RefreshMsgListEvent.obtain())
                }
            }
        }
        contentViewBinding.btAvatarFaq.setOnClickListener {
            MailListAvatarSampleActivity.start(this)
        }
        // Checked means aggregated display; unchecked switches to single-message display.
        contentViewBinding.mailListShowMode.setChecked(
            SettingHelper.isAggregated()
        )
        contentViewBinding.mailListShowMode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                SettingHelper.setMsgAggregatedShow()
            } else {
                SettingHelper.setMsSingleShow()
            }
            EventTracker.trackEvent(
                "click_switch_switch_set",
                mapOf("on-off" to if (isChecked) "on" else "off")
            )
        }
        // Without the view authority the switch keeps its layout default. With it, the switch is
        // checked when the stored status is OPEN or FORCE_OPEN.
        if (AuthorityManager.hasAuthority(
                "STRANGER_NOTIFY_SETTING_PAGE",
                AccessType.VIEW.name
            )
        ) {
            contentViewBinding.notifyForSafety.isChecked =
                ConfigManager.getStrangerMailSwitchStatus() == SwitchStatus.OPEN.status
                        || ConfigManager.getStrangerMailSwitchStatus() == SwitchStatus.FORCE_OPEN.status
        }
        // The click handler toggles the switch itself so that it can refuse. No authority gives an
        // upgrade toast and nothing is tracked. FORCE_OPEN cannot be turned off, and only the
        // refusal text is tracked.
        contentViewBinding.notifyForSafety.setOnClickListener {
            if (!AuthorityManager.hasAuthority("STRANGER_NOTIFY_SETTING_PAGE", AccessType.VIEW.name)) {
                getString(R.string.app__please_upgrade_to_the_premium_version_first).toastFailure()
                return@setOnClickListener
            }
            val status: String
            if (ConfigManager.getStrangerMailSwitchStatus() == SwitchStatus.FORCE_OPEN.status) {
                status = getString(R.string.app__s_force_open_cannot_close)
                getString(R.string.mail__manager_has_setting_force_open_un_close)
                    .toastFailure()
            } else {
                // Toggling first makes isChecked below the new state; checked is stored as
                // SwitchStatus.from(0) and unchecked as SwitchStatus.from(1).
                contentViewBinding.notifyForSafety.toggle()
                ConfigManager.updateStrangerMailSwitchStatus(
                    SwitchStatus.from(
                        if (contentViewBinding.notifyForSafety.isChecked) 0
                        else 1
                    )
                )
                // The tracked status is a fixed literal picked by the new state, while the
                // force-open branch tracks a resource string.
                status = if (contentViewBinding.notifyForSafety.isChecked) "打开" else "关闭"
            }

            EventTracker.trackEvent(
                "click_securityReminderSwitch_mailSetPage",
                mapOf("setResult" to status)
            )
        }
        contentViewBinding.autoReplyContainer.setOnClickListener {
            MailAutoReplyActivity.start(this)
            needLoadAutoReply = true
        }
        initCancelComposeSetting()

        // All these rows go through onClick, which dispatches on the clicked view.
        contentViewBinding.llSetMailSign.setOnClickListener(this)
        contentViewBinding.llBlackWhiteList.setOnClickListener(this)
        contentViewBinding.btStrangerFaq.setOnClickListener(this)
        contentViewBinding.llSetMailTemplate.setOnClickListener(this)
        contentViewBinding.btFwReply.setOnClickListener(this)
        contentViewBinding.mailTypeView.setOnClickListener(this)
        contentViewBinding.llSenderManager.setOnClickListener(this)
        contentViewBinding.defaultCcBcc.setOnClickListener(this)
        contentViewBinding.ccBccIntro.setOnClickListener(this)

        // Badges already marked seen are hidden. Unseen ones stay visible for this whole visit,
        // because marking happens only in onDestroy.
        if (BadgeManager.hasShowed("MAIL_TAG", "stranger")) {
            contentViewBinding.strangeBadge.visibility = View.INVISIBLE
        }

        if (BadgeManager.hasShowed("MAIL_TAG", "signature")) {
            contentViewBinding.signatureBadge.visibility = View.INVISIBLE
        }

        if (BadgeManager.hasShowed("MAIL_TAG", "mail_template")) {
            contentViewBinding.templateBadge.visibility = View.INVISIBLE
        }

        if (BadgeManager.hasShowed("MAIL_TAG", "show_mail_list_avatar")) {
            contentViewBinding.avatarBadge.visibility = View.INVISIBLE
        }

        // The limited-free label shows only when the stranger-mail tag config is on.
        if (ConfigManager.tagConfig.strangerMail()) {
            contentViewBinding.freeLimited.visibility = View.VISIBLE
        }

        loadAutoReply()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Marks the four badges checked in onCreate as seen, so they are hidden from the next
        // visit on; the recall and cc/bcc badges are not marked here.
        markBadgeShowed()
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume rather than once in onCreate, and never marked seen in
        // this class; it stays visible while the badge is unseen.
        contentViewBinding.ccBccBadge
            .autoVisibility(!BadgeManager.hasShowed("MAIL_TAG", "default_cc_bcc"))
        if (needLoadAutoReply) {
            loadAutoReply()
            // Cleared after fetching, so ordinary resumes do not fetch again.
            needLoadAutoReply = false
        }
    }

    /**
     * Queries the rules with an empty MailRules and sets the status label; a failed result leaves
     * the label unchanged.
     */
    private fun loadAutoReply() {
        viewModel.getMailRules(MailRules()).observe(this) {
            if (!it.isSuccess()) {
                return@observe
            }
            // Only the first returned rule counts. An empty list or null data shows "not enabled";
            // a first rule whose disabled flag is true or null also shows "not enabled".
            it.data?.firstOrNull()?.let { item ->
                if (item.disabled == false) {
                    contentViewBinding.tvAutoReplyCancel.text = getString(R.string.app__s_opened)
                } else {
                    contentViewBinding.tvAutoReplyCancel.text = getString(R.string.app__s_un_enable)
                }
            } ?: run {
                contentViewBinding.tvAutoReplyCancel.text = getString(R.string.app__s_un_enable)
            }
        }
    }

    /**
     * Called only from onDestroy.
     */
    private fun markBadgeShowed() {
        BadgeManager.markShowed("MAIL_TAG", "stranger")
        BadgeManager.markShowed("MAIL_TAG", "signature")
        BadgeManager.markShowed("MAIL_TAG", "mail_template")
        BadgeManager.markShowed("MAIL_TAG", "show_mail_list_avatar")
    }

    /**
     * Shows or hides the recall-sending row based on the track_back config. When the row is shown,
     * this also wires its selection dialog and its help button.
     */
    private fun initCancelComposeSetting() {
        // When disabled, the stored window is reset to -1 and neither listener is set, so the row
        // is hidden and does nothing.
        if (!ConfigManager.config.track_back()) {
            contentViewBinding.cancelContainer.visibility = View.GONE
            SettingHelper.resetComposeCancelState(-1)
            return
        }
        // Registers the recall badge, then hides it if it was seen before. Otherwise the badge is
        // marked seen at once, yet it stays visible for this visit because the check ran first.
        BadgeManager.addBadge("MAIL_TAG", "recall_message", RecallMessageBadge())
        if (BadgeManager.hasShowed("MAIL_TAG", "recall_message")) {
            contentViewBinding.recallMsgBadge.visibility = View.INVISIBLE
        } else {
            BadgeManager.markShowed("MAIL_TAG", "recall_message")
        }
        currentCancelTime = SettingHelper.composeCancelState()
        renderCancelTv()
        contentViewBinding.cancelContainer.setOnClickListener {
            // Each option flags whether it is the current value. For example, with
            // currentCancelTime 10 only the 10 entry is selected, and a stored value not in
            // timeList selects none.
            val list = timeList.map { time ->
                BottomSheetCancelTimeDialog.TimeItem(time, currentCancelTime == time)
            }
            BottomSheetCancelTimeDialog.showCancelTimeDialog(this,
                list,
                object : BottomSheetCancelTimeDialog.OnItemSelectedListener {
                    override fun onItemClick(item: BottomSheetCancelTimeDialog.TimeItem?) {
                        // A null item counts as disabling (-1). For example, choosing 30 renders
                        // and stores 30, toasts the formatted 30-minute text and tracks option
                        // "30".
                        currentCancelTime = item?.time ?: -1
                        renderCancelTv()
                        SettingHelper.resetComposeCancelState(currentCancelTime)
                        val timeTxt = if (currentCancelTime == -1) {
                            getString(R.string.app__s_un_enable)
                        } else {
                            String.format(
                                getString(R.string.app__s_d_minutes_can_revert),
                                currentCancelTime
                            )
                        }
                        String.format(getString(R.string.app__s_already_modify_sth), timeTxt)
                            .showSuccessToast()
                        val option = if (currentCancelTime == -1) {
                            getString(R.string.app__s_un_enable)
                        } else currentCancelTime.toString()
                        EventTracker.trackEvent(
                            "set_mailCancelSendSwitch_mailSetPage",
                            mapOf("option" to option)
                        )
                    }
                })
        }
        contentViewBinding.btCancelDetail.setOnClickListener {
            // Ignore repeated taps within 500 ms
            if (lastStartCancelMailDetailTime > 0 && System.currentTimeMillis() - lastStartCancelMailDetailTime <= 500) return@setOnClickListener
            // Only accepted taps update the time. For example, taps at 1000, 1400 and 1600 ms open
            // the page at 1000 and 1600 but not at 1400.
            lastStartCancelMailDetailTime = System.currentTimeMillis()
            // The help page is a bundled asset, shown with a fixed title and no menu.
            val config = WebPageConfig.Builder("file:///android_asset/faq/1.html")
                .setShowMenu(false)
                .setTitle(getString(R.string.app__s_send_and_revert))
                .setUseReceivedWebTitle(false)
                .build()
            EventTracker.trackEvent("click_functionDescription_mailCancelSendSwitch_mailSetPage")
            SiriusWebViewActivity.start(this, config)
        }
    }

    /**
     * Used after loading and after each dialog choice; -1 shows the not-enabled text, and any
     * other value fills the minutes format.
     */
    fun renderCancelTv() {
        if (currentCancelTime == -1) {
            contentViewBinding.tvComposeCancel.text = getString(R.string.app__s_un_enable)
        } else {
            contentViewBinding.tvComposeCancel.text = String.format(
                getString(R.string.app__s_d_minutes_can_revert),
                currentCancelTime
            )
        }
    }

    /**
     * Looks the string up through the application context, choosing the English or Chinese prefix
     * resource.
     */
    private fun setReAndFwText(isEnglish: Boolean) {
        contentViewBinding.tvFwRe.text = AppContext.getString(
            if (isEnglish) R.string.mail__s_fw_re__english else R.string.mail__s_fw_re__chinese
        )
    }

    override fun titleText(): CharSequence {
        return getString(R.string.app__t_mail_setting)
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view with a binding view; a view not listed does
        // nothing.
        when (v) {
            contentViewBinding.llSetMailSign -> {
                EventTracker.trackEvent("click_mailSignature_mailSetPage")
                SignatureActivity.start(this)
            }

            contentViewBinding.llBlackWhiteList -> {
                BlackWhiteSelectActivity.start(this)
                EventTracker.trackEvent("set_BackWhiteList")
                // Two events are tracked for this one click.
                EventTracker.trackEvent("click_blackWhiteList_mailSetPage")
            }

            // The FAQ page opens with a fixed title instead of the page's own title.
            contentViewBinding.btStrangerFaq -> {
                val config = WebPageConfig.Builder("https://docs.example/static_html/security_hint.html")
                    .setShowMenu(false)
                    .setTitle(getString(R.string.mail__stranger_security))
                    .setUseReceivedWebTitle(false)
                    .build()
                SiriusWebViewActivity.start(this, config)
                EventTracker.trackEvent("click_functionDescription_securityReminderSwitch_mailSetPage")
            }

            contentViewBinding.llSetMailTemplate -> TemplateActivity.start(this)

            contentViewBinding.btFwReply -> {
                EventTracker.trackEvent("click_setPrefixLanguage_mailSettingPage")
                val isEnglish = MailConfigManager.fwAndReIsEnglish()
                // Captured before the dialog opens, so tracking reports the language in effect
                // when the dialog was shown.
                val originState = if (isEnglish) "英文" else "中文"
                val listener: BottomSheetFwReSwitchDialog.OnItemSelectedListener =
                    object : BottomSheetFwReSwitchDialog.OnItemSelectedListener {
                        override fun onItemClick(item: BottomSheetFwReSwitchDialog.SelectItem?) {
                            // A null selection is treated as Chinese.
                            val british: Boolean = (item != null && item.isEnglish)
                            // The label and the success message do not wait on the
                            // setReplyRwLanguage result, whose observer body is empty.
                            setReAndFwText(british)
                            //更新回复和转发状态
                            MailConfigManager.mailConfigViewModel.setReplyRwLanguage(british)
                                .observeForever { }
                            if (british) {
                                EventTracker.trackEvent(
                                    "click_options_setPrefixLanguage",
                                    mapOf("options" to "英文", "originalState" to originState)
                                )
                                showSuccessInfo(AppContext.getString(R.string.mail__s_replyf_english_success))
                            } else {
                                EventTracker.trackEvent(
                                    "click_options_setPrefixLanguage",
                                    mapOf("options" to "中文", "originalState" to originState)
                                )
                                showSuccessInfo(AppContext.getString(R.string.mail__s_replyf_chinese_success))
                            }
                        }
                    }
                // The Chinese option comes first and English second. The second argument is true
                // only on the entry matching the current language; when English is set, only the
                // second entry has it true.
                val list = listOf(
                    BottomSheetFwReSwitchDialog.SelectItem(
                        false,
                        !isEnglish
                    ),
                    BottomSheetFwReSwitchDialog.SelectItem(true, isEnglish)
                )
                BottomSheetFwReSwitchDialog.showReFwLanguageSwitch(
                    this,
                    list,
                    listener
                )
            }

            contentViewBinding.llSenderManager -> {
                ManagerSenderActivity.start(this)
            }

            contentViewBinding.defaultCcBcc -> {
                // Both cc/bcc rows track the same event, differing only in clickArea.
                DefaultCcBccSettingActivity.start(this)
                EventTracker.trackEvent("click_setDefaultCc_mailSettingPage", mapOf("clickArea" to "进入设置页"))
            }

            contentViewBinding.ccBccIntro -> {
                DefaultCcBccIntroActivity.start(this)
                EventTracker.trackEvent("click_setDefaultCc_mailSettingPage", mapOf("clickArea" to "进入功能说明页"))
            }
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context does nothing; no extras are passed.
            context?.startActivity(Intent(context, MailSettingActivity::class.java))
        }
    }
}
