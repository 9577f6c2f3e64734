/*
 * Shows the account management screen: a list of logged-in accounts, each with its public child
 * accounts and, for the active account, its bound phone and phone-linked accounts, plus add and
 * logout buttons. updateUser rebuilds the list from AccountManager.allUser, and buildAccountItem
 * with its helpers fills each row and wires its clicks. Clicks start a switch, login, delete or
 * logout through AccountManager. The outcome comes back through accountListener, which hides the
 * loading dialog and then opens MainActivity, shows an error or refreshes the list.
 * waitingLoginUser carries the account being switched to from the click handler to those
 * callbacks, and several callbacks act only while it is set.
 */
package com.netease.android.flamingo.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.android.core.AppContext
import com.netease.android.core.extension.dp2px
import com.netease.android.core.http.LocalErrorCode
import com.netease.android.core.util.ImageUtils
import com.netease.android.core.util.isNetworkConnected
import com.netease.android.core.views.recyclerdecoration.LineDividerItemDecoration
import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.toast
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.toastSuccess
import com.netease.android.flamingo.common.account.AccountListener
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.LoginTipsHelper
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.model.data.UserInfo
import com.netease.android.flamingo.common.commweb.data.MobileBindInfo
import com.netease.android.flamingo.common.commweb.data.MobileRelationAccount
import com.netease.android.flamingo.common.dialog.MenuItem
import com.netease.android.flamingo.common.dialog.OnItemClickListener
import com.netease.android.flamingo.common.dialog.SiriusBottomSheetDialog
import com.netease.android.flamingo.common.dialog.SiriusDialog
import com.netease.android.flamingo.common.dialog.showAlert
import com.netease.android.flamingo.common.dialog.showIKnownDialog
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.common.util.LetterBitmap
import com.netease.android.flamingo.databinding.ActivityAccountBinding
import com.netease.android.flamingo.databinding.ItemLoginUserInfoBinding
import com.netease.android.flamingo.databinding.ItemPublicUserInfoBinding
import com.netease.android.flamingo.login.ChangePwdActivity
import com.netease.android.flamingo.login.verify.MultiAccountLoginActivity

/**
 * 用户中心
 */
@Route(path = "/app/accountmanager")
class AccountActivity : SiriusBindingTitleActivity<ActivityAccountBinding>() {

    /**
     * Binding of the row for the active user. buildAccountItem sets it before calling
     * showBindInfo, which writes the phone texts and click listeners through it. It stays null
     * until a row with user.active is built.
     */
    private var currentActiveViewBinding: ItemLoginUserInfoBinding? = null
    /**
     * Created on first use, which only happens when a login failure arrives for a pending switch.
     */
    private val loginTipsHelper: LoginTipsHelper by lazy {
        LoginTipsHelper()
    }

    /**
     * 等待登录的邮箱
     */
    private var waitingLoginUser: User? = null

