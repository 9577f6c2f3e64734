/*
 * Lets the user pick a phone area code from a list fetched for the account's email domain and
 * hands the choice back to the caller as an activity result. onCreate wires the adapter, sticky
 * group headers, letter index and search bar, then loadData fills originData and submits the full
 * list. onSearch filters originData by name or prefix, resubmits the list and rebuilds the letter
 * index from the shown items. Tapping a letter scrolls to the first matching row, and tapping a
 * row returns its PhoneAreaCode under EXTRA_AREA_CODE and finishes.
 */
package com.netease.android.flamingo.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.android.core.base.ui.adapter.BaseBindingAdapter
import com.netease.android.core.extension.getColor
import com.netease.android.core.extension.getString
import com.netease.android.core.extension.highlight
import com.netease.android.core.util.DensityUtils
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.model.PhoneAreaCode
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.common.ui.library.stickydecoration.StickyDecoration
import com.netease.android.flamingo.common.ui.views.LetterIndexView
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar
import com.netease.android.flamingo.databinding.AppActivityAreaCodeSelectBinding
import com.netease.android.flamingo.databinding.AppItemAreaCodeSelectBinding

class AreaCodeSelectActivity : SiriusBindingTitleActivity<AppActivityAreaCodeSelectBinding>(),
    SiriusSearchBar.OnSearchListener, AreaCodeClickListener {

    companion object {

        const val EXTRA_AREA_CODE = "EXTRA_AREA_CODE"

        /**
         * Launching through the caller's launcher means the caller's registered result callback
         * receives the chosen code; the activity argument only supplies the Context for the
         * Intent.
         */
        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, AreaCodeSelectActivity::class.java))
        }
    }

    /**
     * Shows each code's name and formatted prefix, highlighting the current query in both when it
     * is not blank.
     */
    class AreaCodeAdapter : BaseBindingAdapter<PhoneAreaCode, AppItemAreaCodeSelectBinding>(diffCallback) {
        companion object {
            private val diffCallback = object : DiffUtil.ItemCallback<PhoneAreaCode>() {
                override fun areItemsTheSame(oldItem: PhoneAreaCode, newItem: PhoneAreaCode): Boolean {
                    // Rows are matched by name alone, so two entries sharing a name are treated as
                    // the same item when lists are diffed.
                    return oldItem.name == newItem.name // key attr
                }

                override fun areContentsTheSame(oldItem: PhoneAreaCode, newItem: PhoneAreaCode): Boolean {
                    // Because this is always false, every row that survives a submitList is
                    // rebound, which lets the highlighting follow a new query even when the item
                    // itself is unchanged.
                    return false
                }
            }
        }

        var listener: AreaCodeClickListener? = null
        var query: String = "" // 待高亮的关键字

        override fun createViewBinding(parent: ViewGroup): AppItemAreaCodeSelectBinding {
            return AppItemAreaCodeSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBind(binding: AppItemAreaCodeSelectBinding, itemData: PhoneAreaCode?, position: Int) {
            itemData ?: return

            // A query made only of spaces still filters the list in onSearch, but its rows are
            // shown here without highlighting.
            if (query.isBlank()) {
                binding.area.text = itemData.name
                binding.code.text = String.format(getString(R.string.app__s_area_code_prix), itemData.prefix)
            } else {
                binding.area.text =
                    itemData.name.highlight(
                        query,
                        getColor(R.color.app_color),
                        ignoreCase = true
                    )
                // Highlighting runs over the whole formatted string, so the query can also mark
                // characters that come from the format text, not only from the prefix.
                binding.code.text = String.format(getString(R.string.app__s_area_code_prix), itemData.prefix).highlight(
                    query,
                    getColor(R.color.app_color),
                    ignoreCase = true
                )
            }
            // The listener is set again on every bind so the click always reports the item
            // currently bound to this recycled view.
            binding.root.setOnClickListener {
                listener?.onAreaCodeClick(itemData)
            }
        }

        fun setClickListener(listener: AreaCodeClickListener) {
            this.listener = listener
        }
    }

    private val adapter by lazy {
        AreaCodeAdapter()
    }
    /**
     * Keeps the unfiltered fetched list. onSearch always filters from here rather than from the
     * shown list, so a query can be widened as well as narrowed.
     */
    private var originData: ArrayList<PhoneAreaCode> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter.setClickListener(this)
        contentViewBinding.recyclerView.adapter = adapter
        // The title reads adapter.currentList by position, so group headers follow whatever list
        // is shown, filtered or full.
        val itemDecoration = StickyDecoration.Builder.init { position ->
            // 分组标题取首字母，"#" 表示常用
            val item = adapter.currentList[position]
            if (item.firstLetter == "#") getString(R.string.app__s_area_code_index_common_use) else item.firstLetter
        }
            .setGroupBackground(com.netease.android.core.extension.getColor(R.color.white))
            .setGroupTextSize(DensityUtils.dip2px(this, 14f))
            .setGroupTextColor(com.netease.android.core.extension.getColor(R.color.color_text_3))
            .setGroupHeight(DensityUtils.dip2px(this, 40f))
            .setTextSideMargin(DensityUtils.dip2px(this, 16f))
            .build()
        contentViewBinding.recyclerView.addItemDecoration(itemDecoration)

        contentViewBinding.letterIndexView.setOnLetterChangeListener(object : LetterIndexView.OnLetterChangeListener {
            override fun onLetterSelected(letter: String) {
            }

            override fun onLetterChanged(letter: String) {
                // Stopping a fling first keeps it from carrying the list past the position that is
                // jumped to next.
                contentViewBinding.recyclerView.stopScroll()
                scrollToSelectPosition(letter)
            }
        })
        setBackIconResource(R.drawable.daohanglan_guanbi_24)
        contentViewBinding.searchBar.setHintText(R.string.common__t_search)
        contentViewBinding.searchBar.setOnSearchListener(this)

        // The data is loaded last, after the adapter, decoration and listeners are attached.
        loadData()
    }

    override fun onSearch(query: String) {
        if (query.isEmpty()) {
            adapter.query = ""
            adapter.submitList(originData)
            // toSet keeps first-seen order, so the index lists each letter once, in the same order
            // as the rows.
            contentViewBinding.letterIndexView.setLetters(originData.map { it.firstLetter }.toSet().toList())
        } else {
            adapter.query = query
            val searchList = mutableListOf<PhoneAreaCode>()
            originData.forEach {
                // The match is case-insensitive and checks the raw prefix, not the formatted text
                // that is shown.
                if (it.name.contains(query, true) || it.prefix.contains(query, true)) {
                    searchList.add(it)
                }
            }
            adapter.submitList(searchList)
            contentViewBinding.letterIndexView.setLetters(searchList.map { it.firstLetter }.toSet().toList())
        }
    }

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): AppActivityAreaCodeSelectBinding {
        return AppActivityAreaCodeSelectBinding.inflate(layoutInflater)
    }

    override fun getWindowBgColor() = R.color.white

    override fun titleText() = getString(R.string.app__s_area_code_select_title)

    private fun loadData() {
        showLoadingDialog()
        // The observer is tied to this activity's lifecycle. The loading dialog closes on every
        // emission, and on failure or null data the list stays empty.
        AccountManager.accountViewModel.fetchCtCodes(AccountManager.getEmailDomain()).observe(this) {
            dismissLoadingDialog()
            if (it.isSuccess) {
                it.data?.let { areaCodeList ->
                    originData.clear()
                    // The list is copied into originData before it is shown so that later searches
                    // have the full set to filter.
                    originData.addAll(areaCodeList)

                    adapter.submitList(areaCodeList)
                    contentViewBinding.letterIndexView.setLetters(areaCodeList.map { it.firstLetter }.toSet().toList())
                }
            }
        }
    }

    private fun scrollToSelectPosition(letter: String) {
        val layoutManager = contentViewBinding.recyclerView.layoutManager as LinearLayoutManager
        adapter.currentList.forEachIndexed { index, item ->
            if (item.firstLetter == letter) {
                // The first row with the letter is placed at the top with no offset; if no row has
                // that letter, nothing scrolls.
                layoutManager.scrollToPositionWithOffset(index, 0)
                // This return exits scrollToSelectPosition itself, because forEachIndexed is
                // inline, so only the first match is used.
                return
            }
        }
    }

    override fun onAreaCodeClick(areaCode: PhoneAreaCode) {
        val resultIntent = Intent().apply {
            // The whole PhoneAreaCode object is put in the result, so the caller reads it back
            // with the matching extra getter under EXTRA_AREA_CODE.
            putExtra(EXTRA_AREA_CODE, areaCode)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
