/*
 * Checks that logging in sets the device's push alias and makes the push server hold the account
 * for it, and that logging out the last account leaves an empty account list and deletes the
 * alias. The alias is the MD5 of BusinessPush's push UUID. serverAccounts asks the server under
 * the sirius.server.host property over HTTP, and await polls while running the main looper. setUp
 * deletes all users, so the login makes the only account.
 */
package com.netease.android.flamingo.common.push

import android.os.Looper
import cn.jpush.android.service.PushChannel
import com.google.gson.JsonParser
import com.netease.android.core.util.DigestUtil
import com.netease.android.flamingo.common.account.AccountManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushAccountTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
    }

    /** Waits until the condition holds, running the main looper meanwhile. */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeps 20 ms between polls, and every poll of serverAccounts is a fresh HTTP
            // request.
            Thread.sleep(20)
        }
        assertEquals(what, true, condition())
    }

    /** The accounts the push server holds for the alias, or null. */
    private fun serverAccounts(alias: String): List<String>? {
        // The path is appended directly, so the host property has to end with a slash.
        val url = System.getProperty("sirius.server.host") + "push/api/account?alias=$alias"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        val data = JsonParser.parseString(body).asJsonObject.get("data")
        // A JSON null data field means the server has no record for the alias and gives null,
        // while an existing record gives its accounts, possibly none.
        return if (data.isJsonNull) null else data.asJsonObject.getAsJsonArray("accounts").map { it.asString }
    }

    @Test
    fun afterLoginTheDeviceAliasIsSetAndTheServerBindsItToTheAccount() {
        AccountManager.login(account = "alice@acme.example", password = "Alice#2024")
        await("logged in") { AccountManager.isLogin() }

        val alias = DigestUtil.md5(BusinessPush.getPushUUID())
        await("alias set") { PushChannel.alias(app) == alias }
        await("account uploaded") { serverAccounts(alias) == listOf("alice@acme.example") }

        // Logging the last account out: the device is uploaded without it and unregistered.
        AccountManager.logoutCurrentUser()
        // An empty list rather than null: the record stays, without the account.
        await("account removed") { serverAccounts(alias) == emptyList<String>() }
        await("alias deleted") { PushChannel.alias(app) == null }
    }
}
