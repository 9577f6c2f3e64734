// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: an event the app observes.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
