package com.netease.android.flamingo.contact.data

/** Answers a CreateTeamAction on the bus key KEY_CREATE_TEAM_RESULT: the new team, or null if it failed. */
class CreateTeamResult(val team: ItemTeam?)
