/*
 * Checks account effects in the application. Switching to a second user closes the first user's
 * contact database. Logging out closes the current one without starting any screen while another
 * account remains. Deleting the last account opens LoginActivity on a cleared task.
 */
package com.netease.android.flamingo

import android.content.Intent
import android.os.Looper
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.contact.data.ContactDatabase
import com.netease.android.flamingo.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SiriusAppTest {
    @Test
    fun aSwitchAndALogoutCloseTheUsersStoreAndTheLastLogoutOpensTheLogin() {
        val app = RuntimeEnvironment.getApplication()
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
        signIn("alice@acme.example", "Alice#2024")
        val aliceStore = ContactDatabase.get().readableDatabase
        signIn("carol@beta.example", "Carol#2024")
        await("alice's contact store closed on the switch") { !aliceStore.isOpen }

        val carolStore = ContactDatabase.get().readableDatabase
        shadowOf(Looper.getMainLooper()).idle()
        // Pops the starts the sign-ins caused, so the check after the logout sees only what the
        // logout started.
        while (shadowOf(app).nextStartedActivity != null) continue
        AccountManager.logoutCurrentUser()
        await("carol's contact store closed on logout") { !carolStore.isOpen }
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // single() requires exactly one stored account after the logout; removing it is what opens
        // the login screen.
        AccountManager.deleteUser(AccountManager.getAllUser().single())
        await("the login screen opened") { shadowOf(app).peekNextStartedActivity() != null }
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
