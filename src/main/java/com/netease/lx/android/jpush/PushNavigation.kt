/*
 * Routes push action URLs through ARouter. navigation rewrites a URL and stores it in lastPushUrl.
 * If the main activity is running it routes the URL at once through tryNavigation; otherwise it
 * launches the app and leaves the URL pending until tryNavigation runs or cleanLastPushUrl clears
 * it. tryNavigation decodes the pending URL, offers it to the optional interceptor, then
 * navigates. canRouter runs the same rewrite plus ARouter's pretreatment check and route lookup,
 * which tests a URL without navigating.
 */
package com.netease.lx.android.jpush

import android.net.Uri

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.netease.android.core.AppContext
import com.netease.android.core.UIThreadHelper
import com.netease.android.core.log.Logger
import com.netease.android.core.util.ActivityUtils
import com.netease.android.core.util.EasyJson

import java.io.Serializable
import java.net.URLDecoder

object PushNavigation : Navigation {

    /**
     * Shape of the push extras JSON. Only actionUrl is read.
     */
    data class PushData(val actionUrl: String?) : Serializable

    /**
     * Pending route, already rewritten and still URL-encoded. A newer push overwrites an older
     * one.
     */
    private var lastPushUrl: String? = null

    private var pushNavigationInterceptor: PushNavigationInterceptor? = null

    fun cleanLastPushUrl() {
        this.lastPushUrl = null
    }

    fun cleanPushNavigationInterceptor() {
        this.pushNavigationInterceptor = null
    }

    fun setPushNavigationInterceptor(pushNavigationInterceptor: PushNavigationInterceptor) {
        this.pushNavigationInterceptor = pushNavigationInterceptor
    }

    /**
     * The pretreatment check sees the rewritten string, while the route lookup uses its
     * URL-decoded form. A false from a registered pretreatment service, or a
     * NoRouteFoundException, gives false. Any other exception reaches the caller.
     */
    fun canRouter(url: String): Boolean {
        var rebuildRouterUrl = rebuildRouterUrl(url)
        //验证是否能够处理PRETREATMENT_SERVICE
        val pretreatmentService = ARouter.getInstance().navigation(PretreatmentService::class.java)
        if (pretreatmentService != null && !pretreatmentService.onPretreatment(
                AppContext.application, ARouter.getInstance().build(
                    rebuildRouterUrl
                )
            )
        ) {
            return false
        }
        try {
            val uri = Uri.parse(URLDecoder.decode(rebuildRouterUrl, "UTF-8"))
            val postcard = ARouter.getInstance().build(uri)
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            return false
        }
        return true
    }

    /**
     * Expects JSON such as {"actionUrl":"..."}. Parse errors are logged and dropped, and a missing
     * actionUrl ends the call quietly.
     */
    fun handlePush(originAction: String?) {
        originAction ?: return
        var pushData: PushData? = null
        try {
            pushData = EasyJson.gson().fromJson(originAction, object : TypeToken<PushData>() {}.type)
        } catch (e: Exception) {
            Logger.d(e)
        }
        pushData?.actionUrl?.let { navigation(it) }
    }

    /**
     * Needs both an http prefix and this exact host, so an https URL on that host passes while an
     * ftp one fails.
     */
    fun isLxScheme(url: String): Boolean {
        val host = Uri.parse(url).host
        return url.startsWith("http") && host == "router.lx.netease.com"
    }

    private fun rebuildRouterUrl(url: String): String {
        val uri = Uri.parse(url)
        val path = uri.pathSegments
        var rebuildRouterUrl = url
        //路径段多于两个时去掉第一段
        if (!path.isNullOrEmpty() && path.size > 2) {
            var rebuildPath = "/"
            for ((i, itemPath) in path.withIndex()) {
                if (i > 0) {
                    rebuildPath += itemPath
                    if (i < path.size - 1) {
                        rebuildPath += "/"
                    }
                }
            }
            rebuildRouterUrl = Uri.Builder()
                .scheme(uri.scheme)
                .authority(uri.authority)
                .path(rebuildPath)
                .query(uri.query)
                .build().toString()
        }
        return rebuildRouterUrl
    }

    /**
     * The pid is ignored, and a null url does nothing.
     */
    override fun navigation(pid: String, url: String?, callback: NavCallback?) {
        url ?: return
        navigation(url, callback)
    }

    override fun navigation(url: String, callback: NavCallback?) {

        val mainRunning = AppContext.isActivityRunning("com.netease.android.flamingo.MainActivity")
        lastPushUrl = rebuildRouterUrl(url)

        if (!mainRunning) {
            ActivityUtils.launchApp()
        } else {
            tryNavigation(callback)
        }
    }

    fun tryNavigation(callback: NavCallback? = null) {
        lastPushUrl?.let {
            val uri = Uri.parse(URLDecoder.decode(it, "UTF-8"))
            // Returning here skips the finally below, so an intercepted URL stays pending in
            // lastPushUrl.
            if (pushNavigationInterceptor?.interceptor(uri) == true) {
                return
            }
            try {
                ARouter.getInstance().build(uri).navigation(null, callback)
            } catch (e: Exception) {
                if (AppContext.isDebug) {
                    UIThreadHelper.toast("${lastPushUrl}推送配置有问题")
                } else {
                    Logger.d("${lastPushUrl}推送配置有问题")
                    e.printStackTrace()
                }
            } finally {
                // Cleared after success or failure, so a broken route is not tried again.
                cleanLastPushUrl()
            }
        }
    }
}
