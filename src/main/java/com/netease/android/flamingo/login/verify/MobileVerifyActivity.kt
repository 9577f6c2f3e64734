/*
 * Runs the screen where a user types an SMS verification code to finish logging in to the account
 * and domain passed in the launching Intent. onCreate registers an account listener, reads the
 * extras, wires the views and clicks the countdown view in code, so a code is requested as soon as
 * the screen opens. Code requests return an observed result that onVerifyCodeResult handles. The
 * verify call's outcome arrives only through the registered listener. Both paths dismiss the
 * loading dialog that was shown before the request.
 */
package com.netease.android.flamingo.login.verify

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.netease.android.core.extension.autoVisibility
import com.netease.android.core.extension.cleanText
import com.netease.android.core.extension.highlight
import com.netease.android.core.http.Resource
import com.netease.android.core.http.Status
import com.netease.android.core.simple_listener.SimpleTextWatcher
import com.netease.android.core.util.hideSoftInputFromWindow
import com.netease.android.core.util.showSoftInputFromWindow
import com.netease.android.core.views.CountDownTextView
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountListener
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.LoginTipsHelper
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.model.data.SendVerifyCodeModel
import com.netease.android.flamingo.common.account.model.data.UserInfo
import com.netease.android.flamingo.common.dialog.SiriusDialog
import com.netease.android.flamingo.common.dialog.SiriusToast
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.databinding.AppActivityMobileVerifyBinding
import com.netease.android.flamingo.login.ChangePwdActivity

class MobileVerifyActivity : SiriusBindingTitleActivity<AppActivityMobileVerifyBinding>() {

    /**
     * These four fields are assigned in fetchDataFromIntent before initView or any request reads
     * them. An absent extra becomes an empty string.
     */
    private lateinit var domainName: String
    private lateinit var accountName: String
    private lateinit var phoneNumber: String
    private lateinit var sid: String
    /**
     * The helper is created on first use, with no locking. It turns result codes into tips shown
     * to the user.
     */
    internal val loginTipsHelper by lazy(LazyThreadSafetyMode.NONE) { LoginTipsHelper() }

    companion object {
        /**
         * This value is passed to the countdown view's setMaxCount as the highest count it runs
         * from.
         */
        private const val MAX_WAIT_TIME = 60
        const val PHONE_NUMBERS = "PHONE_NUMBERS"
        const val ACCOUNT_NAME = "ACCOUNT_NAME"
        const val DOMAIN = "DOMAIN"
        const val SID = "SID"

        @JvmStatic
        fun start(context: Context?, domain: String, accountName: String, phoneNumbers: String, sid: String?) {
            // A null sid is stored as a null extra and later read back as an empty string. A null
            // context means nothing is started.
            val intent = Intent(context, MobileVerifyActivity::class.java)
                .putExtra(ACCOUNT_NAME, accountName).putExtra(PHONE_NUMBERS, phoneNumbers)
                .putExtra(DOMAIN, domain).putExtra(SID, sid)
            context?.startActivity(intent)
        }
    }

    /**
     * This listener is registered against this activity in onCreate. Each callback dismisses the
     * loading dialog that performVerifyMobileCode shows, because that call has no result of its
     * own to observe.
     */
    private val accountListener = object : AccountListener {

        override fun onLoginSuccess(user: User) {
            super.onLoginSuccess(user)
            dismissLoadingDialog()
            finish()
            trackLoginResult(getString(R.string.app__s_again_verify_success))
        }

        override fun onLoginFail(code: String, message: String?, userInfo: UserInfo?) {
            super.onLoginFail(code, message, userInfo)
            dismissLoadingDialog()
            trackLoginResult(getString(R.string.app__s_again_verify_fail), code)
            // The screen closes only when the returned tips dialog is dismissed. If showTips
            // returns null, the screen stays open and the user can enter the code again.
            val msg = loginTipsHelper.showTips(this@MobileVerifyActivity, code)
            msg?.setOnDismissListener {
                finish()
            }
        }

        // 如果提示修改密码，在这里处理
        override fun onChangePassword(email: String) {
            dismissLoadingDialog()
            SiriusDialog.showDialog(
                this@MobileVerifyActivity,
                getString(R.string.app__s_change_password),
                getString(R.string.app__s_change_password_message),
                null,
                getString(R.string.app__s_go_change),
                false,
                false,
                clickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                    ChangePwdActivity.start(this@MobileVerifyActivity, email)
                    dialogInterface.dismiss()
                    // This screen finishes right after ChangePwdActivity starts, so Back from the
                    // password screen does not return to the code entry.
                    finish()
                }
            ).show()
        }

