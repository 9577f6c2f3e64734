/*
 * Checks that tracked events reach the tracking endpoint of the server under sirius.server.host,
 * carrying the app key, product string, user id, login profile, app version and event properties.
 * An event tracked before sign-in and consent must still arrive once onUserAgreeProtocol runs.
 * awaitUpload re-reads the server's full list of uploads until one contains the event or 10 s
 * pass.
 */
package com.netease.android.flamingo.common.track

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.android.core.AppContext
import com.netease.android.flamingo.InitializerOnUserAgreeProtocol
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.config.signIn
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun trackedEventReachesTheServerWithParamsAndProfile() {
        val app = RuntimeEnvironment.getApplication()
        // The login page tracks before consent: the event waits for SiriusApp's consent-gated set-up.
        EventTracker.trackEvent("view_LoginDetailPage")
        signIn("alice@acme.example", "Alice#2024")
        // Consent comes after sign-in here, so the uploads checked below can carry the logged-in
        // profile.
        InitializerOnUserAgreeProtocol.onUserAgreeProtocol(app)

        EventTracker.trackEvent("click_about", "from" to "settings")

        val upload = awaitUpload("click_about")
        assertEquals("sirius-android", upload["appKey"].asString)
        assertEquals(app.getString(R.string.app__oxpecker_product_waimao), upload["product"].asString)
        assertEquals("alice@acme.example", upload["userId"].asString)
        assertEquals("acme.example", upload["profile"].asJsonObject["domain"].asString)
        assertEquals("true", upload["profile"].asJsonObject["isLogin"].asString)
        assertEquals(AppContext.versionName, upload["params"].asJsonObject["version"].asString)
        // single also requires that this upload holds exactly one click_about event.
        val event = upload["events"].asJsonArray.map { it.asJsonObject }.single { it["eventId"].asString == "click_about" }
        assertEquals("settings", event["properties"].asJsonObject["from"].asString)
        assertNotNull(awaitUpload("view_LoginDetailPage"))
    }

    private fun awaitUpload(eventId: String): JsonObject {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Each poll fetches the whole array of uploads the server has received, as JSON.
            val uploads = JsonParser.parseString(URL(System.getProperty("sirius.server.host") + "oxpecker/track").readText()).asJsonArray
            // lastOrNull takes the most recent upload that contains the event, so a later upload
            // wins over an earlier one.
            uploads.map { it.asJsonObject }.lastOrNull { upload ->
                upload["events"].asJsonArray.any { it.asJsonObject["eventId"].asString == eventId }
            }?.let { return it }
            Thread.sleep(50)
        }
        // Reaching the deadline with no match fails the test.
        throw AssertionError("$eventId never reached the server")
    }
}
