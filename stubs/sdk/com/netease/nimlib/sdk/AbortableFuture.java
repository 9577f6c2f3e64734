// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: a request that can be stopped; an aborted one answers nothing.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
