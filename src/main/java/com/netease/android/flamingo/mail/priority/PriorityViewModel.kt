package com.netease.android.flamingo.mail.priority

import androidx.lifecycle.LiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.ApiResponse
import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.common.export.mail.PrioritySetResponse
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.mail.data.model.ComposeAddress
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.priority.PriorityBatchOptActivity.PriorityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.http.Body
import retrofit2.http.POST

/** Told when a row asks to mark its sender, or when its tick changes in batch mode. */
interface PriorityListener {
    fun onItemMark(priority: String, priorityModel: PriorityModel)

    fun onItemChecked(isChecked: Boolean, item: PriorityModel)
}

/** Senders and the priority to give them; "-1" takes their mark away. */
data class SetPriorityBody(val addresses: List<ComposeAddress>, val priority: String)

interface PriorityApi {
    /** The latest mail from each address, in the order asked (null where there is none). */
    @POST("api/biz/mail/last_by_senders")
    suspend fun lastMails(@Body emails: List<String>): ApiResponse<List<MessageListModel?>>

    @POST("api/biz/contact/priority/set")
    suspend fun setPriorities(@Body body: SetPriorityBody): ApiResponse<PrioritySetResponse>
}

class PriorityViewModel : AppViewModel() {
    private val repository = object : BaseRepository() {
        val api = SiriusHttpClient.getRemoteApi(HostProvider.getMailHost() ?: HostProvider.getConfigHost(), PriorityApi::class.java)

        suspend fun lastMails(emails: List<String>) = remoteCallResource { api.lastMails(emails) }

        suspend fun setPriorities(body: SetPriorityBody) = remoteCallResource { api.setPriorities(body) }
    }
    private val models = MutableStateFlow<List<PriorityModel>>(emptyList())

    /** One row per sender asked for, with the sender's latest mail when it is known. */
    val priorityModels: Flow<List<PriorityModel>> = models

    fun fetchLastMail(addresses: ArrayList<MailAddress>) = launch {
        val mails = repository.lastMails(addresses.map { it.address }).let { if (it.isSuccess) it.data else null }
        models.value = addresses.mapIndexed { index, address -> PriorityModel(address, mails?.getOrNull(index)) }
    }

    fun setPriorities(addresses: ArrayList<ComposeAddress>, priority: String): LiveData<Resource<PrioritySetResponse>> =
        emit { repository.setPriorities(SetPriorityBody(addresses, priority)) }
}
