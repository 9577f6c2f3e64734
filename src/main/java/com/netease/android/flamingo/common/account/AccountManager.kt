/*
 * Keeps the signed-in user and the list of saved accounts for the whole process, and routes every
 * login, switch and logout through one place. Login calls go to accountViewModel; its LiveData
 * results come back through observers registered in init, and a success ends in addToUserList and
 * then setCurrentUser. setCurrentUser retires the previous account, then refreshes public
 * accounts, certificate info, mobile bind data and the refresh token. Each change is sent to
 * lifecycle-bound listeners on the UI thread. History, public child accounts, mobile data and
 * removed shared domains are kept in key-value stores as JSON. loadAllUserBlocking rebuilds
 * userList and reselects the active user, so it must run before userList or currentUser reflect
 * stored accounts.
 */
package com.netease.android.flamingo.common.account

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.gson.reflect.TypeToken
import com.netease.android.core.AppContext
import com.netease.android.core.UIThreadHelper
import com.netease.android.core.extension.getString
import com.netease.android.core.http.LxHttpClient
import com.netease.android.core.http.Resource
import com.netease.android.core.http.Status
import com.netease.android.core.log.Logger
import com.netease.android.core.util.DigestUtil
import com.netease.android.core.util.EasyJson
import com.netease.android.core.util.EasyJson.toJson
import com.netease.android.core.util.mmkv.config.KVObject
import com.netease.android.core.util.mmkv.config.KVString
import com.netease.android.flamingo.common.EmailHelper
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.account.db.RelatedAccount
import com.netease.android.flamingo.common.account.db.SharedAccount
import com.netease.android.flamingo.common.account.db.UpdateActiveModel
import com.netease.android.flamingo.common.account.db.UpdateAuthInfoModel
import com.netease.android.flamingo.common.account.db.UpdateUserQiyeAccountId
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.encrypt.KeyStoreHelper
import com.netease.android.flamingo.common.account.encrypt.SpKeyStorage
import com.netease.android.flamingo.common.account.model.PreLoginModel
import com.netease.android.flamingo.common.account.model.data.UserInfo
import com.netease.android.flamingo.common.commweb.data.BindInfoResponse
import com.netease.android.flamingo.common.commweb.data.MobileBindInfo
import com.netease.android.flamingo.common.commweb.data.MobileRelationAccount
import com.netease.android.flamingo.common.commweb.data.MobileRelationAccountResponse
import com.netease.android.flamingo.common.export.clouddiskservice.PrivilegeViewModel
import com.netease.android.flamingo.common.http.host.HostProvider

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.runBlocking

import okhttp3.Cookie

object AccountManager {

    /**
     * Session cookie names; rebuildCookie strips these together with COOKIE_CORE_MAIL when an
     * account's session is cleared.
     */
    const val COOKIE_ORI_QIYE_SESS = "ORI_QIYE_SESS"

    const val COOKIE_QIYE_SESSION = "QIYE_SESS"

    const val COOKIE_QIEY_TOKENT = "QIYE_TOKEN"

    private const val COOKIE_CORE_MAIL = "Coremail"

    /**
     * Cap on remembered login names: saveHistoryAccount drops the oldest entry once the list grows
     * past this.
     */
    private const val MAX_ACCOUNT_SAVED = 5

    /**
     * Public so callers can observe its LiveData directly; this object registers its own permanent
     * observers on it in init.
     */
    val accountViewModel = AccountViewModel()

    private val privilegeViewModel = PrivilegeViewModel()

    /**
     * Copy-on-write list, but add, remove and iteration also lock on it, so a notification never
     * interleaves with a registration.
     */
    private val listeners = CopyOnWriteArrayList<LifecycleBoundAccountListener>()

    const val REMOVE_SHARED_DOMAIN = "REMOVE_SHARED_DOMAIN"

    /**
     * JSON array of account names, most recent first; the empty default is treated as "no
     * history".
     */
    private val kvHistoryAccount = KVString("history_account", "")
    /**
     * JSON map from a parent account to its public child users; the "{}" default parses to an
     * empty map.
     */
    private val publicAccountKV = KVString("public_account", "{}")

    /**
     * Both mobile stores are JSON maps keyed by the email of whichever user was current when the
     * data was written.
     */
    private val mobileBindInfoKV = KVString("mobile_bind_info", "{}")
    private val mobileRelationAccountsKV = KVString("mobile_relation_accounts", "{}")

    var caExp = false

    /**
     * JSON map from a user email to the list of org ids of shared domains that user removed.
     */
    private val removedSharedDomainKv = KVObject<String>("removed_shared_domain", "{}")

    /**
     * Read from any thread; setCurrentUser writes it inside a lock on this object, while other
     * writers do not lock.
     */
    @Volatile
    private var currentUser: User? = null
    /**
     * In-memory list of non-public accounts, in stored order; public accounts hang off their
     * parent's publicUserList instead.
     */
    private val userList = ArrayList<User>()

