package com.netease.android.flamingo.customer.business.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.netease.android.core.http.Resource
import com.netease.android.flamingo.customer.business.model.PageResult

/**
 * Pages a list that the server hands out by page number (from 1) and page size. The list ends on
 * the page that reaches its total; a failed call is a load error.
 */
class PagePagingSource<T : Any>(
    private val fetch: suspend (page: Int, pageSize: Int) -> Resource<PageResult<T>>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        val resource = fetch(page, params.loadSize)
        val result = resource.data
        if (!resource.isSuccess() || result == null) {
            return LoadResult.Error(IllegalStateException("page $page: ${resource.code} ${resource.message}"))
        }
        val list = result.list.orEmpty()
        val end = list.isEmpty() || page * params.loadSize >= result.total
        return LoadResult.Page(list, if (page == 1) null else page - 1, if (end) null else page + 1)
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
