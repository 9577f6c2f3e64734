/*
 * Drives the account manager screen reached through the ARouter path /app/accountmanager. The
 * screen lists each signed-in account, opens the multi-account login to add one, and switches the
 * active account from a row. It also logs accounts out after a confirmation bottom sheet. The
 * account store is emptied first, so the list holds exactly the two accounts signed in here.
 * Logging out of the last account opens LoginActivity and finishes the screen.
 */
package com.netease.android.flamingo.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.lastStartedActivity
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.im.withText
import com.netease.android.flamingo.login.LoginActivity
import com.netease.android.flamingo.login.verify.MultiAccountLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Confirms the logout line of the bottom sheet that is showing. */
    private fun confirmSheet() {
        // Runs pending main-looper work so the bottom sheet is showing before its confirm line is
        // looked up by text.
        shadowOf(Looper.getMainLooper()).idle()
        withText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.app__t_confirm_logout))!!.performClick()
    }

    @Test
    fun listsTheAccountsSwitchesAndTheLastLogoutReturnsToTheLogin() {
        // Copies the users before deleting, so the store is not changed while being iterated; only
        // the two accounts below then appear.
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
        signIn("alice@acme.example", "Alice#2024")
        signIn("carol@beta.example", "Carol#2024")
        shadowOf(Looper.getMainLooper()).idle()
        // Drops the activity starts the sign-ins produced, so the next call returns the router's
        // start.
        lastStartedActivity()

        ARouter.getInstance().build("/app/accountmanager").navigation(app)
        val screen = Robolectric.buildActivity(AccountActivity::class.java, lastStartedActivity()).setup().get()
        val rows = screen.findViewById<ViewGroup>(R.id.accountContainer)
        // The container's last child is not an account row, so only the children before it are
        // read.
        val emails = (0 until rows.childCount - 1).map { rows.getChildAt(it).findViewById<TextView>(R.id.mainEmail).text.toString() }
        assertEquals(listOf("alice@acme.example", "carol@beta.example"), emails)
        screen.findViewById<View>(R.id.addAccount).performClick()
        assertEquals(MultiAccountLoginActivity::class.java.name, lastStartedActivity()!!.component!!.className)

        // Alice's row switches to her.
        rows.getChildAt(0).findViewById<View>(R.id.content).performClick()
        await("switched to alice") { AccountManager.getEmail() == "alice@acme.example" }
        await("the main screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, lastStartedActivity()!!.component!!.className)

        // Log out of the current account (alice); carol stays listed.
        screen.findViewById<View>(R.id.btLogout).performClick()
        confirmSheet()
        await("alice logged out") { AccountManager.getAllUser().map { it.email } == listOf("carol@beta.example") }
        // One account row, carol's, plus the trailing non-account child.
        assertEquals(2, rows.childCount)

        // Log out of the last one from its row's menu: the login screen opens.
        rows.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        confirmSheet()
        await("the login screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, lastStartedActivity()!!.component!!.className)
        assertTrue(AccountManager.getAllUser().isEmpty())
        assertTrue(screen.isFinishing)
    }
}
