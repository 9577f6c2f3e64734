/*
 * Acts as the collector for a first-page attachment-list load: each emitted value becomes one
 * LoadResult on the view model's _attachmentFlow, and a usable value also rewrites the view
 * model's paging fields so later page loads continue from page 1.
 */
package com.netease.android.flamingo.clouddisk.vm

import com.netease.android.core.http.Resource
import com.netease.android.flamingo.clouddisk.modeldata.LoadState
import com.netease.android.flamingo.common.export.mail.EmailsAttachmentList
import kotlinx.coroutines.flow.FlowCollector

internal class AttachmentListCollector<T>(private val viewModel: CloudDocViewModel) :
    FlowCollector<EmailsAttachmentList?> {
    override suspend fun emit(value: EmailsAttachmentList?) {
        if (value == null) {
            viewModel._attachmentFlow.emit(
                CloudDocViewModel.LoadResult(
                    LoadState.RefreshSuccess,
                    Resource.netError(null)
                )
            )
            return
        }
        // Only an explicit true counts as not ready; a null flag falls through to the total check.
        if (value.notReady == true) {
            viewModel._attachmentFlow.emit(
                CloudDocViewModel.LoadResult(
                    LoadState.ServerDataIsNotReady,
                    Resource.success(null)
                )
            )
            return
        }
        val total = value.total
        if (total == null) {
            viewModel._attachmentFlow.emit(
                CloudDocViewModel.LoadResult(
                    LoadState.RefreshSuccess,
                    Resource.error("")
                )
            )
            return
        }
        // Example: with a page size of 20, a total of 45 gives 45 / 20 = 2 plus 1 for the
        // remainder, so 3 pages, while a total of 40 gives exactly 2.
        viewModel.attachListTotalCount = total.toLong()
        // Page count rounded up; an empty list still counts as one page
        viewModel.attachListTotalPage =
            if (viewModel.attachListTotalCount == 0L) 1 else (viewModel.attachListTotalCount / viewModel.PAGE_SIZE) + if (viewModel.attachListTotalCount % viewModel.PAGE_SIZE == 0L) 0 else 1
        viewModel.arrivedBottom = false
        viewModel.attachListCurrentPage = 1L
        // When page 1 is the only page, arrivedBottom is set and RefreshBottom signals that no
        // further pages follow.
        if (viewModel.attachListCurrentPage == viewModel.attachListTotalPage) {
            viewModel.arrivedBottom = true
            viewModel._attachmentFlow.emit(
                CloudDocViewModel.LoadResult(
                    LoadState.RefreshBottom,
                    Resource.success(value)
                )
            )
        } else {
            viewModel._attachmentFlow.emit(
                CloudDocViewModel.LoadResult(
                    LoadState.RefreshSuccess,
                    Resource.success(value)
                )
            )
        }
    }
}