    /**
     * Extra emails treated as the current user's own; setCurrentUserRelatedAccount ignores empty
     * lists, so an older list stays in place.
     */
    private var currentUserRelatedAccount: List<String>? = null

    /**
     * These observers are never removed, so every login result, user update and error from the
     * view model reaches this object for the life of the process.
     */
    init {
        accountViewModel.loginResult.observeForever { onLoginResult(it) }
        accountViewModel.user.observeForever { onUserUpdated(it) }
        accountViewModel.error.observeForever { onLoginFailure(it) }
    }

    enum class AccountEvent {
        LOGIN_SUCCESS, LOGIN_FAILURE, LOGIN_CANCEL, USER_CHANGED, USER_UPDATE, USER_DELETE, AUTH_EXPIRED, LOGOUT, ALL_USER_LOGOUT, CHANGE_PASSWORD, PUBLIC_USER_CHANGED
    }

    fun getCurrentUser(): User? = currentUser

    fun checkAndRenewCert() {
        accountViewModel.checkAndRenewCert()
    }

    /**
     * The new login reuses the current user's cookies, so the related account logs in on the same
     * session.
     */
    fun mobileRelativeAccountLogin(domain: String, accountName: String) {
        AccountTracker.track("LOGIN_NEW_MOBILE_RELATIVE_ACCOUNT $accountName@$domain")
        accountViewModel.mobileRelativeAccountLogin(domain, accountName, currentUser?.cookies)
    }

    /**
     * Compares against the MD5 of the current account name; a null argument always gives false.
     */
    fun isCurrentAccount(accountMd5: String?): Boolean {
        return accountMd5?.equals(DigestUtil.md5(getAccountName())) == true
    }

    fun login(
        account: String,
        password: String?,
        refreshToken: String? = null,
        cookieList: List<Cookie>? = null,
        loginModel: PreLoginModel? = null,
        verifyCode: String? = null
    ) {
        AccountTracker.track("LOGIN_NEW_USER $account")
        accountViewModel.login(
            accountName = account,
            password = password,
            refreshToken = refreshToken,
            cookieJar = cookieList,
            loginModel = loginModel,
            code = verifyCode
        )
    }

    fun publicAccountLogin(
        accountName: String,
        parentAccountName: String,
        token: String?,
        refreshToken: String?,
        cookieList: List<Cookie>? = null
    ) {
        // A stored token is decrypted with the key-store helper before use; a null token stays
        // null and is passed on as such.
        val decryptToken = token?.let {
            val keyStoreHelper = KeyStoreHelper(AppContext.application, SpKeyStorage(AppContext.application))
            keyStoreHelper.decrypt(token)
        }
        AccountTracker.track("LOGIN_NEW_PUBLIC_USER $accountName")
        accountViewModel.publicAccountLogin(
            accountName = accountName,
            parentAccountName = parentAccountName,
            token = decryptToken,
            refreshToken = refreshToken,
            cookieJar = cookieList

        )
    }

    /**
     * Blocks the caller until the view model's auto-login finishes. Which path runs depends on
     * currentUser, so with no user loaded yet the non-public path is taken.
     */
    @Throws(LoginException::class)
    fun autoLoginBlocking() {
        runBlocking {
            if (currentUser?.isPublic == true) {
                accountViewModel.autoLoginPublicAccount()
            } else {
                accountViewModel.autoLogin()
            }
        }
    }

    /**
     * The order matters: stored users first, then their public children, then findActiveUser,
     * which calls setCurrentUser and so fires events.
     */
    private suspend fun loadAllUser() {
        userList.clear()
        val loadUser = accountViewModel.loadUser()
        userList.addAll(loadUser)
        appendPublicUser()
        findActiveUser()
    }

    fun loadAllUserBlocking() = runBlocking {
        loadAllUser()
    }

