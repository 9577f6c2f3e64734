/*
 * Runs the mail search screen: a search bar, a popup of history and quick suggestions, filter
 * tabs, a result list and a button to repeat the search in the cloud. A keyboard submit or a popup
 * pick goes through startSearch, which stores the keyword in currentSearchWord, resets the screen
 * and builds a local SearchRequest. collectFilter then lets the selected tab adjust that request,
 * and MailSearchViewModel runs the search. Every result comes back through the LiveData observer
 * in initObserver, which updates the count label, the list and the refresh layout. The cloud
 * button and load-more then go to the view model's network calls. currentSearchWord, currentSource
 * and currentTabList are shared by these paths, and currentTabList has to match the tabs actually
 * shown.
 */
package com.netease.android.flamingo.mail.message.mailsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.angcyo.tablayout.DslTabLayout
import com.netease.android.core.AppContext
import com.netease.android.core.base.ui.activity.BaseViewBindingActivity
import com.netease.android.core.extension.clipToRoundCorner
import com.netease.android.core.extension.dp2px
import com.netease.android.core.http.Status
import com.netease.android.core.log.Logger
import com.netease.android.core.util.EasyJson
import com.netease.android.core.util.TimeFormatter
import com.netease.android.core.util.hideSoftInputFromWindow
import com.netease.android.core.util.nowMillis
import com.netease.android.core.util.showFailInfo
import com.netease.android.core.util.showSuccessInfo
import com.netease.android.core.views.AvatarView
import com.netease.android.flamingo.common.ext.load
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.common.toast
import com.netease.android.flamingo.common.toastFailure
import com.netease.android.flamingo.common.toastSuccess
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.contact.data.ContactUiModel
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.data.model.EditModel
import com.netease.android.flamingo.mail.data.model.MessageListModel
import com.netease.android.flamingo.mail.databinding.MailMessageSearchBinding
import com.netease.android.flamingo.mail.message.contacmessage.ClientMailEventRegistry
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.ISearchRequest
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.MailSearchViewModel
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.SearchRequest
import com.netease.android.flamingo.mail.message.mailsearch.viewmodel.SearchSourceMode
import com.netease.android.flamingo.mail.message.receivermessage.BottomDecoration
import com.netease.android.flamingo.mail.message.writemessage.ComposeStater
import com.netease.android.flamingo.mail.message.writemessage.view.EditAttachment
import com.netease.android.flamingo.mail.viewmodels.ListLoadState
import com.netease.android.flamingo.mail.viewmodels.MailInfoViewModel
import com.netease.android.flamingo.mail.viewmodels.MessageDetailViewModel
import com.netease.android.flamingo.mail.viewmodels.modelstate.SourceModelState

@Route(path = "/mail/search_mail")
class MailSearchActivity : BaseViewBindingActivity<MailMessageSearchBinding>() {

    /**
     * Filled from the "search_mode" extra, which start() sets to MODEL_SEARCH; keeps its default
     * when the extra is absent.
     */
    @Autowired(name = "search_mode")
    @JvmField
    var currentModel: Int = MODEL_SEARCH

