package com.netease.android.flamingo.common.account

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.netease.android.core.AppContext
import com.netease.android.core.UIThreadHelper
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.ApiResponse
import com.netease.android.core.http.BaseRepository
import com.netease.android.core.http.LxHttpClient
import com.netease.android.core.http.RequestBuilder
import com.netease.android.core.http.Resource
import com.netease.android.core.util.EasyJson
import com.netease.android.flamingo.common.EmailHelper
import com.netease.android.flamingo.common.account.db.UpdateActiveModel
import com.netease.android.flamingo.common.account.db.UpdateAuthInfoModel
import com.netease.android.flamingo.common.account.db.UpdateUserQiyeAccountId
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.db.UserStore
import com.netease.android.flamingo.common.account.encrypt.KeyStoreHelper
import com.netease.android.flamingo.common.account.encrypt.SpKeyStorage
import com.netease.android.flamingo.common.account.model.PhoneAreaCode
import com.netease.android.flamingo.common.account.model.PreLoginModel
import com.netease.android.flamingo.common.account.model.data.BindInfo
import com.netease.android.flamingo.common.account.model.data.MobileLoginUserInfo
import com.netease.android.flamingo.common.account.model.data.MobileLoginVerifyCodeResponse
import com.netease.android.flamingo.common.account.model.data.SecCertInfo
import com.netease.android.flamingo.common.account.model.data.SendVerifyCodeModel
import com.netease.android.flamingo.common.account.model.data.UserInfo
import com.netease.android.flamingo.common.commweb.data.BindInfoResponse
import com.netease.android.flamingo.common.commweb.data.MobileRelationAccountResponse
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Talks to the account host for AccountManager and the login screens, and keeps the account store.
 * A finished login is posted on [loginResult] (data: the User), a login the server refused on
 * [error] (data: the UserInfo it sent, if any); AccountManager turns both into account events.
 */
class AccountViewModel : AppViewModel() {

    companion object {
        /** The login needs the SMS second sign-in: getBindInfo, then fetchMobileCode and verifyMobileCode. */
        const val CODE_SECOND_CHECK = "1003"

        /** The session is no longer valid; the account must log in again. */
        const val CODE_SESSION_EXPIRED = "1005"
    }

    /** Records the cookies that the login answers set; AccountManager clears it after each result. */
    private class LoginCookieJar : CookieJar {
        private val cookies = CopyOnWriteArrayList<Cookie>()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookies.forEach { cookie ->
                this.cookies.removeAll { it.name == cookie.name }
                this.cookies.add(cookie)
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.filter { it.matches(url) }

        fun snapshot(): List<Cookie> = cookies.toList()

        fun clear() = cookies.clear()
    }

    /** An answer that cannot be read counts as a network failure, like one that never came. */
    private object Repository : BaseRepository() {
        suspend fun <T> call(block: suspend () -> ApiResponse<T>): Resource<T> =
            runCatching { remoteCallResource(block) }.getOrElse { Resource.netError(null) }
    }

    private val loginCookieJar = LoginCookieJar()
    private val loginRequestBuilder = RequestBuilder(listOf(LoginBasicParamsInterceptor), loginCookieJar)

    /** Calls made before there is a session: pre-login, login, codes. */
    private val loginApi: AccountApi by lazy {
        LxHttpClient.getService(
            AccountApi::class.java,
            HostProvider.accountHost,
            LxHttpClient.getSharedOkHttpClient(loginRequestBuilder)
        )
    }

    /** Calls made for the current user, with its session cookies. */
    private val sessionApi: AccountApi by lazy { SiriusHttpClient.getRemoteApi(HostProvider.accountHost, AccountApi::class.java) }
    private val userApi: UserApi by lazy { SiriusHttpClient.getRemoteApi(HostProvider.accountHost, UserApi::class.java) }
    private val keyStore by lazy { KeyStoreHelper(AppContext.application, SpKeyStorage(AppContext.application)) }

    val loginResult = MutableLiveData<Resource<*>>()
    val user = MutableLiveData<User>()
    val error = MutableLiveData<Resource<*>>()
    val bindInfo = MutableLiveData<Resource<BindInfoResponse>>()

    /** The pre-login session of the attempt in progress. */
    @Volatile
    private var tempSid: String? = null

