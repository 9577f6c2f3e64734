/*
 * Shows found teams as a list of plain TextViews, one row per SearchTeamItem, each labelled with
 * its team's name. setData replaces the whole list and redraws every row. Tapping a row posts a
 * ChooseTeamEvent carrying that row's team on LiveEventBus, under the event class's name.
 */
package com.netease.android.flamingo.im.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.flamingo.im.bean.SearchTeamItem
import com.netease.nimlib.sdk.team.model.Team

/** The teams found, one row each; a tap posts ChooseTeamEvent on the bus under its class name. */
class TeamSearchListAdapter : RecyclerView.Adapter<TeamSearchListAdapter.Holder>() {
    class ChooseTeamEvent(@JvmField val mTeam: Team)

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    private var data: List<SearchTeamItem> = emptyList()

    /**
     * A null list is treated as empty, so getItemCount never fails.
     */
    fun setData(data: List<SearchTeamItem>?) {
        this.data = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val name = TextView(parent.context)
        // The padding is 16dp converted to pixels and truncated. For example, a density of 2.75
        // gives 44 pixels on each side.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        name.setPadding(padding, padding, padding, padding)
        name.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(name)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val team = data[position].team
        holder.name.text = team.name
        // The listener captures the team from this bind, so a recycled row posts the team it shows
        // now.
        holder.name.setOnClickListener {
            LiveEventBus.get(ChooseTeamEvent::class.java.name, ChooseTeamEvent::class.java).post(ChooseTeamEvent(team))
        }
    }
}
