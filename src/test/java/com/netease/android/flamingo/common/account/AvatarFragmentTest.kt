/*
 * Checks AvatarFragment nested two fragments deep, as it sits inside a tab under a tab host. After
 * a sign-in and a registered recall-message badge, it expects the avatar text "A" and a visible
 * head badge, and expects one click on the avatar to call showDrawer on the host two levels up,
 * past a tab that does not implement DrawerAction. The fragments are added with commitNow in the
 * order host, tab, avatar, so each parent's view exists before its child is added into it.
 * tearDown deletes every user, so the sign-in does not carry into later tests.
 */
package com.netease.android.flamingo.common.account

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.netease.android.core.views.AvatarView
import com.netease.android.flamingo.common.DrawerAction
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.badge.BadgeManager
import com.netease.android.flamingo.common.badge.RecallMessageBadge
import com.netease.android.flamingo.common.config.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AvatarFragmentTest {
    /** A fragment that holds another one in a frame: the tab host (with the drawer) and the tab. */
    open class Holder : Fragment() {
        /**
         * The frame gets a generated id because a child transaction needs a container id to add
         * into.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    class TabHost : Holder(), DrawerAction {
        /**
         * Counts showDrawer calls, so the test can check that one click opens the drawer exactly
         * once.
         */
        var opened = 0

        override fun showDrawer() {
            opened++
        }
    }

    @After
    fun tearDown() {
        AccountManager.getAllUser().toList().forEach { AccountManager.deleteUser(it) }
    }

    @Test
    fun showsTheUserWithTheBadgeAndOpensTheDrawer() {
        signIn("alice@acme.example", "Alice#2024")
        BadgeManager.addBadge("MAIL_TAG", "recall_message", RecallMessageBadge())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(root)
        val host = TabHost()
        activity.supportFragmentManager.beginTransaction().add(root.id, host).commitNow()
        val tab = Holder()
        // requireView succeeds here because commitNow has already run the host's onCreateView.
        host.childFragmentManager.beginTransaction().add(host.requireView().id, tab).commitNow()
        val avatar = AvatarFragment.newInstance("mail")
        tab.childFragmentManager.beginTransaction().add(tab.requireView().id, avatar).commitNow()
        // Runs posted main-looper work so the avatar and badge updates land before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val view = avatar.requireView()
        assertEquals("A", view.findViewById<AvatarView>(R.id.avatar_view).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.head_badge).visibility)
        view.findViewById<View>(R.id.avatar_view).performClick()
        assertEquals(1, host.opened)
    }
}