    /** The password of a login that waits for its second sign-in; it becomes the stored token. */
    @Volatile
    private var pendingPassword: String? = null

    /** The number that the last mobile-login code was sent to. */
    @Volatile
    private var mobile: String? = null

    fun preLoginAsLiveData(email: String, domain: String): LiveData<Resource<PreLoginModel>> = emit {
        Repository.call { loginApi.preLogin(email, domain) }.also { res -> res.data?.tempSid?.let { tempSid = it } }
    }

    /** The captcha image, or null when it could not be fetched. */
    fun fetchVerifyCode(tempSid: String, email: String, domain: String): LiveData<Bitmap?> = liveData(Dispatchers.IO) {
        emit(runCatching { loginApi.captcha(tempSid, email, domain).byteStream().use { BitmapFactory.decodeStream(it) } }.getOrNull())
    }

    /** Without a pre-login model one is made first, so every login belongs to a pre-login session. */
    fun login(
        accountName: String,
        password: String?,
        refreshToken: String?,
        cookieJar: List<Cookie>?,
        loginModel: PreLoginModel?,
        code: String?
    ) {
        loginWith(password) {
            loginApi.login(accountName, password, refreshToken, preLogin(accountName, loginModel), code?.ifEmpty { null }, cookieHeader(cookieJar))
        }
    }

    fun getBindInfo(domain: String): LiveData<Resource<BindInfo>> = emit { Repository.call { loginApi.bindInfo(tempSid, domain) } }

    fun fetchMobileCode(domain: String, accountName: String, sid: String?): LiveData<Resource<SendVerifyCodeModel>> =
        emit { Repository.call { loginApi.sendSecondCheckCode(sid, domain, accountName) } }

    /** The outcome arrives on [loginResult] and [error], which this returns. */
    fun verifyMobileCode(domain: String, accountName: String, code: String, sid: String?): LiveData<Resource<*>> {
        loginWith(pendingPassword) { loginApi.verifySecondCheckCode(sid, code) }
        return loginResult
    }

    /** [mobile] is the area code and number, e.g. "(86)13800000001". */
    fun fetchMobileCodeForMobileLogin(mobile: String): LiveData<Resource<SendVerifyCodeModel>> {
        this.mobile = mobile
        return emit { Repository.call { loginApi.sendMobileLoginCode(mobile) } }
    }

    fun verifyMobileCodeLogin(code: String): LiveData<Resource<MobileLoginVerifyCodeResponse>> =
        emit { Repository.call { loginApi.verifyMobileLoginCode(mobile ?: "", code) } }

    fun activeLogin(email: String, password: String): LiveData<Resource<MobileLoginUserInfo>> =
        emit { Repository.call { loginApi.activeLogin(mobile ?: "", email, password) } }

    /** Logs in with the mobile-login token; a password, when given, is kept as the stored token. */
    fun prepareCookieAndMobileTokenLogin(domain: String, accountName: String, password: String?, token: String?) {
        loginWith(password) { loginApi.mobileTokenLogin(domain, accountName, token) }
    }

    fun mobileRelativeAccountLogin(domain: String, accountName: String, cookies: List<Cookie>?) {
        loginWith(null) { loginApi.relativeLogin(domain, accountName, cookieHeader(cookies)) }
    }

    /** [token] is the parent's password. */
    fun publicAccountLogin(
        accountName: String,
        parentAccountName: String,
        token: String?,
        refreshToken: String?,
        cookieJar: List<Cookie>?
    ) {
        loginWith(null, parentAccountName) { loginApi.publicLogin(accountName, parentAccountName, token, cookieHeader(cookieJar)) }
    }

    /** Logs the current (or last active) account in again with its refresh token or stored password. */
    @Throws(LoginException::class)
    suspend fun autoLogin() {
        val current = AccountManager.getCurrentUser() ?: UserStore.loadAll().firstOrNull { it.active } ?: return
        AccountManager.doCleanBeforeAutoLogin()
        val password = decryptToken(current.token)
        autoLoginWith(password) {
            loginApi.login(current.accountName, password, current.refreshToken, preLogin(current.accountName, null), null, null)
        }
    }

