package com.netease.android.core.util.language

import com.netease.android.core.AppContext

object LanguageUtils {
    /** True when the app's current locale is English. */
    @get:JvmName("englishLocal")
    val isEnglishLocal: Boolean
        get() = AppContext.application.resources.configuration.locales[0].language == "en"

    /** The same, for callers that ask it as a call. */
    fun isEnglishLocal(): Boolean = isEnglishLocal
}
