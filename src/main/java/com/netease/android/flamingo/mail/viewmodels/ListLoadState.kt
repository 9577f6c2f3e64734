package com.netease.android.flamingo.mail.viewmodels

/**
 * How loading a list ended. Refresh* loads it anew, LoadMore* appends a page; NotFull means the
 * page was the last one.
 */
enum class ListLoadState {
    RefreshSuccess, RefreshEmpty, RefreshError, RefreshNotFull,
    LoadMoreSuccess, LoadMoreError, LoadMoreNotFull, LoadMoreEmpty
}