    /**
     * Holds the popup opened by showPreSearchPopup. It is set back to null whenever a search
     * starts, so later typing and saveHistory calls reach no popup until focus reopens one.
     */
    private var preSearchView: PreSearchView? = null
    /**
     * Each view model is built through its no-argument constructor by NewInstanceFactory and is
     * scoped to this activity.
     */
    private val mailInfoViewModel: MailInfoViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    private val searchViewModel: MailSearchViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    private val messageDetailVM: MessageDetailViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * The adapter gets four callbacks: a red-flag toggle, an item click, a bottom check and a
     * supplier of the current keyword. The last two read activity state when they run, so they see
     * the latest currentSearchWord and currentSource.
     */
    private val adapter = SearchResultMailMessageAdapter(
        { ele, isAdd ->
            mailInfoViewModel.markMessageAsRedFlag(ele, isAdd).observe(this) { res ->
                if (res.status == Status.SUCCESS) {
                    // isAdd picks the message: true reports a flag added, false reports a flag
                    // removed.
                    val info = if (isAdd) {
                        getString(R.string.mail__s_success_make_red_flag_format)
                    } else {
                        getString(R.string.mail__s_success_cancel_red_flag_format)
                    }
                    showSuccessInfo(info)
                } else if (res.status == Status.ERROR) {
                    // Only SUCCESS and ERROR give feedback; other statuses of the returned
                    // resource show nothing.
                    showFailInfo(getString(R.string.core__s_operate_fail))
                }
            }
        }, { data, dataList ->
            // 草稿夹
            if (data.fid == 2) {
                // A draft is restored and opened in the composer rather than in the detail view.
                dealItemClickOnDraft(data)
            } else {
                // The whole current list is passed along with the clicked id, so the detail screen
                // receives every listed message, not just this one.
                MessageDetailActivity.start(
                    this,
                    data.fid,
                    dataList,
                    data.id,
                    false,
                    ""
                )
            }
        }, {
            // True only when the view model reports the bottom and the last result came from the
            // network; local results never count as bottom here.
            searchViewModel.arriveBottom() && currentSource == SourceModelState.DataSource.Net
        }, {
            currentSearchWord
        }
    )

    /**
     * 记录ARouter传过来的address
     */
    @Autowired(name = "relation_address")
    @JvmField
    var relationAddress: String = ""

    /**
     * 记录ARouter传过来的name
     */
    @Autowired(name = "relation_name")
    @JvmField
    var relationName: String = ""

    /**
     * 搜索的当前关键词 用于筛选器重置搜索结果
     */
    private var currentSearchWord: SearchKeyItem = SearchKeyItem("", 0, 0)

