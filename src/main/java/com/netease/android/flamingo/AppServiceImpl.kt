package com.netease.android.flamingo

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.android.flamingo.common.export.app.AppService

/** The app module's AppService, registered with ARouter (ARouter$$Providers$$app). */
@Route(path = "/app/service")
class AppServiceImpl : AppService {
    override fun init(context: Context?) {}

    /** This version's main screen has no tabs: it comes to the front with the tag it was asked for. */
    override fun startMainAndSwitchTab(context: Context, tag: String) {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra(EXTRA_TAB, tag)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val EXTRA_TAB = "tab"
    }
}
