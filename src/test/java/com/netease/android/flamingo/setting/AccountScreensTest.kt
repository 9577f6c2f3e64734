/*
 * Robolectric tests for three settings screens. The first is account and security, which shows the
 * signed-in email and opens the password change or the account manager. The second is About, which
 * shows the version and opens an info dialog after two taps on the icon. The third is the
 * area-code picker, started for a result from the login screen: it jumps by its letter index,
 * filters by search, and hands the chosen code back to the login's areaCode field.
 */
package com.netease.android.flamingo.setting

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.authority.AuthorityManager
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.ui.views.LetterIndexView
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.login.ChangePwdActivity
import com.netease.android.flamingo.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Runs everything queued on the main looper. Inside await it lets posted list updates land
     * before each check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun accountAndSecurityOffersTheChangeOfPasswordOnlyWhereItIsAllowed() {
        signIn("alice@acme.example", "Alice#2024")
        // Builds the screen only after alice's permission has arrived, since it decides whether
        // the password row shows.
        await("alice may change her password") { AuthorityManager.get().enableChangePwd() }
        val screen = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        assertEquals("alice@acme.example", screen.findViewById<TextView>(R.id.email).text.toString())
        screen.findViewById<View>(R.id.containerChangePsd).performClick()
        val change = shadowOf(screen).nextStartedActivity
        assertEquals(ChangePwdActivity::class.java.name, change.component!!.className)
        // The email reaches ChangePwdActivity under the extra key extra_email.
        assertEquals("alice@acme.example", change.getStringExtra("extra_email"))
        screen.findViewById<View>(R.id.containerAccountManager).performClick()
        assertEquals(AccountActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        signIn("carol@beta.example", "Carol#2024")
        val carols = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        // Carol's account is not allowed to change the password, so the row is GONE for her.
        assertEquals(View.GONE, carols.findViewById<View>(R.id.containerChangePsd).visibility)
    }

    @Test
    fun aboutShowsTheVersionAndTwoTapsOnTheIconTheAppInfo() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version 1.2.4", about.findViewById<TextView>(R.id.versionName).text.toString())
        about.findViewById<View>(R.id.appIcon).performClick()
        about.findViewById<View>(R.id.appIcon).performClick()
        val info = ShadowDialog.getLatestDialog()
        val text = info.findViewById<TextView>(R.id.info).text.toString()
        // The info text starts with the version name and the version code, each on its own line.
        // Passing text as the message shows the whole text if the check fails.
        assertTrue(text, text.startsWith("ver: 1.2.4\ncode: 112\n"))
        info.findViewById<View>(R.id.ok).performClick()
        assertFalse(info.isShowing)
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    fun theAreaCodePickerFindsByLetterAndSearchAndHandsTheCodeToTheLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tab_company_contacts).performClick()
        login.findViewById<View>(R.id.areaCode).performClick()
        // The login starts the picker for a result. The same intent builds the picker and later
        // routes its result back.
        val request = shadowOf(login).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(AreaCodeSelectActivity::class.java, request).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // The list loads asynchronously, so the looper is idled on each poll until all five codes
        // show.
        await("the codes listed") { idle(); list.adapter!!.itemCount == 5 }

        // The letter index: J is the third of C H J S U.
        val index = picker.findViewById<LetterIndexView>(R.id.letterIndexView)
        val now = SystemClock.uptimeMillis()
        // A touch at half the index height picks J, the third letter, so the list scrolls until
        // index 2 is the first visible row.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, index.height * 0.5f, 0))
        idle()
        assertEquals(2, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        picker.findViewById<SiriusSearchBar>(R.id.searchBar).searchEditView.setText("sing")
        // Advances the clock 300 ms so the delayed search, run after typing, takes effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        await("the search result") { idle(); list.adapter!!.itemCount == 1 }
        // Tapping the only match sets the result and finishes the picker.
        list.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        // Hands the picker's result to the login by hand, with the original request, as the two
        // activities were built separately.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("+65", login.findViewById<TextView>(R.id.areaCode).text.toString())
    }
}
