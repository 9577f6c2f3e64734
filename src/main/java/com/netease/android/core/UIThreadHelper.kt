package com.netease.android.core

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows a short message; the application installs its own style through UIThreadHelper.setIToast. */
interface IToast {
    fun toast(message: CharSequence)
}

/** Runs work on the main thread and shows toasts from any thread. */
object UIThreadHelper {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var iToast: IToast? = null

    fun setIToast(toast: IToast) {
        iToast = toast
    }

    /** Runs the block at once when called on the main thread, else posts it there. */
    fun runOnUIThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }

    fun toast(message: CharSequence) = runOnUIThread {
        iToast?.toast(message) ?: Toast.makeText(AppContext.application, message, Toast.LENGTH_SHORT).show()
    }
}