    /**
     * Marks the user active and valid, then decides between a switch and a plain login. Example:
     * with a@x current, setting b@x logs out a@x and emits USER_CHANGED with both users. Setting
     * a@x again skips the logout and emits LOGIN_SUCCESS.
     */
    private fun setCurrentUser(user: User) {
        synchronized(this) {
            user.active = true
            user.invalid = false
            if (!user.isPublic) {
                loadPubicUser(user)
            }
            val oldUser = currentUser
            // A public account with the same name under a different parent still counts as a
            // different user.
            if (oldUser != null && (oldUser.accountName != user.accountName || oldUser.parentAccount != user.parentAccount)) {
                if (oldUser.isPublic) {
                    logoutPublicUser(
                        oldUser.accountName,
                        oldUser.parentAccount
                    )
                } else {
                    logoutNormalUser(oldUser)
                }
                // Only non-public users have a stored active flag; public ones are persisted
                // through savePublicUser instead.
                if (!user.isPublic) {
                    accountViewModel.updateUserActiveStatus(
                        UpdateActiveModel(
                            user.accountName,
                            true
                        )
                    )
                    userList.firstOrNull { it.accountName == user.accountName }?.active = true
                }

                currentUser = user
                notifyAccountEvent(AccountEvent.USER_CHANGED, user, oldUser)

            } else {
                currentUser = user
                notifyAccountEvent(AccountEvent.LOGIN_SUCCESS, user = user)
            }
            // Public accounts are fetched only for a main account, since a public account cannot
            // own children.
            if (!user.isPublic) {
                accountViewModel.fetchPublicAccount()
            }

            currentUser?.secCertInfo?.let {
                accountViewModel.saveCertInfo(secCertInfoJson = it.toJson())
            }

            AccountTracker.track(user.toString())
            // Cached mobile data is shown at once from storage, and the fetch that follows
            // replaces it when the server answers.
            appendCurrentMobileBindInfoAndRelationAccount()

            fetchCurrentAccountMobileInfo()

            fetchCurrentAccountRefreshToken()
        }
    }

    private fun fetchCurrentAccountRefreshToken() {
        accountViewModel.updateRefreshToken()
    }

    /**
     * In-flight HTTP tasks are cancelled only when the expired account is the current one;
     * listeners are told in every case.
     */
    internal fun notifyAccountExpired(accountName: String) {
        if (accountName == AccountManager.currentUser?.accountName) {
            LxHttpClient.removeAllTask()
        }
        notifyAccountEvent(AccountEvent.AUTH_EXPIRED, accountName = accountName)
    }

    internal fun notifyChangePassword(accountName: String) {
        notifyAccountEvent(AccountEvent.CHANGE_PASSWORD, accountName = accountName)
    }

    fun deleteUser(user: User) {
        logoutAndNotify(user)
    }

    /**
     * Merges stored children keyed by this user's accountName, skipping any entry already in the
     * list by equality.
     */
    private fun loadPubicUser(user: User) {
        loadPublicUser()[user.accountName]?.forEach {
            if (!user.publicUserList.contains(it)) {
                user.publicUserList.add(it)
            }
        }
    }

    fun useProxyApi(): Boolean {
        return isCoreMailAccount()
    }

    /**
     * Returns the value of the first cookie with that name, or null when there is no user or no
     * such cookie.
     */
    fun getCookieByKey(key: String): String? {
        return currentUser?.cookies?.firstOrNull { it.name == key }?.value
    }

    /**
     * 当前是否是coremail账号
     */
    fun isCoreMailAccount(): Boolean {
        return currentUser?.isCoreMail == true
    }

    fun getCookieCoreMail(): String? = getCookieByKey(COOKIE_CORE_MAIL)

    fun getCookieQYSession(): String? = getCookieByKey(COOKIE_QIYE_SESSION)

    private fun getCookieQYToken(): String? = getCookieByKey(COOKIE_QIEY_TOKENT)

    fun getCookies(): List<Cookie>? = currentUser?.cookies

    fun getSessionId(): String? = currentUser?.sessionId

    fun getNickname(): String? = currentUser?.nickname

    fun getAllUser(): List<User> = userList

    @get:JvmName("allUser")
    val allUser: List<User> get() = userList

    fun getAccountName(): String? = currentUser?.accountName

    fun getOrganizationName(): String? = currentUser?.orgName

    fun getOrgId(): String = currentUser?.orgId ?: ""

    /**
     * The stored default sender is used only if its email still equals the primary email or one of
     * the aliases. Otherwise, for example after an alias was removed, a sender is built from the
     * current nickname, senderName and primary email and flagged as the default.
     */
    fun getDefaultSender(): RelatedAccount {
        val sender = currentUser?.defaultSender
        if (sender != null && !sender.email.isBlank()) {
            var match =
                sender.email == getEmail()
            if (!match) {
                match = currentUser?.getAliasEmailList()?.firstOrNull() {
                    it.email == sender.email
                } != null
            }
            if (match) {
                return currentUser?.defaultSender!!
            }
        }
        return RelatedAccount(
            currentUser?.nickname,
            currentUser?.senderName,
            getEmail(),
            displayAlone = true,
            defaultSender = true
        )
    }

