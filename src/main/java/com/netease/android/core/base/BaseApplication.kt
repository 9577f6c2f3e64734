package com.netease.android.core.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.netease.android.core.AppContext

/**
 * The base of the app's Application. It fills AppContext when the base context is attached, and in
 * onCreate runs the work every process needs, then the main process's own set-up.
 */
abstract class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        val isMainProcess = isMainProcess()
        doInitAnywayBeforeMainProcessInit(isMainProcess)
        if (isMainProcess) {
            doMainProcessInit()
        }
    }

    /** Runs in every process, before the main process's set-up. */
    open fun doInitAnywayBeforeMainProcessInit(isMainProcess: Boolean) {
    }

    /** Runs in the main process only. */
    open fun doMainProcessInit() {
    }

    private fun isMainProcess(): Boolean {
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return name == null || name == packageName
    }
}
