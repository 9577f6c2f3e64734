package com.netease.android.core.runners

import com.netease.android.core.util.mmkv.config.KVBool

/** Something that is done once per install, remembered under its key. */
class OnceRunner private constructor(key: String) {
    private val ran = KVBool("once_runner_$key", false)

    fun hasAlreadyRan(): Boolean = ran.get()

    /** Remembers that the work has run, so that hasAlreadyRan answers true from now on. */
    fun markRan() = ran.put(true)

    companion object {
        @JvmStatic
        fun getOnceRunner(key: String): OnceRunner = OnceRunner(key)
    }
}