    /**
     * Runs when a popup entry is chosen. The type decides the number given to the tab layout and
     * the SearchKeyItem built: ALL uses 0 and (key, 0, 0), THEME uses 1 and (key, 0, 1), SENDER
     * uses 3 and (key, 0, 3). After any type, including unknown ones, focus is cleared, the popup
     * is closed and the event is tracked.
     */
    private val searchAction: (PreSearchType, String, String) -> Unit = { type, key, jsonKey ->
        binding.searchLayout.searchBar.searchEditView.run {
            // The key is written into the box only when a selection position of zero or more is
            // reported; a position of -1 leaves the text unchanged.
            if (selectionStart >= 0) {
                setText(key)
            }
        }
        if (AppContext.isDebug()) {
            // Logged only in debug builds.
            Log.d("mailSearch", "搜索历史/快捷搜索 触发开始搜索")
        }
        when (type) {
            PreSearchType.ALL -> {
                switchTopSearch()
                binding.tabFilterLayout.filterLayout.l(0, true, true)
                startSearch(
                    SearchKeyItem(
                        key,
                        0,
                        0
                    )
                )
            }

            PreSearchType.THEME -> {
                switchTopSearch()
                binding.tabFilterLayout.filterLayout.l(1, true, true)
                startSearch(
                    SearchKeyItem(
                        key, 0, 1
                    )
                )
            }

            PreSearchType.SENDER -> {
                switchTopSearch()
                binding.tabFilterLayout.filterLayout.l(3, true, true)
                startSearch(
                    SearchKeyItem(
                        key, 0, 3
                    )
                )
            }

            PreSearchType.SENDER_EXACTLY -> {
                // jsonKey is expected to hold a serialized ContactSearchItem; a parse failure is
                // logged and gives null.
                val searchItem = try {
                    EasyJson.fromJson<ContactSearchItem>(jsonKey)
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
                // If the item parsed but has no contact, one is built from the accid and mail
                // parsed out of jsonKey, with empty strings where either is missing.
                if (searchItem?.contact == null) {
                    val accid = jsonKey.parseAccid() // parse 出来的是accid
                    val mailAddress = jsonKey.parseMail()
                    if (searchItem != null) {
                        searchItem.contact = ContactUiModel(
                            accid ?: "",
                            "",
                            "",
                            "",
                            mailAddress ?: "",
                            listOf((mailAddress ?: ""))
                        )
                    }
                }
                // This branch requires jsonKey to parse as a ContactSearchItem, because the item
                // is dereferenced here without a check.
                switchTopPerson(searchItem!!)
                binding.tabFilterLayout.filterLayout.l(0, true, true)

                // 精准匹配时用联系人邮箱去搜索
                binding.searchLayout.searchBar.searchEditView.setText(searchItem.mail)

                // This is the only search built with 1 as the second value; the other entries pass
                // 0.
                startSearch(
                    SearchKeyItem(
                        searchItem.mail, // 这里用匹配上的mail去搜一下
                        1,
                        3
                    )
                )

            }

            else -> {
            }
        }

        clearSearchFocus()
        MailPreSearchPopupWindow.cleanWindow()
        EventTracker.trackEvent("click_searchHistoryListItem_searchMailPage")
    }
    /**
     * collectFilter finds the active tab by index in this list, so it must match the tabs
     * currently added to the filter layout. Both switch functions update it together with the
     * views.
     */
    private var currentTabList: List<SearchTabItem> = normalTopWordTabList
    /**
     * Starts as Local and is overwritten by each observed result. The adapter's bottom check reads
     * it.
     */
    private var currentSource: SourceModelState.DataSource = SourceModelState.DataSource.Local

    override fun initViewBinding(): MailMessageSearchBinding {
        return MailMessageSearchBinding.inflate(layoutInflater)
    }

    override fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setStatusBarDarkText()
        setStatusBarColorResId(R.color.white)
        setNavColor(R.color.color_fill_2)
        initHeadContainer()
        initObserver()
        initRecyclerView()
        // Registers the adapter with ClientMailEventRegistry against this activity, so message
        // actions raised elsewhere can reach the listed items.
        ClientMailEventRegistry.registerMessageAction(this, adapter)
    }

    private fun clearSearchFocus() {
        // After focus is cleared, the focus listener opens the popup again only on the next focus
        // gain.
        binding.searchLayout.searchBar.searchEditView.clearFocus()
    }

    /**
     * 初始化顶部搜索栏及其点击事件
     */
    private fun initHeadContainer() {
        binding.searchLayout.searchContainer.visibility = View.VISIBLE
        initSearchView()
        binding.searchLayout.btCancel.setOnClickListener {
            finish()
        }
        initSearchFilter()
        binding.containerLabel.btSearchFromCloud.setOnClickListener {
            // A blank bar does nothing. Otherwise the cloud search reuses currentSearchWord, the
            // last started search, even if the box text was edited since.
            if (binding.searchLayout.searchBar.query.isNotBlank()) {
                startCloudSearch(currentSearchWord)
            }
        }
    }

