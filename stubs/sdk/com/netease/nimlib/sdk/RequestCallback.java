// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: the answer to a request, on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    /** The request was refused: the code is the server's (or 401 when not logged in to IM). */
    void onFailed(int code);

    void onException(Throwable exception);
}
