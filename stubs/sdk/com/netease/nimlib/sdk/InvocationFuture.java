// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: a request under way.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
