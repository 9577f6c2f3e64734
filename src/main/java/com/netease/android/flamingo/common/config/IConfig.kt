/*
 * Read-only contract for two boolean switches and one integer limit.
 */
package com.netease.android.flamingo.common.config

interface IConfig {
    fun track_back(): Boolean

    fun smartStatus(): Boolean

    fun signatureCreateLimit(): Int

}
