package com.netease.android.flamingo.mail.template

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** The user's mail templates. This version of the program does not hold this screen: it shows its title. */
class TemplateActivity : SiriusBindingTitleActivity<ViewBinding>() {
    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = ViewBinding { View(this) }

    override fun titleText(): CharSequence = getString(R.string.app__s_mail_template)

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, TemplateActivity::class.java))
    }
}
