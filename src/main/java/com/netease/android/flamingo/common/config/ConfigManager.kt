/*
 * Keeps per-account configuration in key-value storage and offers typed readers over it.
 * asyncCloudConfig runs only for logged-in accounts that are not CoreMail accounts. On a
 * background coroutine it sends the stored config version to the config service and saves any new
 * body. It then fetches the default Cc/Bcc and the mail settings. The readers in config, tagConfig
 * and showAvatarInMailList parse the stored strings on every call and fall back to defaults when a
 * value is missing or malformed.
 */
package com.netease.android.flamingo.common.config

import android.util.Log

import androidx.lifecycle.LiveData

import com.google.gson.reflect.TypeToken
import com.netease.android.core.AppContext
import com.netease.android.core.http.Resource
import com.netease.android.core.log.LinkTracker
import com.netease.android.core.log.Logger
import com.netease.android.core.util.EasyJson
import com.netease.android.core.util.mmkv.config.KVObject
import com.netease.android.core.util.mmkv.config.KVString
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.config.model.AppVersionTag
import com.netease.android.flamingo.common.config.model.DefaultCcBcc
import com.netease.android.flamingo.common.config.model.MailSetting
import com.netease.android.flamingo.common.config.model.SwitchStatus
import com.netease.android.flamingo.common.config.model.Tag
import com.netease.android.flamingo.common.kv.UserKeyProvider

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object ConfigManager {

    /**
     * Suffix added to AccountManager.getEmail(), so each account's config JSON is kept under its
     * own key.
     */
    private const val LOCAL_KEY = "config_file"
    private const val APP_TAGS_KEY = "app_tags"

    val configViewModel: ConfigViewModel = ConfigViewModel()

    /**
     * Every call re-reads and re-parses the stored JSON, so results follow the latest
     * storeLocalConfig. With nothing stored or a key absent, the defaults are: smart priority
     * false, track_back true, signature limit 30.
     */
    var config: IConfig = object : IConfig {
        override fun smartStatus(): Boolean =
            fetchCurrentLocalConfig()?.optJSONObject("configCollection")
                ?.optBoolean("smartMailPriorityFlag") ?: false

        override fun track_back(): Boolean {
            return fetchCurrentLocalConfig()?.optJSONObject("mail")?.optBoolean("track_back", true) ?: true
        }

        override fun signatureCreateLimit(): Int {
            return fetchCurrentLocalConfig()?.optJSONObject("configCollection")?.optInt("signature_count", 30) ?: 30
        }
    }

    /**
     * The key is recomputed through UserKeyProvider on every access rather than fixed once. Until
     * something is saved, get returns a DefaultCcBcc with null Cc and Bcc.
     */
    private val kvDefaultCcBcc: KVObject<DefaultCcBcc>
        get() = KVObject(UserKeyProvider.get("default_cc_bcc"), DefaultCcBcc(null, null))
    /**
     * The default JSON sets senderIconPhone to 1, so showAvatarInMailList returns true until a
     * setting is saved.
     */
    private val kvMailSettingStore: KVString
        get() = KVString(UserKeyProvider.get("mail_setting"), "{\"senderIconPhone\":1}")
    private var kvMailSetting: String
        get() = kvMailSettingStore.get()
        set(value) = kvMailSettingStore.put(value)
    /**
     * appVersionTag returns this when it is non-null; resetAppVersionTag sets it back to null.
     */
    private var cachedAppVersionTag: AppVersionTag? = null

    /**
     * Written from the sync coroutine, so Volatile makes the change visible to other threads. It
     * becomes true after storing new data or receiving 304, and false when the request throws; an
     * error response leaves it as it was.
     */
    @Volatile
    var isChecked: Boolean = false

    private fun fetchStrangerMailSwitchStatus() {
        configViewModel.fetchStrangerMailSwitchStatus()
    }

    /**
     * Returns at once. The network work runs on GlobalScope, and the stranger-mail switch fetch at
     * the end starts without waiting for it.
     */
    fun asyncCloudConfig() {
        if (!AccountManager.isLogin()) {
            return
        }
        if (AccountManager.isCoreMailAccount()) {
            return
        }
        GlobalScope.launch {
            val config = fetchCurrentLocalConfig()
            if (AppContext.isDebug()) {
                Log.d("mail_tack", "local_config:$config")
                LinkTracker.track("mail_config", "本地配置：$config")
            }
            try {
                // optInt gives 0 when the key is absent, and a null config also gives 0, so a
                // device with nothing stored sends version 0.
                val version = config?.optInt("version") ?: 0
                val response = SiriusConfigHttpClient.siriusConfigApi.fetchConfig(version)
                // 304 passes even if isSuccess is false. Inside, code 0 stores the returned data
                // and 304 keeps the stored copy; any other code that passes this check changes
                // nothing.
                if (response.isSuccess() || response.code() == 304) {
                    if (response.code() == 0) {
                        val d = response.data()
                        if (d != null) {
                            // Stored as JSON text so that fetchCurrentLocalConfig can rebuild it
                            // with JSONObject.
                            storeLocalConfig(EasyJson.toJson(response.data()))
                            isChecked = true
                        }
                        LinkTracker.track("mail_config", "配置有更新>> ${fetchCurrentLocalConfig()}")
                    }
                    if (response.code() == 304) {
                        //没更新
                        LinkTracker.track("mail_config", "配置没有变化")
                        isChecked = true
                    }
                } else {
                    LinkTracker.track("mail_config", "获取配置失败")
                }
            } catch (e: Exception) {
                isChecked = false
            }

            // 获取默认抄送密送账号，再获取mail设置
            try {
                val strangerMailApi = SiriusConfigHttpClient.strangerMailApi
                val ccBccResp = strangerMailApi.fetchDefaultCcBcc()
                // A failed response or null data leaves the previously saved value in place; the
                // same holds for mail settings below.
                if (ccBccResp.isSuccess()) {
                    ccBccResp.data()?.let {
                        saveDefaultCcBcc(it)
                    }
                }

                val mailSettingResp = SiriusConfigHttpClient.strangerMailApi.fetchMailSetting()
                if (mailSettingResp.isSuccess()) {
                    mailSettingResp.data()?.let {
                        saveMailSetting(it)
                    }
                }
            } catch (_: Exception) {
            }
        }
        // Runs on the caller's thread right after the launch, so it can finish before or after the
        // coroutine.
        fetchStrangerMailSwitchStatus()
    }

    internal fun storeLocalConfig(config: String) {
        if (AppContext.showLog()) {
            Log.i("config", "存储到本地:$config")
        }
        // Must use the same email-plus-LOCAL_KEY key as the readers, or they would not see what is
        // written here.
        KVString(AccountManager.getEmail() + LOCAL_KEY, "").put(config)
    }

    /**
     * An empty string makes fetchCurrentLocalConfig return null, so the next sync sends version 0.
     */
    fun cleanLocalConfig() {
        KVString(AccountManager.getEmail() + LOCAL_KEY, "").put("")
    }

    /**
     * Returns null for empty or unparseable content instead of throwing, which lets callers chain
     * opt calls with defaults.
     */
    fun fetchCurrentLocalConfig(): JSONObject? {
        val config = KVString(AccountManager.getEmail() + LOCAL_KEY, "")

        return try {
            val content = config.get()
            if (content.isEmpty()) null else JSONObject(content)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the raw stored text, which is an empty string when nothing has been stored.
     */
    fun fetchCurrentLocalConfigStr(): String {
        val config = KVString(AccountManager.getEmail() + LOCAL_KEY, "")

        return try {
            config.get()
        } catch (e: Exception) {
            ""
        }
    }

    fun fetchAppTagConfig(): LiveData<Resource<AppVersionTag>> {
        return configViewModel.fetchAppTagConfig()
    }

    /**
     * Writes under the same key that appVersionTag reads, but it does not update
     * cachedAppVersionTag.
     */
    fun saveAppVersionTag(appVersionTag: AppVersionTag) {
        KVString(UserKeyProvider.get(APP_TAGS_KEY), "{}").put(EasyJson.toJson(appVersionTag))
    }

    fun saveDefaultCcBcc(defaultCcBcc: DefaultCcBcc) {
        kvDefaultCcBcc.put(defaultCcBcc)
    }

    fun saveMailSetting(mailSetting: MailSetting) {
        kvMailSetting = EasyJson.toJson(mailSetting)
    }

    fun resetAppVersionTag() {
        cachedAppVersionTag = null
    }

    fun updateStrangerMailSwitchStatus(switchStatus: SwitchStatus) {
        configViewModel.updateStrangerMailSwitchStatus(switchStatus)
    }

    /**
     * Returns true only when the parsed senderIconPhone equals 1. For example,
     * {"senderIconPhone":0} gives false, and a parse failure also gives false.
     */
    fun showAvatarInMailList(): Boolean {
        val settingStr = kvMailSetting
        val gson = EasyJson.gson(null)
        val setting: MailSetting? = try {
            gson.fromJson(settingStr, object : TypeToken<MailSetting>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
            null
        }

        return setting?.senderIconPhone == 1
    }

    fun getDefaultCcBcc(): DefaultCcBcc {
        return kvDefaultCcBcc.get()
    }

    /**
     * With no cached value, it parses storage on every read, using {} when nothing is saved, and
     * returns null if parsing throws.
     */
    val appVersionTag: AppVersionTag?
        get() {
            return cachedAppVersionTag ?: let {
                val tagStr = KVString(UserKeyProvider.get(APP_TAGS_KEY), "{}").get()
                val gson = EasyJson.gson(null)
                try {
                    gson.fromJson<AppVersionTag>(tagStr, object : TypeToken<AppVersionTag>() {}.type)
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            }
        }

    fun getStrangerMailSwitchStatus(): Int = configViewModel.getStrangerMailSwitchStatus()

    /**
     * Each flag is true only when showTag passes and the stored list holds an entry with that
     * exact tagName and needDisplay set.
     */
    val tagConfig: AppTagConfig = object : AppTagConfig {

        private fun findDisplayTag(tagName: String): Boolean {
            if (!showTag()) return false
            val tagList: List<Tag> = appVersionTag?.tags ?: return false

            for (tag in tagList) {
                if (tagName == tag.tagName && tag.needDisplay) {
                    return true
                }
            }
            return false
        }

        override fun aggregationEmail() = findDisplayTag("AGGREGATION_EMAIL")
        override fun atContact() = findDisplayTag("AT_CONTACT")
        override fun emailList() = findDisplayTag("EMAIL_LIST")
        override fun insertCloudDoc() = findDisplayTag("NETDISK_ATTACHMENT")
        override fun meetingRoom() = findDisplayTag("MEETING_SETTING")
        override fun readStatus() = findDisplayTag("READ_STATUS_TRACK")
        override fun scheduleRule() = findDisplayTag("SCHEDULE_SETTING")
        override fun selectIMGroup() = findDisplayTag("EMAIL_RECEIVER_IM_GROUP")
        override fun strangerMail() = findDisplayTag("CONTACT_RECV_NOTIFY")
        override fun subscribeCalendar() = findDisplayTag("CALENDAR_SHARING_SUBSCRIBE")
        override fun template() = findDisplayTag("EMAIL_TEMPLATE")
        override fun thumb() = findDisplayTag("EMAIL_LIKE")
        override fun todo() = findDisplayTag("TODO")

        // Both labels fall back to an empty string when no tag data can be read.
        override fun versionId() = appVersionTag?.productVersionId ?: ""

        override fun versionName() = appVersionTag?.productVersionName ?: ""

        // Always false for Waimao builds and CoreMail accounts, whatever is stored; otherwise it
        // follows showVersionTag, and missing data counts as false.
        override fun showTag(): Boolean {
            if (AppContext.isWaimao() || AccountManager.isCoreMailAccount()) return false
            return appVersionTag?.showVersionTag ?: false
        }
    }

}
