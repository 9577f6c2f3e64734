package com.netease.android.core.util

/** The current time in milliseconds. */
fun nowMillis(): Long = System.currentTimeMillis()
