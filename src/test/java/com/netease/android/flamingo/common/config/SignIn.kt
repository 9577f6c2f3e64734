package com.netease.android.flamingo.common.config

import android.content.Intent
import android.os.Looper
import com.netease.android.flamingo.common.account.AccountManager
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds (at most 20 s, for a loaded machine). */
fun await(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(what, condition())
}

/** Signs in through the replacement server, as the login screen does, and lets the app's sign-in syncs run. */
fun signIn(email: String, password: String) {
    AccountManager.login(account = email, password = password)
    await("signed in as $email") { AccountManager.isLogin() && AccountManager.getEmail() == email }
    val settled = System.currentTimeMillis() + 1000
    await("sign-in syncs") { System.currentTimeMillis() > settled }
}

/** The last activity the app started since the last look, or null. */
fun lastStartedActivity(): Intent? {
    var last: Intent? = null
    while (true) last = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return last
}
