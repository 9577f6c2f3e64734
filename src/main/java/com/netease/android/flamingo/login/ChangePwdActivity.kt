/*
 * Builds the change-password screen for the account given in the intent. onCreate shows that
 * account and wires the submit button. submit checks the three fields on the device, then calls
 * updatePassword with the account's domain inside a coroutine of the activity's lifecycle scope.
 * The coroutine reduces the call to one value, so success and failure share one path that first
 * closes the loading dialog.
 */
package com.netease.android.flamingo.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.EmailHelper
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.EncryptedPlatformHttpClient
import com.netease.android.flamingo.common.toast
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.toastSuccess
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.databinding.AppActivityChangePwdBinding
import kotlinx.coroutines.launch

/**
 * Changes the password of the account handed over (old, new, confirmation) on the sign-in server;
 * then logs in again with the new password and goes to the main screen.
 */
class ChangePwdActivity : SiriusBindingTitleActivity<AppActivityChangePwdBinding>() {

    companion object {
        private const val EXTRA_EMAIL = "extra_email"

        /**
         * AccountListener.onChangePassword calls this with the account once the server has asked
         * for a new password.
         */
        fun start(context: Context, email: String) {
            context.startActivity(Intent(context, ChangePwdActivity::class.java).putExtra(EXTRA_EMAIL, email))
        }
    }

    /**
     * A missing extra becomes an empty string, which submit later hands to
     * getDomainFromEmailAddress.
     */
    private val email: String by lazy { intent.getStringExtra(EXTRA_EMAIL).orEmpty() }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = AppActivityChangePwdBinding.inflate(layoutInflater)

    override fun titleText(): CharSequence = getString(R.string.app__s_change_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding.account.text = email
        contentViewBinding.submit.setOnClickListener { submit() }
    }

    private fun submit() {
        val oldPwd = contentViewBinding.oldPwd.text.toString()
        val newPwd = contentViewBinding.newPwd.text.toString()
        // Both fields must be filled. The confirmation is only compared, so an empty confirmation
        // fails the next check.
        if (oldPwd.isEmpty() || newPwd.isEmpty()) {
            toast(getString(R.string.app__hint_input_new_password))
            return
        }
        if (newPwd != contentViewBinding.confirmPwd.text.toString()) {
            toast(getString(R.string.app__t_password_not_same))
            return
        }
        // With no domain there is no request: submit returns without a toast and without the
        // loading dialog.
        val domain = EmailHelper.getDomainFromEmailAddress(email) ?: return
        showLoadingDialog()
        lifecycleScope.launch {
            // Holds null on success, or else the text to toast: the server's message, the fallback
            // string when that message is null, or the retry text when the call throws.
            val changed = try {
                val response = EncryptedPlatformHttpClient.encryptedPlatformApi.updatePassword(newPassword = newPwd, old_pass = oldPwd, domain = domain)
                if (response.isSuccess()) null else response.message() ?: getString(R.string.app__t_change_password_fail)
            } catch (e: Exception) {
                getString(R.string.core__s_net_exception_wait_retry)
            }
            dismissLoadingDialog()
            if (changed != null) {
                toastFailure(changed)
                return@launch
            }
            toastSuccess(getString(R.string.app__t_change_password_success))
            // Logs in with the new password before the main screen opens; this coroutine does not
            // check that login's result.
            AccountManager.login(account = email, password = newPwd)
            MainActivity.start(this@ChangePwdActivity)
            finish()
        }
    }
}
