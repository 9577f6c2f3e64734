package com.netease.android.flamingo.login.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.flamingo.R

/**
 * The second sign-in of a domain whose bound mobile is not verified yet: it says that the mobile
 * handed over must be verified before this account can log in on a new device.
 */
class SecondSignInActivity : BaseActivity() {
    companion object {
        private const val EXTRA_MOBILE = "extra_mobile"
        private const val EXTRA_DOMAIN = "extra_domain"

        fun start(context: Context?, mobile: String?, domain: String) {
            context ?: return
            context.startActivity(
                Intent(context, SecondSignInActivity::class.java).putExtra(EXTRA_MOBILE, mobile).putExtra(EXTRA_DOMAIN, domain)
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.app__activity_simple_message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.message_title).setText(R.string.app__t_second_sign_in)
        findViewById<TextView>(R.id.message_text).text = getString(
            R.string.app__t_second_sign_in_message,
            intent.getStringExtra(EXTRA_DOMAIN).orEmpty(),
            intent.getStringExtra(EXTRA_MOBILE).orEmpty()
        )
    }
}
