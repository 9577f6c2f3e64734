package com.netease.android.core.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A listener that unregisters itself when its owner is destroyed. A null owner keeps it until it is
 * removed by hand. It must be made on the main thread, where lifecycles are observed.
 */
abstract class LifecycleBoundListener(lifecycleOwner: LifecycleOwner?) : LifecycleEventObserver {
    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            removeListener()
        }
    }

    abstract fun removeListener()
}
