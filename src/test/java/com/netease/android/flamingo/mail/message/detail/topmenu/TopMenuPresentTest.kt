/*
 * Checks that the top menu of the reading page reports an analytics event when its buttons are
 * clicked. The test inflates the menu with initView, attaches it to a plain activity, wires the
 * buttons with configBtnAction and clicks each one. It then uses uploaded to poll the events
 * collected by the server named in the sirius.server.host system property, until enough events
 * with a given id have arrived.
 */
package com.netease.android.flamingo.mail.message.detail.topmenu

import android.app.Activity
import android.view.View
import com.google.gson.JsonParser
import com.netease.android.flamingo.InitializerOnUserAgreeProtocol
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class TopMenuPresentTest {
    /** No reader screen of this version holds the menu: a plain activity shows it. */
    @Test
    fun menuButtonsReportTheirUse() {
        signIn("alice@acme.example", "Alice#2024")
        // Runs the initialisation done once the user agreement is accepted, before any event is
        // reported.
        InitializerOnUserAgreeProtocol.onUserAgreeProtocol(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = TopMenuPresent()
        val view = menu.initView(activity)
        activity.setContentView(view)
        menu.configBtnAction()

        // Of these seven clicks, the test expects one delete event and three title-bar events,
        // whose buttonName values come in click order: rewrite, tag, move.
        for (id in listOf(R.id.btnDel, R.id.btnRewrite, R.id.btnTag, R.id.btnMove, R.id.btnFlag, R.id.btnReply, R.id.btn_top)) {
            view.findViewById<View>(id).performClick()
        }

        assertEquals(1, uploaded("click_delect_read").size)
        assertEquals(
            listOf("再次编辑", "打标签", "移动"),
            uploaded("click_button_titleBar_readMailPage", 3).map { it["properties"].asJsonObject["buttonName"].asString }
        )
    }

    /** The events with this id that reached the replacement server's analytics, once there are [count]. */
    private fun uploaded(eventId: String, count: Int = 1): List<com.google.gson.JsonObject> {
        // Polls every 50 ms for at most 10 s; on timeout it returns whatever it found, so the
        // assertion shows the shortfall instead of the test hanging.
        val deadline = System.currentTimeMillis() + 10_000
        var events = emptyList<com.google.gson.JsonObject>()
        while (events.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // The endpoint returns an array of batches, each with an events array; each pass
            // refetches, flattens all batches and keeps the matching eventId.
            events = JsonParser.parseString(URL(System.getProperty("sirius.server.host") + "oxpecker/track").readText()).asJsonArray
                .flatMap { it.asJsonObject["events"].asJsonArray }.map { it.asJsonObject }
                .filter { it["eventId"].asString == eventId }
        }
        return events
    }
}
