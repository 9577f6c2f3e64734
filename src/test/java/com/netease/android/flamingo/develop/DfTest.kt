/*
 * Attaches the debug page fragment to a plain activity and drives two of its buttons. One button
 * pops up a menu, and that menu's first item opens ConfigTestActivity. The other button opens
 * MeasureTextActivity.
 */
package com.netease.android.flamingo.develop

import androidx.fragment.app.FragmentActivity
import com.netease.android.flamingo.mail.debugtest.ConfigTestActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class DfTest {

    @Test
    fun theDebugPageOpensTheMailTestMenuAndTheDebugScreens() {
        // Nothing in this version shows the debug page: a plain activity holds it here.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Df()
        // commitNow attaches the fragment at once, so its view binding exists before the clicks
        // below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        page.viewBinding.ftDebug.performClick()
        // Robolectric keeps the popup menu shown most recently, which is how the test reaches the
        // items the debug button put up.
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals("Config test", menu.getItem(0).title)
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        assertEquals(ConfigTestActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        page.viewBinding.textMesure.performClick()
        assertEquals(MeasureTextActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
