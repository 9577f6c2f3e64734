/*
 * Forwards uncaught thread exceptions to one of two HTTP clients' static handlers, chosen by the
 * index fixed at construction: 0 goes to LxHttpClient and any other value to AccountHttpClient.
 */
package com.netease.android.core.http;

import com.netease.android.flamingo.common.account.AccountHttpClient;

// Shared handler: the index selects which client handles the uncaught exception.
public final class HttpExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final int index;

    public HttpExceptionHandler(int index) {
        this.index = index;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        switch (this.index) {
            case 0:
                LxHttpClient.handleUncaughtException(thread, th);
                return;
            // Any index other than 0 lands here, including negative ones.
            default:
                AccountHttpClient.handleUncaughtException(thread, th);
                return;
        }
    }
}
