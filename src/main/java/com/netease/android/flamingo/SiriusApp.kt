/*
 * Sets up app-wide services and reacts to account lifecycle events. attachBaseContext picks the
 * app info provider by AppContext.isWaimao. doInitAnywayBeforeMainProcessInit then loads accounts
 * in every process, registering the account listener first only in the main process.
 * doMainProcessInit configures theme, toasts, the event bus, routing, foreground tracking and the
 * contact listener, and defers crash reporting, analytics, push and document SDK setup until the
 * privacy protocol is agreed. The account listener drops per-user databases and HTTP clients on
 * logout or user switch, and resyncs config, contacts, customers, push and authority on login or
 * switch.
 */
package com.netease.android.flamingo

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import cn.brametra.sdk.openadsdk.ad.AdManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.core.AppContext
import com.netease.android.core.UIThreadHelper
import com.netease.android.core.apm.SentryEnter
import com.netease.android.core.base.BaseApplication
import com.netease.android.core.base.dot.HubbleDotClient
import com.netease.android.core.log.LinkTracker
import com.netease.android.core.log.Logger
import com.netease.android.flamingo.calender.db.CalenderDatabase
import com.netease.android.flamingo.calender.http.CalenderHttpClient
import com.netease.android.flamingo.common.account.AccountListener
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.SettingHelper
import com.netease.android.flamingo.common.account.authority.AuthorityManager
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.model.data.UserInfo
import com.netease.android.flamingo.common.commweb.CommonWebHttpClient
import com.netease.android.flamingo.common.config.ConfigManager
import com.netease.android.flamingo.common.export.im.IMPrivilegeManager
import com.netease.android.flamingo.common.globalevent.RefreshMsgListEvent
import com.netease.android.flamingo.common.http.CommonParamsHolder
import com.netease.android.flamingo.common.push.BusinessPush
import com.netease.android.flamingo.common.router.RouteTables
import com.netease.android.flamingo.common.push.MPush
import com.netease.lx.android.jpush.PushNavigation
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.contact.ContactManager
import com.netease.android.flamingo.contact.data.ContactDatabase
import com.netease.android.flamingo.contact.data.ContactUiModel
import com.netease.android.flamingo.customer.CustomerManager
import com.netease.android.flamingo.customer.business.data.CustomerBusinessHttpClient
import com.netease.android.flamingo.customer.business.ui.wa.WaContactHttpClient
import com.netease.android.flamingo.customer.db.CustomerDatabase
import com.netease.android.flamingo.customer.http.CustomerHttpClient
import com.netease.android.flamingo.im.db.IMDatabase
import com.netease.android.flamingo.im.utils.IMAccountManager
import com.netease.android.flamingo.im.utils.IMInitializer
import com.netease.android.flamingo.login.LoginActivity
import com.netease.android.flamingo.mail.MailConfigManager
import com.netease.android.flamingo.mail.asynmail.AsyncMailService
import com.netease.android.flamingo.mail.asynmail.MailAsyncManager
import com.netease.android.flamingo.mail.calendar.CalendarHttpClientInMail
import com.netease.android.flamingo.mail.data.db.MessageModule
import com.netease.android.flamingo.mail.data.http.MailHttpClient
import com.netease.android.flamingo.mail.message.detail.FolderUnlockDialog
import com.netease.android.flamingo.receiver.TimeZoneChangeReceiver
import com.netease.framework.oxpecker.Oxpecker
import com.netease.oaid.OAIDManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.xreader.XReader

open class SiriusApp : BaseApplication() {

    /**
     * Set by onLogout and cleared by the next onLoginSuccess, which then runs
     * resetAllRelatedToCurrentUser a second time before the new user's syncs begin.
     */
    private var needDestroyInstance = false

