package com.netease.android.flamingo.common.router

import android.content.Context
import com.alibaba.android.arouter.utils.Consts

/**
 * Hands ARouter the app's route tables (com.alibaba.android.arouter.routes). ARouter finds them
 * by scanning the APK's dex files, or, for a version it has already scanned, in its own cache;
 * this fills that cache, as the route registration of a build would, so no scan is needed.
 */
object RouteTables {
    /** The app's route groups, and ARouter's own (its interceptor and autowired services). */
    private val ROOTS = setOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")
        .mapTo(HashSet()) { Consts.ROUTE_ROOT_PAKCAGE + ".ARouter\$\$" + it }

    fun register(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, ROOTS)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .apply()
    }
}
