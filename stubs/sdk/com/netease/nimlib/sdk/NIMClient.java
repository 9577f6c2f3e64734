// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: the entry. The services work on the replacement server's IM data, as the logged-in account
// sees it: its teams, its chats' messages, and their files, which download to the app's own storage.
package com.netease.nimlib.sdk;

import android.content.Context;

public final class NIMClient {
    private NIMClient() {
    }

    /** Points the SDK at its server (a base URL ending in '/'); the files download under the context's files folder. */
    public static void init(Context context, String serverAddress) {
        NimCore.INSTANCE.init(context, serverAddress);
    }

    /** AuthService, MsgService, MsgServiceObserve or TeamService. */
    public static <T> T getService(Class<T> service) {
        return service.cast(NimCore.INSTANCE);
    }
}