    @Throws(LoginException::class)
    suspend fun autoLoginPublicAccount() {
        val current = AccountManager.getCurrentUser() ?: return
        val parentName = current.parentAccount ?: return
        val parent = AccountManager.getAllUser().firstOrNull { it.accountName == parentName }
        autoLoginWith(null, parentName) {
            loginApi.publicLogin(current.accountName, parentName, decryptToken(parent?.token), cookieHeader(parent?.cookies))
        }
    }

    private suspend fun autoLoginWith(password: String?, parent: String? = null, call: suspend () -> ApiResponse<UserInfo>) {
        val response = withContext(Dispatchers.IO) { runCatching { call() }.getOrNull() }
            ?: throw LoginException("NET_ERROR", null)
        if (!response.isSuccess()) throw LoginException(response.code().toString(), response.message(), userInfo = response.data())
        finishLogin(response.data()!!, password, parent)
    }

    suspend fun loadUser(): List<User> = UserStore.loadAll()

    fun updateUserActiveStatus(model: UpdateActiveModel) {
        UserStore.update(model.accountName) { it.active = model.active }
    }

    fun deactivateUser(model: UpdateActiveModel) = updateUserActiveStatus(model)

    /** Attaches the shared mailboxes that the server lists for the current user and drops those it no longer lists. */
    fun fetchPublicAccount() {
        val parent = AccountManager.getCurrentUser() ?: return
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { runCatching { sessionApi.publicAccounts() }.getOrNull() }
            if (response?.isSuccess() != true || AccountManager.getCurrentUser() != parent) return@launch
            val shared = response.data() ?: emptyList()
            AccountManager.updatePublicUser(shared)
            shared.forEach {
                AccountManager.attachToUser(User(it.email, it.email).apply {
                    parentAccount = parent.accountName
                    isPublic = true
                    enable = it.enabled
                }, false)
            }
        }
    }

    fun saveCertInfo(secCertInfoJson: String) {
        val current = AccountManager.getCurrentUser() ?: return
        val cert = EasyJson.gson(null).fromJson(secCertInfoJson, SecCertInfo::class.java)
        current.secCertInfo = cert
        UserStore.update(current.accountName) { it.secCertInfo = cert }
    }

    /** Renews the current user's security certificate when the server no longer accepts it. */
    fun checkAndRenewCert() {
        val current = AccountManager.getCurrentUser() ?: return
        val cert = current.secCertInfo ?: return
        val domain = EmailHelper.getDomainFromEmailAddress(current.email) ?: return
        launch {
            runCatching {
                val check = CertService.api.checkSecDeviceInfo(domain, cert.secCertSn)
                if (check.isSuccess() && !check.data().valid) {
                    val renewed = CertService.api.renewCertificate(domain, current.accountName, cert.secCertSn, "sirius")
                    if (renewed.isSuccess()) UIThreadHelper.runOnUIThread { saveCertInfo(EasyJson.toJson(renewed.data())) }
                }
            }
        }
    }

