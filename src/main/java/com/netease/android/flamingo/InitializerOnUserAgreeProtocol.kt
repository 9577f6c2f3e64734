package com.netease.android.flamingo

import android.app.Application
import android.content.Context

/**
 * Holds back the set-up that needs the user's consent to the user protocol and privacy policy.
 * Jobs run at once when the user has agreed before; otherwise they wait until onUserAgreeProtocol,
 * which the login page calls when the user ticks the box and logs in. The consent is remembered.
 */
object InitializerOnUserAgreeProtocol {
    private const val PREFS = "user_agree_protocol"
    private const val KEY_AGREED = "agreed"
    private val pendingJobs = mutableListOf<() -> Unit>()

    private fun hasAgreed(app: Application): Boolean =
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false)

    @Synchronized
    fun doJobNowOrAfterUserAgreeProtocol(app: Application, job: () -> Unit) {
        if (hasAgreed(app)) {
            job()
        } else {
            pendingJobs.add(job)
        }
    }

    @Synchronized
    fun onUserAgreeProtocol(app: Application) {
        if (!hasAgreed(app)) {
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply()
        }
        val jobs = pendingJobs.toList()
        pendingJobs.clear()
        jobs.forEach { it() }
    }
}
