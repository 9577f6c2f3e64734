package com.netease.android.flamingo.common.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Something a screen loads off the main thread, such as a list from the server. */
interface Loader<T> {
    suspend fun load(): T
}

/**
 * Runs the loader on an I/O thread while the fragment's view lives, then hands its result to
 * success, or what it threw to error, on the main thread. showLoading covers the screen with the
 * loading dialog meanwhile.
 */
fun <T> Fragment.performLoad(
    loader: Loader<T>,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    showLoading: Boolean = true
) {
    if (showLoading) showLoadingDialog()
    viewLifecycleOwner.lifecycleScope.launch {
        val result = try {
            Result.success(withContext(Dispatchers.IO) { loader.load() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        if (showLoading) dismissLoadingDialog()
        result.fold(success, error)
    }
}