    /**
     * 监听搜索结果并刷新列表
     */
    private fun initObserver() {

        // Each emission first hides the loading and empty views and shows the filter tabs, so the
        // tabs only appear once a search has returned.
        searchViewModel.mutableLiveData.observe(this) {
            // step0 查询结束关闭loading页面
            hideLoading()
            hideEmptyMsg()
            showFilterLayout()
            // step1 更新搜索结果数量标题
            currentSource = it.dataSource
            // Both sources show the label with the total count formatted in; only the string
            // resource differs.
            if (it.dataSource == SourceModelState.DataSource.Net) {
                binding.containerLabel.tvLocalLabel.text =
                    getString(R.string.mail__s_all_search_ocunt).format(it.totalCount)
                showResultLabel()
            } else {
                binding.containerLabel.tvLocalLabel.text =
                    getString(R.string.mail__s_local_search_count).format(
                        it.totalCount
                    )
                showResultLabel()
            }
            // The inline cloud loading row is always hidden here. The cloud button stays visible
            // after local results and disappears once network results arrive.
            if (it.dataSource == SourceModelState.DataSource.Net) {
                binding.containerLabel.llCloudLoading.visibility = View.GONE
                binding.containerLabel.btSearchFromCloud.visibility = View.GONE
            } else {
                binding.containerLabel.llCloudLoading.visibility = View.GONE
                binding.containerLabel.btSearchFromCloud.visibility = View.VISIBLE
            }
            // An empty local result hides the label again, overriding the showResultLabel call
            // above.
            if (it.dataSource == SourceModelState.DataSource.Local && it.searchState == ListLoadState.RefreshEmpty) {
                hideResultLabel()
            }
            // In the finish calls, the NotFull and Empty states pass true as the last argument,
            // while full pages and errors pass false.
            when (it.searchState) {
                ListLoadState.RefreshSuccess -> {
                    if (it.dataSource == SourceModelState.DataSource.Net) {
                        toastSuccess(getString(R.string.mail__s_search_success))
                    }
                    adapter.setData(it.data)
                    // Load-more is turned on here, but the Local check after this when turns it
                    // off again, so only network results keep it.
                    binding.searchSmartLayout.setEnableLoadMore(true)
                    binding.searchSmartLayout.finishRefresh(0, true, false)
                    binding.searchSmartLayout.finishLoadMore(
                        0,
                        true, false
                    )
                }

                // An empty refresh clears earlier rows, so results from a previous keyword do not
                // remain.
                ListLoadState.RefreshEmpty -> {
                    binding.containerLabel.llCloudLoading.visibility = View.GONE
                    showEmptyMsg()
                    adapter.clear()
                    binding.searchSmartLayout.finishRefresh(0, true, false)
                    binding.searchSmartLayout.finishLoadMore(
                        0,
                        true, false
                    )
                }

                // An error only finishes the refresh; the load-more footer is not finished here.
                ListLoadState.RefreshError -> {
                    showFailInfo(getString(R.string.core__str_loading_error_retry))
                    showEmptyMsg()
                    adapter.clear()
                    binding.searchSmartLayout.finishRefresh(0, true, true)
                }

                // Unlike RefreshSuccess, this branch does not enable load-more.
                ListLoadState.RefreshNotFull -> {
                    if (it.dataSource == SourceModelState.DataSource.Net) {
                        toastSuccess(getString(R.string.mail__s_search_success))
                    }
                    adapter.setData(it.data)
                    binding.searchSmartLayout.finishRefresh(0, true, true)
                    adapter.notifyDataSetChanged()
                }

                // When data is null, neither finish call runs.
                ListLoadState.LoadMoreSuccess -> {
                    it.data?.let { data ->
                        adapter.appendData(data)
                        binding.searchSmartLayout.finishRefresh(0, true, false)
                        binding.searchSmartLayout.finishLoadMore(
                            0,
                            true, false
                        )
                    }
                }

                // Failure passes false as the success flag to both finish calls.
                ListLoadState.LoadMoreError -> {
                    showFailInfo(getString(R.string.core__s_load_fail))
                    binding.searchSmartLayout.finishRefresh(0, false, false)
                    binding.searchSmartLayout.finishLoadMore(
                        0,
                        false,
                        false
                    )
                }

                ListLoadState.LoadMoreNotFull -> {
                    it.data?.let { data ->
                        adapter.appendData(data)
                        binding.searchSmartLayout.finishRefresh(0, true, true)
                        binding.searchSmartLayout.finishLoadMore(
                            0,
                            true, true
                        )
                    }
                }

                // No rows are appended; both loaders are only finished with true.
                ListLoadState.LoadMoreEmpty -> {
                    binding.searchSmartLayout.finishRefresh(0, true, true)
                    binding.searchSmartLayout.finishLoadMore(
                        0,
                        true, true
                    )
                }

                else -> {
                    // Any other state finishes both loaders as failed.
                    binding.searchSmartLayout.finishRefresh(0, false, false)
                    binding.searchSmartLayout.finishLoadMore(
                        0,
                        false,
                        false
                    )
                }
            }
            // This runs after the when and overrides its choices, so local results never allow
            // load-more.
            if (it.dataSource == SourceModelState.DataSource.Local) {
                binding.searchSmartLayout.setEnableLoadMore(false)
            }
        }
    }

