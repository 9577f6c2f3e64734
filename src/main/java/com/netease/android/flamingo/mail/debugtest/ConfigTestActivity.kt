/*
 * A debug screen whose buttons trigger configuration and connectivity checks: showing the locally
 * stored config text, starting a cloud config sync, clearing local config, toasting a real network
 * connection test, and asking a routed mail-check service whether a message exists. Each button
 * acts on its own, and only the local-config button writes to the text view set up in onCreate.
 */
package com.netease.android.flamingo.mail.debugtest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.core.AppContext
import com.netease.android.core.util.netRealConnection
import com.netease.android.flamingo.common.config.ConfigManager
import com.netease.android.flamingo.common.export.mail.MailCheckService
import com.netease.android.flamingo.common.toast
import com.netease.android.flamingo.mail.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfigTestActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener can run, so reads from the click handlers never hit
     * an uninitialized property.
     */
    private lateinit var tv_info: TextView

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ConfigTestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config_test)
        tv_info = findViewById(R.id.tv_local)
        findViewById<View>(R.id.bt_sent_apm).setOnClickListener {
        }
        findViewById<View>(R.id.bt_net_check).setOnClickListener {
            toast("网络正在联通吗：${netRealConnection()}")
        }
        findViewById<View>(R.id.look_local).setOnClickListener {
            tv_info.text = ConfigManager.fetchCurrentLocalConfigStr()
        }
        findViewById<View>(R.id.asyc_local).setOnClickListener {
            // The text view is not refreshed here, so the new config only shows after pressing the
            // local-config button.
            ConfigManager.asyncCloudConfig()
        }
        findViewById<View>(R.id.clean_config).setOnClickListener {
            ConfigManager.cleanLocalConfig()
        }
        findViewById<View>(R.id.bt_check_mail).setOnClickListener {
            // GlobalScope is not tied to this activity, so the lookup keeps running after the
            // screen is closed.
            GlobalScope.launch {
                val service = ARouter.getInstance().navigation(MailCheckService::class.java)
                val messExist = service.checkMessageExist("0a7c6eab20b8d9b5kuws424cf480140", "")
                // The lookup result is only logged, and only in debug builds; nothing appears on
                // screen.
                if (AppContext.isDebug()) {
                    Log.d("ConfigTestActivity", "查找结果$messExist")
                }
            }
        }
    }
}
