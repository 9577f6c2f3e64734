package com.netease.android.flamingo.common.config.model

/** The stranger-mail reminder: 0 on, 1 off, 2 switched on by the administrator (cannot be turned off). */
enum class SwitchStatus(val status: Int) {
    OPEN(0),
    CLOSE(1),
    FORCE_OPEN(2);

    companion object {
        fun from(status: Int): SwitchStatus = values().firstOrNull { it.status == status } ?: CLOSE
    }
}
