// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: the teams of the logged-in account.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamService {
    /** The account's teams whose name holds the keyword, ignoring case. */
    InvocationFuture<List<Team>> searchTeam(String keyword);

    /** The account's team with this id; code 404 when it is not one of them. */
    InvocationFuture<Team> queryTeam(String teamId);
}
