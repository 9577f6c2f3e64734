package com.netease.android.flamingo.im.bean

import com.netease.nimlib.sdk.team.model.Team

/** A team found for a keyword; the keyword tells which search it answers. */
class SearchTeamItem(val keyword: String, val team: Team)