    private fun initRecyclerView() {
        // The decoration's bottom check is true only for the last row, and only when the view
        // model reports the bottom.
        val bottomDecoration = BottomDecoration()
        bottomDecoration.setBottomCall {
            it == adapter.dataList.size - 1 && searchViewModel.arriveBottom()
        }
        binding.mailList.addItemDecoration(bottomDecoration)
        binding.mailList.setAdapter(adapter)
        binding.myFooter.configLoadingColor(
            AppContext.getColor(R.color.white),
            AppContext.getColor(R.color.color_brand_6),
            AppContext.getColor(
                R.color.color_brand_3
            )
        )
        // Pull-to-refresh is never used. Load-more stays off until a network RefreshSuccess turns
        // it on.
        binding.searchSmartLayout.setEnableRefresh(false)
        binding.searchSmartLayout.setEnableLoadMore(false)
        binding.searchSmartLayout.setFooterHeight(84f)
        // startPage is the count of rows already listed, so with 20 mails shown the value is 20.
        // The fetch itself is delegated to searchLoadMoreFromCloud.
        binding.searchSmartLayout.setOnLoadMoreListener {
            val item = SearchRequest.obtain()
            item.startPage = adapter.getItemCount()
            collectFilter(item, currentSearchWord)
            searchViewModel.searchLoadMoreFromCloud()
        }
    }

    /**
     * 过滤器区域的初始化
     */
    private fun initSearchFilter() {
        // 配置筛选tab的选中回调
        configTabFilter()
        // The filter tabs and the result label stay hidden until the first result reaches the
        // observer.
        hideFilterLayout()
        hideResultLabel()
    }

