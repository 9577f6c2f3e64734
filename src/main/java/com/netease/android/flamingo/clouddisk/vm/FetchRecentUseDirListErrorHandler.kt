/*
 * Reports any failed recent-use directory fetch on the view model's _recentUseDirFlow as one
 * LoadResult: state RefreshFailBottom with an error resource that has no data.
 */
package com.netease.android.flamingo.clouddisk.vm

import com.netease.android.core.http.Resource
import com.netease.android.flamingo.clouddisk.modeldata.LoadState
import com.netease.android.flamingo.clouddisk.modeldata.RecentUseDirResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FetchRecentUseDirListErrorHandler(private val viewModel: CloudDocViewModel) {
    /**
     * Being an operator invoke, an instance is called like a function.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<RecentUseDirResponse>>,
        throwable: Throwable
    ) {
        viewModel._recentUseDirFlow.emit(
            CloudDocViewModel.LoadResult(
                LoadState.RefreshFailBottom,
                Resource.error("", null)
            )
        )
    }
}
