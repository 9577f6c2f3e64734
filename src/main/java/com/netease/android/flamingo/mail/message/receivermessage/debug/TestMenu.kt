/*
 * Shows a popup at the anchor view with one entry that opens ConfigTestActivity.
 */
package com.netease.android.flamingo.mail.message.receivermessage.debug

import android.view.View
import android.widget.PopupMenu
import com.netease.android.flamingo.R
import com.netease.android.flamingo.mail.debugtest.ConfigTestActivity

/** The mail module's debug menu: the mail test screens. */
object TestMenu {
    fun showTestMenu(anchor: View) {
        PopupMenu(anchor.context, anchor).apply {
            menu.add(R.string.develop__s_config_test).setOnMenuItemClickListener {
                ConfigTestActivity.start(anchor.context)
                // Returning true marks the click as handled.
                true
            }
        }.show()
    }
}
