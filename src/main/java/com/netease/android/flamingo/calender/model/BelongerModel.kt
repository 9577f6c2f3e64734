package com.netease.android.flamingo.calender.model

/**
 * The account an event or a free/busy list belongs to: its address (extDesc) and the nickname
 * shown for it.
 */
data class BelongerModel(
    val extDesc: String?,
    val extNickname: String = ""
)
