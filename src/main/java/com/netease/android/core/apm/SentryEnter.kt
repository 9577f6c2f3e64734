package com.netease.android.core.apm

import android.app.Application
import com.netease.android.core.apm.activityload.ActivityLoadLifecycleIntegration
import io.sentry.Sentry
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions

/**
 * Starts Sentry with the app's tags and settings. Activity loads are timed by
 * [ActivityLoadLifecycleIntegration] in place of Sentry's own activity integration, so each load
 * gives one "ui.load" transaction.
 */
object SentryEnter {
    fun init(
        app: Application,
        tags: Map<String, String>,
        callback: Sentry.OptionsConfiguration<SentryAndroidOptions>,
        errorCallback: (Throwable) -> Unit
    ) {
        try {
            SentryAndroid.init(app) { options ->
                tags.forEach { (key, value) -> options.setTag(key, value) }
                options.integrations.removeAll { it is ActivityLifecycleIntegration }
                options.addIntegration(ActivityLoadLifecycleIntegration(app))
                callback.configure(options)
            }
        } catch (e: Exception) {
            errorCallback(e)
        }
    }
}
