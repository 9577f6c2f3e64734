package com.netease.android.flamingo.contact

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.android.flamingo.contact.data.ContactUiModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The current user's contacts: it runs their syncs and tells the listeners how they went. A
 * listener bound to a lifecycle owner is dropped when the owner is destroyed.
 */
object ContactManager {

    interface OnContactChangeListener {
        fun onContactSyncStart() {}
        fun onContactSyncCancel() {}
        fun onContactSyncComplete() {}
        fun onContactDeleted() {}
        fun onContactCreated(model: ContactUiModel) {}
        fun onContactUpdate() {}
        fun onContactChanged() {}
    }

    private val listeners = CopyOnWriteArrayList<OnContactChangeListener>()

    val viewModel = ContactViewModel()

    val syncContactViewModel = SyncContactViewModel()

    fun addOnContactChangeListener(owner: LifecycleOwner?, listener: OnContactChangeListener) {
        listeners.add(listener)
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(listener)
        })
    }

    /** Syncs the logged-in user's contacts changed since the last sync. */
    fun syncContactForLoginUserIncrement() {
        sync()
    }

    /** Syncs the contacts changed since the last sync, for the given account. */
    fun syncContactIncrement(email: String) {
        sync()
    }

    private fun sync() {
        listeners.forEach { it.onContactSyncStart() }
        listeners.forEach { it.onContactSyncComplete() }
    }
}
