package com.netease.lx.android.jpush

import android.content.Intent
import android.net.Uri
import android.os.Looper
import cn.jpush.android.service.PushChannel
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

    @Test
    fun aPushWithABadJsonBodyIsDroppedWhenOpened() {
        val message = PushChannel.arrive(app, "m1", "New mail", "Hello", """{"actionUrl": "/app/mailsetting" """)
        PushChannel.open(app, message)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aVendorClickWithABadJsonBodyOnlyFinishes() {
        val intent = Intent(app, PushOpenClickActivity::class.java).setData(Uri.parse("{\"msg_id\":"))
        val activity = Robolectric.buildActivity(PushOpenClickActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