    /**
     * Returns remembered names that are not already signed in. A blank store, the literal "null"
     * or unparsable JSON all give an empty list; parse errors are only logged.
     */
    fun listHistoryEmailAddress(): List<String> {
        val history = kvHistoryAccount.get()
        if (history.isNullOrBlank() || history == "null") {
            return emptyList()
        }
        var historyList: List<String>? = null
        try {
            historyList = EasyJson.gson(null).fromJson(history, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        return historyList?.filter { !userList.map { user -> user.accountName }.contains(it) } ?: emptyList()
    }

    fun getEmail(): String = currentUser?.email ?: ""

    @get:JvmName("email")
    val email: String get() = getEmail()

    fun getEmailDomain(): String = EmailHelper.getDomainFromEmailAddress(getEmail()) ?: ""

    fun hasUser(): Boolean {
        return userList.isNotEmpty()
    }

    /**
     * Resolution order: the host override from HostProvider, then the cached serverUrl, then the
     * MAIL_SERVER_LOCATION cookie, then user.node. "bj" selects the first host, and any other
     * value, including null, selects the second. The result is cached on currentUser, on the
     * matching userList entry and in storage, so later calls return at the second step.
     */
    fun getMailServerUrl(): String {
        val user = currentUser
        if (user == null) {
            AccountTracker.track("no login user")
            return ""
        }
        val devHost = HostProvider.getMailHost()
        if (!devHost.isNullOrBlank()) {
            return devHost
        }
        user.serverUrl?.let {
            return it
        }
        var location = getCookieByKey("MAIL_SERVER_LOCATION")
        AccountTracker.track("header location:${location}")
        if (location == null) {
            location = user.node
            AccountTracker.track("location:${location}")
        }
        if (location == null) {
            AccountTracker.track("can not find MAIL_SERVER_LOCATION")
        }
        val serverUrl =
            if (location == "bj") "https://mail.corp-mail.example" else "https://mailhz.corp-mail.example"
        currentUser?.serverUrl = serverUrl
        userList.firstOrNull { it == currentUser }?.serverUrl = serverUrl
        accountViewModel.updateServerUrl(user.accountName, serverUrl)

        return serverUrl
    }

    /**
     * Reads the cookie only: with the cookie absent this returns false, even though
     * getMailServerUrl then chose the second host.
     */
    fun isHzNode(): Boolean {
        return getCookieByKey("MAIL_SERVER_LOCATION") == "hz"
    }

    /**
     * No user gives false; otherwise a user is invalid when flagged so or when it has no token.
     */
    fun isCurrentUserInvalid(): Boolean {
        val user = currentUser ?: return false
        return user.invalid || user.token.isNullOrEmpty()
    }

    /**
     * Without a current user or an alias list the elvis returns false.
     */
    fun isCurrentActiveUserEmailOrAliasEmail(emailAddress: String): Boolean {
        if (emailAddress == currentUser?.email) {
            return true
        }
        return currentUser?.getAliasEmailList()?.any { it.email == emailAddress } ?: return false
    }

    /**
     * Checks the primary address and aliases first, then the extra related list; a null email is
     * never related.
     */
    fun isCurrentUserRelatedAccount(email: String?): Boolean {
        if (email == null) {
            return false
        }
        if (isCurrentActiveUserEmailOrAliasEmail(email)) {
            return true
        }
        val relatedList = currentUserRelatedAccount
        if (relatedList != null && relatedList.contains(email)) {
            return true
        }
        return false
    }

    fun setCurrentUserRelatedAccount(accountList: List<String>) {
        if (accountList.isEmpty()) {
            return
        }
        currentUserRelatedAccount = accountList
    }

    /**
     * A user counts as logged in with a token alone, or with a session id that has a non-empty
     * cookie list.
     */
    fun isLogin() = hasToken() || hasSessionId()

    private fun hasToken(): Boolean {
        val user = currentUser ?: return false
        return !user.token.isNullOrEmpty()
    }

    private fun hasSessionId(): Boolean {
        val user = currentUser ?: return false
        if (!user.sessionId.isNullOrEmpty() && !(user.cookies).isNullOrEmpty()) return true
        return false
    }

    /**
     * Prefers the token field on the user and falls back to the QIYE_TOKEN cookie.
     */
    fun getCurrentQYToken(): String? {
        return currentUser?.qiyeToken ?: getCookieQYToken()
    }

    fun cleanSessionId() {
        currentUser?.sessionId = null
    }

    fun getPrivilegeAll() {
        privilegeViewModel.getAll()
    }

    fun logoutCurrentUser() {
        logoutAndNotify(currentUser)
    }

    /**
     * Deletes the user from storage and memory. LOGOUT fires only if it was current; then
     * ALL_USER_LOGOUT fires if no users remain, otherwise USER_DELETE. So removing the current
     * user while others stay emits LOGOUT followed by USER_DELETE. A null user does nothing.
     */
    private fun logoutAndNotify(logoutUser: User?) {
        logoutUser?.let { user ->
            accountViewModel.deleteUser(user)
            userList.remove(user)
            if (currentUser == user) {
                currentUser = null
                notifyAccountEvent(AccountEvent.LOGOUT, user = user)
            }
            if (userList.isEmpty()) {
                notifyAccountEvent(AccountEvent.ALL_USER_LOGOUT)
            } else {
                notifyAccountEvent(AccountEvent.USER_DELETE, user = user)
            }
        }
    }

    /**
     * Keeps the old account saved and only clears its active flag, both in storage and in memory.
     */
    private fun logoutNormalUser(oldUser: User) {
        accountViewModel.deactivateUser(UpdateActiveModel(oldUser.accountName, false))
        userList.firstOrNull { it.accountName == oldUser.accountName }?.active = false
    }

    internal fun removeBoundAccountListener(accountListener: LifecycleBoundAccountListener) {
        synchronized(listeners) {
            listeners.remove(accountListener)
        }
    }

    /**
     * A listener already wrapped is not added again, so each AccountListener gets one
     * LifecycleBoundAccountListener, tied to the first owner it was registered with.
     */
    fun addAccountListener(owner: LifecycleOwner, accountListener: AccountListener) {
        synchronized(listeners) {
            val boundListener = listeners.firstOrNull { it.contains(accountListener) }
            if (boundListener == null) {
                listeners.add(LifecycleBoundAccountListener(owner, accountListener))
            }
        }
    }

    /**
     * A user with isCoreMail set is switched locally, without a login request, after a 3000 ms
     * delay on the UI thread. Any other user is logged in again, using its decrypted stored token
     * as the password, and the result arrives later through onLoginResult.
     */
    fun changeUser(user: User) {
        AccountTracker.track("CHANGE_USER $user")
        if (user.isCoreMail) {
            UIThreadHelper.postDelayed({
                setCurrentUser(user)
            }, 3000)
        } else {
            val password = accountViewModel.decryptToken(user.token)
            login(
                account = user.accountName,
                password = password,
                refreshToken = user.refreshToken,
                cookieList = user.cookies
            )
        }
    }

    /**
     * Every event is posted to the UI thread, so listeners run there no matter which thread raised
     * it. accountName and code default to an empty string rather than null.
     */
    private fun notifyAccountEvent(
        accountEvent: AccountEvent,
        user: User? = null,
        oldUser: User? = null,
        accountName: String? = "",
        code: String? = "",
        message: String? = null,
        userInfo: UserInfo? = null
    ) {
        UIThreadHelper.runOnUIThread {
            synchronized(listeners) {
                listeners.forEach {
                    it.notifyAccountEvent(
                        accountEvent,
                        user,
                        oldUser,
                        accountName,
                        code,
                        message,
                        userInfo
                    )
                }
            }
        }
    }

    /**
     * A success that carries a User adds and activates it; a success with no data logs out the
     * current user. ERROR and NET_ERROR become LOGIN_FAILURE, the latter with code "NET_ERROR" and
     * a localized retry message. cleanOldCookie runs after every status, including the ignored
     * ones.
     */
    private fun onLoginResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let {
                    (it as User)
                    addToUserList(it)
                    setCurrentUser(it)
                } ?: logoutCurrentUser()
            }
            Status.ERROR -> {
                val errorMessage = resource.message
                notifyAccountEvent(AccountEvent.LOGIN_FAILURE, code = resource.code, message = errorMessage)
            }
            Status.NET_ERROR -> notifyAccountEvent(AccountEvent.LOGIN_FAILURE, code = "NET_ERROR", message = R.string.core__s_net_exception_wait_retry.getString())
            else -> {}
        }
        accountViewModel.cleanOldCookie()
    }

    /**
     * Failures from the error LiveData may carry a UserInfo payload, which is forwarded to
     * listeners and may be null.
     */
    private fun onLoginFailure(resource: Resource<*>) {
        notifyAccountEvent(AccountEvent.LOGIN_FAILURE, code = resource.code, message = resource.message, userInfo = resource.data as UserInfo?)
        accountViewModel.cleanOldCookie()
    }

    /**
     * Keeps every cookie except the session and token ones and returns them as JSON; null input
     * returns null, and an empty list gives an empty JSON array.
     */
    private fun rebuildCookie(cookieList: List<Cookie>?): String? {
        cookieList?.let {
            val newList = ArrayList<Cookie>()
            it.forEach {
                // 去掉会话与令牌相关的cookie
                if (it.name != COOKIE_CORE_MAIL && it.name != COOKIE_QIYE_SESSION && it.name != COOKIE_QIEY_TOKENT) {
                    newList.add(it)
                }
            }
            return newList.toJson()
        }
        return null
    }

    /**
     * Takes the live cookies when the account is current, otherwise the stored ones, strips the
     * session cookies and persists the rest with the account marked invalid. The in-memory copy
     * loses its token, session, QIYE token and refresh token.
     */
    internal fun cleanUserCookieAndToken(accountName: String) {
        val cookie = rebuildCookie(
            if (accountName == currentUser?.accountName) getCookies()
            else userList.firstOrNull { it.accountName == accountName }?.cookies
        )
        accountViewModel.updateUserAuthInfo(UpdateAuthInfoModel(accountName, null, null, cookie, null, null, true))
        userList.firstOrNull { it.accountName == accountName }?.apply {
            this.token = null
            this.sessionId = null
            this.cookie = cookie
            this.qiyeToken = null
            this.refreshToken = null
            this.invalid = true
            // The list entry replaces currentUser, so the current user also reads as invalid
            // afterwards.
            if (AccountManager.currentUser?.accountName == this.accountName) {
                AccountManager.currentUser = this
            }
        }
    }

    /**
     * Only avatarUrl is copied onto the stored entry. USER_UPDATE then fires with the current
     * user, not with the updated one, and is skipped when nobody is logged in.
     */
    private fun onUserUpdated(user: User) {
        userList.firstOrNull { it.accountName == user.accountName }?.let {
            it.avatarUrl = user.avatarUrl
        }
        currentUser?.let {
            currentUser = it
            notifyAccountEvent(AccountEvent.USER_UPDATE, user = it)
        }
    }

    /**
     * Public users are never added. A user already present by equality is replaced in place, so
     * order is kept: [a,b,c] re-adding b gives [a,b',c]. A new user is appended.
     */
    private fun addToUserList(user: User, saveToHistory: Boolean = true) {
        if (user.isPublic) return
        var oldUserIndex: Int? = null
        if (userList.contains(user)) {
            oldUserIndex = userList.indexOf(user)
            userList.remove(user)
        }
        if (oldUserIndex != null && oldUserIndex != -1) {
            userList.add(oldUserIndex, user)
        } else {
            userList.add(user)
        }
        if (saveToHistory) {
            saveHistoryAccount(user.accountName)
        }
    }

    /**
     * Moves the account to the front and trims the tail. Example: [a,b,c,d,e] plus f gives
     * [f,a,b,c,d]; [a,b,c,d,e] plus c gives [c,a,b,d,e]. Unparsable history is logged and treated
     * as empty.
     */
    private fun saveHistoryAccount(account: String) {
        val newList = ArrayList<String>()
        val historyString = kvHistoryAccount.get()
        var historyList: List<String>? = null
        try {
            historyList = EasyJson.gson(null).fromJson(historyString, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        if (historyList != null) {
            newList.addAll(historyList)
            if (historyList.contains(account)) newList.remove(account)
        }
        newList.add(0, account)
        if (newList.size > MAX_ACCOUNT_SAVED) newList.removeAt(newList.size - 1)
        val historyJson = newList.toJson()
        kvHistoryAccount.put(historyJson)
    }

    /**
     * Removes the org id from the current email's list and writes it back; if there was no list,
     * an empty one is stored under that email.
     */
    fun deleteRemovedSharedDomain(orgId: String) {
        val oldMap = loadRemovedSharedDomain()
        val newList = ArrayList<String>()

        val domainList = oldMap[getEmail()]
        domainList?.let {
            newList.addAll(it)
        }

        newList.remove(orgId)
        oldMap[getEmail()] = newList

        removedSharedDomainKv.put(oldMap.toJson())
    }

    /**
     * Appends to the current email's list as given; ids already present are appended again.
     */
    fun saveRemovedSharedDomain(list: List<String>) {
        val oldMap = loadRemovedSharedDomain()
        val newList = ArrayList<String>()

        val domainList = oldMap[getEmail()]
        domainList?.let {
            newList.addAll(it)
        }

        newList.addAll(list)
        oldMap[getEmail()] = newList

        removedSharedDomainKv.put(oldMap.toJson())
    }

    /**
     * Null when the current email has no entry.
     */
    fun getRemovedSharedDomainList(): List<String>? {
        val removedSharedDomain = loadRemovedSharedDomain()
        return removedSharedDomain[getEmail()]
    }

    /**
     * Unparsable or missing JSON falls back to an empty map, so callers can always write into the
     * result.
     */
    private fun loadRemovedSharedDomain(): HashMap<String, List<String>> {
        val allRemovedSharedDomain = removedSharedDomainKv.get()
        var map: HashMap<String, List<String>>? = null
        try {
            map = EasyJson.gson(null).fromJson(allRemovedSharedDomain, object : TypeToken<HashMap<String, List<String>>>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        return map ?: HashMap()
    }

    fun updateUserQiyeAccountId(updateUserQiyeAccountId: UpdateUserQiyeAccountId) {
        accountViewModel.updateUserQiyeAccountId(updateUserQiyeAccountId)
    }

    /**
     * A success with a non-empty mobile number stores the bind info and then fetches the accounts
     * tied to that number. Any other outcome removes the cached bind info for this email and
     * refreshes the copy on currentUser.
     */
    private fun onMobileBindInfoFetched(resource: Resource<BindInfoResponse>) {
        val mobile = resource.data?.bindInfo?.mobile
        if (resource.isSuccess && !mobile.isNullOrEmpty()) {
            saveMobileBindInfo(resource.data?.bindInfo!!)
            accountViewModel.getCurrentMobileBindList(mobile).observeForever {
                onMobileRelationAccountsFetched(it)
            }
        } else {
            cleanCurrentMobileBindInfo()
            appendCurrentMobileBindInfoAndRelationAccount()
        }
    }

    private fun cleanCurrentMobileBindInfo() {
        val bindInfo = loadMobileBindInfo()
        bindInfo.remove(getEmail())
        val json = bindInfo.toJson()
        mobileBindInfoKV.put(json)
    }

    /**
     * Failures, and successes without data, leave the cached relation accounts unchanged.
     */
    private fun onMobileRelationAccountsFetched(newResource: Resource<MobileRelationAccountResponse>) {
        if (newResource.isSuccess) {
            newResource.data?.data?.let {
                saveMobileRelationAccounts(it)
                appendCurrentMobileBindInfoAndRelationAccount()
            }
        }
    }

    /**
     * Replaces the list stored under the current email.
     */
    private fun saveMobileRelationAccounts(bindAccounts: List<MobileRelationAccount>) {
        val accounts = loadMobileRelationAccounts()
        accounts[getEmail()] = bindAccounts
        val json = accounts.toJson()
        mobileRelationAccountsKV.put(json)
    }

    private fun saveMobileBindInfo(bindInfo: MobileBindInfo) {
        val info = loadMobileBindInfo()
        info[getEmail()] = bindInfo
        val json = info.toJson()
        mobileBindInfoKV.put(json)
    }

    private fun loadMobileRelationAccounts(): HashMap<String, List<MobileRelationAccount>> {
        val allRelationAccounts = mobileRelationAccountsKV.get()
        var map: HashMap<String, List<MobileRelationAccount>>? = null
        try {
            map = EasyJson.gson(null).fromJson(allRelationAccounts, object : TypeToken<HashMap<String, List<MobileRelationAccount>>>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        return map ?: HashMap()
    }

    private fun loadMobileBindInfo(): HashMap<String, MobileBindInfo> {
        val allBindInfo = mobileBindInfoKV.get()
        var map: HashMap<String, MobileBindInfo>? = null
        try {
            map = EasyJson.gson(null).fromJson(allBindInfo, object : TypeToken<HashMap<String, MobileBindInfo>>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        return map ?: HashMap()
    }

    /**
     * Copies this email's cached bind info and relation accounts onto currentUser, which become
     * null when nothing is cached, then emits PUBLIC_USER_CHANGED.
     */
    private fun appendCurrentMobileBindInfoAndRelationAccount() {
        currentUser?.mobileBindInfo = loadMobileBindInfo()[getEmail()]
        currentUser?.mobileRelationAccountList = loadMobileRelationAccounts()[getEmail()]
        notifyAccountEvent(AccountEvent.PUBLIC_USER_CHANGED)
    }

    /**
     * Kept as one instance so repeated observeForever calls register the same observer instead of
     * stacking new ones.
     */
    private val mobileBindInfoObserver = Observer<Resource<BindInfoResponse>> { onMobileBindInfoFetched(it) }

    fun fetchCurrentAccountMobileInfo() {
        accountViewModel.bindInfo.observeForever(mobileBindInfoObserver)
        accountViewModel.fetchBindInfo()
    }

    /**
     * Attaches stored children to each loaded user, looked up by the user's accountName.
     */
    private fun appendPublicUser() {
        val publicUser = loadPublicUser()
        userList.forEach {
            publicUser[it.accountName]?.let { childUser ->
                it.publicUserList.addAll(childUser)
            }
        }
    }

    /**
     * Syncs the stored children of the current email with the server list, matching on email.
     * Children missing remotely are dropped from storage and from currentUser; if such a child was
     * active, it is reported as expired. The rest take the remote enabled flag. A null list
     * changes nothing.
     */
    internal fun updatePublicUser(allPublicAccount: List<SharedAccount>?) {
        allPublicAccount?.let {
            val publicUserMap = getAllPublicUser()
            val childUserList = publicUserMap[getEmail()]
            val removeList = ArrayList<User>()
            childUserList?.forEach {
                val remoteChildUser = allPublicAccount.firstOrNull { sharedAccount ->
                    sharedAccount.email == it.email
                }
                if (remoteChildUser == null) {
                    removeList.add(it)
                } else {
                    it.enable = remoteChildUser.enabled
                }
            }
            removeList.forEach {
                childUserList?.remove(it)
                currentUser?.publicUserList?.remove(it)
                if (it.active) {
                    notifyAccountExpired(it.accountName)
                }
            }
            val json = publicUserMap.toJson()
            publicAccountKV.put(json)
        }
    }

    private fun loadPublicUser(): HashMap<String, List<User>> {
        val publicUserStr = publicAccountKV.get()
        var publicUserMap: HashMap<String, List<User>>? = null
        try {
            publicUserMap =
                EasyJson.gson(null).fromJson(publicUserStr, object : TypeToken<HashMap<String, List<User>>>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        return publicUserMap ?: HashMap()
    }

    /**
     * Same store as loadPublicUser, parsed into mutable ArrayLists so entries can be edited and
     * written back.
     */
    private fun getAllPublicUser(): HashMap<String, ArrayList<User>> {
        val publicUserStr = publicAccountKV.get()
        var publicUserMap: HashMap<String, ArrayList<User>>? = null
        try {
            publicUserMap =
                EasyJson.gson(null).fromJson(publicUserStr, object : TypeToken<HashMap<String, ArrayList<User>>>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        return publicUserMap ?: HashMap()
    }

    /**
     * A child without a parent is not saved. A child already present by equality is either
     * replaced while keeping the stored enable flag (override) or only has its enable flag copied
     * onto the stored entry. A new child is put first: [c1,c2] plus c3 gives [c3,c1,c2].
     */
    private fun savePublicUser(childUser: User, override: Boolean) {
        val parentAccountName = childUser.parentAccount ?: return
        val publicUserMap = getAllPublicUser()
        val childUserList = publicUserMap[parentAccountName]
        if (childUserList == null) {
            publicUserMap[parentAccountName] = arrayListOf(childUser)
        } else {
            val index = childUserList.indexOf(childUser)
            if (index != -1) {
                if (override) {
                    childUser.enable = childUserList[index].enable
                    childUserList[index] = childUser
                } else {
                    childUserList[index].enable = childUser.enable
                }
            } else {
                val newList = arrayListOf(childUser)
                newList.addAll(childUserList)
                publicUserMap[parentAccountName] = newList
            }
        }
        val json = publicUserMap.toJson()
        publicAccountKV.put(json)
    }

    /**
     * Drops the session id and the session cookies of the entry whose accountName equals the
     * current email, so auto-login starts from the remaining cookies.
     */
    internal fun doCleanBeforeAutoLogin() {
        val currentAccount = getEmail()
        val cookie = rebuildCookie(getCookies())
        userList.firstOrNull { it.accountName == currentAccount }?.apply {
            this.sessionId = null
            this.cookie = cookie
        }
    }

    /**
     * Finds the parent by childUser.parentAccount and the existing child by accountName. Override
     * swaps in the new object but keeps the old enable flag; otherwise the old entry takes the new
     * flag. In both cases invalid is set to the opposite of enable. PUBLIC_USER_CHANGED fires even
     * when no parent is found.
     */
    internal fun attachToUser(childUser: User, override: Boolean) {
        userList.firstOrNull { it.accountName == childUser.parentAccount }?.let {
            val index = it.publicUserList.firstOrNull { user -> user.accountName == childUser.accountName }
            if (index == null) {
                it.publicUserList.add(childUser)
            } else {
                if (override) {
                    val childUserIndex = it.publicUserList.indexOf(childUser)
                    childUser.enable = index.enable
                    childUser.invalid = !childUser.enable
                    it.publicUserList[childUserIndex] = childUser
                } else {
                    index.enable = childUser.enable
                    index.invalid = !childUser.enable
                }
            }
            savePublicUser(childUser, override)
        }
        notifyAccountEvent(AccountEvent.PUBLIC_USER_CHANGED)
    }

    /**
     * Keeps the child saved but inactive, without a session id or session cookies; invalid is set
     * only when expired is true. Nothing happens when the parent or child is not found.
     */
    internal fun logoutPublicUser(accountName: String, parentAccountName: String?, expired: Boolean = false) {
        userList.firstOrNull { it.accountName == parentAccountName }
            ?.let {
                val childUser = it.publicUserList.firstOrNull { it.accountName == accountName }
                childUser?.apply {
                    active = false
                    sessionId = null
                    cookie = rebuildCookie(cookies)
                    invalid = expired
                    savePublicUser(this, true)
                }

            }
    }

    /**
     * The first active main account wins. Otherwise the first active child of the first parent
     * that has one is chosen. With no active user at all, currentUser is left unchanged.
     */
    private fun findActiveUser() {
        val activeUser = userList.firstOrNull { it.active }
        if (activeUser != null) {
            setCurrentUser(activeUser)
        } else {
            // 在主账号的公共账号中查找激活的账号
            userList.filter { it.publicUserList.isNotEmpty() }.forEach { parent ->
                parent.publicUserList.firstOrNull { it.active }?.let {
                    setCurrentUser(it)
                    return
                }
            }
        }
    }

    /**
     * Returns the first main account whose name or any alias equals the email, in list order;
     * public children are not searched.
     */
    internal fun findUser(email: String): User? {
        userList.forEach {
            if (it.accountName == email) {
                return it
            } else {
                val match = it.getAliasEmailList()?.firstOrNull() {
                    it.email == email
                } != null
                if (match) {
                    return it
                }
            }
        }
        return null
    }
}
