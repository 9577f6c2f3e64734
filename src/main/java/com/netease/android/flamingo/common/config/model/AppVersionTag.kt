package com.netease.android.flamingo.common.config.model

/** The "new feature" tags of one product version, as the server sends them. */
data class AppVersionTag(
    val productVersionId: String? = null,
    val productVersionName: String? = null,
    val showVersionTag: Boolean? = null,
    val tags: List<Tag>? = null
)

data class Tag(val tagName: String, val needDisplay: Boolean)
