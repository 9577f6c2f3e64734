package com.netease.android.flamingo.common.badge

import com.netease.android.core.util.mmkv.config.KVBool
import com.netease.android.flamingo.common.kv.UserKeyProvider

/** A "new" mark on a feature; it stays until the user has seen the feature once. */
open class Badge

class RecallMessageBadge : Badge()

/** The "new" marks per group of features, remembered per account once shown. */
object BadgeManager {
    private val badges = HashMap<String, MutableMap<String, Badge>>()

    fun addBadge(group: String, key: String, badge: Badge) {
        badges.getOrPut(group) { HashMap() }[key] = badge
    }

    /** Whether a mark of the group has not been seen yet. */
    fun isGroupHasBadge(group: String): Boolean = badges[group]?.keys?.any { !hasShowed(group, it) } == true

    fun hasShowed(group: String, key: String): Boolean = showed(group, key).get()

    fun markShowed(group: String, key: String) {
        showed(group, key).put(true)
    }

    private fun showed(group: String, key: String) = KVBool(UserKeyProvider.get("badge_${group}_$key"), false)
}
