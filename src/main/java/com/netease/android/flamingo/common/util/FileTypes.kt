package com.netease.android.flamingo.common.util

import androidx.annotation.DrawableRes
import com.netease.android.flamingo.common.R
import java.util.Locale

// What the app knows about a file from its name (or MIME type): its extension, whether the file
// viewer shows it, its icon, and whether it may be downloaded off Wi-Fi without asking.

/** Off Wi-Fi, files up to this size download without asking. */
const val SUITABLE_DOWNLOAD_SIZE = 10L * 1024 * 1024

private val PREVIEW_EXTENSIONS = setOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt")
private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
private val ARCHIVE_EXTENSIONS = setOf("zip", "rar", "7z", "tar", "gz")

/** The lower-case extension of a file name or path, or null when it has none. */
fun findFileExtension(name: String): String? =
    name.substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT).ifEmpty { null }

/** The extension from the name, else from the MIME type's subtype ("application/pdf" or "pdf"). */
private fun extensionOf(name: String?, mime: String?): String? =
    name?.let { findFileExtension(it) } ?: mime?.substringAfter('/')?.lowercase(Locale.ROOT)?.ifEmpty { null }

/** Whether the file viewer shows this file. */
fun supportPreview(path: String?, mime: String?): Boolean = extensionOf(path, mime) in PREVIEW_EXTENSIONS

@JvmName("supportPreviewOf")
fun String?.supportPreview(mime: String?): Boolean = supportPreview(this, mime)

fun isEml(path: String?): Boolean = path != null && findFileExtension(path) == "eml"

@JvmName("isEmlOf")
fun String?.isEml(): Boolean = isEml(this)

/** Whether a download of this length may start off Wi-Fi without asking. */
fun isSuitableSize(length: Long): Boolean = length in 0..SUITABLE_DOWNLOAD_SIZE

/** Off Wi-Fi, a file that the viewer shows and that is of a suitable size downloads by itself. */
fun canAutoDownload(size: Long, name: String?, mime: String?): Boolean =
    isSuitableSize(size) && supportPreview(name, mime)

/** The icon of a file, by its name, else by its type. */
@DrawableRes
fun matchFileIcon(name: String?, type: String?): Int = when (extensionOf(name, type)) {
    "doc", "docx" -> R.drawable.common__file_doc
    "xls", "xlsx", "csv" -> R.drawable.common__file_xls
    "ppt", "pptx" -> R.drawable.common__file_ppt
    "pdf" -> R.drawable.common__file_pdf
    "txt" -> R.drawable.common__file_txt
    "eml" -> R.drawable.common__file_eml
    in IMAGE_EXTENSIONS -> R.drawable.common__file_image
    in ARCHIVE_EXTENSIONS -> R.drawable.common__file_zip
    else -> R.drawable.common__file_other
}

@JvmName("matchFileIconOf")
fun String?.matchFileIcon(type: String?): Int = matchFileIcon(this, type)
