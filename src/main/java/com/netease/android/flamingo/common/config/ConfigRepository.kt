/*
 * Each suspend method runs one call of StrangerMailApi or SiriusConfigApi inside BaseRepository's
 * remoteCallResource and returns what that gives back. The class keeps no state of its own beyond
 * the two APIs, and no method depends on another having run first.
 */
package com.netease.android.flamingo.common.config

import com.netease.android.core.http.BaseRepository
import com.netease.android.flamingo.common.config.model.DefaultCcBcc
import com.netease.android.flamingo.common.config.model.MailSetting

/** The server calls behind ConfigViewModel, each turned into a Resource. */
class ConfigRepository(
    private val strangerMailApi: StrangerMailApi,
    private val siriusConfigApi: SiriusConfigApi
) : BaseRepository() {

    suspend fun fetchAppTagConfig() = remoteCallResource { siriusConfigApi.fetchTagInfo() }

    suspend fun fetchDefaultCcBcc() = remoteCallResource { strangerMailApi.fetchDefaultCcBcc() }

    suspend fun fetchMailSetting() = remoteCallResource { strangerMailApi.fetchMailSetting() }

    suspend fun fetchStrangerMailSwitchStatus() = remoteCallResource { strangerMailApi.fetchStrangerMailSetting() }

    suspend fun setDefaultCcBcc(body: DefaultCcBcc) = remoteCallResource { strangerMailApi.setDefaultCcBcc(body) }

    suspend fun setMailSetting(body: MailSetting) = remoteCallResource { strangerMailApi.setMailSetting(body) }

    /**
     * Takes the raw Int status, so a caller holding a SwitchStatus passes its status value; for
     * example, OPEN gives 0 and FORCE_OPEN gives 2.
     */
    suspend fun updateStrangerMailSwitchStatus(status: Int) =
        remoteCallResource { strangerMailApi.updateStrangerMailSwitchStatus(status = status) }
}
