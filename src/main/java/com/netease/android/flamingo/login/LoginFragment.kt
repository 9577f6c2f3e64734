/*
 * Runs the login screen, which offers email-and-password login and phone-number login with an SMS
 * code, and sends the user on to verification or account-selection screens. onInflated reads the
 * arguments, binds the two sub-layouts and wires every listener through setListener, so
 * mailLoginBinding and mobileLoginBinding must be assigned before any other method touches them.
 * The login button calls performLogin when currentTab is 0 and mobileCodeLogin for any other
 * value. The email path first runs a pre-login and keeps its result in loginModel, which decides
 * whether an image verify code is needed; cleanLoginInfo resets it so the next attempt pre-logs in
 * again. The phone path fetches an SMS code with the area code in currentCode, verifies it, then
 * either shows the bound mailboxes or opens the bind-and-register screen.
 */
package com.netease.android.flamingo.login

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.netease.android.core.AppContext
import com.netease.android.core.base.ui.fragment.BaseFragment
import com.netease.android.core.extension.autoVisibility
import com.netease.android.core.extension.cleanText
import com.netease.android.core.extension.dp2px
import com.netease.android.core.extension.getColor
import com.netease.android.core.extension.getDrawable
import com.netease.android.core.extension.highlight
import com.netease.android.core.fixspan.OnSpecialTextClickListener
import com.netease.android.core.http.Status
import com.netease.android.core.simple_listener.SimpleTextWatcher
import com.netease.android.core.util.hideSoftInputFromWindow
import com.netease.android.core.util.showSoftInput
import com.netease.android.core.util.showSoftInputFromWindow
import com.netease.android.core.util.language.LanguageUtils
import com.netease.android.core.views.CountDownTextView
import com.netease.android.core.webview.LxWebActivity
import com.netease.android.core.webview.WebPageConfig
import com.netease.android.flamingo.InitializerOnUserAgreeProtocol
import com.netease.android.flamingo.Protocol
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.Const
import com.netease.android.flamingo.common.EmailHelper
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.setting.AreaCodeSelectActivity
import com.netease.android.flamingo.common.account.LoginTipsHelper
import com.netease.android.flamingo.common.account.encrypt.KeyStoreHelper
import com.netease.android.flamingo.common.account.encrypt.SpKeyStorage
import com.netease.android.flamingo.common.account.model.PhoneAreaCode
import com.netease.android.flamingo.common.account.model.PreLoginModel
import com.netease.android.flamingo.common.account.model.data.MobileLoginUserInfo
import com.netease.android.flamingo.common.account.model.data.MobileLoginVerifyCodeResponse
import com.netease.android.flamingo.common.dialog.showAlert
import com.netease.android.flamingo.common.dialog.showIKnownDialog
import com.netease.android.flamingo.common.ext.dismissLoadingDialog
import com.netease.android.flamingo.common.ext.showLoadingDialog
import com.netease.android.flamingo.common.http.host.HostSwitchManager
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusWebViewActivity
import com.netease.android.flamingo.common.util.EmailVerifier
import com.netease.android.flamingo.common.toast
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.toastSuccess
import com.netease.android.flamingo.databinding.AppFragmentLoginBinding
import com.netease.android.flamingo.databinding.AppLayoutMailLoginBinding
import com.netease.android.flamingo.databinding.AppLayoutMobileLoginBinding
import com.netease.android.flamingo.login.verify.MobileVerifyActivity
import com.netease.android.flamingo.login.verify.SecondSignInActivity
import com.netease.android.flamingo.login.verify.SecondSignInVerificationActivity
import com.netease.android.flamingo.setting.LanguageActivity
import kotlin.LazyThreadSafetyMode

/**
 * Account results reach this screen through AccountListener, which is registered with
 * AccountManager in onInflated.
 */
class LoginFragment : BaseFragment() {

