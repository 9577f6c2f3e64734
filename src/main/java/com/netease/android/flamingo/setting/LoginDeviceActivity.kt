/*
 * Shows the current device's maker and model, with the account e-mail on a second line, in one
 * padded TextView inside the shared titled frame; start opens it from any Context.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** The devices the account is logged in on; this version knows only this device. */
class LoginDeviceActivity : SiriusBindingTitleActivity<ViewBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginDeviceActivity::class.java))
        }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ViewBinding {
        // Converts 16 dp to pixels with the screen density; at density 2.625 this gives 42 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val device = TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            // The manufacturer and model come from android.os.Build, and the e-mail is printed
            // exactly as AccountManager returns it.
            text = "${getString(R.string.app__t_this_device)}: ${Build.MANUFACTURER} ${Build.MODEL}\n${AccountManager.getEmail()}"
        }
        return ViewBinding { device }
    }

    override fun titleText(): CharSequence = getString(R.string.app__t_login_device)
}
