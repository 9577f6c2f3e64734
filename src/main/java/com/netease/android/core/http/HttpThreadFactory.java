package com.netease.android.core.http;

import com.netease.nimlib.c.b.a_2;

import java.util.concurrent.ThreadFactory;

// Shared thread factory: the index selects which factory method creates the thread.
public final class HttpThreadFactory implements ThreadFactory {
    public final int index;

    public HttpThreadFactory(int index) {
        this.index = index;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.index) {
            case 0:
                return LxHttpClient.createThread(runnable);
            default:
                return a_2.p(runnable);
        }
    }
}
