/*
 * Holds the application once init has run and tracks activities through lifecycle callbacks: a
 * list of those created and not yet destroyed, a weak reference to the one last resumed, and a
 * count of started ones that drives the front and back listener. Build facts come straight from
 * BuildConfig; the resource and service getters go through the application and so need init first.
 */
package com.netease.android.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.netease.android.flamingo.BuildConfig
import java.lang.ref.WeakReference

/**
 * The process-wide application context. Kotlin code reads members both as properties and as
 * functions (`application` and `getApplication()`, `isWaimao` and `isWaimao()`), Java code goes
 * through `AppContext.INSTANCE`.
 */
object AppContext {
    /**
     * Null until init; reading application before then throws IllegalStateException.
     */
    private var app: Application? = null
    /**
     * Weak, so holding the last resumed activity does not keep it alive; onActivityDestroyed also
     * clears it.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private val runningActivities = mutableListOf<Activity>()
    /**
     * Started minus stopped activities, so 0 means none is visible. Going from A to B starts B
     * (count 2) before A stops (count 1), so moving between screens never reaches 0.
     */
    private var startedCount = 0
    private var frontOrBackListener: AppFrontOrBackListener? = null

    interface AppFrontOrBackListener {
        fun onFront(intent: Intent)
        fun onBack()
    }

    @get:JvmName("application")
    val application: Application
        get() = app ?: throw IllegalStateException("AppContext is not initialised")

    fun getApplication(): Application = application

    /** The flavour comes from BuildConfig, so it is known before the application is attached. */
    @JvmField
    val isWaimao: Boolean = BuildConfig.FLAVOR == "waimao"

    fun isWaimao(): Boolean = isWaimao

    /**
     * A var, so the flag can be changed at run time; isDebug() and showLog() follow it.
     */
    @JvmField
    var isDebug: Boolean = BuildConfig.DEBUG

    fun isDebug(): Boolean = isDebug

    fun showLog(): Boolean = isDebug

    @get:JvmName("versionName")
    val versionName: String
        get() = BuildConfig.VERSION_NAME

    fun getVersionName(): String? = versionName

    @get:JvmName("versionCode")
    val versionCode: Int
        get() = BuildConfig.VERSION_CODE

    fun getVersionCode(): Int = versionCode

    /** The build variant: flavour and build type, as the analytics tags report it. */
    fun fetchVariant(): String = BuildConfig.FLAVOR + "_" + BuildConfig.BUILD_TYPE

    fun getString(@StringRes id: Int): String = application.getString(id)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(application, id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(application, id)

    fun getSystemService(name: String): Any? = application.getSystemService(name)

    fun screenWidth(): Int = application.resources.displayMetrics.widthPixels

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    /**
     * Compares the runtime class name, so className must be fully qualified; activities that are
     * finishing do not count.
     */
    fun isActivityRunning(className: String): Boolean =
        runningActivities.any { it.javaClass.name == className && !it.isFinishing }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setAppFrontOrBackListener(listener: AppFrontOrBackListener) {
        frontOrBackListener = listener
    }

    /** Called once by BaseApplication.attachBaseContext. */
    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                runningActivities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                // A start that takes the count from 0 to 1 after the first one brings the app back to the front.
                if (startedCount == 1 && currentActivity != null) {
                    frontOrBackListener?.onFront(activity.intent ?: Intent())
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // currentActivity stays null until the first resume, so the cold start's first
                // onActivityStarted sends no onFront.
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Reaching 0 means the app went to the back, unless the activity stops only to be
                // recreated for a configuration change such as rotation.
                startedCount--
                if (startedCount == 0 && !activity.isChangingConfigurations) frontOrBackListener?.onBack()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                runningActivities.remove(activity)
                // Clears the reference only if it still points at this activity, since another may
                // have resumed in the meantime.
                if (currentActivity?.get() === activity) currentActivity = null
            }
        })
    }
}
