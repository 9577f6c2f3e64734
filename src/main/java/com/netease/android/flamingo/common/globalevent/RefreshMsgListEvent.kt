package com.netease.android.flamingo.common.globalevent

/** Posted on "ACTION_MSG_LIST_REFRESH" when the mail list should reload (e.g. back to the front). */
class RefreshMsgListEvent private constructor(val time: Long) {
    companion object {
        fun obtain(): RefreshMsgListEvent = RefreshMsgListEvent(System.currentTimeMillis())
    }
}