    /**
     * Receives AccountManager results for the actions started on this screen. It is registered in
     * onCreate after the first render. Each result handler dismisses the loading dialog that the
     * click handlers show.
     */
    private val accountListener = object : AccountListener {
        // A completed account switch goes back to MainActivity and records the success in the
        // switch-account event.
        override fun onUserChanged(currentUser: User, oldUser: User) {
            super.onUserChanged(currentUser, oldUser)
            dismissLoadingDialog()
            MainActivity.start(this@AccountActivity)
            trackSwitchAccountEvent(getString(R.string.app__t_change_account_success))
        }

        // Both branches show the same toast and open MainActivity. Only the pending-switch branch
        // clears waitingLoginUser.
        override fun onLoginSuccess(user: User) {
            super.onLoginSuccess(user)
            dismissLoadingDialog()
            if (waitingLoginUser != null) {
                toastSuccess(getString(R.string.app__login_success))
                MainActivity.start(this@AccountActivity)
                waitingLoginUser = null
            } else {
                toastSuccess(getString(R.string.app__login_success))
                MainActivity.start(this@AccountActivity)
            }
        }

        // Failures are handled only when a switch from this screen is pending. A login failure
        // with no waitingLoginUser only dismisses the loading dialog.
        override fun onLoginFail(code: String, message: String?, userInfo: UserInfo?) {
            super.onLoginFail(code, message, userInfo)
            dismissLoadingDialog()
            waitingLoginUser?.let {
                trackSwitchAccountEvent(getString(R.string.app__s_switch_account_fail))
                // A network error gets a retry toast and ends handling here, so waitingLoginUser
                // stays set.
                if (code == LocalErrorCode.NET_ERROR.name) {
                    toastFailure(getString(R.string.core__s_net_exception_wait_retry))
                    return@let
                }
                // Codes that LoginTipsHelper knows get its own tip. Any other code shows an
                // invalid-login dialog titled with the pending account name.
                if (loginTipsHelper.canShowTip(code)) {
                    loginTipsHelper.showTips(this@AccountActivity, code)
                } else {
                    val dialog =
                        showIKnownDialog(
                            this@AccountActivity,
                            waitingLoginUser?.accountName ?: "",
                            AppContext.getString(R.string.common__login_status_is_invalid_please_login_again)
                        )
                    // The dismiss listener still reads waitingLoginUser to prefill the login page.
                    // Clearing it must come after the start call, or the page would open with no
                    // account name.
                    dialog?.setOnDismissListener {
                        this@AccountActivity.let { activity ->
                            MultiAccountLoginActivity.start(this@AccountActivity, waitingLoginUser?.accountName)
                            waitingLoginUser = null
                        }
                    }
                }
            }
        }

        // An expired account is redrawn by updateUser, which styles its row and hides its child
        // accounts.
        override fun onAuthExpired(email: String) {
            super.onAuthExpired(email)
            dismissLoadingDialog()
            updateUser()
        }

        override fun onLoginCancel() {
            super.onLoginCancel()
        }

        // The password prompt appears only for a switch started here. Its positive button opens
        // ChangePwdActivity for the email the manager reported.
        override fun onChangePassword(email: String) {
            dismissLoadingDialog()
            waitingLoginUser?.let {
                SiriusDialog.showDialog(
                    this@AccountActivity,
                    getString(R.string.app__s_change_password),
                    getString(R.string.app__s_change_password_message),
                    positiveText = getString(R.string.app__s_go_change),
                    positiveClick = { dialog, which ->
                        ChangePwdActivity.start(this@AccountActivity, email)
                        dialog.dismiss()
                    }
                ).show()
            }
        }

        override fun onLogout(user: User?) {
            super.onLogout(user)
        }

        // With no account left logged in there is nothing to manage, so the screen closes.
        override fun onAllUserLogout() {
            super.onAllUserLogout()
            dismissLoadingDialog()
            finish()
        }

        override fun onUserUpdate(user: User?) {
            super.onUserUpdate(user)
        }

        // Deletion starts from showDeleteAccountDialog. The list is rebuilt before the success
        // toast.
        override fun onUserDeleted(user: User) {
            super.onUserDeleted(user)
            updateUser()
            toastSuccess(getString(R.string.app__t_delete_success))
        }

        // A change in public accounts redraws every row, because child accounts are nested inside
        // their parent's row.
        override fun onPublicUserChanged() {
            super.onPublicUserChanged()
            updateUser()
        }
    }

    /**
     * 点击添加用户按钮
     */
    private fun onAddAccountClicked(view: View) {
        addNewAccount()
    }

