/*
 * Exposes mail configuration reads and writes to the UI and hands each one to a ConfigRepository
 * built over both APIs from SiriusConfigHttpClient. Most calls return LiveData through emit. The
 * stranger-mail switch works differently: it runs inside launch and saves the server's status into
 * an integer key-value entry. getStrangerMailSwitchStatus then reads that entry synchronously, so
 * a fetch or update must succeed before it shows the server's value.
 */
package com.netease.android.flamingo.common.config

import androidx.lifecycle.LiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.Resource
import com.netease.android.core.util.mmkv.config.KVInteger
import com.netease.android.flamingo.common.config.model.AppVersionTag
import com.netease.android.flamingo.common.config.model.DefaultCcBcc
import com.netease.android.flamingo.common.config.model.MailBoxSetting
import com.netease.android.flamingo.common.config.model.MailSetting
import com.netease.android.flamingo.common.config.model.SwitchStatus
import com.netease.android.flamingo.common.kv.UserKeyProvider

class ConfigViewModel : AppViewModel() {

    private val configRepository =
        ConfigRepository(SiriusConfigHttpClient.strangerMailApi, SiriusConfigHttpClient.siriusConfigApi)

    /**
     * Each call builds a new KVInteger over the same key from UserKeyProvider, and reads give 0
     * while nothing has been stored.
     */
    private fun provideStrangerMailSwitchStatusKV() = KVInteger(
        UserKeyProvider.get("stranger_mail_switch_status"), 0
    )

    private fun storeStrangerMailSwitchStatus(status: Int) {
        provideStrangerMailSwitchStatusKV().put(status)
    }

    fun fetchAppTagConfig(): LiveData<Resource<AppVersionTag>> = emit { configRepository.fetchAppTagConfig() }

    fun fetchDefaultCcBcc(): LiveData<Resource<DefaultCcBcc>> = emit { configRepository.fetchDefaultCcBcc() }

    fun fetchMailSetting(): LiveData<Resource<MailSetting>> = emit { configRepository.fetchMailSetting() }

    /**
     * Nothing is returned here; the result reaches callers only through
     * getStrangerMailSwitchStatus, and a failed request leaves the stored value unchanged.
     */
    fun fetchStrangerMailSwitchStatus() {
        launch {
            val resource: Resource<MailBoxSetting> = configRepository.fetchStrangerMailSwitchStatus()
            if (resource.isSuccess()) {
                // A successful response with null data stores 0, the same value as the key-value
                // default.
                val status = resource.data?.status ?: 0
                storeStrangerMailSwitchStatus(status)
            }
        }
    }

    /**
     * Reads local storage only, with no network call.
     */
    fun getStrangerMailSwitchStatus(): Int {
        return provideStrangerMailSwitchStatusKV().get()
    }

    fun setDefaultCcBcc(body: DefaultCcBcc): LiveData<Resource<Boolean>> = emit { configRepository.setDefaultCcBcc(body) }

    fun setMailSetting(body: MailSetting): LiveData<Resource<Any>> = emit { configRepository.setMailSetting(body) }

    fun updateStrangerMailSwitchStatus(switchStatus: SwitchStatus) {
        launch {
            val status = switchStatus.status
            val resource = configRepository.updateStrangerMailSwitchStatus(status)
            // The status is stored only after the server accepts it, so a rejected update keeps
            // the previously cached status.
            if (resource.isSuccess()) {
                storeStrangerMailSwitchStatus(switchStatus.status)
            }
        }
    }
}
