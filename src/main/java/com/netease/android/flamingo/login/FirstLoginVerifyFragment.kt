/*
 * Asks for the password of an account already known from the fragment arguments, then logs in
 * through the shared account view model. The email from EXTRA_EMAIL is shown in currentAccount,
 * and that displayed text is what onLoginClick sends. The password field takes focus with the
 * keyboard open, and its clear button follows whether the field has text. Each login result is
 * reported to EventTracker after the loading dialog closes.
 */
package com.netease.android.flamingo.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import com.netease.android.core.base.ui.fragment.BaseFragment
import com.netease.android.core.extension.autoVisibility
import com.netease.android.core.extension.cleanText
import com.netease.android.core.http.Resource
import com.netease.android.core.util.hideSoftInput
import com.netease.android.core.util.showSoftInput
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.LoginTipsHelper
import com.netease.android.flamingo.common.account.model.data.MobileLoginUserInfo
import com.netease.android.flamingo.common.ext.dismissLoadingDialog
import com.netease.android.flamingo.common.ext.showLoadingDialog
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.databinding.AppFragmentFirstLoginVerifyBinding

class FirstLoginVerifyFragment : BaseFragment() {
    companion object {
        const val EXTRA_EMAIL = "extra|email"
    }

    /**
     * Empty until onInflated reads the arguments, and it stays empty if they are missing or lack
     * the key.
     */
    private var email = ""

    override fun getLayoutResId(): Int {
        return R.layout.app__fragment_first_login_verify
    }

    private val binding by viewBindingFragment<AppFragmentFirstLoginVerifyBinding>()

    override fun onInflated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read here, so email holds the passed value only after the view is
        // inflated.
        arguments?.let {
            email = it.getString(EXTRA_EMAIL) ?: ""
        }

        binding.close.setOnClickListener { onBackClick() }

        binding.currentAccount.text = email

        binding.pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Null text leaves cleanPwd unchanged. Otherwise autoVisibility receives whether the
            // text is non-empty, so typing one character and then deleting it toggles the button's
            // state both ways.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.cleanPwd.autoVisibility(it.isNotEmpty())
                }
            }
        })
        // Focus is requested before showing the keyboard so typing goes straight into the password
        // field.
        binding.pwd.apply {
            requestFocus()
            showSoftInput(this)
        }

        binding.cleanPwd.setOnClickListener { onCleanPwdClick() }
        binding.showPwd.setOnClickListener { togglePasswordVisibility() }
        // No watcher enables or disables this button here, so a click submits whatever the
        // password field holds, including empty text.
        binding.login.setOnClickListener { onLoginClick() }

        EventTracker.trackEvent(
            "phone_firs_validation_page",
            mapOf("target" to "首次验证页")
        )
    }

    private val loginTipsHelper: LoginTipsHelper by lazy {
        LoginTipsHelper()
    }

    private fun FirstLoginVerifyFragment.togglePasswordVisibility() {
        // If the singleton HideReturns method is active, the password is plain and gets masked.
        // Any other method, including the password mask, switches to plain text.
        if (binding.pwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            binding.pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.showPwd.setImageResource(R.drawable.gonggong_guanbiyulan_20)
            EventTracker.trackEvent("click_switch_password_visible_login")
        } else {
            binding.pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.showPwd.setImageResource(R.drawable.gonggong_yulan_20)
            EventTracker.trackEvent("click_switch_password_invisible_login")
        }
        // Moves the cursor to the end of the password after the display mode changes.
        binding.pwd.setSelection(binding.pwd.length())
    }

    private fun FirstLoginVerifyFragment.onLoginClick() {
        binding.pwd.clearFocus()
        hideSoftInput(binding.pwd.windowToken)
        showLoadingDialog(getString(R.string.app__s_binding))

        // The account comes from the displayed TextView, which onInflated filled with the email
        // argument.
        AccountManager.accountViewModel.activeLogin(
            binding.currentAccount.text.toString(),
            binding.pwd.text.toString()
        ).observe(this) { onLoginResult(it) }
    }

    private fun FirstLoginVerifyFragment.onLoginResult(response: Resource<*>) {
        dismissLoadingDialog()
        // The success event below is tracked even when data is null and the follow-up login is
        // skipped.
        if (response.isSuccess) {
            (response.data as MobileLoginUserInfo?)?.let {
                AccountManager.accountViewModel.prepareCookieAndMobileTokenLogin(
                    it.domain, it.accountName, binding.pwd.text.toString(), it.token
                )
            }
            EventTracker.trackEvent(
                "phone_firs_validation_page_login",
                mapOf("loginResult" to "登录成功", "loginFalseReason" to "登录成功")
            )

        } else {
            // The tip depends on response.code, and the failure event is tracked right after it is
            // shown.
            loginTipsHelper.showTips(requireActivity(), response.code)
            EventTracker.trackEvent(
                "phone_firs_validation_page_login",
                mapOf("loginResult" to "登录失败", "loginFalseReason" to "登录失败")
            )

        }
    }

    private fun FirstLoginVerifyFragment.onCleanPwdClick() {
        binding.pwd.cleanText()
    }

    private fun FirstLoginVerifyFragment.onBackClick() {
        parentFragmentManager.popBackStack()
    }
}
