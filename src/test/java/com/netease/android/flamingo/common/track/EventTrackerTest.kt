package com.netease.android.flamingo.common.track

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.android.core.AppContext
import com.netease.android.core.base.dot.HubbleDotClient
import com.netease.android.flamingo.InitializerOnUserAgreeProtocol
import com.netease.android.flamingo.OxpeckerStatistics
import com.netease.framework.oxpecker.Oxpecker
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    @Test
    fun trackedEventReachesTheServerWithParamsAndProfile() {
        StubServer.ensureRunning()
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        // SiriusApp's consent-gated set-up (initOxpecker) waits for the user's consent.
        InitializerOnUserAgreeProtocol.doJobNowOrAfterUserAgreeProtocol(app) {
            HubbleDotClient.initHubble("sirius")
            EventTracker.setUserID("alice@example.com")
            Oxpecker.setProductProfiles(mapOf("domain" to "example.com", "isLogin" to "true"))
            Oxpecker.registerParams(hashMapOf("appVersion" to "1.2.4"))
            OxpeckerStatistics.registerIntercepter()
        }
        // The login page tracks before consent: the event waits for the SDK.
        EventTracker.trackEvent("view_LoginDetailPage")
        InitializerOnUserAgreeProtocol.onUserAgreeProtocol(app)

        EventTracker.trackEvent("click_about", "from" to "settings")

        val upload = awaitUpload("click_about")
        assertEquals("sirius-android", upload["appKey"].asString)
        assertEquals("sirius", upload["product"].asString)
        assertEquals("alice@example.com", upload["userId"].asString)
        assertEquals("example.com", upload["profile"].asJsonObject["domain"].asString)
        assertEquals("1.2.4", upload["params"].asJsonObject["appVersion"].asString)
        val event = upload["events"].asJsonArray.map { it.asJsonObject }.single { it["eventId"].asString == "click_about" }
        assertEquals("settings", event["properties"].asJsonObject["from"].asString)
        assertNotNull(awaitUpload("view_LoginDetailPage"))
    }

    private fun awaitUpload(eventId: String): JsonObject {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            val uploads = JsonParser.parseString(URL("http://127.0.0.1:18089/oxpecker/track").readText()).asJsonArray
            uploads.map { it.asJsonObject }.lastOrNull { upload ->
                upload["events"].asJsonArray.any { it.asJsonObject["eventId"].asString == eventId }
            }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("$eventId never reached the server")
    }
}
