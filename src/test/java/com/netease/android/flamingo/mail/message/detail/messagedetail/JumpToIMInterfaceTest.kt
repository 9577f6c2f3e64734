/*
 * Checks the bridge a mail page calls to switch to chat. It should bring the main screen forward
 * on the chat tab, and should refuse with a toast once the chat switch is off. nextStartedActivity
 * removes each intent it returns, so the null after the second call means nothing new was started.
 */
package com.netease.android.flamingo.mail.message.detail.messagedetail

import android.app.Activity
import com.netease.android.flamingo.AppServiceImpl
import com.netease.android.flamingo.MainActivity
import com.netease.android.flamingo.common.export.im.IMPrivilegeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JumpToIMInterfaceTest {
    /** The page of a mail calls the bridge; the main screen comes to the front on the chat tab, unless chat is off. */
    @Test
    fun opensTheChatTabUnlessChatIsOff() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bridge = JumpToIMInterface()

        bridge.jumpToIMFunc()
        val main = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("im", main.getStringExtra(AppServiceImpl.EXTRA_TAB))

        // The switch is changed on the shared manager, so the next call on the same bridge sees
        // chat turned off.
        IMPrivilegeManager.initializeSwitch = false
        bridge.jumpToIMFunc()
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals("Your organisation has turned chat off", ShadowToast.getTextOfLatestToast())
    }
}
