/*
 * Opens ContactSelectActivity for a signed-in user and checks its team list. In single choice, a
 * tap finishes the activity with the tapped team. In multiple choice, taps check rows and OK
 * returns the checked ones. A user without teams gets an empty page whose create button adds a
 * team that then shows in the list. Results are read from the activity's result intent as a
 * serializable list of ItemTeam, and every step waits with awaitUi because the list is filled
 * asynchronously from the server.
 */
package com.netease.android.flamingo.contact

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.contact.data.ItemTeam
import com.netease.android.flamingo.im.utils.IMInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamSelectFragmentTest {

    /**
     * The user is signed in and IM is initialised before the activity is built; multiChoose goes
     * to EXTRA_MULTI_CHOOSE and selects single or multiple choice.
     */
    private fun open(email: String, password: String, multiChoose: Boolean): ContactSelectActivity {
        signIn(email, password)
        IMInitializer.init(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactSelectActivity::class.java)
            .putExtra(ContactSelectActivity.EXTRA_MULTI_CHOOSE, multiChoose)
        return Robolectric.buildActivity(ContactSelectActivity::class.java, intent).setup().get()
    }

    private fun ContactSelectActivity.list() = findViewById<RecyclerView>(R.id.contact_list_view)

    /**
     * Matches a row by its shown team name; first throws NoSuchElementException if no laid-out row
     * has it, so call this only after the list has loaded.
     */
    private fun ContactSelectActivity.teamRow(name: String) =
        list().rows().first { it.findViewById<TextView>(R.id.team_name).text == name }

    /**
     * The extra comes back as Serializable, so the cast to List<ItemTeam> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ContactSelectActivity.resultTeams() =
        (shadowOf(this).resultIntent.getSerializableExtra(ContactSelectActivity.EXTRA_SELECTED_TEAMS) as List<ItemTeam>).map { it.name }

    @Test
    fun aTapOnATeamReturnsThatTeam() {
        val activity = open("alice@acme.example", "Alice#2024", multiChoose = false)
        // This user has exactly two teams, so two rows mean the load has finished.
        awaitUi("alice's two teams listed") { activity.list().rows().size == 2 }
        // The member count is shown as text such as "3 members".
        assertEquals("3 members", activity.teamRow("Acme all hands").findViewById<TextView>(R.id.team_member_count).text)
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.create_team).visibility)

        // In single choice, one tap selects, sets RESULT_OK and finishes at once, without an OK
        // press.
        activity.teamRow("Sales").performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("Sales"), activity.resultTeams())
    }

    @Test
    fun inMultipleChoiceTapsCheckTeamsAndOkReturnsTheChecked() {
        val activity = open("alice@acme.example", "Alice#2024", multiChoose = true)
        awaitUi("alice's teams listed") { activity.list().rows().size == 2 }
        val ok = activity.findViewById<Button>(R.id.contact_select_ok)
        // OK starts disabled because nothing is checked yet.
        assertFalse(ok.isEnabled)

        activity.teamRow("Acme all hands").performClick()
        // The row is looked up again after the tap and read until its check box shows checked; the
        // activity stays open.
        awaitUi("the tapped team checked") { activity.teamRow("Acme all hands").findViewById<CheckBox>(R.id.team_check).isChecked }
        assertFalse(activity.isFinishing)
        // The OK label carries the number of checked teams.
        assertEquals("OK (1)", ok.text)

        ok.performClick()
        assertEquals(listOf("Acme all hands"), activity.resultTeams())
    }

    @Test
    fun withNoTeamTheEmptyPageCreatesOneAndTheListReloads() {
        // This user has no teams, so the empty page shows instead of the list.
        val activity = open("carol@beta.example", "Carol#2024", multiChoose = false)
        val create = activity.getString(R.string.contact__create_team)
        // The empty page's button is found by its label, searching the whole window.
        awaitUi("the empty page") { activity.window.decorView.findButton(create) != null }
        // The create_team entry stays hidden while the empty page shows and appears once a team
        // exists.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.create_team).visibility)

        activity.window.decorView.findButton(create)!!.performClick()

        // isShown is required because the list is hidden while the empty page is up.
        awaitUi("the new team listed") { activity.list().isShown && activity.list().rows().size == 1 }
        // The created team takes the user's display name.
        assertEquals("Carol Wang", activity.list().rows()[0].findViewById<TextView>(R.id.team_name).text)
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.create_team).visibility)
    }

    /**
     * Depth-first search that returns the first shown Button whose text equals the label; groups
     * recurse into their children, and any other view gives null.
     */
    private fun View.findButton(text: String): Button? = when {
        this is Button && this.text == text && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findButton(text) }
        else -> null
    }
}
