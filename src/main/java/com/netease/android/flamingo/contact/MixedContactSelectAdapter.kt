package com.netease.android.flamingo.contact

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.netease.android.core.base.ui.adapter.BaseRecyclerAdapter
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.contact.data.ItemTeam
import com.netease.android.flamingo.contact.selector.IContactSelector

/**
 * The contact selector's list. It shows teams: name and member count, with a check box when the
 * host chooses several and the list is checkable. A tap goes to the listener.
 */
class MixedContactSelectAdapter(
    private val selector: IContactSelector,
    private val checkable: Boolean,
    private val listener: IMixedContactAdapterListener
) : BaseRecyclerAdapter<ItemTeam>() {

    val multiChoose: Boolean
        get() = selector.isMultiChoose()

    /** Flips the team's check mark; notifySelector also tells the host. */
    fun toggleChecked(team: ItemTeam, position: Int, notifySelector: Boolean) {
        team.checked = !team.checked
        notifyItemChanged(position)
        if (notifySelector) {
            selector.onTeamCheckedChanged(team)
        }
    }

    override fun getView(parent: ViewGroup, viewType: Int): View = inflate(R.layout.contact__item_team, parent)

    override fun doBind(holder: BaseViewHolder, position: Int, itemData: ItemTeam, viewType: Int) {
        holder.getView<TextView>(R.id.team_name).text = itemData.name
        holder.getView<TextView>(R.id.team_member_count).text =
            holder.itemView.context.getString(R.string.contact__team_member_count, itemData.memberCount)
        val check = holder.getView<CheckBox>(R.id.team_check)
        check.visibility = if (checkable && multiChoose) View.VISIBLE else View.GONE
        check.isChecked = itemData.checked
        holder.itemView.setOnClickListener {
            listener.onItemTeamSelect(itemData, holder.bindingAdapterPosition)
        }
    }
}
