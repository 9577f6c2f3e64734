package com.netease.android.flamingo.mail.message.writemessage

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** The sender addresses and names the user writes with. This version of the program does not hold this screen: it shows its title. */
class ManagerSenderActivity : SiriusBindingTitleActivity<ViewBinding>() {
    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = ViewBinding { View(this) }

    override fun titleText(): CharSequence = getString(R.string.app__s_sender_manager)

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, ManagerSenderActivity::class.java))
    }
}
