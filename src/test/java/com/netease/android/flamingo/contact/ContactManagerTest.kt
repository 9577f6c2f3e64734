package com.netease.android.flamingo.contact

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.contact.data.ContactDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactManagerTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val events = mutableListOf<String>()
    private val listener = object : ContactManager.OnContactChangeListener {
        override fun onContactSyncStart() {
            events += "start"
        }

        override fun onContactSyncComplete() {
            events += "complete"
        }

        override fun onContactDeleted() {
            events += "deleted"
        }

        override fun onContactChanged() {
            events += "changed"
        }
    }

    @After
    fun tearDown() {
        owner.registry.currentState = Lifecycle.State.DESTROYED
        ContactDatabase.destroy()
    }

    /** Waits until every sync started has completed (a sync asked for while one runs is dropped). */
    private fun awaitSyncsDone() = awaitUi("syncs done") {
        events.count { it == "start" } in 1..events.count { it == "complete" }
    }

    /** The stored seed contacts (other tests may add personal contacts to the same server). */
    private fun storedIds(): List<String> =
        ContactDatabase.get().readableDatabase.rawQuery("SELECT id FROM contact ORDER BY id", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
            .filter { it.startsWith("c-") || it in setOf("p-frank", "p-grace", "p-henry", "p-old") }

    @Test
    fun syncStoresTheOrganisationAndPersonalContactsAndADeletionReachesTheStore() {
        ContactManager.addOnContactChangeListener(owner, listener)
        // The app syncs the contacts when a user signs in.
        signIn("alice@acme.example", "Alice#2024")
        awaitSyncsDone()
        assertEquals(listOf("start", "changed", "complete"), events.take(3))
        // Alice's organisation and her own contacts; Beta's members are not hers.
        assertEquals(listOf("c-alice", "c-bob", "c-support", "p-frank", "p-grace"), storedIds())
        // Only members with an account count as having user info; Bob is found by his main address.
        val found = ContactDatabase.get().contactDao().listSimpleContactByEmailsHasUserInfo(
            listOf("bob@acme.example", "support@acme.example", "frank@partner.example", "carol@beta.example")
        )
        assertEquals(listOf("Bob Li"), found.map { it.name })

        var deleted: Resource<Any?>? = null
        ContactManager.viewModel.deleteContact(listOf("p-frank")).observeForever { deleted = it }
        awaitUi("deleted") { deleted != null && "deleted" in events }
        assertTrue(deleted!!.isSuccess())
        assertEquals(listOf("c-alice", "c-bob", "c-support", "p-grace"), storedIds())

        // A second device still holding the contact drops it at its next increment.
        ContactDatabase.get().contactDao().setSyncTime(0)
        ContactDatabase.get().writableDatabase.execSQL(
            "INSERT INTO contact VALUES ('p-frank', 'Frank Wu', '', '', 'frank@partner.example', '', '', 1)"
        )
        events.clear()
        ContactManager.syncContactForLoginUserIncrement()
        awaitSyncsDone()
        assertEquals(listOf("c-alice", "c-bob", "c-support", "p-grace"), storedIds())

        // Fetching the personal contacts anew replaces the stored ones and keeps the members.
        ContactDatabase.get().writableDatabase.execSQL(
            "INSERT INTO contact VALUES ('p-old', 'Old', '', '', 'old@partner.example', '', '', 1)"
        )
        events.clear()
        ContactManager.syncContactViewModel.syncPersonalContact("bob@acme.example")
        ContactManager.syncContactViewModel.syncPersonalContact("alice@acme.example")
        awaitUi("personal contacts fetched") { "changed" in events }
        assertEquals(listOf("c-alice", "c-bob", "c-support", "p-grace"), storedIds())
    }
}
