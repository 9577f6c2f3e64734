/*
 * Fills the "more" dialog's list with the tabs flagged inMore, ordered by index, and passes
 * cancel, edit and item clicks to the constructor's callbacks. Each tab becomes a BottomTabItem
 * with an icon chosen from its tag. When no tab qualifies, the list is hidden in favour of an
 * empty-state view. hideBadge and updateMessageCount change one item in the adapter's current data
 * and refresh only that row. MoreAdapter draws a count badge when messageCount is positive,
 * otherwise a plain badge when showBadge is set, otherwise hides the badge.
 */
package com.netease.android.flamingo

import android.view.View
import android.view.ViewGroup
import com.netease.android.core.base.ui.Tab
import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.core.runners.OnceRunner
import com.netease.android.core.views.tablayout.utils.UnreadMsgUtils
import com.netease.android.core.views.tablayout.widget.MsgView
import com.netease.android.flamingo.common.TabEnum
import com.netease.android.flamingo.databinding.AppDialogTabMoreBinding

class MorePresenter(
    private val binding: AppDialogTabMoreBinding,
    private val tabs: MutableList<Tab>,
    onCancelClick: () -> Unit,
    onEditClick: () -> Unit,
    onItemClick: (BottomTabItem) -> Unit
) {

    /**
     * Stored as a property so the adapter lambda created in init can call it.
     */
    private val onItemClick: (BottomTabItem) -> Unit = onItemClick
    private val adapter: MoreAdapter

    init {
        // for click
        adapter = MoreAdapter { this.onItemClick.invoke(it) }
        binding.rv.adapter = adapter

        binding.cancel.setOnClickListener { onCancelClick() }
        binding.edit.setOnClickListener { onEditClick() }

        // Runs after the click handlers are wired, so the list and its visibility are ready as
        // soon as the presenter is built.
        setDataList()
    }

    fun hideBadge(tag: String) {
        // Only the first item with this tag changes, and an unknown tag does nothing. If
        // messageCount is positive, the count badge still shows after this.
        val item = adapter.dataList.firstOrNull { it.tag == tag }
        item?.run {
            item.showBadge = false
            adapter.notifyItemChanged(adapter.dataList.indexOf(item))
        }
    }

    fun setDataList() {
        // sortedWith is stable, so tabs with equal index keep their order from tabs.
        val sortedTabs =  tabs.filter { it.inMore }.sortedWith(compareBy { it.index })
        val dataList = mutableListOf<BottomTabItem>()
        sortedTabs.forEach { tab ->
            dataList.add(BottomTabItem(tab.name, getResIdByTag(TabEnum.from(tab.tag)),
                    tab.tag).apply { inMore = tab.inMore }.apply {
                // Only the AppCenter tab gets the plain badge, and only until the once-runner for
                // KEY_SHOW_APP_CENTER_BADGE has run.
                showBadge = tab.tag == TabEnum.AppCenter.tag &&
                        !OnceRunner.getOnceRunner("KEY_SHOW_APP_CENTER_BADGE").hasAlreadyRan()
            })
        }
        // With no qualifying tabs, setData is not called, so the adapter keeps its earlier data
        // and is only hidden.
        if (dataList.isEmpty()) {
            binding.rv.visibility = View.GONE
            binding.noMoreTab.visibility = View.VISIBLE
        } else {
            binding.rv.visibility = View.VISIBLE
            binding.noMoreTab.visibility = View.GONE
            adapter.setData(dataList)
        }
    }

    /**
     * Uses the same first-match lookup as hideBadge. A count of zero or less falls back to the
     * showBadge rule when the row is rebound.
     */
    fun updateMessageCount(tag: String, msgCount: Int) {
        val item = adapter.dataList.firstOrNull { it.tag == tag }
        item?.run {
            item.messageCount = msgCount
            adapter.notifyItemChanged(adapter.dataList.indexOf(item))
        }
    }

    /**
     * Tags not listed here map to 0.
     */
    private fun getResIdByTag(tag: TabEnum): Int {
        return when (tag) {
            TabEnum.Mail -> R.drawable.gerenzhongxin_youxiang
            TabEnum.Disk -> R.drawable.gerenzhongxin_yunwendang
            TabEnum.Calendar -> R.drawable.gerenzhongxin_rili
            TabEnum.Contacts -> R.drawable.gerenzhongxin_tongxunlu
            TabEnum.Workbench -> R.drawable.gerenzhongxin_benchwork
            TabEnum.AppCenter -> R.drawable.gerenzhongxin_yingyongzhongxin
            TabEnum.Customer -> R.drawable.gerenzhongxin_kehu
            TabEnum.IM -> R.drawable.gerenzhongxin_xiaoxi
            TabEnum.Task -> R.drawable.gerenzhongxin_daiban
            TabEnum.ContactsCenter -> R.drawable.gerenzhongxin_tongxunluzhushou
            else -> 0
        }
    }

    class MoreAdapter(val onItemClick: (BottomTabItem) -> Unit) : BaseRecyclerAdapter<BottomTabItem>() {
        override fun doBind(holder: BaseViewHolder, position: Int, itemData: BottomTabItem, viewType: Int) {
            holder.setText(R.id.name, itemData.name)
            holder.setImageResource(R.id.icon, itemData.resId)
            // The listener captures the item bound at this position, so a click reports that item.
            holder.itemView.setOnClickListener { onItemClick(itemData) }
            // A count takes precedence over showBadge; for example, messageCount 5 with showBadge
            // true shows 5.
            if (itemData.messageCount > 0) {
                (holder.getView(R.id.badge) as MsgView).let {
                    UnreadMsgUtils.show(it, itemData.messageCount)
                }
                holder.setVisible(R.id.badge, true)
            } else if (itemData.showBadge) {
                (holder.getView(R.id.badge) as MsgView).let {
                    // With no count, showBadge calls UnreadMsgUtils.show with a count of 0.
                    UnreadMsgUtils.show(it, 0)
                }
            } else {
                holder.setGone(R.id.badge, true)
            }
        }

        override fun getView(parent: ViewGroup, viewType: Int): View {
            return inflate(R.layout.app__item_more_dialog, parent)
        }
    }
}