        override fun onUserChanged(currentUser: User, oldUser: User) {
            super.onUserChanged(currentUser, oldUser)
            dismissLoadingDialog()
            finish()
        }
    }

    private fun trackLoginResult(
        result: String,
        failureReason: String = ""
    ) {
        EventTracker.trackEvent(
            "click_confirm_verificationPage",
            mapOf(
                "confirmResult" to result,
                "checkFalseReason" to failureReason,
                "loginAccount" to "$accountName@$domainName",
                "loginAccountDomain" to domainName
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered first, so no login result can arrive before it is in place.
        AccountManager.addAccountListener(this, accountListener)
        fetchDataFromIntent()
        initView()
        // The click runs onCountDownClick and then fetchVerifyCode. It must follow initView, which
        // attaches that click listener.
        contentViewBinding.countDown.performClick()
    }

    private fun fetchDataFromIntent() {
        try {
            domainName = intent?.getStringExtra(DOMAIN) ?: ""
            accountName = intent?.getStringExtra(ACCOUNT_NAME) ?: ""
            phoneNumber = intent?.getStringExtra(PHONE_NUMBERS) ?: ""
            sid = intent?.getStringExtra(SID) ?: ""
        } catch (e: Exception) {

        }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): AppActivityMobileVerifyBinding {
        return AppActivityMobileVerifyBinding.inflate(layoutInflater)
    }

    /**
     * The title bar is given an empty title.
     */
    override fun titleText(): CharSequence = ""

    private fun fetchVerifyCode() {
        showLoadingDialog(getString(R.string.core__loading), false, false)
        with(AccountManager.accountViewModel) {
            // Each call makes a new request and observes its result for as long as this activity's
            // lifecycle allows.
            fetchMobileCode(domainName, accountName, sid)
                .observe(this@MobileVerifyActivity) { onVerifyCodeResult(it) }
        }
    }

    private fun onCountDownClick(view: View) { fetchVerifyCode() }

    // 处理获取验证码返回的结果
    private fun onVerifyCodeResult(resource: Resource<SendVerifyCodeModel>) {
        // A successful call counts as a sent code only if the body's code is 200. Any other body
        // code shows the tip for msgCode and sets the countdown back to idle, so the user can tap
        // it again.
        if (resource.status == Status.SUCCESS) {
            if (resource.data?.code == 200) {
                showToast(getString(R.string.app__sent_verify_code_success))
                contentViewBinding.countDown.start()
                contentViewBinding.tvSendCodeLabel.visibility = View.VISIBLE
            } else {
                loginTipsHelper.showTips(this, resource.data?.msgCode)
                contentViewBinding.countDown.changeState(CountDownTextView.STATE_IDLE)
            }
        } else if (resource.status == Status.ERROR) {
            // A failed request shows the tip for the resource's own code and hides the "code sent"
            // label.
            loginTipsHelper.showTips(this, resource.code)
            contentViewBinding.tvSendCodeLabel.visibility = View.INVISIBLE
        }
        // This runs for every status handled by this method, so the dialog opened in
        // fetchVerifyCode is closed however the request ends.
        dismissLoadingDialog()
    }

    // 初始化验证码提示信息
    private fun initPhoneNumberTips() {
        contentViewBinding.tvSendCodeLabel.visibility = View.VISIBLE
        // The phone number is put into the formatted message and then highlighted in the app
        // colour wherever it appears.
        contentViewBinding.tvSendCodeLabel.text = String.format(
            getString(R.string.app__has_sent_verify_code_to), phoneNumber
        ).highlight(phoneNumber, ContextCompat.getColor(this, R.color.app_color), 15)
    }

    // 清空验证码输入框
    private fun onCleanCodeClick(view: View) { contentViewBinding.etVerify.cleanText() }

    // 点击登录立即校验验证码是否有效
    private fun onVerifyButtonClick(view: View) {
        performVerifyMobileCode()
    }

    /**
     * The entered text is sent as it is. Success, failure, a password change or a user switch is
     * then reported through accountListener.
     */
    private fun performVerifyMobileCode() {
        showLoadingDialog(getString(R.string.app__logining), false, false)
        AccountManager.accountViewModel.verifyMobileCode(
            domainName,
            accountName,
            contentViewBinding.etVerify.text.toString(),
            sid
        )
        // The keyboard is hidden after the request is sent, so the loading dialog and any tips are
        // not covered by it.
        hideSoftInputFromWindow()
    }

    private fun initView() {
        contentViewBinding.countDown.setMaxCount(MAX_WAIT_TIME)
        contentViewBinding.countDown.setOnClickListener(::onCountDownClick)
        contentViewBinding.cleanCode.setOnClickListener(::onCleanCodeClick)
        contentViewBinding.btLog.setOnClickListener(::onVerifyButtonClick)
        contentViewBinding.etVerify.addTextChangedListener(object : SimpleTextWatcher() {
            // The verify button is enabled only when the field has text, and the clear button is
            // shown only then. An empty field disables the button and hides the clear button.
            override fun afterTextChanged(editable: Editable) {
                // 根据输入框内容控制按钮使能以及清空输入框按钮的可见性
                contentViewBinding.btLog.isEnabled = !TextUtils.isEmpty(editable)
                contentViewBinding.cleanCode.autoVisibility(!TextUtils.isEmpty(editable))
            }
        })

        contentViewBinding.etVerify.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                EventTracker.trackEvent("click_inputBox_verificationPage")
            }
        }

        // The label is shown with the phone number before any code has been sent.
        // onVerifyCodeResult later changes only whether it is visible.
        initPhoneNumberTips()
        showSoftInputFromWindow(contentViewBinding.etVerify)
        // Only the key-up of Enter starts verification, so one press sends one request. Returning
        // true consumes that event, and all other keys pass through.
        contentViewBinding.etVerify.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                performVerifyMobileCode()
                true
            } else {
                false
            }
        }
        EventTracker.trackEvent("view_verificationPage")
    }

    private fun showToast(msg: String) {
        SiriusToast.Builder().setMessage(msg).show()
    }
}
