/*
 * Initializes Sentry through SentryEnter, opens an activity under Robolectric, and reads the
 * transactions printed to standard output as one JSON object per line. It checks that exactly one
 * ui.load transaction is recorded, named realActivity and tagged with the given variant. That
 * transaction must span from creation to the first window focus.
 */
package com.netease.android.core.apm

import android.app.Activity
import com.netease.android.core.AppContext
import com.netease.android.flamingo.SentryInitCallback
import com.netease.android.flamingo.SentryInitErrorCallback
import com.google.gson.JsonParser
import io.sentry.Sentry
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SentryEnterTest {

    @Test
    fun openingAnActivityRecordsOneUiLoadTransactionUpToTheFirstFocus() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Standard output is swapped for a buffer and restored in finally, even when a step
        // throws.
        System.setOut(PrintStream(out, true))
        // Truncated to milliseconds so that a start stamped in the same millisecond does not count
        // as earlier.
        val opened = Instant.now().truncatedTo(ChronoUnit.MILLIS)
        val resumed: Instant
        val focused: Instant
        try {
            SentryEnter.init(app, mapOf("app_variant" to "test"), SentryInitCallback(), SentryInitErrorCallback)
            val activity = Robolectric.buildActivity(Activity::class.java).setup()
            resumed = Instant.now().truncatedTo(ChronoUnit.MILLIS)
            // The pause puts the first focus clearly after resume, so drawn.isAfter(resumed) can
            // hold.
            Thread.sleep(20)
            activity.windowFocusChanged(true)
            focused = Instant.now()
            // A later focus, and the activity's end, add nothing.
            activity.windowFocusChanged(false).windowFocusChanged(true)
            Thread.sleep(20)
            activity.pause().stop().destroy()
            // Closing Sentry flushes queued events before the output is read.
            Sentry.close()
        } finally {
            System.setOut(stdout)
        }
        val loads = out.toString().lines().filter { it.startsWith("{") && it.contains("\"ui.load\"") }
            .map { JsonParser.parseString(it).asJsonObject }
        assertEquals(1, loads.size)
        val load = loads.single()
        assertEquals("realActivity", load["transaction"].asString)
        assertEquals("test", load["tags"].asJsonObject["app_variant"].asString)
        val created = Instant.parse(load["start_timestamp"].asString)
        val drawn = Instant.parse(load["timestamp"].asString)
        // From creation to the window's first focus, which comes after resume.
        assertTrue(!created.isBefore(opened) && drawn.isAfter(resumed) && !drawn.isAfter(focused))
    }
}
