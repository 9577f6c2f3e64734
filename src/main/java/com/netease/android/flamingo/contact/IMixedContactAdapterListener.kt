package com.netease.android.flamingo.contact

import com.netease.android.flamingo.contact.data.ContactGroup
import com.netease.android.flamingo.contact.data.ItemDepartment
import com.netease.android.flamingo.contact.data.ItemEmail126
import com.netease.android.flamingo.contact.data.ItemFilterTarget
import com.netease.android.flamingo.contact.data.ItemTeam

/** Taps on the rows of the mixed contact selector, one call per kind of row. */
interface IMixedContactAdapterListener {
    fun onGroupSelect(group: ContactGroup, position: Int)

    fun onContactSelected(contact: IContact, position: Int)

    fun onDepartmentSelected(department: ItemDepartment, position: Int)

    fun onEmail126Select(item: ItemEmail126, childPos: Int)

    fun onItemTeamSelect(team: ItemTeam, childPos: Int)

    fun onFilterTargetSelect(filterTarget: ItemFilterTarget, position: Int)
}
