/*
 * Declares the ad list request: a GET to advert/list whose query string is the given map.
 */
package cn.brametra.sdk.openadsdk.http

import cn.brametra.sdk.openadsdk.bean.AdvertListModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AdvertApi {
    @GET("advert/list")
    fun getAdvertList(@QueryMap params: Map<String, String>): Call<ApiResponse<AdvertListModel?>?>
}