    /** A session the server no longer knows marks the account expired. */
    fun updateRefreshToken() {
        val current = AccountManager.getCurrentUser() ?: return
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { runCatching { sessionApi.refreshToken() }.getOrNull() } ?: return@launch
            if (response.isSuccess()) {
                current.refreshToken = response.data()
                UserStore.update(current.accountName) { it.refreshToken = response.data() }
            } else if (response.code().toString() == CODE_SESSION_EXPIRED) {
                AccountManager.cleanUserCookieAndToken(current.accountName)
                AccountManager.notifyAccountExpired(current.accountName)
            }
        }
    }

    fun updateServerUrl(accountName: String, serverUrl: String) {
        UserStore.update(accountName) { it.serverUrl = serverUrl }
    }

    /** Drops the user from the store and ends its session on the server. */
    fun deleteUser(user: User) {
        UserStore.delete(user.accountName)
        val cookie = cookieHeader(user.cookies) ?: return
        launch { runCatching { loginApi.logout(cookie) } }
    }

    fun decryptToken(token: String?): String? = keyStore.decrypt(token)

    fun cleanOldCookie() = loginCookieJar.clear()

    fun updateUserAuthInfo(model: UpdateAuthInfoModel) {
        UserStore.update(model.accountName) {
            it.token = model.token
            it.sessionId = model.sessionId
            it.cookie = model.cookie
            it.qiyeToken = model.qiyeToken
            it.refreshToken = model.refreshToken
            it.invalid = model.invalid
        }
    }

    fun updateUserQiyeAccountId(model: UpdateUserQiyeAccountId) {
        UserStore.update(model.accountName) { it.qiyeAccountId = model.qiyeAccountId }
    }

    /** The current account's bound mobile, posted on [bindInfo]. */
    fun fetchBindInfo() {
        viewModelScope.launch { bindInfo.value = withContext(Dispatchers.IO) { Repository.call { sessionApi.mobileBindInfo() } } }
    }

    fun getCurrentMobileBindList(mobile: String): LiveData<Resource<MobileRelationAccountResponse>> = emit {
        val res = Repository.call { sessionApi.mobileBindList(mobile) }
        Resource(res.status, res.data?.let { MobileRelationAccountResponse(it) }, res.message, res.code)
    }

    /** Refreshes the current user's profile; the result is posted on [user]. */
    fun fetchUserInfo() {
        val current = AccountManager.getCurrentUser() ?: return
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching { userApi.getUserDetails(cookieHeader(current.cookies) ?: "", current.sessionId ?: "") }.getOrNull()
            }
            val details = response?.takeIf { it.isSuccess() }?.data() ?: return@launch
            current.nickname = details.nickname
            current.senderName = details.senderName
            current.avatarUrl = details.avatarUrl
            current.orgName = details.orgName
            UserStore.update(current.accountName) {
                it.nickname = details.nickname
                it.senderName = details.senderName
                it.avatarUrl = details.avatarUrl
                it.orgName = details.orgName
            }
            user.value = current
        }
    }

    fun fetchCtCodes(domain: String): LiveData<Resource<List<PhoneAreaCode>>> = emit { Repository.call { loginApi.areaCodes(domain) } }

    fun sendSiriusWelcomeMail(email: String) {
        launch { runCatching { sessionApi.sendWelcomeMail(email) } }
    }

    private suspend fun preLogin(accountName: String, loginModel: PreLoginModel?): String? {
        loginModel?.tempSid?.let { return it.also { tempSid = it } }
        val domain = EmailHelper.getDomainFromEmailAddress(accountName) ?: return null
        return loginApi.preLogin(accountName, domain).data()?.tempSid?.also { tempSid = it }
    }

    /** Runs a call that answers the account, then finishes the login or reports why not. */
    private fun loginWith(password: String?, parent: String? = null, call: suspend () -> ApiResponse<UserInfo>) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) { runCatching { call() }.getOrNull() }
            when {
                response == null -> loginResult.value = Resource.netError(null)
                response.isSuccess() -> finishLogin(response.data()!!, password, parent)
                else -> {
                    if (response.code().toString() == CODE_SECOND_CHECK) pendingPassword = password
                    error.value = Resource.error(response.code().toString(), response.message(), response.data())
                }
            }
        }
    }

    /**
     * Builds the user from the answer and the session cookies it set, stores it (a shared mailbox
     * goes to its parent) and posts it, after the password change that the server may ask for.
     */
    private fun finishLogin(info: UserInfo, password: String?, parent: String?) {
        val user = User(info.accountName, info.email).apply {
            nickname = info.nickname
            orgName = info.orgName
            orgId = info.orgId
            sessionId = info.sessionId
            refreshToken = info.refreshToken
            node = info.node
            avatarUrl = info.avatarUrl
            secCertInfo = info.secCertInfo
            token = password?.let { keyStore.encrypt(it) }
            cookie = EasyJson.toJson(loginCookieJar.snapshot())
            active = true
            parentAccount = parent
            isPublic = parent != null
        }
        pendingPassword = null
        if (parent == null) UserStore.save(user)
        // The login page hears of a password to change before the login itself, so it stays for it.
        if (info.needChangePassword) UIThreadHelper.runOnUIThread { AccountManager.notifyChangePassword(info.accountName) }
        if (Looper.myLooper() == Looper.getMainLooper()) loginResult.value = Resource.success(user) else loginResult.postValue(Resource.success(user))
        if (parent != null) UIThreadHelper.postDelayed({ AccountManager.attachToUser(user, true) }, 0)
    }

    private fun cookieHeader(cookies: List<Cookie>?): String? =
        cookies?.takeIf { it.isNotEmpty() }?.joinToString("; ") { "${it.name}=${it.value}" }
}
