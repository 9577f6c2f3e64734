/*
 * Shows the mobile number passed in the start intent as one read-only line inside the shared
 * titled-activity frame. start stores the number in an extra, and provideContentViewBinding reads
 * it back to build a single padded TextView.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** The mobile bound to the account, as handed over (this version has no binding flow of its own). */
class AccountPhoneBindActivity : SiriusBindingTitleActivity<ViewBinding>() {
    companion object {
        private const val EXTRA_MOBILE = "extra_mobile"

        fun start(context: Context, mobile: String?) {
            context.startActivity(Intent(context, AccountPhoneBindActivity::class.java).putExtra(EXTRA_MOBILE, mobile))
        }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ViewBinding {
        // Converts 16 dp to pixels with the screen density; at density 3.0 this gives 48 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val mobile = intent.getStringExtra(EXTRA_MOBILE)
        val view = TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            // A null or empty extra shows the not-bound string in place of a number.
            text = "${getString(R.string.app__t_phone_number)}: ${if (mobile.isNullOrEmpty()) getString(R.string.app__s_phone_number_not_bound) else mobile}"
        }
        return ViewBinding { view }
    }

    override fun titleText(): CharSequence = getString(R.string.app__t_phone_bind)
}
