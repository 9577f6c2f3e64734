/*
 * Follows a first launch with no stored accounts. The manifest's launcher intent must name
 * EntryActivity, which starts LoginActivity and finishes itself. The login screen must then show
 * its email and password fields and the login button's label. Accounts are deleted first and the
 * main looper drained, so earlier work cannot leak into the intents read here.
 */
package com.netease.android.flamingo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherWithoutAccountsReachesTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SiriusApp)
        // A fresh install: no account is known (earlier tests in this process may have logged in).
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // Pops every start recorded so far, so the next intent read is the one EntryActivity made
        // and not one left by the deletions.
        while (shadowOf(app).nextStartedActivity != null) continue
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(EntryActivity::class.java.name, launch.component!!.className)

        val entry = Robolectric.buildActivity(EntryActivity::class.java, launch).setup().get()
        val next: Intent = shadowOf(entry).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // EntryActivity must finish itself after handing over rather than stay behind the login
        // screen.
        assertTrue(entry.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val email = login.findViewById<EditText>(R.id.email)
        val pwd = login.findViewById<EditText>(R.id.pwd)
        assertEquals(View.VISIBLE, email.visibility)
        assertEquals(View.VISIBLE, pwd.visibility)
        assertEquals(login.getString(R.string.app__t_login), login.findViewById<android.widget.Button>(R.id.login).text.toString())
    }
}
