/*
 * Drives the login screen for four cases: email and password login, the empty-email check, phone
 * login with a code and a choice of bound accounts, and the entry screen's route after a logout.
 * Each test starts with no stored accounts and an empty queue of started activities. awaitStarted
 * polls until the wanted screen has been started, because a login finishes some time after the
 * click.
 */
package com.netease.android.flamingo.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.netease.android.flamingo.EntryActivity
import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.lastStartedActivity
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.login.verify.MultiAccountLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * A getter, so each use reads the application of the test being run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noAccounts() {
        // toList makes a copy first, so the loop walks that copy while users are deleted.
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
        // Runs the main looper's pending work so anything the deletions posted is done before the
        // test begins.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes every queued started-activity intent, so later checks see only what the test
        // itself starts.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    private fun loginScreen(): Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun awaitStarted(cls: Class<*>): Intent {
        var found: Intent? = null
        await("${cls.simpleName} started") {
            // Only the last started activity counts, and only if it is of the wanted class; a
            // match that was followed by another start is not found.
            lastStartedActivity()?.takeIf { it.component?.className == cls.name }?.let { found = it }
            found != null
        }
        return found!!
    }

    @Test
    fun wrongPasswordShowsTheTipAndTheRightOneReachesTheMainScreen() {
        val login = loginScreen()
        login.type(R.id.email, "alice@acme.example")
        login.type(R.id.pwd, "nope")
        login.click(R.id.agreeProtocol)
        login.click(R.id.login)
        // The wrong password shows up in an AlertDialog's message view, which must hold the
        // wrong-account-or-password string.
        await("the wrong-password tip") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text ==
                login.getString(R.string.common__login_tip_wrong_account_or_password)
        }
        ShadowDialog.getLatestDialog().dismiss()

        // Only the password changes; the email and the ticked protocol box remain from the first
        // attempt.
        login.type(R.id.pwd, "Alice#2024")
        login.click(R.id.login)
        awaitStarted(MainActivity::class.java)
        assertEquals("alice@acme.example", AccountManager.getEmail())
        // A successful login starts MainActivity, stores the account's email and finishes the
        // login screen.
        assertTrue(login.isFinishing)
    }

    @Test
    fun anEmptyEmailIsRefused() {
        val login = loginScreen()
        login.type(R.id.pwd, "Alice#2024")
        login.click(R.id.agreeProtocol)
        login.click(R.id.login)
        // Idling the main looper runs the pending work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.app__t_please_input_email), ShadowToast.getTextOfLatestToast().toString())
        // The refused email also leaves no account logged in.
        assertTrue(!AccountManager.isLogin())
    }

    @Test
    fun phoneLoginSendsACodeAndLetsTheUserPickOneOfTheBoundAccounts() {
        val login = loginScreen()
        login.click(R.id.tab_company_contacts)
        login.type(R.id.etPhone, "13800000001")
        // The send-code button turns disabled once it starts counting down, which is how the test
        // knows the code was sent.
        login.click(R.id.countDown)
        await("the code sent") { !login.findViewById<View>(R.id.countDown).isEnabled }
        login.type(R.id.etVerify, "246810")
        login.click(R.id.agreeProtocol)
        login.click(R.id.login)

        var accounts: AlertDialog? = null
        // This phone number is expected to have two bound accounts, and the wait ends once the
        // dialog lists both.
        await("the bound accounts listed") {
            accounts = ShadowDialog.getLatestDialog() as? AlertDialog
            (accounts?.listView?.adapter?.count ?: 0) == 2
        }
        val list = accounts!!.listView
        assertTrue((list.adapter.getItem(0) as String).startsWith("alice@acme.example"))
        // Picks the first entry, which starts with the expected email.
        list.performItemClick(list, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // An account that has not logged in by phone before confirms its password first; one that
        // has (an earlier test may have done it on this server) logs in by its token.
        val verify = (login as LoginActivity).supportFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<FirstLoginVerifyFragment>().singleOrNull()
        if (verify != null) {
            verify.requireView().findViewById<EditText>(R.id.pwd).setText("Alice#2024")
            verify.requireView().findViewById<View>(R.id.login).performClick()
        }
        // Whichever path was taken, the login must reach MainActivity with the same account logged
        // in.
        awaitStarted(MainActivity::class.java)
        assertEquals("alice@acme.example", AccountManager.getEmail())
    }

    @Test
    fun aStartAfterLogoutGoesToTheMultiAccountLogin() {
        // Two sign-ins leave two accounts stored on the device before the current one is logged
        // out.
        signIn("alice@acme.example", "Alice#2024")
        signIn("carol@beta.example", "Carol#2024")
        AccountManager.logoutCurrentUser()
        await("logged out") { !AccountManager.isLogin() }
        // Alice is still known on this device, but nobody is logged in.
        assertTrue(AccountManager.hasUser())
        // Drains the intents the sign-ins and logout started, so the next read is EntryActivity's
        // own start.
        while (shadowOf(app).nextStartedActivity != null) continue

        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(MultiAccountLoginActivity::class.java.name, next.component!!.className)
        val multi = Robolectric.buildActivity(MultiAccountLoginActivity::class.java, next).setup().get()
        // On this screen the cancel button shows and the language switch is hidden.
        assertEquals(View.VISIBLE, multi.findViewById<View>(R.id.cancel).visibility)
        assertEquals(View.GONE, multi.findViewById<View>(R.id.switchLanguage).visibility)
    }
}
