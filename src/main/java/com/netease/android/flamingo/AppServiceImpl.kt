package com.netease.android.flamingo

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.android.flamingo.common.export.app.AppService

/** The app module's AppService, which ARouter hands out by its class. */
@Route(path = "/app/service")
class AppServiceImpl : AppService {
    companion object {
        /** The extra of MainActivity with the TabEnum tag of the tab to show. */
        const val EXTRA_TAB = "tab"
    }

    override fun init(context: Context?) {}

    /** The main screen comes back to the front (the screens above it close) and shows the tab. */
    override fun startMainAndSwitchTab(context: Context, tag: String) {
        context.startActivity(
            Intent(context, MainActivity::class.java).putExtra(EXTRA_TAB, tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }
}
