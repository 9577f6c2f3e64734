/*
 * Builds the create-action menu with CreateActionView.newView, first signed out and then signed
 * in, and checks which entries are shown and which indices the IMenuView host receives. Tapping
 * the chat entry both reports its index and posts a ContactSelectEvent on LiveEventBus, so the
 * test records both. tearDown resets the IM privilege state and deletes every stored user, so the
 * next test starts signed out.
 */
package com.netease.android.flamingo.common.ui.views

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.event.ContactSelectEvent
import com.netease.android.flamingo.common.export.im.IMPrivilegeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateActionViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val picked = mutableListOf<Int>()

    /**
     * Each call builds a new menu whose host appends every reported index to picked, and makes it
     * the content view so clicks and visibility act on an attached view.
     */
    private fun menu(activity: Activity) = CreateActionView.newView(activity).also {
        it.setIMenuView(object : IMenuView {
            override fun onItemClick(index: Int) {
                picked += index
            }
        })
        activity.setContentView(it)
    }

    @After
    fun tearDown() {
        IMPrivilegeManager.reset()
        // toList takes a snapshot of the users before any of them is deleted.
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
    }

    @Test
    fun itemsFollowTheUserAndTellTheHostWhatWasPicked() {
        ARouter.init(app)
        // Users left by another test are removed, so the first part runs with nobody signed in.
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chats = mutableListOf<ContactSelectEvent>()
        // observeForever needs no lifecycle owner; every event posted under this key lands in
        // chats.
        LiveEventBus.get<ContactSelectEvent>("KEY_STARTER_SELECT_CONTACT").observeForever { chats += it }

        // Nobody is signed in: no scan entry.
        var view = menu(activity)
        assertEquals(View.GONE, view.findViewById<View>(R.id.sheet_scan).visibility)
        view.findViewById<View>(R.id.sheet_create_im).performClick()
        view.findViewById<View>(R.id.sheet_create_mail).performClick()
        view.findViewById<View>(R.id.sheet_create_schedule).performClick()
        // Runs the main looper so the posted event is delivered before chats is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chats.size)
        // The indices belong to the entries, not to the click order: chat reports 1, mail 0 and
        // schedule 2.
        assertEquals(listOf(1, 0, 2), picked)

        // A signed-in user may scan once the camera is allowed; without IM there is no chat entry.
        signIn("alice@acme.example", "Alice#2024")
        // With initializeSwitch set to false, the chat entry is hidden, as the next assertions
        // check.
        IMPrivilegeManager.initializeSwitch = false
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The scan entry is checked on a menu built after the sign-in and the camera grant.
        view = menu(activity)
        assertEquals(View.GONE, view.findViewById<View>(R.id.sheet_create_im).visibility)
        assertTrue(view.findViewById<View>(R.id.sheet_scan).isShown)
        view.findViewById<View>(R.id.sheet_scan).performClick()
        // Scan reports index 4, appended after the three indices from the first part.
        assertEquals(listOf(1, 0, 2, 4), picked)
    }
}
