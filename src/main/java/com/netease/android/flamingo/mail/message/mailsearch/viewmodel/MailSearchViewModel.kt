package com.netease.android.flamingo.mail.message.mailsearch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.flamingo.mail.data.MailRepository
import com.netease.android.flamingo.mail.data.db.MessageModule
import com.netease.android.flamingo.mail.data.http.MailSearchBody
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.message.mailsearch.SearchKeyItem
import com.netease.android.flamingo.mail.viewmodels.ListLoadState
import com.netease.android.flamingo.mail.viewmodels.modelstate.SourceModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** The mails a search found, where they came from and how many there are in all. */
class SearchResult(
    val dataSource: SourceModelState.DataSource,
    val totalCount: Int,
    val searchState: ListLoadState,
    val data: List<MessageListModel>?
)

/**
 * Searches the local mail store in one pass, or the mail host page by page. A new search drops the
 * one still running, so only the latest one answers.
 */
class MailSearchViewModel : AppViewModel() {
    private val result = MutableLiveData<SearchResult>()
    val mutableLiveData: LiveData<SearchResult> = result

    private var job: Job? = null
    /** Counts the searches started; a result answers only if no later search has started. */
    private var generation = 0
    private var netRequest: SearchRequest? = null
    private var loaded = 0
    private var bottom = false

    /** Whether the last search has nothing more to load. */
    fun arriveBottom(): Boolean = bottom

    fun searchFromLocal(request: SearchRequest) {
        job?.cancel()
        netRequest = null
        val key = request.searchKeyItem
        val gen = ++generation
        job = launch {
            val mails = MessageModule.messageDao().search(key.key, key.searchType == SearchKeyItem.TYPE_EXACT, request.filter)
            val state = if (mails.isEmpty()) ListLoadState.RefreshEmpty else ListLoadState.RefreshSuccess
            publish(gen, SearchResult(SourceModelState.DataSource.Local, mails.size, state, mails), mails.size, true)
        }
    }

    /** The first page of the search from the mail host. */
    fun refreshNet(request: SearchRequest) {
        job?.cancel()
        netRequest = request
        val gen = ++generation
        job = launch { publishPage(gen, request, 0) }
    }

    /** The next page of the last search from the mail host; nothing while a page is on its way. */
    fun searchLoadMoreFromCloud() {
        val request = netRequest ?: return
        if (job?.isActive == true) return
        val gen = generation
        val start = loaded
        job = launch { publishPage(gen, request, start) }
    }

    private suspend fun publishPage(gen: Int, request: SearchRequest, start: Int) {
        val refresh = start == 0
        val page = fetch(request, start)
        if (page == null) {
            val state = if (refresh) ListLoadState.RefreshError else ListLoadState.LoadMoreError
            publish(gen, SearchResult(SourceModelState.DataSource.Net, 0, state, null), start, bottom)
            return
        }
        val mails = page.mails.orEmpty()
        val end = start + mails.size >= page.total
        val state = when {
            mails.isEmpty() -> if (refresh) ListLoadState.RefreshEmpty else ListLoadState.LoadMoreEmpty
            end -> if (refresh) ListLoadState.RefreshNotFull else ListLoadState.LoadMoreNotFull
            else -> if (refresh) ListLoadState.RefreshSuccess else ListLoadState.LoadMoreSuccess
        }
        publish(gen, SearchResult(SourceModelState.DataSource.Net, page.total, state, mails), start + mails.size, end)
    }

    /** Hands the result on, on the main thread, if no later search has started meanwhile. */
    private suspend fun publish(gen: Int, searchResult: SearchResult, loadedCount: Int, atBottom: Boolean) =
        withContext(Dispatchers.Main) {
            if (gen != generation) return@withContext
            loaded = loadedCount
            bottom = atBottom
            result.value = searchResult
        }

    private suspend fun fetch(request: SearchRequest, start: Int) = request.searchKeyItem.let { key ->
        MailRepository.search(MailSearchBody(key.key, key.searchType == SearchKeyItem.TYPE_EXACT, request.filter, start, request.limit))
            .let { if (it.isSuccess) it.data else null }
    }
}
