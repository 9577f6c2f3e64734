package com.netease.android.flamingo.contact.selector

import com.netease.android.flamingo.contact.data.ItemTeam

/** The screen that hosts the contact selector's pages: single or multiple choice, and the checked rows. */
interface IContactSelector {
    fun isMultiChoose(): Boolean

    fun onTeamCheckedChanged(team: ItemTeam)
}