    /**
     * 点击账号绑定的手机账号
     */
    private fun onMobileRelationAccountClicked(mobileAccount: MobileRelationAccount, user: User, view: View) {
        // Needs a connection before any branch runs. Offline clicks only toast.
        if (!isNetworkConnected()) {
            toastFailure(getString(R.string.core__s_net_exception_operate_fail))
            return
        }

        // The dialog chosen depends on mobileLoginEnable, status and mobileLoginTime. For example,
        // enabled with status 0 and mobileLoginTime 0 shows the verify alert. Enabled with status
        // 0 and a positive time logs in directly. Not enabled with status 1 shows the banned
        // alert.
        if (mobileAccount.mobileLoginEnable) {
            // The parent user, not the linked account, is stored as pending. From here on the
            // listener's failure and password callbacks react to this click.
            waitingLoginUser = user
            if (mobileAccount.status == 0) {
                if (mobileAccount.mobileLoginTime > 0) {
                    // Logs in directly with the linked account's domain and name. The loading
                    // dialog is then shown and stays until the listener dismisses it.
                    AccountManager.mobileRelativeAccountLogin(
                        mobileAccount.domain,
                        mobileAccount.accountName
                    )
                    showLoadingDialog(getString(R.string.app__t_account_changing))
                } else {
                    // The linked account was never logged in by phone. The alert offers the login
                    // page prefilled with the address built from the email format string, name and
                    // domain.
                    showAlert(
                        this@AccountActivity,
                        getString(R.string.app__t_account_need_verify),
                        getString(R.string.app__t_account_need_verify_message),
                        positiveText = getString(R.string.app__t_account_need_verify_positive),
                        negativeListener = {}
                    ) {
                        //登录
                        MultiAccountLoginActivity.start(
                            this,
                            String.format(
                                getString(R.string.app__s_email_format),
                                mobileAccount.accountName,
                                mobileAccount.domain
                            )
                        )
                    }
                }
            } else {
                // An enabled link with a nonzero status counts as disabled.
                handleDisable(mobileAccount)
            }
        } else {
            // A link that does not allow phone login still offers a regular login when its status
            // is 0. Any other status only explains that the account is banned.
            if (mobileAccount.status == 0) {
                showAlert(
                    this@AccountActivity,
                    getString(R.string.app__t_account_can_not_login),
                    getString(R.string.app__t_account_can_not_login_message),
                    null,
                    getString(R.string.app__t_account_can_not_login_positive),
                    negativeListener = {}
                ) {
                    //登录
                    MultiAccountLoginActivity.start(
                        this,
                        String.format(
                            getString(R.string.app__s_email_format),
                            mobileAccount.accountName,
                            mobileAccount.domain
                        )
                    )
                }
            } else {
                showAlert(
                    this@AccountActivity,
                    getString(R.string.app__t_account_has_been_banned),
                    getString(R.string.app__t_account_has_been_banned_message),
                    null,
                    negativeListener = {}
                ) {}
            }
        }

    }

    /**
     * 点击账号
     */
    private fun onAccountItemClicked(user: User, view: View) {
        // Order of checks: no network, then an expired login, then the current account. Only a
        // different, valid account reaches changeUser.
        if (!isNetworkConnected()) {
            toastFailure(getString(R.string.core__s_net_exception_operate_fail))
            return
        }
        // An expired account cannot be switched to directly. The login page opens with its name,
        // and the visit is tracked.
        if (user.invalid) {
            this@AccountActivity.let { activity ->
                MultiAccountLoginActivity.start(activity, user.accountName)
                trackSwitchAccountEvent(getString(R.string.app__s_enter_login_page))
            }
            //登录验证信息过期
            return
        }
        // An account counts as current only when both accountName and parentAccount match the
        // current user. The same name under a different parent is still switchable.
        val isCurrentUser = (user.accountName == AccountManager.getCurrentUser()?.accountName
            && user.parentAccount == AccountManager.getCurrentUser()?.parentAccount)
        if (isCurrentUser) {
            //已经是当前用户, 直接退出
            showIKnownDialog(this@AccountActivity, getString(R.string.app__s_already_login_please_switch_other))
            return
        }
        // The loading dialog is shown before changeUser so that any listener callback has
        // something to dismiss. waitingLoginUser must be set before the call for the failure
        // handling to apply.
        showLoadingDialog(getString(R.string.app__s_switching_user))
        waitingLoginUser = user
        AccountManager.changeUser(user)
    }

    /**
     * 退出并删除子账号
     */
    private fun onDeleteAccountClicked(
        it: ItemLoginUserInfoBinding,
        user: User,
        view: View
    ) {
        // Closes the row's root via smoothClose before the confirmation dialog opens.
        it.root.smoothClose()
        showDeleteAccountDialog(user)
    }

    /**
     * 退出登录
     */
    private fun onLogoutClicked(view: View) {
        showLogoutDialog()
    }

