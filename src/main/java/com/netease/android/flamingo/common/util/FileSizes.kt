package com.netease.android.flamingo.common.util

import java.util.Locale

private val SIZE_UNITS = listOf("KB", "MB", "GB")

/** A file size for people: "512 B", "1.5 KB", "23.4 MB", "1.2 GB". */
fun formatFileSize(size: Long): String {
    if (size < 1024) return "${maxOf(size, 0)} B"
    var value = size / 1024.0
    var unit = 0
    while (value >= 1024 && unit < SIZE_UNITS.lastIndex) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f %s", value, SIZE_UNITS[unit]).replace(".0 ", " ")
}
