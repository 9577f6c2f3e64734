package com.netease.android.flamingo.common.account

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.netease.android.core.AppContext
import com.netease.android.core.util.mmkv.config.KVString
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.account.model.data.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    private val events = mutableListOf<String>()

    private val listener = object : AccountListener {
        override fun onLoginSuccess(user: User) {
            events += "success ${user.email}"
        }

        override fun onLoginFail(code: String?, message: String?, userInfo: UserInfo?) {
            events += "fail $code"
        }

        override fun onUserChanged(currentUser: User, oldUser: User) {
            events += "changed ${oldUser.email} -> ${currentUser.email}"
        }

        override fun onLogout(user: User) {
            events += "logout ${user.email}"
        }

        override fun onAllUserLogout() {
            events += "all logout"
        }
    }

    @Before
    fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication())
        StubServer.ensureRunning()
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
        owner.registry.currentState = Lifecycle.State.RESUMED
        AccountManager.addAccountListener(owner, listener)
    }

    @After
    fun tearDown() {
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }

    private fun awaitEvent(event: String) {
        val end = System.currentTimeMillis() + 10_000
        while (event !in events && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no \"$event\" in $events", event in events)
    }

    @Test
    fun loginChecksThePasswordAndStoresTheSession() {
        AccountManager.login(account = "alice@acme.example", password = "wrong")
        awaitEvent("fail 1001")
        assertTrue(!AccountManager.isLogin())

        AccountManager.login(account = "alice@acme.example", password = "Alice#2024")
        awaitEvent("success alice@acme.example")
        assertTrue(AccountManager.isLogin())
        assertEquals("alice@acme.example", AccountManager.email)
        // The password is kept encrypted as the token, and comes back for a switch.
        val user = AccountManager.allUser.single()
        assertTrue(user.token != "Alice#2024")
        assertEquals("Alice#2024", AccountManager.accountViewModel.decryptToken(user.token))
    }

    @Test
    fun historyKeepsTheFiveLatestAccounts() {
        KVString("history_account", "").put("[\"a@x.example\",\"b@x.example\",\"c@x.example\",\"d@x.example\",\"e@x.example\"]")
        AccountManager.login(account = "alice@acme.example", password = "Alice#2024")
        awaitEvent("success alice@acme.example")
        // alice is logged in, so only the four names left of the five are listed; e dropped out.
        assertEquals(listOf("a@x.example", "b@x.example", "c@x.example", "d@x.example"), AccountManager.listHistoryEmailAddress())
    }

    @Test
    fun switchAndLogoutReachTheListener() {
        AccountManager.login(account = "alice@acme.example", password = "Alice#2024")
        awaitEvent("success alice@acme.example")
        AccountManager.login(account = "carol@beta.example", password = "Carol#2024")
        awaitEvent("changed alice@acme.example -> carol@beta.example")

        AccountManager.logoutCurrentUser()
        awaitEvent("logout carol@beta.example")
        assertEquals(listOf("alice@acme.example"), AccountManager.allUser.map { it.email })
        AccountManager.deleteUser(AccountManager.allUser.single())
        awaitEvent("all logout")
    }
}
