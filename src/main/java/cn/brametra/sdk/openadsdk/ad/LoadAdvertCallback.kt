/*
 * Handles the Retrofit result of an ad list request, routing it to an optional parser on success
 * or an optional listener on failure. A transport failure or a response without a body reports
 * AD_SERVICE_ERROR, using the server's message from the error body when it can be read as JSON. A
 * body whose data is missing or empty reports AD_LIST_EMPTY. Otherwise each resource first
 * inherits its space's isAdType and isShowTag flags and the whole model goes to the parser; the
 * success path never calls the listener itself.
 */
package cn.brametra.sdk.openadsdk.ad

import cn.brametra.sdk.openadsdk.bean.AdvertListModel
import cn.brametra.sdk.openadsdk.http.ApiResponse
import cn.brametra.sdk.openadsdk.parser.AdvertParser
import cn.brametra.sdk.openadsdk.utils.AdLogUtils

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadAdvertCallback : Callback<ApiResponse<AdvertListModel?>?> {
    private var listener: AdvertListener.BaseAdListener? = null
    private var advertParser: AdvertParser<*>? = null
    private var adConfig: AdConfig

    constructor(
        listener: AdvertListener.BaseAdListener?,
        advertParser: AdvertParser<*>?,
        adConfig: AdConfig
    ) {
        this.listener = listener
        this.advertParser = advertParser
        this.adConfig = adConfig
    }

    override fun onFailure(call: Call<ApiResponse<AdvertListModel?>?>, t: Throwable?) {
        if (listener != null) {
            // The throwable's own message is passed even when it is null; the default text is used
            // only when t itself is null.
            listener!!.onError(AdError.AD_SERVICE_ERROR.code, if (t != null) t.message else AdError.AD_SERVICE_ERROR.message)
        }
        AdLogUtils.d("AdManager", "ad error:" + (if (t != null) t.message else "get advert failure") + "--" + adConfig.spaceId)
    }

    override fun onResponse(
        call: Call<ApiResponse<AdvertListModel?>?>,
        response: Response<ApiResponse<AdvertListModel?>?>
    ) {
        if (response.body() != null) {
            val data = response.body()!!.data
            // An empty space list or an empty resource list in the first space counts as no data.
            if (data != null && !(data.itemList != null && data.itemList!!.isEmpty()) && !(data.itemList != null && data.itemList!![0] != null && data.itemList!![0]!!.advertResourceList != null && data.itemList!![0]!!.advertResourceList!!.isEmpty())) {
                // A null itemList still passes the check above, and itemList?.get(0) then logs
                // null.
                AdLogUtils.d("AdManager", "拉取到了广告数据," + data.itemList?.get(0))
                if (data.itemList != null) {
                    // Space-level flags are copied onto its resources before parsing; a space with
                    // isAdType true and two resources leaves both resources with isAdType true.
                    for (advertSpace in data.itemList!!) {
                        if (advertSpace.advertResourceList != null) {
                            for (resource in advertSpace.advertResourceList!!) {
                                resource.isAdType = advertSpace.isAdType
                                resource.isShowTag = advertSpace.isShowTag
                            }
                        }
                    }
                }
                // Without a parser the data is dropped and no one is told.
                if (advertParser != null) {
                    advertParser!!.parse(data)
                }
                return
            } else {
                AdLogUtils.d("AdManager", "广告接口无数据")
                if (listener != null) {
                    listener!!.onError(AdError.AD_LIST_EMPTY.code, AdError.AD_LIST_EMPTY.message)
                }
            }
            return
        }
        // Retrofit leaves body() null for unsuccessful HTTP responses, so this path handles server
        // errors.
        if (listener != null) {
            var message: String = AdError.AD_SERVICE_ERROR.message
            if (response.errorBody() != null) {
                // The error body is read once as UTF-8 and parsed as ApiResponse; if reading or
                // parsing fails, the stack trace is printed and the default message is kept.
                try {
                    val result = Gson().fromJson(
                        String(
                            response.errorBody()!!.bytes(),
                            Charsets.UTF_8
                        ), ApiResponse::class.java
                    )
                    message = result.message
                    AdLogUtils.d("AdManager", result.message + ";请检查广告位配置是否正确。")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            listener!!.onError(AdError.AD_SERVICE_ERROR.code, message)
        }
    }
}
