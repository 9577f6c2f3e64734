package com.netease.framework.oxpecker

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app the SDK runs in, and its session: a new one each time the app comes to the front. */
internal object Env {
    lateinit var app: Application
        private set

    @Volatile
    var sessionId: Long = System.currentTimeMillis()
        private set
    private var startedActivities = 0

    fun setApplication(application: Application) {
        app = application
    }

    fun registerActivityLifecycleCallbacks() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) sessionId = System.currentTimeMillis()
            }

            override fun onActivityStopped(activity: Activity) {
                // Activities started before the SDK was set up were never counted.
                if (startedActivities > 0) startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
