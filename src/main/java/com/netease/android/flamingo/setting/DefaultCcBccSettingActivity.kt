/*
 * Lets the user edit the default cc and bcc addresses. The two fields are filled from the value
 * ConfigManager has stored. On save, the parsed lists go to the server through the config view
 * model, and the setting is stored locally only after the server reports success. A toast reports
 * the outcome either way.
 */
package com.netease.android.flamingo.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.config.ConfigManager
import com.netease.android.flamingo.common.config.model.DefaultCcBcc
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity

/** Shows the default cc and bcc addresses and saves them to the server. */
class DefaultCcBccSettingActivity : SiriusBindingTitleActivity<ViewBinding>() {

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_default_cc_bcc_setting, null)
        return ViewBinding { root }
    }

    override fun titleText(): CharSequence = getString(R.string.app__s_default_cc_bcc)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = contentViewBinding.root
        val cc = root.findViewById<EditText>(R.id.et_cc)
        val bcc = root.findViewById<EditText>(R.id.et_bcc)
        val current = ConfigManager.getDefaultCcBcc()
        // A null list leaves the field empty. Addresses are joined with a comma and a space, which
        // addresses() splits apart again.
        cc.setText(current.cc?.joinToString(", "))
        bcc.setText(current.bcc?.joinToString(", "))
        root.findViewById<View>(R.id.bt_save).setOnClickListener {
            val setting = DefaultCcBcc(addresses(cc), addresses(bcc))
            // Each tap observes a new LiveData tied to this activity's lifecycle, so no result is
            // delivered after the screen is destroyed.
            ConfigManager.configViewModel.setDefaultCcBcc(setting).observe(this) {
                if (it.isSuccess) ConfigManager.saveDefaultCcBcc(setting)
                Toast.makeText(this, if (it.isSuccess) R.string.app__s_saved else R.string.app__s_save_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun addresses(field: EditText) = field.text.split(',', ' ', ';').filter { it.isNotBlank() }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, DefaultCcBccSettingActivity::class.java))
    }
}
