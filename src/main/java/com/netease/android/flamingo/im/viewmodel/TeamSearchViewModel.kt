package com.netease.android.flamingo.im.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.android.flamingo.im.bean.LiveDataResult
import com.netease.android.flamingo.im.bean.SearchTeamItem
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team

/**
 * Searches the user's teams by name through the IM SDK. Each found team carries the keyword it was
 * found for, so the screen can drop answers to an earlier keyword.
 */
class TeamSearchViewModel : ViewModel() {
    private val _teamData = MutableLiveData<LiveDataResult<List<SearchTeamItem>>>()
    val teamData: LiveData<LiveDataResult<List<SearchTeamItem>>> = _teamData
    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        loadData()
    }

    /** Searches again for the current keyword; an empty keyword searches nothing. */
    fun loadData() {
        val key = keyword
        if (key.isEmpty()) return
        NIMClient.getService(TeamService::class.java).searchTeam(key).setCallback(object : RequestCallback<List<Team>> {
            override fun onSuccess(result: List<Team>) {
                _teamData.value = LiveDataResult<List<SearchTeamItem>>().apply { data = result.map { SearchTeamItem(key, it) } }
            }

            override fun onFailed(code: Int) {
                _teamData.value = LiveDataResult<List<SearchTeamItem>>().apply { this.code = code }
            }

            override fun onException(exception: Throwable) {
                _teamData.value = LiveDataResult<List<SearchTeamItem>>().apply { error = exception }
            }
        })
    }
}
