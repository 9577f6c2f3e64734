/*
 * Keeps two per-user settings objects in key-value storage. The mailbox settings mirror the
 * server, while the local settings stay on the device. syncConfig fetches the server copy through
 * the view model and repository and overwrites the cache only on success. Each change is sent to
 * the server first and cached only after the server accepts it, so a refused change leaves the
 * cache as it was.
 */
package com.netease.android.flamingo.mail

import androidx.lifecycle.LiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.ApiResponse
import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.core.util.mmkv.config.KVObject
import com.netease.android.flamingo.common.config.ConfigManager
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.common.kv.UserKeyProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The mailbox settings the server keeps per user: save recipients as contacts, English reply/forward prefixes. */
data class MailBoxConfig(val isAutoSave: Boolean = true, val replyFwEnglish: Boolean = false)

/** The mail settings kept on this device, per user. */
data class MailLocalConfig(val optimizeMailDetailsHtml: Boolean = true)

interface MailConfigApi {
    @GET("api/biz/setting/mailbox/get")
    suspend fun fetchMailBoxConfig(): ApiResponse<MailBoxConfig>

    @POST("api/biz/setting/mailbox/update")
    suspend fun updateMailBoxConfig(@Body body: MailBoxConfig): ApiResponse<Any>
}

class MailConfigRepository : BaseRepository() {
    /**
     * The host is chosen when the repository is built: the mail host, or the config host when
     * getMailHost gives null. The manager holds a single view model, so this choice is made once.
     */
    private val api = SiriusHttpClient.getRemoteApi(HostProvider.getMailHost() ?: HostProvider.getConfigHost(), MailConfigApi::class.java)

    suspend fun fetch() = remoteCallResource { api.fetchMailBoxConfig() }

    suspend fun update(config: MailBoxConfig) = remoteCallResource { api.updateMailBoxConfig(config) }
}

class MailConfigViewModel : AppViewModel() {
    private val repository = MailConfigRepository()

    fun sync() = launch {
        val resource = repository.fetch()
        // A failed fetch, or one with no data, keeps the cached settings.
        resource.data?.takeIf { resource.isSuccess }?.let { MailConfigManager.saveMailBoxConfig(it) }
    }

    /** Sent at once; the setting is kept once the server has it. */
    fun setAutoSaveContactsAfterSentMail(autoSave: Boolean) = launch {
        // Copies the cached settings and changes one field, so the other field is sent as cached.
        // With (isAutoSave=true, replyFwEnglish=true) cached, passing false sends (false, true).
        update(MailConfigManager.getMailBoxConfig().copy(isAutoSave = autoSave))
    }

    /**
     * Unlike the auto-save setter, this returns the request's result as LiveData for the caller to
     * watch.
     */
    fun setReplyRwLanguage(english: Boolean): LiveData<Resource<Any>> = emit {
        update(MailConfigManager.getMailBoxConfig().copy(replyFwEnglish = english))
    }

    private suspend fun update(config: MailBoxConfig): Resource<Any> =
        repository.update(config).also { if (it.isSuccess) MailConfigManager.saveMailBoxConfig(config) }
}

/** The current user's mail settings: the server's mailbox settings cached here, and the local ones. */
object MailConfigManager {
    val mailConfigViewModel = MailConfigViewModel()

    /**
     * The key comes from UserKeyProvider, so each user has a separate entry. MailBoxConfig() is
     * the default value given to KVObject.
     */
    private fun boxConfig() = KVObject(UserKeyProvider.get("mail_box_config"), MailBoxConfig())

    private fun localConfig() = KVObject(UserKeyProvider.get("mail_local_config"), MailLocalConfig())

    fun syncConfig() {
        mailConfigViewModel.sync()
    }

    fun getMailBoxConfig(): MailBoxConfig = boxConfig().get()

    fun saveMailBoxConfig(config: MailBoxConfig) = boxConfig().put(config)

    fun getMailLocalConfig(): MailLocalConfig = localConfig().get()

    /**
     * Writes a whole new local config built from this one flag.
     */
    fun updateOptimizeMessageDetails(optimize: Boolean) = localConfig().put(MailLocalConfig(optimize))

    fun fwAndReIsEnglish(): Boolean = getMailBoxConfig().replyFwEnglish

    fun showAvatar(): Boolean = ConfigManager.showAvatarInMailList()
}
