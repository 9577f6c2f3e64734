package com.netease.android.flamingo.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.contact.data.ContactDatabase
import com.netease.android.flamingo.contact.data.ContactRepository
import kotlinx.coroutines.Dispatchers

/** Changes to the current user's personal contacts. */
class ContactViewModel : ViewModel() {

    /** Deletes the contacts on the server, then from the store, and tells the contact listeners. */
    fun deleteContact(ids: List<String>): LiveData<Resource<Any?>> = liveData(Dispatchers.IO) {
        val result = ContactRepository.deletePersonalContacts(ids)
        if (result.isSuccess()) {
            ContactDatabase.get().contactDao().delete(ids)
            ContactManager.dispatch { it.onContactDeleted() }
        }
        emit(result)
    }
}