    /**
     * Registered in initAccount, so only the main process receives these callbacks. Overrides that
     * only call super keep the interface defaults.
     */
    private val accountListener = object : AccountListener {

        @MainThread
        override fun onChangePassword(token: String?) {
            super.onChangePassword(token)
        }

        @MainThread
        override fun onPublicUserChanged() {
            super.onPublicUserChanged()
        }

        @MainThread
        override fun onLoginFail(account: String?, msg: String?, compatUserInfo: UserInfo?) {
            super.onLoginFail(account, msg, compatUserInfo)
        }

        // Cancels queued async mail work, clears the remembered push URL and re-uploads push
        // account info without a user argument.
        override fun onAuthExpired(email: String) {
            super.onAuthExpired(email)
            MailAsyncManager.cancelAsync()
            PushNavigation.cleanLastPushUrl()
            BusinessPush.uploadPushAccountInfo()
        }

        @MainThread
        override fun onLoginCancel() {
            super.onLoginCancel()
        }

        // With no account left, login is forced through the application context, push is
        // unregistered and authority is cleared with null.
        override fun onAllUserLogout() {
            super.onAllUserLogout()
            LoginActivity.start(applicationContext, forceLogin = true)
            MPush.unregisterMPush()
            AuthorityManager.updateAuthority(null)
        }

        // The logged-out user is passed to uploadPushAccountInfo, and analytics profiles are reset
        // with an empty email.
        override fun onLogout(user: User) {
            super.onLogout(user)
            //登出后，重置内存中的数据库实例
            resetAllRelatedToCurrentUser()
            BusinessPush.uploadPushAccountInfo(user)
            needDestroyInstance = true
            setOxpeckerProfiles("")
        }

        // The reset runs first so that the syncs below rebuild databases and clients for the new
        // user rather than reuse the old user's. This sequence matches onLoginSuccess except that
        // it skips SiriusStorage.migrationFile and MPush.init.
        override fun onUserChanged(currentUser: User, oldUser: User) {
            super.onUserChanged(currentUser, oldUser)
            //用户切换时，重置与当前用户相关的实例
            resetAllRelatedToCurrentUser()
            AuthorityManager.updateAuthority(currentUser)
            ConfigManager.asyncCloudConfig()
            setOxpeckerProfiles(currentUser.email)
            LinkTracker.setUid(currentUser.email)
            ContactManager.syncContactForLoginUserIncrement()
            CustomerManager.syncCustomer()
            // 更新推送账号配置
            BusinessPush.uploadPushAccountInfo()
            // 同步邮件配置
            MailConfigManager.syncConfig()
            AccountManager.accountViewModel.sendSiriusWelcomeMail(AccountManager.getEmail())
            AccountManager.getPrivilegeAll()
            AuthorityManager.syncAuthority()
            AuthorityManager.syncMenu()

            registerAdParams()
        }

        // Sets the tracking uid, migrates storage and updates authority before starting the same
        // syncs as onUserChanged, then registers ad parameters.
        override fun onLoginSuccess(user: User) {
            super.onLoginSuccess(user)
            if (needDestroyInstance) {
                resetAllRelatedToCurrentUser()
                needDestroyInstance = false
            }

            // 设置用户信息 用于埋点
            LinkTracker.setUid(user.email)
            SiriusStorage.migrationFile()
            AuthorityManager.updateAuthority(user)

            ConfigManager.asyncCloudConfig()
            setOxpeckerProfiles(user.email)
            ContactManager.syncContactForLoginUserIncrement()
            // 登录成功之后同步客户信息
            CustomerManager.syncCustomer()
            MPush.init()
            //登录成功之后 需要更新推送账号配置
            BusinessPush.uploadPushAccountInfo()
            //登录成功之后 同步邮件配置
            MailConfigManager.syncConfig()
            AccountManager.accountViewModel.sendSiriusWelcomeMail(AccountManager.getEmail())
            AccountManager.getPrivilegeAll()
            AuthorityManager.syncAuthority()
            AuthorityManager.syncMenu()
            registerAdParams()
        }

        // Contacts are resynced only when the avatar URL is non-empty; a null or "" avatar skips
        // the sync, but profiles are refreshed either way.
        override fun onUserUpdate(user: User) {
            super.onUserUpdate(user)
            if (!user.avatarUrl.isNullOrEmpty()) {
                ContactManager.syncContactIncrement(user.email)
            }
            setOxpeckerProfiles(user.email)
        }

        override fun onUserDeleted(user: User) {
            super.onUserDeleted(user)
            BusinessPush.uploadPushAccountInfo(user)
            setOxpeckerProfiles("")
        }
    }

    /**
     * Assigned in attachBaseContext and read later for the Bugly key and the Oxpecker product id;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var appInfoProvider: IAppInfoProvider

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appInfoProvider = if (AppContext.isWaimao) WaimaoAppInfoProvider() else OfficeAppInfoProvider()
    }

    /**
     * Non-main processes only load the stored users. The main process adds the account listener
     * before the same blocking load. IMInitializer.config runs in both cases after accounts are
     * loaded.
     */
    override fun doInitAnywayBeforeMainProcessInit(isMainProcess: Boolean) {
        super.doInitAnywayBeforeMainProcessInit(isMainProcess)
        if (!isMainProcess) {
            AccountManager.loadAllUserBlocking()
        } else {
            initAccount()
        }
        IMInitializer.config(this, isMainProcess)
    }

