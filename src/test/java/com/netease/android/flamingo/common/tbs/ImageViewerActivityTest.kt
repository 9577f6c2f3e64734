/*
 * Opens ImageViewerActivity the way a page would, from the Intent that ImageViewerActivity.start
 * records, with a file path, a data URI and HTTP URLs, and waits until the PinchImageView has a
 * drawable. A 40 by 30 blue PNG made in setUp is the content in every case, so the drawable's
 * intrinsic size shows the bytes were decoded. The last test serves that PNG from its own
 * StubServer on a free port and records each request's Cookie header, expecting the session cookie
 * only on requests to the host used for sign-in.
 */
package com.netease.android.flamingo.common.tbs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * lateinit because setUp encodes it fresh before every test.
     */
    private lateinit var png: ByteArray

    @Before
    fun setUp() {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, out)
        png = out.toByteArray()
    }

    /** Opens the viewer from a page, as the mail body's image click does, and waits for the image. */
    private fun show(src: String, type: ImageViewerActivity.ImgType): PinchImageView {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageViewerActivity.start(page, src, type)
        // nextStartedActivity takes the Intent recorded by start, so the viewer is built with the
        // same extras a real launch would carry.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val image = viewer.findViewById<PinchImageView>(R.id.iv_pinch)
        await("the image shows") { image.drawable != null }
        return image
    }

    @Test
    fun showsALocalFile() {
        val file = File(app.cacheDir, "photo.png").apply { writeBytes(png) }
        val image = show(file.absolutePath, ImageViewerActivity.ImgType.FILEPATH)
        assertEquals(40, image.drawable.intrinsicWidth)
        assertEquals(30, image.drawable.intrinsicHeight)
    }

    @Test
    fun showsADataUri() {
        val image = show("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP), ImageViewerActivity.ImgType.BASE64)
        assertEquals(40, image.drawable.intrinsicWidth)
    }

    @Test
    fun aMailImageCarriesTheSessionOnlyToTheHostThatSetIt() {
        signIn("alice@acme.example", "Alice#2024")
        val cookies = mutableListOf<String>()
        val server = StubServer()
        server.on("GET /img") {
            // synchronized because the handler runs on a server thread while the test thread reads
            // the list.
            synchronized(cookies) { cookies += it.header("Cookie").orEmpty() }
            StubServer.bytes("image/png", png)
        }
        // Opening port 0 and closing it yields a free port number for the server to start on.
        val port = java.net.ServerSocket(0).use { it.localPort }
        server.start(port)
        try {
            // The sign-in server is 127.0.0.1; localhost is another host with a link of the same form.
            show("http://127.0.0.1:$port/img?func=mbox:getMessageData", ImageViewerActivity.ImgType.URL)
            show("http://localhost:$port/img?func=mbox:getMessageData", ImageViewerActivity.ImgType.URL)
            // One entry per request in the order of the show calls, since each show waits for its
            // image: the first with QIYE_SESS, the second without.
            assertEquals(listOf(true, false), cookies.map { it.contains("QIYE_SESS=") })
        } finally {
            server.stop()
        }
    }
}
