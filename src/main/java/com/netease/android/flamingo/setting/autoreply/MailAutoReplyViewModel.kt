/*
 * Fetches the mail rules from the mail server and returns them to the UI as LiveData. MailRuleApi
 * holds the single POST endpoint, an anonymous BaseRepository wraps its call in a Resource, and
 * the view model emits that Resource.
 */
package com.netease.android.flamingo.setting.autoreply

import androidx.lifecycle.LiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.ApiResponse
import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.mail.data.model.MailRules
import retrofit2.http.Body
import retrofit2.http.POST

/** One auto-reply rule; disabled false means it answers incoming mail. */
data class MailRule(val disabled: Boolean?)

interface MailRuleApi {
    @POST("api/biz/setting/rules/list")
    suspend fun getMailRules(@Body rules: MailRules): ApiResponse<List<MailRule>>
}

class MailAutoReplyViewModel : AppViewModel() {
    private val repository = object : BaseRepository() {
        // Built when the view model is created, falling back to the config host when no mail host
        // is set.
        val api = SiriusHttpClient.getRemoteApi(HostProvider.getMailHost() ?: HostProvider.getConfigHost(), MailRuleApi::class.java)

        suspend fun getMailRules(rules: MailRules) = remoteCallResource { api.getMailRules(rules) }
    }

    fun getMailRules(rules: MailRules): LiveData<Resource<List<MailRule>>> = emit { repository.getMailRules(rules) }
}