    /**
     * 点击Public 子用户
     */
    private fun onChildAccountClicked(childUser: User, user: User, view: View) {
        // A child account disabled by the admin is rejected after the network check and before the
        // current-user check.
        if (!isNetworkConnected()) {
            toastFailure(getString(R.string.core__s_net_exception_operate_fail))
            return
        }
        if (!childUser.enable) {
            toast(getString(R.string.app__s_current_account_disabled_by_admin))
            return
        }

        val isCurrentUser = (childUser.accountName == AccountManager.getCurrentUser()?.accountName
            && childUser.parentAccount == AccountManager.getCurrentUser()?.parentAccount)
        if (isCurrentUser) {
            //已经是当前用户, 直接退出
            showIKnownDialog(this@AccountActivity, getString(R.string.app__s_already_login_please_switch_other))
            return
        }

        // A public child account logs in with the parent account's token, refresh token and
        // cookies, together with the child's account name.
        waitingLoginUser = childUser
        AccountManager.publicAccountLogin(
            childUser.accountName,
            user.accountName,
            user.token,
            user.refreshToken,
            user.cookies
        )

        showLoadingDialog(getString(R.string.app__t_account_changing))
    }

    /**
     * The unbind page receives the bound number. The bind page receives an empty one.
     */
    private fun onUnbindPhoneClicked(info: MobileBindInfo, view: View) {
        AccountPhoneBindActivity.start(this@AccountActivity, info.mobile)
        EventTracker.trackEvent(
            "unbind_mobile_phone_number",
            mapOf("target" to "点击解绑")
        )
    }

    /**
     * 点击绑定手机
     */
    private fun onBindPhoneClicked(view: View) {
        AccountPhoneBindActivity.start(this@AccountActivity, "")
        EventTracker.trackEvent(
            "bind_mobile_phone_number",
            mapOf("target" to "点击绑定")
        )
    }


