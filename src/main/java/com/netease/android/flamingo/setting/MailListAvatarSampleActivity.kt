package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** A sample of the mail list with sender avatars. This version of the program does not hold this screen: it shows its title. */
class MailListAvatarSampleActivity : SiriusBindingTitleActivity<ViewBinding>() {
    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = ViewBinding { View(this) }

    override fun titleText(): CharSequence = getString(R.string.app__s_show_user_avatar)

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, MailListAvatarSampleActivity::class.java))
    }
}
