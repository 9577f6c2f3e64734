package com.netease.android.core.util

/** The MIME types of the file extensions the app opens with other apps. */
enum class MimeTypeEnum(val extension: String, val mimeType: String) {
    PDF("pdf", "application/pdf"),
    DOC("doc", "application/msword"),
    DOCX("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    XLS("xls", "application/vnd.ms-excel"),
    XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    PPT("ppt", "application/vnd.ms-powerpoint"),
    PPTX("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    TXT("txt", "text/plain"),
    HTML("html", "text/html"),
    JPG("jpg", "image/jpeg"),
    JPEG("jpeg", "image/jpeg"),
    PNG("png", "image/png"),
    GIF("gif", "image/gif"),
    MP4("mp4", "video/mp4"),
    MP3("mp3", "audio/mpeg"),
    ZIP("zip", "application/zip"),
    APK("apk", "application/vnd.android.package-archive"),
    EML("eml", "message/rfc822"),
    MIME_ANY("*", "*/*");

    companion object {
        /** The type of an extension (any case), or null when it is not listed. */
        fun getByExtension(extension: String?): MimeTypeEnum? =
            values().firstOrNull { it != MIME_ANY && it.extension.equals(extension, true) }
    }
}
