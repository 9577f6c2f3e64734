package com.netease.android.flamingo.im.utils

import android.app.Application
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.contact.data.ContactRepository
import com.netease.android.flamingo.contact.data.CreateTeamAction
import com.netease.android.flamingo.contact.data.CreateTeamResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.netease.nimlib.sdk.NIMClient

/**
 * Sets up IM: config in every process at start; init, once the user has agreed to the protocol, starts the
 * IM SDK and logs the current user in to it.
 */
object IMInitializer {
    var isMainProcess = false
        private set
    var initialized = false
        private set
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun config(app: Application, isMainProcess: Boolean) {
        this.isMainProcess = isMainProcess
    }

    fun init(app: Application) {
        if (initialized) return
        initialized = true
        NIMClient.init(app, HostProvider.getImHost())
        IMAccountManager.syncLogin()
        // The contact selector asks for new teams on this key.
        LiveEventBus.get<CreateTeamAction>("KEY_CREATE_TEAM").observeForever { onCreateTeamAction(app, it) }
    }

    /**
     * Creates a team of the current user on the server and answers on KEY_CREATE_TEAM_RESULT with
     * the new team (null if it failed). This version has no IM screen to choose the members, so
     * the team starts with the user alone.
     */
    @JvmStatic
    fun onCreateTeamAction(context: Context, action: CreateTeamAction) {
        scope.launch {
            val result = ContactRepository.createTeam()
            LiveEventBus.get<CreateTeamResult>("KEY_CREATE_TEAM_RESULT").post(CreateTeamResult(result.data))
        }
    }
}
