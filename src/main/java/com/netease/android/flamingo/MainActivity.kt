package com.netease.android.flamingo

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.netease.android.core.base.ui.Tab
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.core.runners.OnceRunner
import com.netease.android.flamingo.common.TabEnum
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.databinding.AppDialogTabMoreBinding
import com.netease.lx.android.jpush.PushNavigation

/**
 * The main screen after login. It starts a fresh task, so the login screens are gone under it. It
 * shows the mail tab's account; the other tabs are listed in the "more" dialog (MorePresenter).
 */
class MainActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        private val tabNames = mapOf(
            TabEnum.Mail to R.string.common__s_tab_mail,
            TabEnum.Disk to R.string.common__s_tab_cloud_doc,
            TabEnum.Calendar to R.string.common__s_tab_calender,
            TabEnum.Contacts to R.string.common__s_tab_address_book,
            TabEnum.Workbench to R.string.common__s_tab_workbench,
            TabEnum.AppCenter to R.string.app__s_tab_app_center,
            TabEnum.Customer to R.string.common__s_tab_client,
            TabEnum.IM to R.string.common__s_tab_im,
            TabEnum.Task to R.string.app__s_tab_task,
            TabEnum.ContactsCenter to R.string.app__s_tab_contacts_center
        )
    }

    /** Every tab in TabEnum order; the mail tab is the one showing, the others are in "more". */
    private val tabs: MutableList<Tab> by lazy {
        TabEnum.values().mapIndexed { index, tab ->
            Tab(getString(tabNames.getValue(tab)), tab.tag, index, tab != TabEnum.Mail)
        }.toMutableList()
    }

    override fun getLayoutResId(): Int = R.layout.app__activity_main

    /** The TabEnum tag of the tab showing; AppService.startMainAndSwitchTab switches it. */
    var currentTab = TabEnum.Mail.tag
        private set

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        switchTab(intent)
    }

    private fun switchTab(intent: Intent) {
        intent.getStringExtra(AppServiceImpl.EXTRA_TAB)?.let { currentTab = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.main_account).text = AccountManager.getEmail()
        findViewById<TextView>(R.id.main_more).setOnClickListener { showMoreTabs() }
        // A push opened while the app was not running waits for this screen to navigate.
        PushNavigation.tryNavigation()
        switchTab(intent)
    }

    /**
     * The "more" dialog; cancel closes it, and so do edit and a tab, which have no page of their own in this version.
     * The app center's badge shows until its tab is first chosen.
     */
    private fun showMoreTabs() {
        val binding = AppDialogTabMoreBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        MorePresenter(binding, tabs, { dialog.dismiss() }, { dialog.dismiss() }) {
            if (it.tag == TabEnum.AppCenter.tag) OnceRunner.getOnceRunner("KEY_SHOW_APP_CENTER_BADGE").markRan()
            dialog.dismiss()
        }
        dialog.show()
    }
}
