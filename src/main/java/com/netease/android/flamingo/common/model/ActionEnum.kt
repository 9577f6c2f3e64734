package com.netease.android.flamingo.common.model

/** What a calendar screen is opened for. */
enum class ActionEnum {
    NEW
}
