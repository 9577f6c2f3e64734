package com.netease.android.flamingo.common.account.authority

import com.google.gson.reflect.TypeToken
import com.netease.android.core.http.ApiResponse
import com.netease.android.core.util.EasyJson
import com.netease.android.core.util.mmkv.config.KVString
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.http.GET

enum class AccessType { VIEW }

/** One resource the administrator grants, with the kinds of access allowed on it. */
data class Authority(val resource: String, val access: List<String>)

/**
 * What the current user may see and do, as the server grants it. Kept per account, so a switch
 * reads the new account's grants at once and a sync replaces them.
 */
object AuthorityManager {
    internal interface AuthorityApi {
        @GET("api/biz/authority/list")
        suspend fun authorities(): ApiResponse<List<Authority>>

        @GET("api/biz/menu/list")
        suspend fun menus(): ApiResponse<List<String>>
    }

    private const val CHANGE_PASSWORD = "ACCOUNT_CHANGE_PWD"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var email: String? = null
    private var authorities: List<Authority> = emptyList()

    private val api get() = SiriusHttpClient.getRemoteApi(HostProvider.accountHost, AuthorityApi::class.java)

    fun get(): AuthorityManager = this

    /** Switches to the grants stored for this user; null (no user) grants nothing. */
    @Synchronized
    fun updateAuthority(user: User?) {
        email = user?.email
        authorities = user?.let {
            EasyJson.gson(null).fromJson<List<Authority>>(store(it.email).get(), object : TypeToken<List<Authority>>() {}.type)
        } ?: emptyList()
    }

    fun syncAuthority() {
        val account = email ?: return
        scope.launch {
            val response = runCatching { api.authorities() }.getOrNull() ?: return@launch
            synchronized(this@AuthorityManager) {
                if (response.isSuccess() && account == email) {
                    authorities = response.data() ?: emptyList()
                    store(account).put(EasyJson.toJson(authorities))
                }
            }
        }
    }

    /** Keeps the workbench menu the server offers this user. */
    fun syncMenu() {
        val account = email ?: return
        scope.launch {
            val response = runCatching { api.menus() }.getOrNull() ?: return@launch
            if (response.isSuccess()) KVString("menu_$account", "[]").put(EasyJson.toJson(response.data()))
        }
    }

    fun hasAuthority(resource: String, access: String): Boolean =
        authorities.any { it.resource == resource && access in it.access }

    fun enableChangePwd(): Boolean = hasAuthority(CHANGE_PASSWORD, AccessType.VIEW.name)

    private fun store(email: String) = KVString("authority_$email", "[]")
}
