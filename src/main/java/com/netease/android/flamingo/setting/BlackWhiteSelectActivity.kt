package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** The senders the user blocks or always allows. This version of the program does not hold this screen: it shows its title. */
class BlackWhiteSelectActivity : SiriusBindingTitleActivity<ViewBinding>() {
    override fun provideContentViewBinding(layoutInflater: LayoutInflater) = ViewBinding { View(this) }

    override fun titleText(): CharSequence = getString(R.string.app__s_black_white_list)

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, BlackWhiteSelectActivity::class.java))
    }
}
