package com.netease.android.flamingo.common.storage

import com.netease.android.core.AppContext
import com.netease.android.core.util.DigestUtil
import com.netease.android.flamingo.common.account.AccountManager
import java.io.File

/**
 * The app's files on disk, kept per user under files/sirius/<md5 of the email>, so that one
 * user's downloads are never shown to another.
 */
object SiriusStorage {
    @Volatile
    private var userRoot: File? = null

    /** The current user's folder (created on first use). */
    fun userRoot(): File = userRoot ?: File(
        File(AppContext.application.filesDir, "sirius"),
        DigestUtil.md5(AccountManager.getEmail())
    ).also {
        it.mkdirs()
        userRoot = it
    }

    /** Called on login: moves the storage over to the logged-in user's folder. */
    fun migrationFile() {
        reset()
        userRoot()
    }

    /** Forgets the current user's folder; the next use resolves it for the user then logged in. */
    fun reset() {
        userRoot = null
    }

    /** Deletes the cached images of mail bodies. */
    fun cleanMainImg() {
        File(userRoot(), "mail_img").deleteRecursively()
    }
}
