package com.netease.android.flamingo.common.export.app

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** What the app module does for the other parts; found through ARouter by this interface. */
interface AppService : IProvider {
    /** Brings the main screen to the front on the tab with [tag] (a TabEnum tag). */
    fun startMainAndSwitchTab(context: Context, tag: String)
}