    override fun doMainProcessInit() {
        super.doMainProcessInit()
        // 全局统一 切换为 light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        initToastStyle()
        // Observers receive events even while their lifecycle is inactive, observers are cleared
        // automatically, and the bus logs only in debug builds.
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)
            .enableLogger(AppContext.isDebug)
        initARouter()
        initObserverAppFrontState()
        initReceiver()
        addContactChangeListener()
        //需要判断是否同意了隐私政策.
        InitializerOnUserAgreeProtocol.doJobNowOrAfterUserAgreeProtocol(this) {
            SentryEnter.init(
                this,
                mapOf("user_alias" to AccountManager.getEmail(),
                    "app_variant" to AppContext.fetchVariant()),
                SentryInitCallback(), SentryInitErrorCallback
            )
            OAIDManager.ins().getOAID(this)
            // The user id is set before initCrashReport so the first reports carry it; false
            // leaves Bugly's debug mode off.
            val strategy = CrashReport.UserStrategy(applicationContext).also {
                it.setDeviceModel(Build.MODEL)
            }
            CrashReport.setUserId(AccountManager.getEmail())
            CrashReport.initCrashReport(applicationContext, appInfoProvider.getBuglyAppKey(), false, strategy)
            initOxpecker()
            //异步拉取云端配置
            ConfigManager.asyncCloudConfig()
            //提前启动推送channel，
            MPush.init()
            initTbsSdk()
            //IM的一些初始化等.
            IMInitializer.init(this)

            // The ad SDK is started only in non-Waimao builds, with its debug flag following
            // AppContext.isDebug.
            if (!AppContext.isWaimao) {
                AdManager.getInstance().doInit(AppContext.application)
                AdManager.getInstance().isEnableDebug(AppContext.isDebug)
            }
        }
    }

    /**
     * Reports a restartApp event. Only users with a non-null, non-empty token are counted; a
     * non-null sourceBounds is reported as source "desktop " and null as "background".
     * mailCancelSendSwitchStatus is "true" when composeCancelState() returns 0 or more, and
     * "false" when it returns -1.
     */
    private fun checkStartSource(intent: Intent) {
        //应用启动 ，上报一个事件点。用于后续统计
        val isOpenCustomerLaunchPage = LaunchPageManager.getLaunchPicture() != null
        val accountCount = AccountManager.getAllUser().filter {
            !it.token.isNullOrEmpty()
        }.count()
        if (intent.sourceBounds != null) {
            //来源于 桌面图标
            EventTracker.trackEvent(
                "restartApp",
                mapOf("source" to "desktop ",
                    "mailCancelSendSwitchStatus" to (SettingHelper.composeCancelState() > -1).toString(),
                    "accountNumber" to "$accountCount",
                    "customOpeningPage" to "${isOpenCustomerLaunchPage}"
                )
            )
        } else {
            //来源于应用内后台切换到前台
            EventTracker.trackEvent(
                "restartApp",
                mapOf("source" to "background",
                    "mailCancelSendSwitchStatus" to (SettingHelper.composeCancelState() > -1).toString(),
                    "accountNumber" to "$accountCount",
                    "customOpeningPage" to "${isOpenCustomerLaunchPage}"
                ))
        }
    }

    /**
     * Registered with a null owner. onContactSyncComplete is the only override that adds
     * behaviour: it schedules a delayed async mail run tagged "onLoginSuccess".
     */
    private fun addContactChangeListener() {
        ContactManager.addOnContactChangeListener(null, object : ContactManager.OnContactChangeListener {
            override fun onContactSyncStart() {
                //联系人同步开始
                super.onContactSyncStart()
            }

            override fun onContactSyncCancel() {
                //联系人同步取消了
                super.onContactSyncCancel()
            }

            override fun onContactSyncComplete() {
                //联系人同步完成了。
                super.onContactSyncComplete()
                AsyncMailService.asyncDelay(this@SiriusApp, "onLoginSuccess")
            }


            @CallSuper
            override fun onContactDeleted() {
                super.onContactDeleted()
            }

            @CallSuper
            override fun onContactCreated(model: ContactUiModel) {
                super.onContactCreated(model)
            }

            @CallSuper
            override fun onContactUpdate() {
                super.onContactUpdate()
            }


            override fun onContactChanged() {
                super.onContactChanged()
            }

        })
    }

    /**
     * The ARouter debug switches are set before ARouter.init, and the route tables are registered
     * before init too.
     */
    private fun initARouter() {
        if (AppContext.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        RouteTables.register(this)
        ARouter.init(this)
    }

    /**
     * The listener is tied to ProcessLifecycleOwner and added before the blocking load, so it is
     * already in place when users are loaded.
     */
    private fun initAccount() {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        AccountManager.addAccountListener(processLifecycleOwner, accountListener)
        IMAccountManager.addAccountListener()
        AccountManager.loadAllUserBlocking()
    }

    /**
     * Profiles are set only when a current user exists. The common request params are copied into
     * a HashMap for Oxpecker.
     */
    private fun initOxpecker() {
        HubbleDotClient.initHubble(appInfoProvider.getOxpeckerProductId())
        //设置当前用户的 oxpecker profiles
        AccountManager.getCurrentUser()?.let {
            setOxpeckerProfiles(it.email)
        }
        Oxpecker.registerParams(
            CommonParamsHolder.getParams().toMap(HashMap())
        )
        OxpeckerStatistics.registerIntercepter()
    }

    private fun initReceiver() {
        TimeZoneChangeReceiver.registerTimeZoneReceive()
    }

    /**
     * Queued async mail work is cancelled before the mail, calendar, contact, IM and customer
     * databases and HTTP clients are destroyed.
     */
    private fun resetAllRelatedToCurrentUser() {
        IMPrivilegeManager.reset()
        ConfigManager.resetAppVersionTag()
        //取消一些排队中的任务
        MailAsyncManager.cancelAsync()
        MessageModule.destroy()
        CalenderDatabase.destroy()
        ContactDatabase.destroy()
        IMDatabase.destroy()
        MailHttpClient.destroy()
        CommonWebHttpClient.destroy()
        CalenderHttpClient.destroy()
        CalendarHttpClientInMail.destroy()
        BusinessPush.destroy()
        CustomerHttpClient.destroy()
        CustomerDatabase.destroy()
        CustomerBusinessHttpClient.destroy()
        WaContactHttpClient.destory()
        FolderUnlockDialog.reset()
        SiriusStorage.reset()
    }

    /**
     * The email argument goes only to EventTracker; the profile map is read from AccountManager.
     * domain and isLogin are always present, and the other keys only when non-null. With no
     * current user, for example, the map holds just domain and isLogin.
     */
    private fun setOxpeckerProfiles(email: String) {
        EventTracker.setUserID(email)
        val map = mutableMapOf(
            "domain" to AccountManager.getEmailDomain(),
            "isLogin" to AccountManager.isLogin().toString()
        )
        AccountManager.getOrganizationName()?.apply {
            map["orgName"] = this
        }

        AccountManager.getCurrentUser()?.orgId?.apply {
            map["orgId"] = this
        }

        AccountManager.getAccountName()?.apply {
            map["userAccount"] = this
        }

        AccountManager.getCurrentUser()?.qiyeAccountId?.apply {
            map["qiyeAccountId"] = this
        }
        Oxpecker.setProductProfiles(map)
    }

    private fun initToastStyle() {
        UIThreadHelper.setIToast(ToastStyleIToast())
    }

    /**
     * On each return to the foreground, the message list refresh event is posted, the start source
     * is reported and an incremental contact sync is requested.
     */
    private fun initObserverAppFrontState() {
        AppContext.setAppFrontOrBackListener(object : AppContext.AppFrontOrBackListener {
            override fun onFront(intent: Intent) {
                //通知消息列表刷新
                val refreshMsgListEvent: RefreshMsgListEvent = RefreshMsgListEvent.obtain()
                LiveEventBus.get<RefreshMsgListEvent>("ACTION_MSG_LIST_REFRESH").post(refreshMsgListEvent)

                //后台切到前台：上报一个事件点，用于统计
                checkStartSource(intent)

                ContactManager.syncContactForLoginUserIncrement()
            }

            override fun onBack() {

            }
        })
    }

    /**
     * Waimao builds go through XReader; other builds set the TBS license and start the engine only
     * when it is not yet loaded.
     */
    private fun initTbsSdk() {
        if (AppContext.isWaimao) {
            XReader.a(this, object : com.xreader.d {
                override fun callback(message: String) {
                }
            })
        } else {
            TbsFileInterfaceImpl.setLicenseKey("YOUR_TBS_LICENSE_KEY")
            //tbs 文件引擎初始化，回调中记录初始化结果
            if (!TbsFileInterfaceImpl.isEngineLoaded()) {
                // Only callbacks whose action type equals 7002 are examined. Their args are cast
                // to Int and sent to LinkTracker; 0 is logged as success and any other value as
                // failure.
                TbsFileInterfaceImpl.initEngineAsync(this) { actionType, args, _ ->
                    if (actionType != null && 7002 == actionType) {
                        val initResult = args as Int
                        LinkTracker.track("tbs", "tbs init result $initResult")
                        if (initResult == 0) {
                            Logger.d("tbs 初始化成功")
                        } else {
                            Logger.d("tbs 初始化失败")
                        }
                    }
                }
            }
        }

    }

    /**
     * Common params plus "_userId" set to the current email are always built, but they are
     * registered with AdManager only in non-Waimao builds.
     */
    private fun registerAdParams() {
        val params = HashMap<String, String>().apply {
            putAll(CommonParamsHolder.getParams())
            put("_userId", AccountManager.getEmail())
        }
        if (!AppContext.isWaimao) {
            AdManager.getInstance().registerParams(params)
        }

    }

}
