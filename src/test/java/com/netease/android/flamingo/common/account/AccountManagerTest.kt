/*
 * Drives the AccountManager singleton against StubServer under Robolectric and checks password
 * login, the stored history of addresses, switching accounts, logout, phone-code login and the
 * second SMS check. Results are observed through an AccountListener that records each callback as
 * a string in events. Every test starts with no stored users and a RESUMED owner that has the
 * listener registered, so events holds only that test's callbacks. Results that arrive
 * asynchronously are awaited by running the main looper inside until, awaitEvent or the LiveData
 * await extension. tearDown destroys the owner and keeps running the looper briefly, so background
 * work started by a login does not reach the next test.
 */
package com.netease.android.flamingo.common.account

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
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
    /**
     * The listener is registered against this owner, and the test moves its state by hand: RESUMED
     * in setUp, DESTROYED in tearDown.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * Each callback appends a string of a fixed form, such as "fail 1001" or "changed x -> y", and
     * the tests wait for exact strings, so changing a format here means changing every awaitEvent
     * argument.
     */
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
        // toList copies the users before deleting, so the loop never walks a collection that
        // deleteUser may change; each test then starts with no user stored.
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
        owner.registry.currentState = Lifecycle.State.RESUMED
        AccountManager.addAccountListener(owner, listener)
    }

    @After
    fun tearDown() {
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Lets the calls that a login starts in the background land before the next test.
        val end = System.currentTimeMillis() + 300
        // A single idle only runs tasks already queued; looping for 300 ms also runs tasks that
        // background threads post during that window.
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls for at most 10 s, running main-looper tasks and sleeping 10 ms between checks; the
     * assert re-evaluates the condition, so a success at the deadline passes and a timeout fails
     * with the message what.
     */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    /**
     * Passes once the exact string appears anywhere in events, whatever was recorded before or
     * after it.
     */
    private fun awaitEvent(event: String) = until("no \"$event\" in $events") { event in events }

    /** The first value of a LiveData, as a screen observing it would get it. */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        // observeForever needs no lifecycle owner; the wait below treats a null emission as no
        // value yet.
        observeForever { value = it }
        until("no value") { value != null }
        return value!!
    }

    @Test
    fun loginChecksThePasswordAndStoresTheSession() {
        // A wrong password must produce the listener's fail callback with code 1001, and no user
        // may count as logged in.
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
        // Seeds the stored history with five addresses as a JSON array under the key
        // history_account before the login changes it.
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
        // A login while another user is logged in is expected as onUserChanged from the old
        // address to the new one, not as onLoginSuccess.
        AccountManager.login(account = "carol@beta.example", password = "Carol#2024")
        awaitEvent("changed alice@acme.example -> carol@beta.example")

        // After logoutCurrentUser the earlier user must still be stored; deleting that last user
        // is what produces onAllUserLogout.
        AccountManager.logoutCurrentUser()
        awaitEvent("logout carol@beta.example")
        assertEquals(listOf("alice@acme.example"), AccountManager.allUser.map { it.email })
        AccountManager.deleteUser(AccountManager.allUser.single())
        awaitEvent("all logout")
    }

    @Test
    fun phoneLoginListsTheBoundAccountsAndLogsInByToken() {
        // Each view-model call returns a LiveData, and await reads its first non-null value.
        val vm = AccountManager.accountViewModel
        assertEquals(200, vm.fetchMobileCodeForMobileLogin("(86)13800000001").await().data?.code)
        // For this phone, the code 000000 must give the code 1010, while 246810 lists two bound
        // accounts.
        assertEquals("1010", vm.verifyMobileCodeLogin("000000").await().code)
        val accounts = vm.verifyMobileCodeLogin("246810").await().data!!.accounts
        assertEquals(listOf("alice", "bob"), accounts.map { it.accountName })
        // bob logged in by mobile before and gets a token; alice must confirm her password first.
        val bob = accounts[1]
        // The second listed account logs in with its token alone and a null password.
        vm.prepareCookieAndMobileTokenLogin(bob.domain, bob.accountName, null, bob.token)
        awaitEvent("success bob@acme.example")
        // activeLogin with the correct password returns a model whose domain, account name and
        // token then complete the login together with that password.
        val alice = vm.activeLogin("alice@acme.example", "Alice#2024").await().data!!
        vm.prepareCookieAndMobileTokenLogin(alice.domain, alice.accountName, "Alice#2024", alice.token)
        awaitEvent("changed bob@acme.example -> alice@acme.example")
    }

    @Test
    fun aNewPhoneBindsAnAccountByItsPassword() {
        val vm = AccountManager.accountViewModel
        vm.fetchMobileCodeForMobileLogin("(86)13900000002").await()
        // A phone with no bound accounts lists none, and activeLogin with a wrong password answers
        // 1001.
        assertTrue(vm.verifyMobileCodeLogin("135790").await().data!!.accounts.isEmpty())
        assertEquals("1001", vm.activeLogin("carol@beta.example", "nope").await().code)
        val carol = vm.activeLogin("carol@beta.example", "Carol#2024").await().data!!
        vm.prepareCookieAndMobileTokenLogin(carol.domain, carol.accountName, "Carol#2024", carol.token)
        awaitEvent("success carol@beta.example")
        // The binding is polled separately, because the user's mobileBindInfo may update after the
        // success event has been recorded.
        until("the new binding is not shown") { AccountManager.getCurrentUser()?.mobileBindInfo?.mobile == "(86)13900000002" }
    }

    @Test
    fun secondSignInFinishesTheLoginAfterTheSmsCode() {
        val vm = AccountManager.accountViewModel
        // The pre-login model carries the tempSid that the SMS steps below reuse.
        val model = vm.preLoginAsLiveData("bob@acme.example", "acme.example").await().data!!
        AccountManager.login(account = "bob@acme.example", password = "Bob#2024", loginModel = model)
        // Logging in with that model must stop at the second check and report CODE_SECOND_CHECK as
        // a failure.
        awaitEvent("fail ${AccountViewModel.CODE_SECOND_CHECK}")
        assertEquals("(86)138****0001", vm.getBindInfo("acme.example").await().data?.mobile)
        assertEquals(200, vm.fetchMobileCode("acme.example", "bob", model.tempSid).await().data?.code)
        // Verifying the SMS code with the same tempSid completes the login, and the stored token
        // must decrypt to the password given in the first step.
        vm.verifyMobileCode("acme.example", "bob", "246810", model.tempSid)
        awaitEvent("success bob@acme.example")
        assertEquals("Bob#2024", vm.decryptToken(AccountManager.getCurrentUser()?.token))
    }
}
