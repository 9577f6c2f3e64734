/*
 * Lets the user pick contacts of one company and hand them to the mail compose screen as
 * addresses. Three lists show the same kind of ContactSelectorModel: a paged list from the view
 * model, a search result overlay, and a bottom sheet of chosen contacts. A click in any of them
 * reaches updateAllContactSelectState, which syncs the shared selectedContactList, the two other
 * lists, the count label and the OK button. Models that arrive later from paging or search get
 * their flag from isChecked against that list, so earlier picks stay checked.
 */
package com.netease.android.flamingo.customer.business.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.netease.android.core.AppContext
import com.netease.android.core.base.ui.activity.BaseViewBindingActivity
import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.common.model.MailAddress
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.customer.business.CustomerBusinessViewModel
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.databinding.CusbActivityContactSelectorBinding
import com.netease.android.flamingo.customer.business.databinding.CusbCustomerContactSeatchLayoutBinding
import com.netease.android.flamingo.customer.business.databinding.CusbItemSelectorContactBinding
import com.netease.android.flamingo.customer.business.model.ContactContent
import com.netease.android.flamingo.customer.business.model.ContactSelectorModel
import com.netease.android.flamingo.customer.business.web.WebContainerLauncher

import kotlinx.coroutines.flow.map

class ContactSelectorActivity :
    BaseViewBindingActivity<CusbActivityContactSelectorBinding>() {

    private val viewModel: CustomerBusinessViewModel by viewModels()

    /**
     * Bound in intSearchView during onCreate; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var searchBinding: CusbCustomerContactSeatchLayoutBinding

    /**
     * Empty until onCreate reads the "companyID" extra, and stays empty if the extra is missing;
     * the paged fetch, search and the add-contact page all receive it.
     */
    var companyId = ""

    /**
     * Null until initBottomSheet runs, so every use goes through a safe call.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * Holds the picked models in the order they were picked. It is the only record of the
     * selection: the adapters' flags are copied from or to it.
     */
    private val selectedContactList = arrayListOf<ContactSelectorModel>()

    /**
     * The callback ignores its first and last arguments and forwards the clicked model to the
     * shared update.
     */
    val pageAdapter = ContactSelectorAdapter { _, data, _ ->
        updateAllContactSelectState(data)
    }

    /**
     * Finds the row views by id instead of through a binding, unlike the bottom-sheet adapter.
     */
    private val searchAdapter = object : BaseRecyclerAdapter<ContactSelectorModel>() {

        override fun doBind(
            holder: BaseViewHolder, position: Int, itemData: ContactSelectorModel, viewType: Int
        ) {
            (holder.getView<View>(R.id.name) as TextView).text = itemData.contact.contactName
            (holder.getView<View>(R.id.email) as TextView).text = itemData.contact.email
            (holder.getView<View>(R.id.checkTextView) as CheckedTextView).isChecked =
                itemData.selected
            // The flag is flipped before the shared update because updateSelectedList reads it to
            // decide between adding and removing.
            holder.itemView.setOnClickListener {
                itemData.selected = !itemData.selected
                updateAllContactSelectState(itemData)
            }
        }

        override fun getView(parent: ViewGroup, viewType: Int): View {
            return CusbItemSelectorContactBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        }
    }

    private val onSearchListener = object : SiriusSearchBar.OnSearchListener {
        override fun onSearch(keyword: String) {
            // Results replace the adapter data on each submitted search; each result's flag is
            // recomputed from the current selection before display.
            viewModel.searchDC(companyId, keyword) {
                it.forEach { model -> model.selected = isChecked(model.contact) }
                searchAdapter.setData(it)
                showSearchResult(it)
            }
        }
    }

    /**
     * Shows the selected models themselves, so a click here clears the flag and the shared update
     * removes that contact and rebinds this list.
     */
    private val bottomSheetAdapter = object : BaseRecyclerAdapter<ContactSelectorModel>() {

        override fun doBind(
            holder: BaseViewHolder, position: Int, itemData: ContactSelectorModel, viewType: Int
        ) {
            with(CusbItemSelectorContactBinding.bind(holder.itemView)) {
                email.text = itemData.contact.email
                name.text = itemData.contact.contactName
                checkTextView.isChecked = itemData.selected
                holder.itemView.setOnClickListener {
                    itemData.selected = !itemData.selected
                    updateAllContactSelectState(itemData)
                }
            }
        }

        override fun getView(parent: ViewGroup, viewType: Int): View {
            return CusbItemSelectorContactBinding.inflate(
                layoutInflater!!, parent, false
            ).root
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarDarkText()
        setStatusBarColor(AppContext.getColor(R.color.white))
        super.onCreate(savedInstanceState)
        // Read before the lists are initialised so the first paged fetch already uses this
        // company.
        companyId = intent.getStringExtra("companyID").orEmpty()

        // Back first closes an open search overlay and only finishes the screen when no search is
        // shown.
        binding.navigationRound.setOnClickListener {
            if (searchBinding.root.isVisible) {
                exitSearchState()
            } else {
                finish()
            }
        }

        initRecyclerView()
        initBottomSheet()
        initSearch()
        intSearchView()

        // Null emails become empty strings in the addresses. The screen is left open after routing
        // to compose.
        binding.ok.setOnClickListener {
            ARouter.getInstance().build("/mail/compose").withParcelableArray("mail_list",
                selectedContactList.map {
                    MailAddress(
                        it.contact.contactName,
                        it.contact.email.orEmpty()
                    )
                }.toTypedArray()
            ).navigation()
        }

        binding.tvSelectNum.setOnClickListener {
            toggleBottomSheetLayout()
        }

        binding.expand.setOnClickListener {
            toggleBottomSheetLayout()
        }

        // Runs once at start, when nothing is selected, so OK begins disabled and the count shows
        // zero.
        updateBottomView()

        binding.emptyLayout.btGoAddContact.setOnClickListener {
            WebContainerLauncher.launchCustomerAddContact(
                this, companyId, false
            )
        }
    }

    /**
     * Each contact in every page is wrapped with the selection state found by isChecked at the
     * moment the page is mapped.
     */
    private fun initRecyclerView() {
        binding.selectedRv.layoutManager = LinearLayoutManager(this)
        binding.selectedRv.adapter = pageAdapter

        lifecycleScope.launchWhenCreated {
            viewModel.fetchCustomerContacts(companyId).map {
                it.map { data ->
                    ContactSelectorModel(
                        data,
                        isChecked(data)
                    )
                }
            }.collect {
                pageAdapter.submitData(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            pageAdapter.loadStateFlow.collect {
                // While more items are appending, the list is shown. Once appending reports the
                // end of pagination, the empty layout replaces the list only if no item was
                // loaded.
                if (it.append == LoadState.Loading) {
                    binding.selectedRv.isVisible = true
                    binding.emptyLayout.emptyContainer.isVisible = false
                    return@collect
                }
                if (it.append == LoadState.NotLoading(true)) {
                    if (pageAdapter.itemCount == 0) {
                        binding.emptyLayout.emptyContainer.isVisible = true
                        binding.selectedRv.isVisible = false
                    } else {
                        binding.emptyLayout.emptyContainer.isVisible = false
                        binding.selectedRv.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Real-time search is disabled, so onSearchListener fires only on submit. Clearing the text
     * and cancel both leave the search state.
     */
    private fun initSearch() {
        binding.searchBar.setHintText(getString(R.string.contact__hint_search_contact))
        binding.searchBar.disableRealTimeSearch()
        binding.searchBar.setOnSearchListener(onSearchListener)
        binding.searchBar.setOnCloseViewClickListener(object : SiriusSearchBar.OnCleanTextClickListener {
            override fun onCleanClick(view: View) {
                exitSearchState()
            }
        })
        binding.searchBar.showCancelButton()
        binding.searchBar.setCancelButtonClickListener {
            exitSearchState()
        }
    }

    private fun intSearchView() {
        searchBinding = CusbCustomerContactSeatchLayoutBinding.bind(binding.searchFragmentContainer.root)
        searchBinding.rvResult.adapter = searchAdapter
    }

    /**
     * The sheet starts hidden, and skipCollapsed makes a downward drag go straight to hidden.
     */
    private fun initBottomSheet() {
        binding.bottomSheet.rvList.adapter = bottomSheetAdapter
        behavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        behavior?.skipCollapsed = true
        // Every route to STATE_HIDDEN (drag, close button, tap outside) ends here, so the status
        // bar, the dim layer and the arrow are restored in one place.
        behavior?.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideBottomSheetLayout()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        binding.bottomSheet.close.setOnClickListener {
            hideBottomSheet()
        }
        binding.touchOutside.setOnClickListener {
            hideBottomSheet()
        }
    }

    /**
     * OK is enabled only with at least one pick. The selection count fills the format string, for
     * example 3 after three picks.
     */
    private fun updateBottomView() {
        binding.ok.isEnabled = selectedContactList.isNotEmpty()
        val numFormat = AppContext.getString(
            com.netease.android.flamingo.contact.R.string.core__s_select_contact_selected_with_count
        )
        val num = String.format(numFormat, selectedContactList.size)
        binding.tvSelectNum.text = num
    }

    /**
     * Deselecting removes the first entry with the same contactId, whichever model object it is.
     * If there is none, remove(null) changes nothing. Selecting appends the model.
     */
    private fun updateSelectedList(data: ContactSelectorModel) {
        if (!data.selected) {
            selectedContactList.remove(selectedContactList.find { it.contact.contactId == data.contact.contactId })
        } else {
            selectedContactList.add(data)
        }
    }

    /**
     * Copies the flag onto the already-loaded paged item with the same contactId, so a pick made
     * in search or in the bottom sheet shows in the main list, then rebinds that row.
     */
    private fun updatePageAdapter(data: ContactSelectorModel) {
        pageAdapter.snapshot().find {
            it?.contact?.contactId == data.contact.contactId
        }?.apply {
            selected = data.selected
        }
        val index = pageAdapter.snapshot().indexOfFirst {
            it?.contact?.contactId == data.contact.contactId
        }
        pageAdapter.notifyItemChanged(index)
    }

    private fun updateBottomSelect() {
        bottomSheetAdapter.setData(selectedContactList)
    }

    /**
     * Returns early when the current search results lack this contact, for example before any
     * search has run.
     */
    private fun updateSelectStateInSearch(data: ContactSelectorModel) {
        searchAdapter.dataList.find {
            it.contact?.contactId == data.contact.contactId
        }?.apply {
            selected = data.selected
        } ?: return
        val index = searchAdapter.dataList.indexOfFirst {
            it.contact.contactId == data.contact.contactId
        }
        searchAdapter.notifyItemChanged(index)
    }

    /**
     * The selected list is updated first because the count label, the OK button and the bottom
     * sheet are all built from it.
     */
    fun updateAllContactSelectState(data: ContactSelectorModel) {
        updateSelectedList(data)
        updatePageAdapter(data)
        updateSelectStateInSearch(data)
        updateBottomView()
        updateBottomSelect()
    }

    /**
     * A contact counts as picked only when both its contactId and its email match an entry.
     */
    fun isChecked(data: ContactContent) =
        selectedContactList.any { it.contact.contactId == data.contactId && it.contact.email == data.email }

    /**
     * The adapter and layout manager are set again on each search before the overlay is made
     * visible with the data.
     */
    fun showSearchResult(data: List<ContactSelectorModel>) {
        with(binding.searchFragmentContainer.root) {
            visibility = View.VISIBLE
            searchBinding.rvResult.adapter = searchAdapter
            searchBinding.rvResult.layoutManager =
                LinearLayoutManager(this@ContactSelectorActivity)
            searchAdapter.setData(data)
        }
    }

    /**
     * Only hides the overlay; the last results stay in searchAdapter.
     */
    private fun exitSearchState() {
        binding.searchBar.searchEditView.clearFocus()
        binding.searchFragmentContainer.root.visibility = View.GONE
    }

    /**
     * Refreshes the sheet from the selection and dims the status bar before expanding. It turns
     * the arrow from 0 to 180 degrees over 300 ms.
     */
    private fun showBottomSheetLayout() {
        bottomSheetAdapter.setData(selectedContactList)
        setStatusBarColorResId(com.netease.android.flamingo.contact.R.color.c_000000_50)
        setStatusBarLightText()
        binding.selectedContactLayout.visibility = View.VISIBLE
        binding.touchOutside.visibility = View.VISIBLE
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        val animator =
            ObjectAnimator.ofFloat(binding.expand, "rotation", 0f, 180f).setDuration(300)
        animator.start()
    }

    /**
     * Reverses showBottomSheetLayout. When it is called from the hidden-state callback, setting
     * STATE_HIDDEN again repeats the current state.
     */
    private fun hideBottomSheetLayout() {
        setStatusBarColorResId(com.netease.android.flamingo.contact.R.color.white)
        setStatusBarDarkText()
        binding.selectedContactLayout.visibility = View.INVISIBLE
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.touchOutside.visibility = View.INVISIBLE
        val animator =
            ObjectAnimator.ofFloat(binding.expand, "rotation", 180f, 0f).setDuration(300)
        animator.start()
    }

    /**
     * Any state other than expanded, including hidden or mid-drag, opens the sheet.
     */
    private fun toggleBottomSheetLayout() {
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideBottomSheet()
        } else {
            showBottomSheetLayout()
        }
    }

    /**
     * Changes only the sheet state; the visual teardown follows through the hidden-state callback.
     */
    private fun hideBottomSheet() {
        behavior?.apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun initViewBinding(): CusbActivityContactSelectorBinding {
        return CusbActivityContactSelectorBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, companyId: String) {
            val starter = Intent(context, ContactSelectorActivity::class.java)
            starter.putExtra("companyID", companyId)
            context.startActivity(starter)
        }
    }
}