    companion object {
        /**
         * These keys are internal so other classes in the module can read or write the same
         * arguments.
         */
        internal const val EXTRA_ACCOUNT_NAME = "EXTRA_ACCOUNT_NAME"
        internal const val EXTRA_IS_MULTI_ACCOUNT_LOGIN = "EXTRA_IS_MULTI_ACCOUNT_LOGIN"
        internal const val EXTRA_FIRST_VERIFY = "EXTRA_FIRST_VERIFY"
        private const val EXTRA_FROM_WELCOME_PAGE = "EXTRA_FROM_WELCOME_PAGE"
        /**
         * Tag under which BindAndRegisterFragment is added, so onBackPressed can find it again.
         */
        private const val FRAGMENT_TAG_BIND_AND_REGISTER = "FRAGMENT_TAG_BIND_AND_REGISTER"

        //免费试用
        private const val FREE_TRIAL_PAGE = "https://trial.example/regist.html?from=siriuslogin#/index"

        /**
         * A null accountName is left out of the bundle, so onInflated reads null for it. The three
         * flags are always written, defaulting to false.
         */
        fun newInstance(
            accountName: String? = null,
            firstVerify: Boolean = false,
            isMultiAccountLogin: Boolean = false,
            fromWelcomePage: Boolean = false,
            ) = LoginFragment().apply {
            val bundle = Bundle()
            accountName?.let { bundle.putString(EXTRA_ACCOUNT_NAME, it) }
            bundle.putBoolean(EXTRA_FIRST_VERIFY, firstVerify)
            bundle.putBoolean(EXTRA_IS_MULTI_ACCOUNT_LOGIN, isMultiAccountLogin)
            bundle.putBoolean(EXTRA_FROM_WELCOME_PAGE, fromWelcomePage)
            arguments = bundle
        }
    }

