package com.netease.android.flamingo.setting

/** A module of the app that a feedback is about. */
class ModuleTag(val name: String) {
    var select: Boolean = false
}
