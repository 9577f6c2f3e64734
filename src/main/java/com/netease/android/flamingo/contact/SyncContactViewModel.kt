package com.netease.android.flamingo.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.contact.data.ContactDatabase
import com.netease.android.flamingo.contact.data.ContactRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fetches the personal contacts anew, for instance after the server has made some from mail priorities. */
class SyncContactViewModel : ViewModel() {

    /** Replaces the stored personal contacts of the account, if it is the current one, with the server's. */
    fun syncPersonalContact(email: String) {
        if (email.isEmpty() || email != AccountManager.getEmail()) return
        viewModelScope.launch(Dispatchers.IO) {
            val result = ContactRepository.listPersonalContacts()
            if (result.isSuccess()) {
                ContactDatabase.get().contactDao().replacePersonal(result.data.orEmpty())
                ContactManager.dispatch { it.onContactChanged() }
            }
        }
    }
}
