/*
 * Collects an email and password to bind an account, then submits them through the shared account
 * view model. Two text watchers keep the login button enabled only while both fields hold text,
 * and the button starts disabled. A click hides the keyboard, shows a loading dialog and observes
 * the activeLogin result. On success, the returned user info is passed with the typed password to
 * prepareCookieAndMobileTokenLogin. On failure, LoginTipsHelper shows a tip chosen by the response
 * code.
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
import com.netease.android.core.extension.cleanText
import com.netease.android.core.http.Resource
import com.netease.android.core.util.hideSoftInput
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.LoginTipsHelper
import com.netease.android.flamingo.common.account.model.data.MobileLoginUserInfo
import com.netease.android.flamingo.common.ext.dismissLoadingDialog
import com.netease.android.flamingo.common.ext.showLoadingDialog
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.databinding.AppFragmentFirstBindBinding

class FirstBindFragment : BaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.app__fragment_first_bind
    }

    private val binding by viewBindingFragment<AppFragmentFirstBindBinding>()

    override fun onInflated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener { onBackClick() }

        binding.email.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Enables login only when this field and the password both have text. For example,
            // email "a" with an empty password leaves the button as it was, which is disabled, and
            // clearing either field disables it at once.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.login.isEnabled = false
                } else {
                    if (!binding.pwd.text.isNullOrEmpty()) {
                        binding.login.isEnabled = true
                    }
                }
            }
        })
        binding.pwd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Mirror of the email watcher: clearing the password disables login, and typing
            // enables it only if the email is non-empty.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.login.isEnabled = false
                } else {
                    if (!binding.email.text.isNullOrEmpty()) {
                        binding.login.isEnabled = true
                    }
                }
            }
        })

        binding.cleanPwd.setOnClickListener { onCleanPwdClick() }
        binding.showPwd.setOnClickListener { togglePasswordVisibility() }
        binding.login.setOnClickListener { onLoginClick() }

        // Set after the watchers are attached, so the button starts disabled before any text
        // change has fired.
        binding.login.isEnabled = false

        EventTracker.trackEvent(
            "bind_email_account_page",
            mapOf("target" to "绑定账号页面")
        )

    }

    /**
     * Created on first use, which is only when a login attempt fails.
     */
    private val loginTipsHelper: LoginTipsHelper by lazy {
        LoginTipsHelper()
    }

    private fun FirstBindFragment.togglePasswordVisibility() {
        // Compares against the shared singleton instance, so the check tells whether the password
        // is currently plain. Any other method takes the else branch and makes the text plain.
        if (binding.pwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            binding.pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.showPwd.setImageResource(R.drawable.gonggong_guanbiyulan_20)
            EventTracker.trackEvent("click_switch_password_visible_login")
        } else {
            binding.pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.showPwd.setImageResource(R.drawable.gonggong_yulan_20)
            EventTracker.trackEvent("click_switch_password_invisible_login")
        }
        // Puts the cursor after the last character once the display mode has changed.
        binding.pwd.setSelection(binding.pwd.length())
    }

    private fun FirstBindFragment.onLoginClick() {
        binding.email.clearFocus()
        binding.pwd.clearFocus()
        // Focus is cleared and the keyboard hidden before the loading dialog appears.
        hideSoftInput(binding.pwd.windowToken)
        showLoadingDialog(getString(R.string.app__s_binding))

        // The observer is tied to this fragment's lifecycle. onLoginResult dismisses the dialog
        // for each result it receives, success or not.
        AccountManager.accountViewModel.activeLogin(
            binding.email.text.toString(),
            binding.pwd.text.toString()
        ).observe(this) { onLoginResult(it) }
    }

    private fun FirstBindFragment.onLoginResult(response: Resource<*>) {
        dismissLoadingDialog()
        if (response.isSuccess) {
            (response.data as MobileLoginUserInfo?)?.let {
                AccountManager.accountViewModel.prepareCookieAndMobileTokenLogin(
                    it.domain, it.accountName, binding.pwd.text.toString(), it.token
                )
            }
        } else {
            // response.code selects which tip LoginTipsHelper shows over the activity.
            loginTipsHelper.showTips(requireActivity(), response.code)
        }
    }

    private fun FirstBindFragment.onCleanPwdClick() {
        binding.pwd.cleanText()
    }

    private fun FirstBindFragment.onBackClick() {
        parentFragmentManager.popBackStack()
    }
}
