/*
 * Exercises the screen that confirms scanned business cards before they are stored. Cards arrive
 * as a serializable list of CardCaseModel under EXTRA_OCR_RESULT_LIST, and each row has a check
 * box, an edit button and a delete button. A title-bar button converts the checked cards. One test
 * checks that converting stores only checked cards through CustomerBusinessRepository and that the
 * user's card case then lists the new card. The other test covers select all, editing through
 * CardScanResultActivity, and deleting cards until the screen closes.
 */
package com.netease.android.flamingo.customer

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.contact.awaitUi
import com.netease.android.flamingo.contact.rows
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.cardcase.CardCaseModel
import com.netease.android.flamingo.customer.business.cardcase.CardCaseToBeConfirmActivity
import com.netease.android.flamingo.customer.business.cardcase.CardScanResultActivity
import com.netease.android.flamingo.customer.business.cardcase.MyCardCaseActivity
import com.netease.android.flamingo.customer.business.data.CustomerBusinessRepository
import kotlinx.coroutines.runBlocking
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
class CardCaseToBeConfirmActivityTest {

    /**
     * The names are wrapped in an ArrayList so the extra is serializable; every card gets the same
     * company, an email built from its name and a local file image URL.
     */
    private fun open(vararg names: String): CardCaseToBeConfirmActivity {
        signIn("alice@acme.example", "Alice#2024")
        val cards = ArrayList(names.map { CardCaseModel(name = it, company = "Oceanic Shipping Co", email = "$it@oceanic.example", imgUrl = "file:///$it.jpg") })
        val intent = Intent(RuntimeEnvironment.getApplication(), CardCaseToBeConfirmActivity::class.java)
            .putExtra(CardCaseToBeConfirmActivity.EXTRA_OCR_RESULT_LIST, cards)
        return Robolectric.buildActivity(CardCaseToBeConfirmActivity::class.java, intent).setup().get()
    }

    /**
     * Finds a row by the shown card name; it throws if no laid-out row has that name.
     */
    private fun CardCaseToBeConfirmActivity.row(name: String) =
        findViewById<RecyclerView>(R.id.rv_card_case).rows().first { it.findViewById<TextView>(R.id.card_name).text == name }

    /**
     * The convert action is the first child of the common title bar's right-hand frame.
     */
    private fun CardCaseToBeConfirmActivity.convertButton() =
        findViewById<FrameLayout>(com.netease.android.flamingo.common.R.id.common_title_right).getChildAt(0) as TextView

    /**
     * Blocks on the repository call and treats null data as no stored cards.
     */
    private fun storedCardNames() = runBlocking { CustomerBusinessRepository.listCards() }.data.orEmpty().map { it.name }

    @Test
    fun convertStoresOnlyTheCheckedCardAndCloses() {
        val activity = open("Maya", "Leo")
        awaitUi("two cards listed") { activity.findViewById<RecyclerView>(R.id.rv_card_case).rows().size == 2 }
        // The stored names are captured first, so the later check holds whatever cards the server
        // already had.
        val before = storedCardNames()

        // Cards start checked, so this tap unchecks one card, leaving the other to convert; select
        // all is no longer ticked.
        activity.row("Leo").findViewById<CheckBox>(R.id.card_check).performClick()
        assertFalse(activity.findViewById<CheckedTextView>(R.id.select_all).isChecked)
        activity.convertButton().performClick()

        awaitUi("converted and closed") { activity.isFinishing }
        // Exactly one name is added, at the end of the stored list.
        assertEquals(before + "Maya", storedCardNames())
        // The user's card case lists it.
        val cardCase = Robolectric.buildActivity(MyCardCaseActivity::class.java).setup().get()
        val cards = cardCase.findViewById<RecyclerView>(R.id.rv_my_cards)
        // The list is ready once it has one row more than the stored count taken before
        // conversion.
        awaitUi("card case listed") { cards.rows().size == before.size + 1 }
        assertEquals("Maya", cards.rows().last().findViewById<TextView>(android.R.id.text1).text)
    }

    @Test
    fun selectAllEditAndDeleteChangeTheList() {
        val activity = open("Maya", "Leo")
        awaitUi("two cards listed") { activity.findViewById<RecyclerView>(R.id.rv_card_case).rows().size == 2 }
        val selectAll = activity.findViewById<CheckedTextView>(R.id.select_all)

        // Everything starts checked: select all clears every card and the convert button.
        selectAll.performClick()
        // The first tap unchecks every card; with none checked the label reads "Select all" and
        // convert is disabled.
        awaitUi("all unchecked") { !activity.row("Maya").findViewById<CheckBox>(R.id.card_check).isChecked }
        assertEquals("Select all", selectAll.text)
        assertFalse(activity.convertButton().isEnabled)
        // A second tap checks all cards again, which enables convert.
        selectAll.performClick()
        assertTrue(activity.convertButton().isEnabled)

        // Edit opens the card; saving it there replaces the card in this list.
        activity.row("Leo").findViewById<View>(R.id.card_edit).performClick()
        // Robolectric only records the started intent, so the editor is built from that intent by
        // hand.
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(CardScanResultActivity::class.java.name, edit.component!!.className)
        val editor = Robolectric.buildActivity(CardScanResultActivity::class.java, edit).setup().get()
        editor.findViewById<EditText>(R.id.edit_name).setText("Leo Martin")
        (editor.findViewById<FrameLayout>(com.netease.android.flamingo.common.R.id.common_title_right).getChildAt(0)).performClick()
        // Saving in the editor replaces the card in this list, so the new name appears in a row.
        awaitUi("edited card shown") { activity.findViewById<RecyclerView>(R.id.rv_card_case).rows().any { it.findViewById<TextView>(R.id.card_name).text == "Leo Martin" } }

        activity.row("Maya").findViewById<View>(R.id.card_delete).performClick()
        awaitUi("one card left") { activity.findViewById<RecyclerView>(R.id.rv_card_case).rows().size == 1 }
        // One card remains, so the screen stays open.
        assertFalse(activity.isFinishing)
        // Deleting the last card closes the screen.
        activity.row("Leo Martin").findViewById<View>(R.id.card_delete).performClick()
        // No wait is needed: removing the last card finishes the activity during the click.
        assertTrue(activity.isFinishing)
    }
}
