package com.netease.android.flamingo.common.util

import java.text.DecimalFormat

/** A file size for people: bytes up to 1 KB, then KB, MB or GB with at most one decimal ("1.5 MB"). */
fun formatFileSize0(size: Long): String {
    if (size < 1024) return "$size B"
    val units = arrayOf("KB", "MB", "GB")
    var value = size / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return DecimalFormat("0.#").format(value) + " " + units[unit]
}
