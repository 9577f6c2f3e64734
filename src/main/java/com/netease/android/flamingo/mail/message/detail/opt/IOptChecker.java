/*
 * Contract for reporting whether a task is currently running.
 */
package com.netease.android.flamingo.mail.message.detail.opt;

public interface IOptChecker {
    boolean isRunningTask();
}
