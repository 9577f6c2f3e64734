/*
 * Runs a customer search screen. The search text is written into one mutable request object, and
 * the adapter is refreshed so the paged results reload. A load-state listener then switches the
 * page between its empty and content views. Searches run only when the user submits the query,
 * taps the button or clears the field. A scroll listener hides the keyboard while the list moves.
 * It is attached only between onResume and onPause.
 */
package com.netease.android.flamingo.customer.business.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.netease.android.core.base.ui.fragment.BaseViewBindingFragment
import com.netease.android.core.base.ui.page_state.PageStatusConfig
import com.netease.android.core.util.hideSoftInput
import com.netease.android.core.util.showSoftInput
import com.netease.android.core.util.showSoftInputFromWindow
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.customer.business.CustomerBusinessViewModel
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.databinding.CusbFragmentCustomerSearchBinding
import com.netease.android.flamingo.customer.business.model.post.CustomerPostModel

class CustomerSearchFragment : BaseViewBindingFragment<CusbFragmentCustomerSearchBinding>() {

    private val viewModel: CustomerBusinessViewModel by viewModels()

    /**
     * A single request for page 1, with every other field null. It is handed to searchCustomer
     * once, in onInflated. After that, doSearch changes its companyName in place rather than
     * replacing the object, then calls refresh.
     */
    private var searchPostMode = CustomerPostModel(null, null, null, null, 1)

    private val emptyPageConfig by lazy(LazyThreadSafetyMode.NONE) {
        PageStatusConfig(
            null,
            getString(R.string.customer__no_customer_matched),
            R.drawable.page_status_img_search_empty,
            null
        )
    }

    /**
     * The adapter is built when the fragment is constructed. Its listener reads viewBinding only
     * when load states change, which happens after onInflated attaches the adapter. Tapping an
     * item opens that customer's details.
     */
    private val adapter = CustomerSearchAdapter {
        CustomerDetailsActivity.start(context, it)
    }.apply {
        this.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                // Runs only once a refresh has settled as NotLoading. With zero items the empty
                // page shows; otherwise the list shows. Loading and Error states leave the layout
                // as it is.
                if (itemCount == 0) {
                    viewBinding.pageStatusLayout.showEmpty(emptyPageConfig)
                } else {
                    viewBinding.pageStatusLayout.showContent()
                }
            }
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any drag or fling hides the keyboard. Returning to idle does nothing.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                viewBinding.searchBar.searchEditView.windowToken.hideSoftInput()
            }
        }
    }

    override fun onInflated(view: View, savedInstanceState: Bundle?) {
        super.onInflated(view, savedInstanceState)

        viewBinding.navigation.setOnClickListener {
            activity?.onBackPressed()
        }

        // With real-time search off, a search runs only through the two submit paths below or the
        // clear button.
        viewBinding.searchBar.disableRealTimeSearch()
        viewBinding.searchBar.setOnSearchListener(object : SiriusSearchBar.OnSearchListener {
            override fun onSearch(query: String) {
                doSearch(query)
            }
        })
        viewBinding.btnSearch.setOnClickListener {
            doSearch(viewBinding.searchBar.query)
        }

        viewBinding.searchBar.setOnCloseViewClickListener(object :
            SiriusSearchBar.OnCleanTextClickListener {
            override fun onCleanClick(view: View) {
                // Clearing runs an empty search, which skips the loading view, and then reopens
                // the keyboard for new input.
                doSearch("")
                viewBinding.searchBar.searchEditView.showSoftInput()
            }
        })

        viewBinding.pageStatusLayout.setContentView(viewBinding.rvSearchList)
        viewBinding.rvSearchList.adapter = adapter
        // Collects once for the fragment's lifetime. Each PagingData it emits replaces the
        // adapter's data.
        lifecycleScope.launchWhenCreated {
            viewModel.searchCustomer(searchPostMode).collect {
                adapter.submitData(it)
            }
        }
        activity.showSoftInputFromWindow(viewBinding.searchBar.searchEditView)
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so the listener is never registered twice across
        // repeated resumes.
        viewBinding.rvSearchList.addOnScrollListener(onScrollListener)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.rvSearchList.removeOnScrollListener(onScrollListener)
    }

    /**
     * The request is updated before refresh so the reload uses the new text. For an empty query,
     * "", no loading view is shown and companyName becomes "" before the refresh.
     */
    private fun doSearch(query: String) {
        adapter.query = query
        if (query.isNotEmpty()) {
            viewBinding.pageStatusLayout.showLoading()
        }
        searchPostMode.companyName = query
        adapter.refresh()
    }


    override fun initViewBinding(): CusbFragmentCustomerSearchBinding {
        return CusbFragmentCustomerSearchBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): CustomerSearchFragment {
            return CustomerSearchFragment()
        }
    }
}
