// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: the IM login.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Logs the account in to IM with the token of its mail session. */
    InvocationFuture<Void> login(String account, String token);

    /** Logs out and forgets the account's messages. */
    void logout();
}