    override fun onBackPressed() {
        // Back is blocked while no account is logged in, so the user cannot leave this screen
        // without an account.
        if (!AccountManager.isLogin()) {
            showIKnownDialog(
                this@AccountActivity,
                getString(R.string.app__t_dialog_title_can_not_back),
                getString(R.string.app__t_tips_has_no_login_account_can_not_back)
            )
            //没有登录账号则不能退出
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is drawn from what AccountManager already holds. The listener is registered
        // afterwards, and fetchUserInfo then asks for fresh user data.
        renderUI()
        AccountManager.apply {
            addAccountListener(this@AccountActivity, accountListener)
            accountViewModel.fetchUserInfo()
        }
    }

    private fun renderUI() {
        // Asks for the current account's mobile info before drawing the list from the data
        // AccountManager already has.
        AccountManager.fetchCurrentAccountMobileInfo()
        updateUser()
        contentViewBinding.btLogout.setOnClickListener { onLogoutClicked(it) }
        contentViewBinding.addAccount.setOnClickListener { onAddAccountClicked(it) }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(layoutInflater)
    }

    override fun titleText(): CharSequence {
        return getString(R.string.app__t_user_center)
    }

    /**
     * 添加新账号
     */
    private fun addNewAccount() {
        EventTracker.trackEvent("click_addAccount_accountManagementPage")
        // The check uses the count of all users, public ones included, and allows up to and
        // including MAX_ACCOUNT_COUNT. With 20 accounts the login page still opens. With 21 the
        // limit dialog shows.
        if (AccountManager.allUser.size <= MAX_ACCOUNT_COUNT) {
            MultiAccountLoginActivity.start(this@AccountActivity)
        } else {
            showIKnownDialog(
                this@AccountActivity,
                AppContext.getString(R.string.app__t_add_account_arrive_max)
            )
        }
    }

    /**
     * 更新用户列表
     */
    private fun updateUser() {
        // Public accounts are skipped here. They appear only nested under their parent row, via
        // publicUserList.
        val userList = arrayListOf<User>().apply {
            AccountManager.allUser.forEach {
                if (!it.isPublic) {
                    add(it)
                }
            }
        }

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // The container's last child is the add button. Every view before it is removed. With only
        // the button present, nothing is removed.
        if (contentViewBinding.accountContainer.childCount > 1) {
            //-1 因为有+号按钮
            contentViewBinding.accountContainer.removeViews(
                0,
                contentViewBinding.accountContainer.childCount - 1
            )
        }
        // Inserting at index 0, 1, 2 and so on keeps the add button after all rows. All rows share
        // one LayoutParams instance.
        userList.forEachIndexed { index, user ->
            layoutParams.bottomMargin = 8.dp2px()
            contentViewBinding.accountContainer.addView(
                buildAccountItem(user),
                index,
                layoutParams
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun buildAccountItem(user: User): View {
        return ItemLoginUserInfoBinding.inflate(layoutInflater).apply {
            // Without an avatar URL, a 40dp letter image is drawn from the nickname and email.
            if (user.avatarUrl.isNullOrEmpty()) {
                LetterBitmap.setLetterBitmap(
                    ivHead,
                    MailAddress(user.nickname, user.email),
                    40.dp2px(),
                    40.dp2px(),
                    true
                )
            } else {
                ImageUtils.loadImage(ivHead, user.avatarUrl)
            }
            tvName.text = user.getName().toString()

            // The alias rows become visible only when at least one alias email exists. Otherwise
            // they keep the layout's visibility.
            formatAddressAndCompany(user)?.let{
                tvAliasMailKey.visibility = View.VISIBLE
                tvAliasMailValue.visibility = View.VISIBLE
                tvAliasMailValue.text = it
            }

            mainEmail.text = user.email

            // A null orgName hides the company view. Any non-null value, even an empty one, is
            // shown.
            user.orgName.apply {
                if (this != null) {
                    company.text = this
                } else {
                    company.visibility = View.GONE
                }
            }
            // Only the active user shows the status badge and the phone rows. Setting
            // currentActiveViewBinding here is what lets showBindInfo fill this row.
            if (user.active) {
                accountStatus.visibility = View.VISIBLE
                currentActiveViewBinding = this
                tvPhoneNumberValue.visibility = View.VISIBLE
                tvPhoneNumberBind.visibility = View.VISIBLE
                tvPhoneNumberKey.visibility = View.VISIBLE
                showBindInfo(user.mobileBindInfo)
            } else {
                tvPhoneNumberValue.visibility = View.GONE
                tvPhoneNumberBind.visibility = View.GONE
                tvPhoneNumberKey.visibility = View.GONE
            }

            // An expired login turns the status badge into an error-colored expired label. This
            // happens for inactive rows too.
            if (user.invalid) {
                accountStatus.setTextColor(AppContext.getColor(R.color.color_error_6))
                accountStatus.setBackgroundResource(R.drawable.common__bg_feeded_r2)
                accountStatus.text = getString(R.string.app__t_authorization_expires)
                accountStatus.visibility = View.VISIBLE
            }

            // Phone-linked accounts appear only in the active row, and only when that user has a
            // non-empty bound mobile.
            mobileRelationContainer.removeAllViews()
            if (user.active && user.mobileBindInfo?.mobile.isNullOrEmpty().not()) {
                user.mobileRelationAccountList.takeIf {
                    it.isNullOrEmpty().not()
                }?.forEachIndexed { _, mobileRelationAccount ->
                    bindMobileRelationAccount(mobileRelationAccount, user, this@apply)
                }
            }

            // Child accounts are left out for an expired parent, since their login reuses the
            // parent's tokens.
            relationContainer.removeAllViews()
            if (user.invalid.not()) {
                user.publicUserList.forEach {
                    bindChildAccount(it, user, this@apply)
                }
            }
            content.setOnClickListener {
                onAccountItemClicked(user, it)
            }
            delete.setOnClickListener {
                onDeleteAccountClicked(this, user, it)
            }
        }.root
    }

    /**
     * A linked account is not shown when an existing user's accountName equals its formatted
     * address. The group header is made visible only when at least one link passes that check.
     */
    private fun bindMobileRelationAccount(mobileAccount: MobileRelationAccount, user: User, item: ItemLoginUserInfoBinding) {
        val hasBindAccount = AccountManager.allUser.firstOrNull {
            it.accountName == String.format(
                getString(R.string.app__s_email_format),
                mobileAccount.accountName, mobileAccount.domain
            )
        } != null
        if (hasBindAccount) return

        item.mobileRelationGroup.visibility = View.VISIBLE
        ItemPublicUserInfoBinding.inflate(layoutInflater).apply {
            icRelativeAccount.visibility = View.VISIBLE

            // The letter image uses the linked account name instead of a full email, with the last
            // flag false where the other avatars pass true.
            LetterBitmap.setLetterBitmap(
                this.childHead,
                MailAddress(
                    mobileAccount.nickname, mobileAccount.accountName
                ),
                40.dp2px(), 40.dp2px(),
                false
            )

            this.childName.text = mobileAccount.nickname
            this.childEmail.text =
                String.format(
                    getString(R.string.app__s_email_format),
                    mobileAccount.accountName,
                    mobileAccount.domain
                )

            root.setOnClickListener {
                onMobileRelationAccountClicked(mobileAccount, user, it)
            }


            item.mobileRelationContainer.addView(this.root)
        }
    }

    /**
     * 绑定子帐号
     */
    private fun bindChildAccount(childUser: User, parentUser: User, swipeMenu: ItemLoginUserInfoBinding) {
        // The child group becomes visible as soon as any child is bound, even one that is expired
        // or disabled.
        swipeMenu.relationGroup.visibility = View.VISIBLE

        ItemPublicUserInfoBinding.inflate(layoutInflater).apply {
            if (!childUser.avatarUrl.isNullOrEmpty()) {
                ImageUtils.loadImage(this.childHead, childUser.avatarUrl)
            } else {
                LetterBitmap.setLetterBitmap(
                    this.childHead,
                    MailAddress(childUser.nickname, childUser.email),
                    40.dp2px(),
                    40.dp2px(),
                    true
                )
            }
            this.childName.text = childUser.nickname
            this.childEmail.text = childUser.email
            // The active child shows the default badge. An invalid or disabled child then
            // overwrites the badge text and color with the expired style.
            if (childUser.active) {
                childAccountStatus.visibility = View.VISIBLE
            }

            if (childUser.invalid || !childUser.enable) {
                this.childAccountStatus.setTextColor(AppContext.getColor(R.color.c_F74F4F))
                this.childAccountStatus.setBackgroundResource(R.drawable.common__bg_feeded_r2)
                this.childAccountStatus.text = getString(R.string.app__t_authorization_expires)
                this.childAccountStatus.visibility = View.VISIBLE
            }

            root.setOnClickListener {
                onChildAccountClicked(childUser, parentUser, it)
            }

            swipeMenu.relationContainer.addView(this.root)
        }
    }

    /**
     * Joins alias emails with newlines and puts none after the last, so [a, b, c] becomes
     * "a\nb\nc". A null or empty list returns null, which keeps the alias rows hidden.
     */
    private fun formatAddressAndCompany(user: User): String? {
        val stringBuilder = StringBuilder()
        val size = user.aliasEmailList?.size ?: 0
        user.aliasEmailList?.forEachIndexed { index, relatedAccount ->
            stringBuilder.append(relatedAccount.email)
            if (index < size - 1) {
                stringBuilder.append("\n")
            }
        }
        return if (stringBuilder.isEmpty()) null else stringBuilder.toString()
    }

    /**
     * 显示电话绑定信息
     */
    private fun showBindInfo(bindInfo: MobileBindInfo?) {
        // A non-empty mobile shows the number and an unbind action, then returns. A null bindInfo
        // or an empty mobile falls through to the not-bound text and the bind action.
        bindInfo?.let {
            if (!it.mobile.isNullOrEmpty()) {
                // substringAfterLast keeps only the text after the last "(86)". A number without
                // that marker is shown whole.
                currentActiveViewBinding?.tvPhoneNumberValue?.text =
                    it.mobile?.substringAfterLast("(86)")
                currentActiveViewBinding?.tvPhoneNumberBind?.text =
                    getString(R.string.app__s_phone_number_unbind)
                currentActiveViewBinding?.tvPhoneNumberBind?.setOnClickListener {
                    onUnbindPhoneClicked(bindInfo, it)
                }
                return
            }
        }
        currentActiveViewBinding?.tvPhoneNumberValue?.text =
            getString(R.string.app__s_phone_number_not_bound)
        currentActiveViewBinding?.tvPhoneNumberBind?.text =
            getString(R.string.app__s_phone_number_to_bind)

        currentActiveViewBinding?.tvPhoneNumberBind?.setOnClickListener {
            onBindPhoneClicked(it)
        }
    }

    /**
     * 展开"退出登录"
     */
    private fun showLogoutDialog() {
        val dialog = SiriusBottomSheetDialog(this)
        dialog.setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        val divider = LineDividerItemDecoration(
            this, RecyclerView.VERTICAL
        )
        val dividerDrawable = resources.getDrawable(R.drawable.one_px_divider)
        divider.setDrawable(dividerDrawable)

        // The title is filled in with the current account's email. The single menu item has id 1,
        // which the click listener checks.
        dialog.setTitleText(getString(R.string.app__t_dialog_title_logout_and_delete).format(AccountManager.email))
        dialog.addDecoration(divider)

        dialog.setItemList(listOf(MenuItem(0, 1, getString(R.string.app__t_confirm_logout), AppContext.getColor(R.color.c_F74F4F))))
        dialog.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(id: Int, itemData: MenuItem) {
                if (id == 1) {
                    // Login is checked again at click time, because the dialog can stay open while
                    // the account state changes.
                    if (AccountManager.isLogin()) {
                        AccountManager.logoutCurrentUser()
                        EventTracker.trackEvent("click_confirmLogout_logout_accountManagementPage")
                    } else {
                        toastFailure(getString(R.string.app__t_please_login_first))
                    }
                }
            }
        })
        dialog.show()
        EventTracker.trackEvent("click_logout_accountManagementPage")
    }

    /**
     * Same sheet as showLogoutDialog, except the title names the given user and confirmation
     * deletes that user. The list refresh comes from onUserDeleted.
     */
    private fun showDeleteAccountDialog(user: User) {
        val dialog = SiriusBottomSheetDialog(this)
        dialog.setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        val divider = LineDividerItemDecoration(
            this, RecyclerView.VERTICAL
        )
        val dividerDrawable = resources.getDrawable(R.drawable.one_px_divider)
        divider.setDrawable(dividerDrawable)
        dialog.setTitleText(getString(R.string.app__t_dialog_title_logout_and_delete).format(user.accountName))
        dialog.addDecoration(divider)

        dialog.setItemList(listOf(MenuItem(0, 1, getString(R.string.app__t_confirm_logout), AppContext.getColor(R.color.c_F74F4F))))
        dialog.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(id: Int, itemData: MenuItem) {
                if (id == 1) {
                    AccountManager.deleteUser(user)
                }
            }

        })
        dialog.show()
        EventTracker.trackEvent("click_delete_leftslide_accountManagementPage")
    }

    private fun handleDisable(info: MobileRelationAccount) {
        // A nonzero status dismisses any loading dialog first, then shows a disable alert whose OK
        // button only closes it.
        if (info.status != 0) {
            dismissLoadingDialog()
            showAlert(
                this@AccountActivity,
                getString(R.string.app__s_account_disable),
                getString(R.string.app__s_account_disable_msg),
                null,
                getString(R.string.core__ok),
                false,
                {}
            ) {}
        }
    }

    /**
     * Every switch outcome is recorded under one event name. The result text goes in the
     * switchResult value.
     */
    private fun trackSwitchAccountEvent(extra: String) {
        EventTracker.trackEvent("switch_account_accountManagementPage", mapOf("switchResult" to extra))
    }

    companion object {

        /**
         * Upper bound that addNewAccount compares with the size of AccountManager.allUser.
         */
        private const val MAX_ACCOUNT_COUNT = 20

        /**
         * A null context is ignored, so no activity starts.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(context, AccountActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