    /**
     * NONE skips locking; these lazies are first used from lifecycle and view callbacks.
     */
    private val emailVerifier: EmailVerifier by lazy(LazyThreadSafetyMode.NONE) { EmailVerifier() }
    internal val loginTipsHelper: LoginTipsHelper by lazy(LazyThreadSafetyMode.NONE) { LoginTipsHelper() }
    /**
     * The history list is read once, on first access, so later history changes do not reach the
     * adapter. requireContext means it must first be used while the fragment is attached.
     */
    private val arrayAdapter: ArrayAdapter<String> by lazy(LazyThreadSafetyMode.NONE) {
        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, AccountManager.listHistoryEmailAddress())
    }
    internal val binding: AppFragmentLoginBinding by viewBinding()
    /**
     * Assigned in onInflated; activeEmailInput checks isInitialized because it may be called
     * before that.
     */
    internal lateinit var mailLoginBinding: AppLayoutMailLoginBinding
    internal lateinit var mobileLoginBinding: AppLayoutMobileLoginBinding

    /**
     * Pre-login result for the email path. Null means no pre-login yet, and performLogin then runs
     * one before logging in.
     */
    internal var loginModel: PreLoginModel? = null
    internal var goVerifyCode = false
    /**
     * Raised from outside; onResume consumes it once by refilling the password field from the
     * stored token.
     */
    internal var isChangedPwd = false
    private var accountName: String? = null
    private var isMultiAccountLogin = false
    private var fromWelcomePage = false
    private var firstVerify = false

    /**
     * Area code prefix shown next to the phone field. Only the value "86" turns on the 11-digit
     * phone checks in the countdown click and in verifyPhone.
     */
    private var currentCode = "86"
    /**
     * Built with this fragment and registered in onInflated with the fragment as owner.
     */
    private val accountListener = AccountListener(this)
    /**
     * 0 selects the email path and any other value the phone path. trackLoginResult also uses it
     * to pick the log_way label.
     */
    internal var currentTab: Int = 0

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    private val areaCodeSelectActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dealAreaCodeSelectActivityResult(it)
        }

    override fun getLayoutResId(): Int {
        return R.layout.app__fragment_login
    }

    /**
     * Only a RESULT_OK result that carries a PhoneAreaCode changes anything. For example, a
     * returned prefix "44" sets currentCode to "44" and reformats the label; a cancelled pick
     * keeps the previous code.
     */
    private fun dealAreaCodeSelectActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            //使用AreaCodeSelectActivity，返回国家选择信息
            val phoneAreaCode =
                result.data?.getSerializableExtra("EXTRA_AREA_CODE") as PhoneAreaCode?
            if (phoneAreaCode != null) {
                currentCode = phoneAreaCode.prefix
                mobileLoginBinding.areaCode.text =
                    String.format(getString(R.string.app__s_area_code_prix), currentCode)
            }
        }
    }

    /**
     * Reads the arguments, binds the layouts, sets up prefill, tabs and language controls, and
     * logs the page view.
     */
    override fun onInflated(view: View, savedInstanceState: Bundle?) {
        accountName = arguments?.getString(EXTRA_ACCOUNT_NAME, null)
        isMultiAccountLogin = arguments?.getBoolean(EXTRA_IS_MULTI_ACCOUNT_LOGIN, false) ?: false
        fromWelcomePage = arguments?.getBoolean(EXTRA_FROM_WELCOME_PAGE, false) ?: false
        firstVerify = arguments?.getBoolean(EXTRA_FIRST_VERIFY, false) ?: false
        AccountManager.addAccountListener(this, accountListener)

        mailLoginBinding = binding.mailLoginLayout
        mobileLoginBinding = binding.mobileLoginLayout


        // Checking savedInstanceState stops a second FirstLoginVerifyFragment from being added on
        // recreation, since the child fragment manager restores the first one itself.
        if (firstVerify && savedInstanceState == null) {
            val fragment = FirstLoginVerifyFragment()
            val args = Bundle()
            // The "extra|email" key must match what FirstLoginVerifyFragment reads. Here it
            // carries the raw account name, which may be null.
            args.putString("extra|email", accountName)
            fragment.arguments = args
            childFragmentManager.beginTransaction()
                .add(R.id.root, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }

        // With no preset account, the suggestion list is attached only when history exists, and
        // picking an entry moves the keyboard to the password field.
        if (accountName == null) {
            if (AccountManager.listHistoryEmailAddress().isNotEmpty()) {
                mailLoginBinding.email.setAdapter(arrayAdapter)
                mailLoginBinding.email.setOnItemClickListener { _, _, _, _ ->
                    activeSoftInputOfPasswordEditText()
                }
            }
            // The keyboard is not raised automatically when the screen was opened from the welcome
            // page.
            if (!fromWelcomePage) {
                showSoftInputFromWindow(activity, mailLoginBinding.email)
            }
        } else {
            // A preset account is written into the email field, and the password field gets the
            // keyboard.
            fillAccountName(accountName!!)
            activeSoftInputOfPasswordEditText()
        }

        setListener()
        // Tab switches are handled by TabSwitchListener, which receives this fragment.
        binding.tab.configTabLayoutConfig {
            e = TabSwitchListener(this@LoginFragment)
        }
        mailLoginBinding.email.dropDownVerticalOffset = 4.dp2px()
        mailLoginBinding.email.setDropDownBackgroundResource(R.drawable.app__email_drop_down_bg)


        // When adding another account, the cancel button replaces the language switch. Otherwise
        // the label is entry 1 of the language array for an English locale and entry 0 for any
        // other.
        if (isMultiAccountLogin) {
            binding.cancel.visibility = View.VISIBLE
            binding.switchLanguage.visibility = View.GONE
        } else {
            binding.switchLanguage.visibility = View.VISIBLE
            val list = resources.getStringArray(R.array.app__language_array)
            binding.switchLanguage.text = if (LanguageUtils.isEnglishLocal) {
                list[1]
            } else {
                list[0]
            }
            //国际化
            binding.switchLanguage.setOnClickListener { LanguageActivity.start(requireContext()) }
        }
        // The close button is shown only when the screen came from the welcome page.
        binding.close.autoVisibility(fromWelcomePage, true)
        binding.close.setOnClickListener { activity?.onBackPressed() }

        // The clean icons are synced by hand here because the email may have been filled before
        // setListener attached the text watchers.
        mailLoginBinding.cleanEmail.autoVisibility(
            mailLoginBinding.email.text.length > 0
        )
        mailLoginBinding.cleanPwd.autoVisibility(
            mailLoginBinding.pwd.text?.isNotEmpty() == true
        )

        mobileLoginBinding.areaCode.text =
            String.format(getString(R.string.app__s_area_code_prix), currentCode)
        // The phone field is cleared after its watcher is attached, and the button state is then
        // computed for the starting content.
        mobileLoginBinding.etPhone.setText("")
        changeLoginButtonStatus()
        initUserProtocol()
        EventTracker.trackEvent("view_LoginDetailPage")

        getView()?.let {
            HostSwitchManager.tryAddHostSwitch(it)
        }
        //用户协议弹窗
        if (AppContext.isWaimao) {
            // The user protocol dialog is shown only when AppContext.isWaimao is true, with an
            // empty callback.
            Protocol.showUserProtocolDialog(requireActivity(), true) {
            }
        }
    }


    /**
     * When isChangedPwd is set, finds the stored user whose accountName equals the typed email,
     * decrypts that user's token and writes it into the password field. The flag is cleared even
     * when no user matches.
     */
    override fun onResume() {
        super.onResume()
        if (isChangedPwd) {
            val currentUser =
                AccountManager.allUser.firstOrNull { it.accountName == mailLoginBinding.email.text.toString() }
            currentUser?.let {
                val token = KeyStoreHelper(
                    AppContext.application,
                    SpKeyStorage(AppContext.application)
                ).decrypt(userToken = it.token)
                mailLoginBinding.pwd.setText(token)
            }
            isChangedPwd = false
        }
    }


    //初始化用户协议
    private fun initUserProtocol() {
        // setCompoundDrawables draws using the drawable's bounds, so the check box is given an
        // explicit 18dp square first.
        val drawable = getDrawable(R.drawable.ic_app_check_box)
        drawable?.run {
            setBounds(0, 0, 18.dp2px(), 18.dp2px())
        }
        binding.agreeProtocol.setCompoundDrawables(drawable, null, null, null)

        val protocol = getString(R.string.common__read_and_accept_user_protocol)

        val userProtocol = getString(R.string.common__user_protocol_with_quotes)
        val privacyPolicy = getString(R.string.common__privacy_protocol_with_quotes)

        // The two click handlers are listed in the same order as the highlighted strings: the user
        // protocol first, then the privacy policy.
        val clickEffects = listOf<OnSpecialTextClickListener>(
            ReadAndAcceptProtocol1(),
            ReadAndAcceptProtocol2(),
        )

        val content = protocol.highlight(
            spString = arrayOf(userProtocol, privacyPolicy),
            spColor = getColor(R.color.app_color),
            rounded = 12,
            onSpecialTextClickListener = clickEffects.toTypedArray(),
            enableLongClick = true
        )

        binding.agreeProtocol.text = content

        // The check state is toggled by hand on each click, and the button state is recomputed
        // afterwards.
        binding.agreeProtocol.setOnClickListener {
            binding.agreeProtocol.isChecked = !binding.agreeProtocol.isChecked
            changeLoginButtonStatus()
            EventTracker.trackEvent("click_read_and_aggre_login")
        }
    }

    /**
     * Wires every input, button and watcher on both login layouts. It is called once, from
     * onInflated.
     */
    private fun setListener() {
        // Any currentTab other than 0 is treated as the phone tab.
        binding.login.setOnClickListener {
            if (currentTab == 0) {
                performLogin()
            } else {
                mobileCodeLogin()
            }
        }

        mailLoginBinding.email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.run {
                    mailLoginBinding.cleanEmail.autoVisibility(
                        s.isNotEmpty()
                    )
                    changeLoginButtonStatus()
                }
            }
        })

        // Gaining focus opens the suggestion list in a posted task and skips it if the activity is
        // finishing. Losing focus with an invalid address shows the error only while tab index 0
        // is current.
        mailLoginBinding.email.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!arrayAdapter.isEmpty) {
                    mailLoginBinding.email.post {
                        activity?.let { act ->
                            if (!act.isFinishing) {
                                mailLoginBinding.email.showDropDown()
                            }
                        }
                    }
                }
                hideEmailErrorTips()
                EventTracker.trackEvent("click_input_account_login")
            } else {
                if (!emailVerifier.verify(mailLoginBinding.email.text.toString())) {
                    if (binding.tab.currentItemIndex == 0) {
                        mailLoginBinding.errorTips.visibility = View.VISIBLE
                        mailLoginBinding.email.setBackgroundResource(R.drawable.app__login_input_background_incorrect)
                    }
                } else {
                    hideEmailErrorTips()
                }
            }
        }

        mailLoginBinding.pwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                EventTracker.trackEvent("click_input_password_login")
            }
        }

        mailLoginBinding.pwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.run {
                    mailLoginBinding.cleanPwd.autoVisibility(
                        s.isNotEmpty()
                    )
                    changeLoginButtonStatus()
                }
            }
        })

        // Enter on key-up runs the email login whatever the current tab. Only that key is
        // consumed; every other key returns false.
        mailLoginBinding.pwd.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                performLogin()
                true
            } else false
        }

        mailLoginBinding.cleanEmail.setOnClickListener {
            mailLoginBinding.email.cleanText()
        }

        mailLoginBinding.cleanPwd.setOnClickListener {
            mailLoginBinding.pwd.cleanText()
        }

        // Switches between plain and masked password text, swaps the icon to match, and puts the
        // cursor back at the end.
        mailLoginBinding.showPwd.setOnClickListener {
            if (mailLoginBinding.pwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                mailLoginBinding.pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                mailLoginBinding.showPwd.setImageResource(R.drawable.gonggong_guanbiyulan_20)
                EventTracker.trackEvent("click_switch_password_visible_login")
            } else {
                mailLoginBinding.pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mailLoginBinding.showPwd.setImageResource(R.drawable.gonggong_yulan_20)
                EventTracker.trackEvent("click_switch_password_invisible_login")
            }
            mailLoginBinding.pwd.setSelection(mailLoginBinding.pwd.length())

        }

        binding.freeTrial.setOnClickListener {
            LxWebActivity.start(context, FREE_TRIAL_PAGE)
            EventTracker.trackEvent("click_free_trial_login")
        }

        // A blank or invalid email opens the generic reset page. A valid one builds a reset URL
        // that carries the address through Const.getResetPsdUrlWithEmail.
        binding.findPassword.setOnClickListener {
            val url = if (mailLoginBinding.email.text.isNullOrBlank()){
                "https://mail.example/static/users/index.html#/resetPwd"
            }else if (!emailVerifier.verify(mailLoginBinding.email.text)){
                "https://mail.example/static/users/index.html#/resetPwd"
            }else {
                Const.getResetPsdUrlWithEmail(mailLoginBinding.email.text.toString())
            }
            val config =
                WebPageConfig.Builder(url)
                    .setShowTitleBar(false).build()
            SiriusWebViewActivity.start(context, config)
            EventTracker.trackEvent("click_forget_password_login")
        }

        binding.cancel.setOnClickListener { activity?.onBackPressed() }

        mobileLoginBinding.etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                changeLoginButtonStatus()
            }
        })

        mobileLoginBinding.cleanCode.setOnClickListener { mobileLoginBinding.etVerify.cleanText() }

        // With area code "86", the number must have 11 characters and start with "1" before a code
        // is requested. Any other area code requests a code with no local check.
        mobileLoginBinding.countDown.setOnClickListener {
            if (currentCode == "86") {
                val mobile = mobileLoginBinding.etPhone.text.toString()
                if (mobile.length == 11 && mobile.startsWith("1")) {
                    preLoginAndFetchCode()
                } else {
                    toastFailure(getString(R.string.app__t_please_input_correct_phone_number))
                }
            } else {
                preLoginAndFetchCode()
            }
        }

        mobileLoginBinding.areaCode.setOnClickListener {
            AreaCodeSelectActivity.start(
                requireActivity(),
                launcher = areaCodeSelectActivityResultLauncher
            )
        }

        // The verify code field only toggles its clean icon and does not change the login button
        // state.
        mobileLoginBinding.etVerify.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    mobileLoginBinding.cleanCode.autoVisibility(
                        s.isNotEmpty()
                    )
                }
            }
        })

        // The free trial entry is hidden when AppContext.isWaimao is true.
        if (AppContext.isWaimao) {
            binding.freeTrial.visibility = View.GONE
        }
    }

    private fun hideEmailErrorTips() {
        mailLoginBinding.errorTips.visibility = View.GONE
        mailLoginBinding.email.setBackgroundResource(R.drawable.app__login_input_background)
    }

    // 邮箱和密码都已填写，或手机号已填写时可点击登录
    private fun changeLoginButtonStatus() {
        // The button is enabled whatever the current tab. For example, an email with an empty
        // password and an empty phone leaves it disabled, while typing any phone digit enables it.
        val btn = binding.fadeLogin
        btn.isEnabled =
            (mailLoginBinding.pwd.text?.isNotEmpty() == true && mailLoginBinding.email.text?.isNotEmpty() == true) ||
                mobileLoginBinding.etPhone.text?.isNotEmpty() == true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the spanned protocol text once the view is destroyed.
        binding.agreeProtocol.setText("")
    }

    /**
     * The checks run in order: email, password, the image code when the pre-login asked for one,
     * then protocol consent. Each check returns early with a toast on failure.
     */
    private fun performLogin() {
        hideSoftInputFromWindow(activity)
        val email = mailLoginBinding.email.text.toString()
        val pwd = mailLoginBinding.pwd.text.toString()
        val code = mailLoginBinding.verifyCode.text.toString()
        if (!verifyEmail(email)) return
        //密码不能为空
        if (!verifyPassword(pwd)) return

        if (loginModel?.verifyCode == true && TextUtils.isEmpty(mailLoginBinding.verifyCode.text)) {
            toast(getString(R.string.app__hint_input_verify_code))
            return
        }
        //是否已经点击用户协议
        if (!binding.agreeProtocol.isChecked) {
            toast(getString(R.string.app__t_please_check_user_protocol_first))
            return
        }

        // The consent-dependent initialization runs only after every input check and the protocol
        // check have passed.
        launchInitJob()
        // An account counts as already signed in when its primary email or any alias matches and
        // it still holds a non-empty token.
        val user = AccountManager.allUser.firstOrNull { user ->
            (user.email == email || user.aliasEmailList?.any { it.email == email } == true) && !user.token.isNullOrEmpty()
        }
        //如果已经登录，就弹窗，
        if (user != null) {
            showIKnownDialog(
                requireActivity(),
                getString(R.string.app__t_already_login)
            )
            return
        }
        //弹dialog不让进行其他操作
        showLoadingDialog(getString(R.string.app__logining))

        // When a pre-login result already exists, it is reused with the typed image code and no
        // new pre-login is made.
        if (loginModel != null) {
            AccountManager.login(
                account = email,
                password = pwd,
                loginModel = loginModel,
                verifyCode = code
            )
        } else {
            // An address with no domain stops here, with no pre-login request.
            val domain = EmailHelper.getDomainFromEmailAddress(email) ?: return
            // The observer is bound to the fragment's lifecycle.
            AccountManager.accountViewModel.preLoginAsLiveData(email, domain).observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { preLoginModel ->
                            loginModel = preLoginModel
                            // When the server asks for a verify code, the image is fetched instead
                            // of logging in. The next press of login then takes the loginModel
                            // branch with the typed code.
                            if (loginModel?.verifyCode == true) {
                                fetchVerifyCode(preLoginModel, email)
                            } else {
                                AccountManager.login(
                                    account = email,
                                    password = pwd,
                                    loginModel = loginModel,
                                    verifyCode = code
                                )
                            }
                        }
                    }
                    // On a network error the server message is shown when present, with a generic
                    // retry text otherwise.
                    Status.NET_ERROR -> {
                        toastFailure(
                            it.message ?: getString(R.string.app__s_login_fail_please_retry)
                        )
                        dismissLoadingDialog()
                    }
                    else -> {
                        // Any other status is handed to loginTipsHelper with the response code.
                        loginTipsHelper.showTips(requireActivity(), it.code)
                        dismissLoadingDialog()
                    }
                }
            }
        }
        // The listener is set again on each call and keeps the email from that call. It refreshes
        // the image when a pre-login exists, and otherwise reruns the whole login.
        mailLoginBinding.imageCode.setOnClickListener {
            loginModel?.let {
                fetchVerifyCode(it, email)
            } ?: performLogin()
        }
    }

    /**
     * Checks the phone, the SMS code and consent, then sends only the typed code for verification;
     * the phone number was sent earlier by preLoginAndFetchCode.
     */
    private fun mobileCodeLogin() {
        if (!verifyPhone()) return
        if (!verifyCode()) return
        //是否已经点击用户协议
        if (!binding.agreeProtocol.isChecked) {
            toast(getString(R.string.app__t_please_check_user_protocol_first))
            return
        }
        launchInitJob()
        AccountManager.accountViewModel.verifyMobileCodeLogin(mobileLoginBinding.etVerify.text.toString())
            .observe(this) {
                if (it.isSuccess) {
                    handleMailList(it.data)
                } else {
                    // A failure without a code shows the message as a toast, with a default text
                    // when there is no message. A failure with a code goes to loginTipsHelper.
                    if (it.code.isNullOrEmpty()){
                        toastFailure(it.message ?: getString(R.string.app__s_mobile_verify_code_fail))
                    }else{
                        loginTipsHelper.showTips(requireActivity(),it.code)
                    }
                }
            }
    }

    /**
     * A null response or an empty account list opens the bind-and-register screen under its tag.
     * Otherwise the accounts go to the selection dialog, and the non-null assertion holds because
     * isNullOrEmpty returned false.
     */
    private fun handleMailList(it:MobileLoginVerifyCodeResponse?){
        //没有绑定邮箱
        if (it?.accounts.isNullOrEmpty()){
            val bindFragment = BindAndRegisterFragment()
            childFragmentManager.beginTransaction()
                .add(R.id.root, bindFragment, FRAGMENT_TAG_BIND_AND_REGISTER)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }else{
            showSelectMailDialog(it!!.accounts)
        }
    }

    /**
     * Whitespace-only input counts as blank and is rejected.
     */
    private fun verifyCode(): Boolean {
        if (!mobileLoginBinding.etVerify.text.toString().isBlank()) {
            return true
        } else {
            toast(getString(R.string.app__please_input_verify_code))
            return false
        }
    }

    /**
     * Only an empty password is rejected; spaces pass.
     */
    private fun verifyPassword(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            toast(getString(R.string.app__hint_input_new_password))
            return false
        }
        return true
    }

    /**
     * An empty address and a badly formed one get different toasts.
     */
    private fun verifyEmail(email: String): Boolean {
        if (TextUtils.isEmpty(email)) {
            toast(getString(R.string.app__t_please_input_email))
            return false
        }

        emailVerifier.run {
            if (!verify(email)) {
                toast(getString(R.string.common__login_incorrect_email_address))
                return false
            }
        }
        return true
    }

    /**
     * Only area code "86" is checked: a blank number fails first, then any length other than 11; a
     * 10-digit number, for example, fails. Unlike the countdown click, the leading "1" is not
     * checked here. Numbers with other area codes are not checked at all.
     */
    private fun verifyPhone(): Boolean {
        val phone = mobileLoginBinding.etPhone.text.toString()
        if (currentCode == "86") {
            if (phone.isBlank()) {
                toast(getString(R.string.app__t_please_input_phone_number))
                return false
            } else if (phone.length != 11) {
                toast(getString(R.string.app__t_please_input_correct_phone_number))
                return false
            }
        }
        return true
    }

    private fun fillAccountName(it: String) {
        mailLoginBinding.email.setText(it)
        activeSoftInputOfPasswordEditText()
    }

    /**
     * Raises the keyboard on the password field.
     */
    private fun activeSoftInputOfPasswordEditText() {
        showSoftInputFromWindow(activity, mailLoginBinding.pwd)
    }

    /**
     * Runs the consent-dependent initialization, passing the application context.
     */
    private fun launchInitJob() {
        InitializerOnUserAgreeProtocol.onUserAgreeProtocol(AppContext.application)
    }

    /**
     * Called from outside to focus the email field and raise the keyboard. It does nothing until
     * onInflated has bound the layout.
     */
    fun activeEmailInput() {
        if (!this::mailLoginBinding.isInitialized) return
        mailLoginBinding.email.requestFocus()
        showSoftInput(mailLoginBinding.email)
    }

    /**
     * The bind-and-register screen handles back first. Otherwise the child back stack is popped,
     * and false is returned when it is empty so the host can handle back itself.
     */
    fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG_BIND_AND_REGISTER)
        if (fragment is BindAndRegisterFragment) {
            val result = fragment.onBackPressed()
            if (result) return true
        }
        return childFragmentManager.popBackStackImmediate()
    }

    /**
     * The item callback returns false only for accounts whose mobile login is disabled. An enabled
     * account with a positive mobileLoginTime and a token logs in with that token. One without a
     * token goes to handleDisable. One with a mobileLoginTime of zero or less opens the
     * first-login verification screen.
     */
    private fun showSelectMailDialog(mailList: List<MobileLoginUserInfo>) {
        val dialog = LoginMailSelectDialog(
            context = requireContext(),
            data = mailList,
            onItemClick = {
                EventTracker.trackEvent(
                    "click_the_account_list",
                    mapOf("target" to "点击账号")
                )
                var result = true
                if (it.mobileLoginEnable) {
                    if (it.mobileLoginTime > 0) {
                        showLoadingDialog(
                            getString(R.string.app__logining)
                        )
                        if (!it.token.isNullOrEmpty()) {
                            AccountManager.accountViewModel.prepareCookieAndMobileTokenLogin(
                                it.domain,
                                it.accountName,
                                null,
                                it.token)
                        } else {
                            handleDisable(it)
                        }
                    } else {
                        val fragment = FirstLoginVerifyFragment()
                        val args = Bundle()
                        args.putString("extra|email", "${it.accountName}@${it.domain}")
                        fragment.arguments = args
                        childFragmentManager.beginTransaction()
                            .add(R.id.root, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                } else{
                    result = false
                    showAlert(
                        requireActivity(),
                        getString(R.string.app__s_phone_bind_not_open),
                        getString(R.string.app__s_phone_bind_not_open_msg),
                        null,
                        getString(R.string.core__ok),
                        false,
                        {
                        },
                        {
                        }
                    )
                }
                result
            },
            itemCancel = {
                EventTracker.trackEvent("click_cancel", mapOf("previous_page" to "选择账号"))
            }
        )
        dialog.show()
    }

    private fun handleDisable(it: MobileLoginUserInfo) {
        // The loading dialog is always closed. Only a non-zero status shows the disabled alert.
        dismissLoadingDialog()
        if (it.status != 0) {
            showAlert(
                requireActivity(),
                getString(R.string.app__s_account_disable),
                getString(R.string.app__s_account_disable_msg),
                null,
                getString(R.string.core__ok),
                false,
                {
                },
                {
                }
            )
        }
    }

    /**
     * Forgets the pre-login and the typed image code, so the next email login starts with a fresh
     * pre-login.
     */
    internal fun cleanLoginInfo() {
        loginModel = null
        mailLoginBinding.verifyCode.setText("")
    }

    /**
     * The loading dialog is dismissed on every emission. Only a successful result clears the login
     * info, after navigating away.
     */
    internal fun getBindInfo(domain: String, accountName: String) {
        AccountManager.accountViewModel.getBindInfo(domain).observe(this) {
            dismissLoadingDialog()
            when (it.status) {
                Status.SUCCESS -> {
                    // When no mobile number is bound, the user is sent to the verification screen.
                    // When one is bound and mobileAuthStatus is false, the user goes to second
                    // sign-in. Any other mobileAuthStatus, including null, goes to
                    // MobileVerifyActivity with loginModel.tempSid, which a phone login has not.
                    if (it.data != null && it.data?.mobile != null) {
                        if (it.data?.mobileAuthStatus == false) {
                            SecondSignInActivity.start(context, it.data?.mobile, domain)
                        } else {
                            MobileVerifyActivity.start(
                                context,
                                domain,
                                accountName,
                                it.data?.mobile!!,
                                loginModel?.tempSid
                            )
                        }
                    } else {
                        SecondSignInVerificationActivity.start(requireContext(), domain)
                    }
                    cleanLoginInfo()
                }
                // A network error shows a retry toast, and loginModel is kept.
                Status.NET_ERROR -> {
                    toastFailure(getString(R.string.core__s_net_exception_wait_retry))
                }
                Status.ERROR -> {
                    loginTipsHelper.showTips(requireActivity(), it.code)
                }
                else -> {
                }
            }
        }
    }

    /**
     * pageSource depends on isMultiAccountLogin. The domain field is empty when the account is
     * null or has no domain, and log_way follows currentTab.
     */
    internal fun trackLoginResult(result: String, accountName: String?, failureReason: String = "") {
        EventTracker.trackEvent(
            "click_login_loginPage",
            mapOf(
                "loginResult" to result,
                "loginFalseReason" to failureReason,
                "pageSource" to getString(if (isMultiAccountLogin) R.string.app__s_source_add_login_format else R.string.app__s_source_launcher_login_page),
                "loginAccount" to (accountName ?: ""),
                "loginAccountDomain" to accountName?.let { EmailHelper.getDomainFromEmailAddress(it) }.orEmpty(),
                "log_way" to if (currentTab == 0) "邮箱登录" else "手机号登录"
            ),
        )
    }

    private fun preLoginAndFetchCode() {
        val phone = mobileLoginBinding.etPhone.text.toString()
        // The area code and phone are joined through a string resource format, so the format
        // string sets the exact layout of the number sent.
        val cphone = String.format(getString(R.string.app__s_code_and_phone), currentCode, phone)
        AccountManager.accountViewModel.fetchMobileCodeForMobileLogin(cphone)
            .observe(this) {
                if (it.isSuccess) {
                    // A successful call with data code 200 starts the countdown. Any other data
                    // code shows tips from msgCode and returns the countdown to idle so another
                    // code can be requested.
                    if (it.data?.code == 200) {
                        toastSuccess(getString(R.string.app__sent_verify_code_success))
                        mobileLoginBinding.countDown.start()
                    } else {
                        loginTipsHelper.showTips(requireActivity(), it.data?.msgCode)
                        mobileLoginBinding.countDown.changeState(CountDownTextView.STATE_IDLE)
                    }
                } else if (it.status == Status.ERROR) {
                    loginTipsHelper.showTips(requireActivity(), it.code)
                } else {
                    toastFailure(getString(R.string.core__s_net_error))
                }
                // The loading dialog is dismissed after every emission, whatever the outcome.
                dismissLoadingDialog()
            }
    }

    /**
     * Needs both the pre-login tempSid and a domain taken from the email; if either is missing, it
     * shows a failure toast and makes no request.
     */
    internal fun fetchVerifyCode(model: PreLoginModel, email: String) {
        val tempSid = model.tempSid
        val domain = EmailHelper.getDomainFromEmailAddress(email)
        if (tempSid == null || domain == null) {
            toastFailure(getString(R.string.common__login_fail))
        } else {
            AccountManager.accountViewModel.fetchVerifyCode(tempSid, email, domain)
                .observe(this@LoginFragment) {
                    // The verify layout is shown even when no image arrives. A new image clears
                    // the previous code input and puts the keyboard on the code field.
                    mailLoginBinding.verifyLayout.visibility = View.VISIBLE
                    if (it != null) {
                        mailLoginBinding.imageCode.setImageBitmap(it)
                        mailLoginBinding.verifyCode.setText("")
                        showSoftInputFromWindow(activity, mailLoginBinding.verifyCode)
                    } else
                        toastFailure(getString(R.string.app__s_get_code_fail_please_retry))
                    dismissLoadingDialog()
                }
        }
    }
}
