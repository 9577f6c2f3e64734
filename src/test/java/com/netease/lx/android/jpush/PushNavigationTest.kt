/*
 * Follows an opened push notification to the screen named by its actionUrl extra. openPush makes a
 * message arrive on the push channel, opens it and drains the main looper; the tests then read the
 * activities the app started. If the main screen is not running, a route first starts the entry
 * screen and waits for the main screen. If it is running, the route starts at once, and a body
 * that is not valid JSON starts nothing. Vendor clicks go through a click activity whose data URI
 * carries the JSON, and that activity finishes in both cases.
 */
package com.netease.lx.android.jpush

import android.content.Intent
import android.net.Uri
import android.os.Looper
import cn.jpush.android.service.PushChannel
import com.netease.android.flamingo.EntryActivity
import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.setting.MailSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNavigationTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openPush(extras: String) {
        PushChannel.open(app, PushChannel.arrive(app, "m1", "New mail", "Hello", extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOpenedPushOpensItsScreenFromAColdStartAndWhileRunning() {
        signIn("alice@acme.example", "Alice#2024")
        // Drains every start queued by signing in, so the next read sees only what the push
        // starts.
        while (shadowOf(app).nextStartedActivity != null) continue

        // Cold: the main screen is not running, so the app is launched and the route waits for it.
        openPush("""{"actionUrl":"https://router.lx.netease.com/sirius/app/mailsetting"}""")
        assertEquals(EntryActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Creating the main screen lets the waiting route go on, so the next start is the settings
        // screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(MailSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Running: the route opens at once.
        openPush("""{"actionUrl":"/app/mailsetting"}""")
        // The full router address and the bare path /app/mailsetting both lead to the same screen.
        assertEquals(MailSettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        main.destroy()
    }

    @Test
    fun aPushWithABadJsonBodyIsDroppedWhenOpened() {
        // The body has no closing brace, so it does not parse.
        openPush("""{"actionUrl": "/app/mailsetting" """)
        // Dropped: not even the app is launched, as it is for a good body.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aVendorClickOpensThePushAndFinishes() {
        // The click JSON nests the push extras under n_extras, next to the message id and
        // rom_type.
        val json = """{"msg_id":"9","rom_type":2,"n_extras":{"actionUrl":"/app/mailsetting"}}"""
        val intent = Intent(app, PushOpenClickActivity::class.java).setData(Uri.parse(json))
        // Calling create alone is enough for the activity to read its data, route it and finish.
        val activity = Robolectric.buildActivity(PushOpenClickActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
        // The main screen is not running: the app is launched and the route waits for it.
        assertEquals(EntryActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aVendorClickWithABadJsonBodyOnlyFinishes() {
        // The data breaks off after msg_id, so nothing is routed and the activity only finishes.
        val intent = Intent(app, PushOpenClickActivity::class.java).setData(Uri.parse("{\"msg_id\":"))
        val activity = Robolectric.buildActivity(PushOpenClickActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
