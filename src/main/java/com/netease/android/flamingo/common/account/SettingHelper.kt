/*
 * Keeps settings in one private SharedPreferences file named settings. Most keys are built on each
 * access by putting AccountManager.email before a fixed suffix, so the same getter reads a
 * different value once the signed-in account changes; only the version code is shared by all
 * accounts. Setters mostly use commit, which writes synchronously, while setVersion uses apply.
 * Switching display mode writes the flag, then posts a MailModeSwitchEvent on LiveEventBus.
 */
package com.netease.android.flamingo.common.account

import android.content.Context
import android.content.SharedPreferences
import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.event.MailModeSwitchEvent
import com.jeremyliao.liveeventbus.LiveEventBus

object SettingHelper {
    /**
     * Obtained once, when the object is first used, so AppContext.application must already be set
     * by then.
     */
    private val sharedPreferences = AppContext
        .application
        .getSharedPreferences("settings", Context.MODE_PRIVATE)

    private const val ASYNC_MSG_TIME = "ASYNC_MSG_TIME_NEW"
    private const val APP_VERSION = "APP_VERSION"
    private const val MSG_AGGREGATED = "MSG_AGGREGATED"
    private const val CAN_SHOW_READ_STATUS_DLG = "CAN_SHOW_READ_STATUS_DLG"
    private const val CAN_SHOW_READ_STATUS_TAG = "CAN_SHOW_READ_STATUS_TAG"
    private const val WARN_TEMPLATE_INSERT = "WARN_TEMPLATE_INSERT"
    private const val COMPOSE_CANCEL = "COMPOSE_CANCLE"
    private const val OUTER_MAIL_SEND_THUMB_MAIL = "OUTER_MAIL_SEND_THUMB_MAIL_TAG"

    /**
     * The three values stored by setOuterThumbSendMail; SEND_OUTER_ASK is also the default when
     * nothing was saved for the account.
     */
    const val SEND_OUTER_ASK = -1

    const val SEND_OUTER_ALWAYS_SEND = 1

    const val SEND_OUTER_ALWAYS_NOT_SEND = 2

    /**
     * A getter, not a stored value: if email holds X, the key is X followed by
     * CAN_SHOW_READ_STATUS_DLG, recomputed on every call.
     */
    private val canShowReadStatusDialogKey: String
        get() = AccountManager.email + CAN_SHOW_READ_STATUS_DLG

    private val canShowReadStatusTagKey: String
        get() = AccountManager.email + CAN_SHOW_READ_STATUS_TAG

    private val currentOuterAlterKey: String
        get() = AccountManager.email + OUTER_MAIL_SEND_THUMB_MAIL

    private val currentLastMsgSynTimeKey: String
        get() = AccountManager.email + ASYNC_MSG_TIME

    private val currentMailThreadKey: String
        get() = AccountManager.email + MSG_AGGREGATED

    private val warnInsertTemplateKey: String
        get() = AccountManager.email + WARN_TEMPLATE_INSERT

    private val composeCancelKey: String
        get() = AccountManager.email + COMPOSE_CANCEL

    var modelChangeListener: ShowModelChangeListener? = null
    /**
     * The event carries true for single-message display and false for aggregated display, on the
     * KEY_MAIL_MODE_SWITCH channel.
     */
    private fun notifyMsgShowModel(isSingleModel: Boolean) {
        LiveEventBus.get<MailModeSwitchEvent>("KEY_MAIL_MODE_SWITCH").post(MailModeSwitchEvent(isSingleModel))
    }

    /**
     * Only broadcasts single mode; unlike setMsSingleShow it leaves the stored flag unchanged.
     */
    fun singleModelSwitch() {
        notifyMsgShowModel(true)
    }

    fun isAggregated(): Boolean {
        return sharedPreferences.getBoolean(currentMailThreadKey, false)
    }

    /**
     * Writes only when the codes differ, e.g. stored 41 and current 42 stores 42; a fresh install
     * reads -1 and so stores the current code.
     */
    fun recordCurrentVersionCode() {
        if (getVersion() != AppContext.getVersionCode()) {
            setVersion(AppContext.getVersionCode())
        }
    }

    /**
     * Stores wall-clock milliseconds; fetchLastSyncTime returns 0 until this has run for the
     * account.
     */
    fun recordSyncTime() {
        sharedPreferences
            .edit()
            .putLong(currentLastMsgSynTimeKey, System.currentTimeMillis())
            .commit()
    }

    /**
     * Stores the seconds value as given; composeCancelState reads -1 until this is called.
     */
    fun resetComposeCancelState(cancelLimitSecend: Int) {
        sharedPreferences
            .edit()
            .putInt(composeCancelKey, cancelLimitSecend)
            .commit()
    }

    /**
     * Writing before posting lets an observer that calls isAggregated see the new value.
     */
    fun setMsSingleShow() {
        sharedPreferences
            .edit()
            .putBoolean(currentMailThreadKey, false)
            .commit()
        notifyMsgShowModel(true)
    }

    fun setMsgAggregatedShow() {
        sharedPreferences
            .edit()
            .putBoolean(currentMailThreadKey, true)
            .commit()
        notifyMsgShowModel(false)
    }

    fun getVersion(): Int? {
        return sharedPreferences.getInt(APP_VERSION, -1)
    }

    /**
     * Null is stored as -1, matching getVersion's default, so both read back the same.
     */
    fun setVersion(value: Int?) {
        sharedPreferences
            .edit().apply {
                putInt(APP_VERSION, value ?: -1)
            }
            .apply()
    }

    fun composeCancelState(): Int {
        return sharedPreferences.getInt(composeCancelKey, -1)
    }

    fun fetchLastSyncTime(): Long {
        return sharedPreferences.getLong(currentLastMsgSynTimeKey, 0L)
    }

    fun setCanShowReadStatusDlg(canShowRead: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(canShowReadStatusDialogKey, canShowRead)
            .commit()
    }

    fun getCanShowReadStatusDlg(): Boolean {
        return sharedPreferences.getBoolean(canShowReadStatusDialogKey, true)
    }

    fun setShowShowReadStatusTag(canShowReadStatusTag: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(canShowReadStatusTagKey, canShowReadStatusTag)
            .commit()
    }

    fun getShowShowReadStatusTag(): Boolean {
        return sharedPreferences.getBoolean(canShowReadStatusTagKey, true)
    }

    fun setOuterThumbSendMail(isOuterSend: Int) {
        sharedPreferences
            .edit()
            .putInt(currentOuterAlterKey, isOuterSend)
            .commit()
    }

    fun getOuterThumbsSendMail(): Int {
        return sharedPreferences.getInt(currentOuterAlterKey, SEND_OUTER_ASK)
    }

    fun setShowShowDialogWhenInsertTemplate(isShow: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean(warnInsertTemplateKey, isShow)
            .commit()
    }

    fun getShowShowDialogWhenInsertTemplate(): Boolean {
        return sharedPreferences.getBoolean(warnInsertTemplateKey, true)
    }

    interface ShowModelChangeListener {
        fun onModelChange(isSingleModel: Boolean)
    }
}
