// Stand-in for the DA (Hubble) analytics SDK's configuration, which no registry serves: it only
// keeps the values that Oxpecker sets.
package com.netease.mobidroid;

public final class DAConfiguration {
    String appChannel;
    boolean logEnabled;
    boolean locationAccess;
    int flushBulkSize;
    long flushInterval;

    public DAConfiguration setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public DAConfiguration enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public DAConfiguration enableLocationAccess(boolean enable) {
        locationAccess = enable;
        return this;
    }

    public DAConfiguration setFlushBulkSize(int size) {
        flushBulkSize = size;
        return this;
    }

    public DAConfiguration setFlushInterval(long interval) {
        flushInterval = interval;
        return this;
    }
}
