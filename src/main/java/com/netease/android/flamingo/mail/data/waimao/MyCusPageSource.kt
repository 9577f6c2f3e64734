/*
 * Pages the current user's customers from CustomerManager into a Paging 3 source whose key is an
 * item offset, not a page number. Each load asks for `loadSize` items starting at the key. A
 * failed response becomes a paging error carrying the server message.
 */
package com.netease.android.flamingo.mail.data.waimao

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.netease.android.flamingo.customer.CustomerManager
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel

class MyCusPageSource : PagingSource<Int, CustomerUiModel>() {

    private var customManager = CustomerManager

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomerUiModel> {
        // A null key (the first load or a refresh) starts at offset 0.
        val currentPage = params.key ?: 0
        val response =
            customManager.listMyCustomerPaging(currentPage, params.loadSize)
        log("currentPage$currentPage size${response.data?.size ?: 0}")
        return if (response.isSuccess()) {
            val nextKey = response.data?.run {
                if (isNotEmpty()) {
                    // The next key advances by the number of items received, e.g. key 0 with 20
                    // items gives 20. An empty or null list yields null, which ends paging.
                    currentPage + size
                } else {
                    null
                }
            }

            // prevKey is always null, so the list only grows forward.
            LoadResult.Page(
                data = response.data ?: emptyList(),
                prevKey = null,
                nextKey = nextKey
            )
        } else {
            LoadResult.Error(InternalError(response.message))
        }
    }

    fun log(msg: String) {
        Log.d("PageSource", msg)
    }

    /**
     * Returning null makes every refresh reload from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, CustomerUiModel>): Int? {
        return null
    }
}
