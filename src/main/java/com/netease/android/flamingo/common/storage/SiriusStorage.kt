package com.netease.android.flamingo.common.storage

import com.netease.android.core.AppContext
import com.netease.android.core.extension.filterInvalidCharsForFileName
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

    /** Where the attachments of one mail (or IM message) are downloaded, per part when given. */
    fun getMailAttachmentDownloadDir(mailId: String, partId: String? = null): File =
        dir(if (partId == null) "mail/$mailId" else "mail/$mailId/$partId")

    /** The downloaded attachment, or null when it is not on disk. */
    fun getMailAttachFile(mailId: String, fileName: String?): File? = getMailAttachFile(mailId, null, fileName)

    fun getMailAttachFile(mailId: String, partId: String?, fileName: String?): File? =
        File(getMailAttachmentDownloadDir(mailId, partId), filterInvalidCharsForFileName(fileName)).takeIf { it.isFile }

    fun isAttachmentExists(mailId: String, fileName: String?): Boolean = getMailAttachFile(mailId, fileName) != null

    /** Deletes a downloaded attachment. */
    fun deleteFile(mailId: String, fileName: String?) {
        getMailAttachFile(mailId, fileName)?.delete()
    }

    /** Where a cloud-disk file is downloaded. */
    fun getDiskDownloadDir(id: String): File = dir("disk/$id")

    /** Where a mail's cloud attachment is downloaded. */
    fun getCloudAttachmentDownloadDir(identity: String): File = dir("cloud_attachment/$identity")

    /** Deletes the cached images of mail bodies. */
    fun cleanMainImg() {
        File(userRoot(), "mail_img").deleteRecursively()
    }

    private fun dir(path: String): File = File(userRoot(), path).also { it.mkdirs() }
}
