package com.netease.android.flamingo.clouddisk.vm

import com.netease.android.core.base.viewmodel.BaseViewModel
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.clouddisk.modeldata.LoadState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The cloud-docs lists' state that AttachmentListCollector and the Fetch*ErrorHandler classes feed:
 * the load results of the attachment, favourites, recent-folder and recent lists, and the paging of
 * the attachment list.
 */
class CloudDocViewModel : BaseViewModel() {
    val PAGE_SIZE = 20

    internal val _attachmentFlow = MutableSharedFlow<LoadResult>()
    internal val _collectionFlow = MutableSharedFlow<LoadResult>()
    internal val _recentUseDirFlow = MutableSharedFlow<LoadResult>()
    internal val _recentlyFlow = MutableSharedFlow<LoadResult>()

    var attachListTotalCount = 0L
    var attachListTotalPage = 0L
    var attachListCurrentPage = 0L
    var arrivedBottom = false

    /** How a list load ended, with what it brought. */
    data class LoadResult(val state: LoadState, val resource: Resource<Any?>)
}
