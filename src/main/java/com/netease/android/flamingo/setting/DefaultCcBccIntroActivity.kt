/*
 * Shows a fixed explanation of default cc and bcc as one TextView inside the shared
 * titled-activity frame; start opens it from any Context.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** What default cc and bcc do. */
class DefaultCcBccIntroActivity : SiriusBindingTitleActivity<ViewBinding>() {
    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = ViewBinding {
        TextView(this).apply {
            setText(R.string.app__s_default_cc_bcc_intro)
            // The padding is 48 raw pixels, not dp, so it looks smaller on denser screens.
            setPadding(48, 48, 48, 48)
        }
    }

    override fun titleText(): CharSequence = getString(R.string.app__s_default_cc_bcc)

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, DefaultCcBccIntroActivity::class.java))
    }
}
