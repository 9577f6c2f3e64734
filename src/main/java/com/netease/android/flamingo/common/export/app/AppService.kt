package com.netease.android.flamingo.common.export.app

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** What the app module offers the other modules; ARouter finds it by this class. */
interface AppService : IProvider {
    /** Brings the main screen to the front, showing the tab with this TabEnum tag. */
    fun startMainAndSwitchTab(context: Context, tag: String)
}
