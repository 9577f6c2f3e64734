package com.netease.android.flamingo.contact

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.android.core.UIThreadHelper
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.contact.data.ContactDatabase
import com.netease.android.flamingo.contact.data.ContactRepository
import com.netease.android.flamingo.contact.data.ContactUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The current user's contacts: it syncs them from the contact host into the user's contact store
 * and tells the listeners, on the main thread, how the sync went. A listener bound to a lifecycle
 * owner is dropped when the owner is destroyed.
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var syncJob: Job? = null

    /** Deletes personal contacts. */
    val viewModel by lazy { ContactViewModel() }

    /** Syncs the personal contacts again after the server has rebuilt them. */
    val syncContactViewModel by lazy { SyncContactViewModel() }

    fun addOnContactChangeListener(owner: LifecycleOwner?, listener: OnContactChangeListener) {
        listeners.add(listener)
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(listener)
        })
    }

    /** Syncs the logged-in user's contacts changed since the last sync. */
    fun syncContactForLoginUserIncrement() {
        if (AccountManager.getCurrentUser() != null) sync()
    }

    /** Syncs the contacts changed since the last sync, for the given account if it is the current one. */
    fun syncContactIncrement(email: String) {
        if (email.isNotEmpty() && email == AccountManager.getEmail()) sync()
    }

    /** One sync at a time: a call while one runs is dropped. A failed call cancels the sync. */
    @Synchronized
    private fun sync() {
        if (syncJob?.isActive == true) return
        syncJob = scope.launch {
            dispatch { it.onContactSyncStart() }
            val dao = ContactDatabase.get().contactDao()
            val result = ContactRepository.syncContacts(dao.getSyncTime())
            val changes = result.data
            if (!result.isSuccess() || changes == null) {
                dispatch { it.onContactSyncCancel() }
                return@launch
            }
            val updated = changes.contacts.orEmpty()
            val deleted = changes.deletedIds.orEmpty()
            dao.upsert(updated)
            dao.delete(deleted)
            dao.setSyncTime(changes.syncTime)
            if (updated.isNotEmpty() || deleted.isNotEmpty()) dispatch { it.onContactChanged() }
            dispatch { it.onContactSyncComplete() }
        }
    }

    internal fun dispatch(event: (OnContactChangeListener) -> Unit) {
        UIThreadHelper.runOnUIThread { listeners.forEach(event) }
    }
}
