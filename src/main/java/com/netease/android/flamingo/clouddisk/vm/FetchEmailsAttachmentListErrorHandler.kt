/*
 * Reports any failed email-attachment-list fetch on the view model's _attachmentFlow as one
 * LoadResult: state RefreshFailBottom with an error resource that has no data.
 */
package com.netease.android.flamingo.clouddisk.vm

import com.netease.android.core.http.Resource
import com.netease.android.flamingo.clouddisk.modeldata.LoadState
import com.netease.android.flamingo.common.export.mail.EmailsAttachmentList
import kotlinx.coroutines.flow.FlowCollector

internal class FetchEmailsAttachmentListErrorHandler(private val viewModel: CloudDocViewModel) {
    /**
     * Being an operator invoke, an instance is called like a function.
     */
    suspend operator fun invoke(
        collector: FlowCollector<EmailsAttachmentList>,
        throwable: Throwable
    ) {
        viewModel._attachmentFlow.emit(
            CloudDocViewModel.LoadResult(
                LoadState.RefreshFailBottom,
                Resource.error("", null)
            )
        )
    }
}
