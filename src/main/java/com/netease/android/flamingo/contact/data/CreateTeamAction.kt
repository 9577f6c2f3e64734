package com.netease.android.flamingo.contact.data

/** Asks, on the bus key KEY_CREATE_TEAM, for a new team to be created. */
class CreateTeamAction
