/*
 * Runs one of two deferred calls with three arguments stored at construction, and the index
 * chooses the call when run executes. The arguments are cast to the types that call needs, so they
 * must be supplied in the matching order.
 */
package com.netease.android.core.http;

import android.content.Context;

import com.netease.nimlib.h.a_2;
import com.netease.nimlib.h.g_2;

import okhttp3.a0_2;
import okhttp3.e_2;

// Shared runnable: the index selects which call runs with the stored arguments.
public final class HttpTask implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The index is the third parameter, placed between the second and third stored arguments.
     */
    public HttpTask(Object first, Object second, int index, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                LxHttpClient$doRequest$1.deliverResponse((e_2) this.first, (okhttp3.d) this.second, (a0_2) this.third);
                return;
            default:
                a_2.c((Context) this.first, (String) this.second, (g_2) this.third);
                return;
        }
    }
}
