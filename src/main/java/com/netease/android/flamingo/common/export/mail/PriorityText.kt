package com.netease.android.flamingo.common.export.mail

/** The text of a priority code, for callers that ask it of the code. */
fun String?.matchPriorityText(): String = matchPriorityText(this)
