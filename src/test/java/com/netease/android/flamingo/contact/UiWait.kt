package com.netease.android.flamingo.contact

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper frame by frame (server calls run meanwhile) until the condition holds, at most 20 s. */
fun awaitUi(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
    assertTrue(what, condition())
}

/** The row views a list shows now. */
fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }
