/*
 * Answers whether a collection is null or has no elements, so callers need not check for null
 * first.
 */
package com.netease.android.flamingo.contact.im

object CommonUtil {
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
