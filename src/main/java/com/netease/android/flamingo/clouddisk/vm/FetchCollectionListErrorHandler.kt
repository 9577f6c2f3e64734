/*
 * Reports any failed collection-list fetch on the view model's _collectionFlow as one LoadResult:
 * state RefreshFailBottom with an error resource that has no data.
 */
package com.netease.android.flamingo.clouddisk.vm

import com.netease.android.core.http.Resource
import com.netease.android.flamingo.clouddisk.modeldata.CollectionPageResponse
import com.netease.android.flamingo.clouddisk.modeldata.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class FetchCollectionListErrorHandler(private val viewModel: CloudDocViewModel) {
    /**
     * Being an operator invoke, an instance is called like a function.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<CollectionPageResponse>>,
        throwable: Throwable
    ) {
        viewModel._collectionFlow.emit(
            CloudDocViewModel.LoadResult(
                LoadState.RefreshFailBottom,
                Resource.error("", null)
            )
        )
    }
}
