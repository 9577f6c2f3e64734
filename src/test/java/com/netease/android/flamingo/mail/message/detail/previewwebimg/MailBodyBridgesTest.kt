/*
 * Drives the JavaScript bridges of a mail body from a background thread, as a WebView would, then
 * checks their effects on the main thread. fromPage runs the call on a new thread, waits for it to
 * finish and then drains the main looper, so UI work the bridge posts has run before the
 * assertions. One test covers opening a tapped image in the viewer; the other covers styling and
 * clicks of mentions of the signed-in reader.
 */
package com.netease.android.flamingo.mail.message.detail.previewwebimg

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.tbs.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bridges of a mail body's page, called as its WebView calls them (on a bridge thread). */
@RunWith(RobolectricTestRunner::class)
class MailBodyBridgesTest {
    private fun fromPage(call: () -> Unit) {
        // join waits for the bridge call to end, so everything it posts is already queued when the
        // looper is idled.
        Thread(call).apply { start() }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aClickedImageOpensInTheViewer() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "https://img.example/a.png"
        fromPage { WebImageClickInterface(page).openImage(url, arrayOf(url, "https://img.example/b.png")) }
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer.component!!.className)
        // The viewer gets the tapped URL as imgSrc and is told it is a URL rather than a local
        // file.
        assertEquals(url, viewer.getStringExtra("imgSrc"))
        assertEquals(ImageViewerActivity.ImgType.URL, viewer.getSerializableExtra("imgType"))

        // With an empty list of page images no viewer starts, even though a tapped URL is given.
        fromPage { WebImageClickInterface(page).openImage(url, emptyArray()) }
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun mentionsOfTheReaderAreStyledAndTheirClickGoesToTheReader() {
        signIn("alice@acme.example", "Alice#2024")
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(page).also { page.setContentView(it) }
        var selfClicks = 0
        val bridge = LingxiAtClickInterface(webView) { selfClicks++ }

        // A mention of another address evaluates no script; only the reader's own address makes
        // the bridge run querySelectorAll on the given selector.
        fromPage { bridge.filterAtElement("bob@acme.example", "#at-bob") }
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        fromPage { bridge.filterAtElement("alice@acme.example", "#at-alice") }
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertEquals(true, script.startsWith("document.querySelectorAll(\"#at-alice\")"))

        // Only the click on the reader's own address reaches the callback, so the counter ends at
        // 1.
        fromPage { bridge.onAtClick("alice@acme.example") }
        fromPage { bridge.onAtClick("bob@acme.example") }
        assertEquals(1, selfClicks)
    }
}
