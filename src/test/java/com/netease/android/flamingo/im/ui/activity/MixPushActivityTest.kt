/*
 * Checks how MixPushActivity routes a chat push. handlePush turns the push into a MixPushActivity
 * intent, which starts the main screen on the IM tab and the named chat, then finishes. A push
 * without a session shows a toast and starts nothing. One with an unknown session type starts only
 * the main screen.
 */
package com.netease.android.flamingo.im.ui.activity

import android.content.Intent
import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.common.TabEnum
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.im.signInWithIm
import com.netease.android.flamingo.im.texts
import com.netease.lx.android.jpush.PushNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MixPushActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signInWithIm("alice@acme.example", "Alice#2024")
    }

    /**
     * Takes every intent started on the application so far, in order, which also empties the
     * queue; each call therefore sees only the starts since the previous call.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun push(intent: Intent): MixPushActivity =
        Robolectric.buildActivity(MixPushActivity::class.java, intent).setup().get()

    @Test
    fun aPushOpensTheImTabAndTheChat() {
        // The push names the chat by its URL; the route hands the URL's query to MixPushActivity as extras.
        val running = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops the intents the main screen started during setup, so the later read holds only
        // what the push caused.
        started()
        PushNavigation.handlePush("""{"actionUrl":"https://router.example/chat/detail?sessionId=t-sales&sessionType=1"}""")
        // handlePush starts MixPushActivity, which the test builds from that intent; it must
        // finish once it has dispatched.
        assertTrue(push(shadowOf(app).nextStartedActivity).isFinishing)
        running.destroy()

        val intents = started()
        // MainActivity and ChatActivity must each have been started exactly once; single fails on
        // a missing or a duplicate intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, intents.single { it.component!!.className == MainActivity::class.java.name }).setup().get()
        assertEquals(TabEnum.IM.tag, main.currentTab)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intents.single { it.component!!.className == ChatActivity::class.java.name }).setup().get()
        val root = chat.window.decorView
        await("the team's chat shows") { texts(root).containsAll(listOf("Sales", "bob@acme.example: Here are the Q3 numbers")) }
    }

    @Test
    fun aPushWithoutAValidSessionOpensNoChat() {
        push(Intent(app, MixPushActivity::class.java))
        assertEquals("Missing parameter", ShadowToast.getTextOfLatestToast())
        // With no session id or type the push starts no screen at all.
        assertTrue(started().isEmpty())

        // An unknown session type still shows the IM tab, as the code switches first, but opens no chat.
        push(Intent(app, MixPushActivity::class.java).putExtra("sessionId", "t-sales").putExtra("sessionType", "x"))
        assertEquals("The message could not be opened", ShadowToast.getTextOfLatestToast())
        // The bad type still starts MainActivity, but no ChatActivity follows it.
        assertEquals(listOf(MainActivity::class.java.name), started().map { it.component!!.className })
    }
}
