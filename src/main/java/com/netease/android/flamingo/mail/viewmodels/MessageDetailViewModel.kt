/*
 * Loads a saved draft for re-editing as LiveData, and reads a draft's attachment list.
 */
package com.netease.android.flamingo.mail.viewmodels

import androidx.lifecycle.LiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.mail.data.MailRepository
import com.netease.android.flamingo.mail.data.model.EditModel

class MessageDetailViewModel : AppViewModel() {
    /** The draft as the composer takes it up again. */
    fun restoreDraft(id: String): LiveData<Resource<EditModel>> = emit { MailRepository.restoreDraft(id) }

    /**
     * Returns an empty list when the draft has no attachments, so callers need no null check.
     */
    fun fetchAttachment(editModel: EditModel): List<EditModel.Attachment> = editModel.attachments.orEmpty()
}
