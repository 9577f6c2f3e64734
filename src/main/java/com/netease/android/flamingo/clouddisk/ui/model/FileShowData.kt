package com.netease.android.flamingo.clouddisk.ui.model

/**
 * A file as a list row shows it: its name, its type, and a description with the keyword that must
 * stay visible when the description is cut short (null: none).
 */
data class FileShowData(
    val name: String,
    val fileType: String?,
    val des: Pair<CharSequence, String?>
)
