/*
 * Tests the push entry point against the push channel under Robolectric. A listener tied to a
 * lifecycle owner hears arrived messages only while that owner lives. An alias set before init
 * reaches the channel. Arrivals are handled on the main looper, so every check drains it first.
 */
package com.netease.lx.android.jpush

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import cn.jpush.android.service.PushChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JPushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aListenerHearsArrivedPushesUntilItsOwnerIsDestroyed() {
        // A bare owner whose lifecycle the test moves by hand.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // The owner is resumed before the listener is added, so the listener starts out active.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val heard = mutableListOf<String>()
        JPush.addPushListener(owner, object : PushListener {
            override fun onMessageArrived(id: String, extra: String?) {
                heard += "$id $extra"
            }
        })

        PushChannel.arrive(app, "m1", "New mail", "Hello", """{"actionUrl":"/app/mailsetting"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The listener gets the message id and the raw extras string, joined here by a space.
        assertEquals(listOf("""m1 {"actionUrl":"/app/mailsetting"}"""), heard)

        // Once the owner is destroyed, the second arrival reaches no listener and the list keeps
        // its one entry.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        PushChannel.arrive(app, "m2", "New mail", "Again", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, heard.size)
    }

    @Test
    fun anAliasThatTimesOutBeforeTheSdkConnectsIsSetByTheRetry() {
        // The alias is set before init, and the test expects the drained looper to run the retry
        // that applies it.
        JPush.setAlias("device-alias")
        JPush.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("device-alias", PushChannel.alias(app))
    }
}
