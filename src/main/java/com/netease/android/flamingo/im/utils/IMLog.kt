package com.netease.android.flamingo.im.utils

import android.util.Log

/** Logs a step of IM (push, login) under the tag, prefixed "IM-". */
fun imLog(tag: String, msg: String) {
    Log.i("IM-$tag", msg)
}
