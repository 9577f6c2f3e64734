package com.netease.android.flamingo.common.model

/** How the server applies a sender's new priority to the mail: NEW marks the mail already received. */
enum class MarkPriorityOpEnum(val value: Int) {
    NEW(1)
}