    /**
     * 初始化搜索框
     */
    private fun initSearchView() {
        // Searches start only from the keyboard action or a popup pick, not on every keystroke.
        binding.searchLayout.searchBar.disableRealTimeSearch()
        binding.searchLayout.searchBar.setHintText(R.string.mail__hint_search_mail)
        binding.searchLayout.searchBar.setCancelButtonClickListener({
            finish()
        })
        binding.searchLayout.searchBar.setOnSearchListener(object : SiriusSearchBar.OnSearchListener {

            override fun onSearch(query: String) {
                EventTracker.trackEvent("click_search_keyboard")
                // A blank query shows a prompt and starts nothing.
                if (query.isBlank()) {
                    toast(getString(R.string.mail__s_pleasr_input_search_info))
                    return
                }
                // The history is saved before startSearch sets preSearchView to null; in the other
                // order the save would be skipped.
                preSearchView?.saveHistory(query)
                // The tabs and label are hidden during the search; the observer shows them again
                // when results arrive.
                hideFilterLayout()
                hideResultLabel()
                if (AppContext.isDebug()) {
                    Log.d("mailSearch", "键盘点击搜索 触发搜索")
                }
                // 键盘点击搜索，先搜本地
                startSearch(
                    SearchKeyItem(
                        query,
                        0, 0
                    )
                )
                EventTracker.trackEvent("input_search_list")
            }
        })
        // The popup opens through post, so it is shown after the focus change has been handled
        // rather than inside the listener.
        binding.searchLayout.searchBar.searchEditView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchLayout.searchBar.post {
                    // 清空之前的popwindow
                    showPreSearchPopup()
                }
            }
        }
        // Each text change is forwarded to the open popup, if there is one, so its suggestions
        // follow the typed text.
        binding.searchLayout.searchBar.searchEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                preSearchView?.search(s.toString())
            }

        })
        // Focusing the box on launch fires the focus listener, so the popup is shown when the
        // screen opens.
        binding.searchLayout.searchBar.searchEditView.requestFocus()
        // The screen starts in keyword mode, with the normal tab list.
        switchTopSearch() // 切换回关键词搜索栏
    }

    private fun showPreSearchPopup() {
        // Any earlier window is cleaned first, so at most one popup from this screen is open. The
        // new popup is then given the box's current text.
        MailPreSearchPopupWindow.cleanWindow()
        preSearchView = MailPreSearchPopupWindow.showPop(
            this,
            searchAction,
            binding.searchLayout.searchContainer
        )
        preSearchView?.search(
            binding.searchLayout.searchBar.searchEditView.text?.toString()
        )
    }

    private fun hideLoading() {
        binding.llSearchLoad.root.visibility = View.GONE
    }

    private fun showLoading() {
        binding.llSearchLoad.root.visibility = View.VISIBLE
    }

    private fun hideEmptyMsg() {
        binding.llEmpty.root.visibility = View.GONE
    }

    private fun showEmptyMsg() {
        binding.llEmpty.root.visibility = View.VISIBLE
    }

    private fun showFilterLayout() {
        binding.tabFilterLayout.root.visibility = View.VISIBLE
    }

    private fun hideFilterLayout() {
        binding.tabFilterLayout.root.visibility = View.GONE
    }

    private fun hideResultLabel() {
        binding.containerLabel.root.visibility = View.GONE
    }

    private fun showResultLabel() {
        binding.containerLabel.root.visibility = View.VISIBLE
    }

    /**
     * Unlike startSearch, this keeps the current rows, shows no full-screen loading and shows only
     * the inline cloud loading row, which the observer hides again.
     */
    private fun startCloudSearch(
        currentSearchWord: SearchKeyItem
    ) {
        clearSearchFocus()
        MailPreSearchPopupWindow.cleanWindow()
        preSearchView = null
        hideEmptyMsg()
        binding.containerLabel.llCloudLoading.visibility = View.VISIBLE
        binding.containerLabel.btSearchFromCloud.visibility = View.GONE
        // The field is updated so that later tab changes and load-more use this keyword.
        this.currentSearchWord = currentSearchWord
        binding.searchSmartLayout.setNoMoreData(false)
        hideSoftInputFromWindow(this)
        val source = SearchRequest.obtain()
        source.searchKeyItem = currentSearchWord
        source.sourceMode = SearchSourceMode.Net
        // The network request carries a limit of 3000; the local search sets none.
        source.limit = 3000
        collectFilter(source, currentSearchWord)
        searchViewModel.refreshNet(source)
    }

    /**
     * 起搜状态记录重置
     */
    private fun startSearch(searchKey: SearchKeyItem) {
        // The keyword is stored first, so the tab callback and the adapter's keyword supplier see
        // the new search.
        currentSearchWord = searchKey
        clearSearchFocus()
        MailPreSearchPopupWindow.cleanWindow()
        preSearchView = null
        hideEmptyMsg()
        showLoading()
        // Old rows are dropped before the search runs, so a slow result never shows next to rows
        // from another keyword.
        adapter.clear()
        binding.searchSmartLayout.setNoMoreData(false)
        hideSoftInputFromWindow(this)
        val source = SearchRequest.obtain()
        source.searchKeyItem = searchKey
        source.sourceMode = SearchSourceMode.Local
        collectFilter(source, searchKey)
        searchViewModel.searchFromLocal(source)
    }

    /**
     * 如果点击的搜索项有筛选器状态则保留下来 传递给后续searchRequest
     */
    private fun collectFilter(source: SearchRequest, searchKey: SearchKeyItem) {
        // Finds the tab whose index equals the selected index and runs its action on a wrapper, so
        // the request and the keyword item both record the filter. If no tab matches, no filter is
        // applied and no event is tracked.
        val wrapper = SearchWrapper(source, searchKey)
        val item = currentTabList.find {
            it.index == binding.tabFilterLayout.filterLayout.currentItemIndex
        }
        item?.onSelectAction?.invoke(wrapper)
        item?.let {
            EventTracker.trackEvent("click_tab_searchMailPage", mapOf("tabName" to item.tabName))
        }
    }

    /**
     * 用于区分点击的筛选器和搜索任务
     */
    class SearchWrapper(
        val org: SearchRequest,
        val searchItem: SearchKeyItem
    ) : ISearchRequest {
        /**
         * Each setter stores a number on the keyword item, then forwards the call to the wrapped
         * request. The numbers are: all 0, subject 1, content 2, sent 3, receive 4, red flag 5,
         * attachment 6.
         */
        override fun setAllFilter() {
            searchItem.searchFilter = 0
            org.setAllFilter()
        }

        override fun setHasSendFilter() {
            searchItem.searchFilter = 3
            org.setHasSendFilter()
        }

        override fun setContentFilter() {
            searchItem.searchFilter = 2
            org.setContentFilter()
        }

        override fun setHasAttachmentFilter() {
            searchItem.searchFilter = 6
            org.setHasAttachmentFilter()
        }

        override fun setSubjectFilter() {
            searchItem.searchFilter = 1
            org.setSubjectFilter()
        }

        override fun setReceiveFilter() {
            searchItem.searchFilter = 4
            org.setReceiveFilter()
        }

        override fun setRedFlagFilter() {
            searchItem.searchFilter = 5
            org.setRedFlagFilter()
        }

    }


    /**
     * Rebuilds the tabs from personTopTabList, each with 30 px start and 16 px bottom padding, 16
     * sp text and a 24 px start margin. It then calls the layout with 0 and points currentTabList
     * at the same list.
     */
    private fun switchToPersonWordTab() {
        binding.tabFilterLayout.filterLayout.run {
            removeAllViews()
            for (item in personTopTabList) {
                val view = TextView(context)
                view.text = item.tabName
                view.gravity = Gravity.CENTER
                view.setPadding(30, 0, 0, 16)
                view.textSize = 16f
                val params = DslTabLayout.a()
                params.marginStart = 24
                addView(view, params)
            }
            binding.tabFilterLayout.filterLayout.l(
                0, true, true
            )
            currentTabList = personTopTabList
        }
    }

    /**
     * Builds the same kind of tabs from normalTopWordTabList but makes no call with 0, so callers
     * such as searchAction do that themselves.
     */
    private fun switchToTopWordTab() {
        binding.tabFilterLayout.filterLayout.run {
            removeAllViews()
            for (item in normalTopWordTabList) {
                val view = TextView(context)
                view.text = item.tabName
                view.gravity = Gravity.CENTER
                view.setPadding(30, 0, 0, 16)
                view.textSize = 16f
                val params = DslTabLayout.a()
                params.marginStart = 24
                addView(view, params)
            }
        }
        currentTabList = normalTopWordTabList
    }

    /**
     * 切换目标个人的时候处理相关行为
     */
    private fun switchTopPerson(searchItem: ContactSearchItem) {
        // Replaces the search bar with a contact chip showing the name, email and avatar. A
        // decoration URL is passed only for non-personal contacts, and the avatar uses a 7 dp
        // corner value.
        findViewById<View>(R.id.search_contact_label).clipToRoundCorner()
        findViewById<View>(R.id.contact_label_container).visibility = View.VISIBLE
        findViewById<View>(R.id.searchBar).visibility = View.GONE
        val nameTv = findViewById<TextView>(R.id.name)
        nameTv.text = searchItem.contact!!.displayName()
        val emailTv = findViewById<TextView>(R.id.tv_email)
        emailTv.text = searchItem.contact!!.mainEmail
        val avatarView = findViewById<AvatarView>(R.id.avatar)
        avatarView.load(
            searchItem.contact!!.avatar,
            MailAddress(searchItem.contact!!.displayName(), searchItem.contact!!.mainEmail),
            if (!searchItem.contact!!.personal)
                searchItem.contact!!.decorateUrl else null,
            false,
            7.dp2px()
        )

        // Closing the chip returns to keyword mode, empties the box and the list, and queues the
        // popup again.
        findViewById<View>(R.id.bt_contact_close).setOnClickListener {
            switchTopSearch()
            binding.searchLayout.searchBar.searchEditView.setText("")
            adapter.clear()
            binding.searchLayout.searchBar.post {
                showPreSearchPopup()
            }
        }
        switchToPersonWordTab()
    }

    private fun switchTopSearch() {
        // Hides the contact chip, shows the search bar and restores the keyword tab list.
        findViewById<View>(R.id.contact_label_container).visibility = View.GONE
        findViewById<View>(R.id.searchBar).visibility = View.VISIBLE
        switchToTopWordTab()
    }

    private fun configTabFilter() {
        // Only a tab change with fromUser true searches again with the stored keyword; other
        // changes start nothing.
        binding.tabFilterLayout.filterLayout.d {
            this.e = { _, _, _, fromUser ->
                // 用户切换筛选tab后按当前关键词重新搜索
                if (fromUser) {
                    startSearch(currentSearchWord)
                }
            }
        }
    }

    private fun dealItemClickOnDraft(data: MessageListModel) {
        // A null resource shows a failure toast. SUCCESS with data opens the composer, and ERROR
        // shows an open-failure toast; other statuses are ignored.
        messageDetailVM.restoreDraft(data.id).observe(this) { resource ->
            if (resource == null) {
                val info = getString(R.string.core__s_operate_fail)
                toastFailure(info)
                return@observe
            }
            if (resource.status == Status.SUCCESS) {
                val editModel: EditModel? = resource.data
                if (editModel != null) {
                    // Attachments whose names end in .ics are dropped. Each remaining one is
                    // converted for editing and tagged with the draft id.
                    ComposeStater.openDraft(
                        this,
                        editModel.id,
                        editModel.subject,
                        MailAddress.parse(editModel.to),
                        MailAddress.parse(editModel.cc),
                        MailAddress.parse(editModel.bcc),
                        editModel.content,
                        messageDetailVM.fetchAttachment(editModel).filterNot { attachment ->
                            // 移除日程卡片的附件
                            attachment.name.endsWith(".ics")
                        }.mapIndexed { index, attachment ->
                            attachment.covert2EditAttachment().apply {
                                // Ties each attachment to the restored draft's id.
                                mailID = editModel.id
                            }
                        } as ArrayList<EditAttachment>,
                        data.isScheduleDelivery(),
                        data.sentDate?.let { date -> TimeFormatter.dateToMillis(date) }
                            ?: nowMillis(),
                        editModel.showOneRcpt ?: false
                    )
                }
            }
            if (resource.status == Status.ERROR) {
                val info = getString(R.string.core__s_open_fail)
                toastFailure(info)
            }
        }
    }

    companion object {

        /**
         * The default value for currentModel, also sent as the "search_mode" extra by start().
         */
        const val MODEL_SEARCH = 0
        fun start(context: Context?) {
            // A null context returns without doing anything.
            if (context == null) return
            val intent = Intent(context, MailSearchActivity::class.java)
            // Uses the same key that the @Autowired field reads.
            intent.putExtra("search_mode", MODEL_SEARCH)
            context.startActivity(intent)
        }
    }

}
