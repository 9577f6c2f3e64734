/*
 * Lists ad-loading failures with a numeric code and a message; -1 is the timeout, 10001 to 10006
 * cover this SDK's own request and content checks, and 20001 to 20002 cover third-party ads.
 */
package cn.brametra.sdk.openadsdk.ad

enum class AdError(
    val code: Int,
    val message: String
) {
    AD_TIME_OUT(-1, "请求超时"),
    UNKNOWN(10001, "请求广告失败"),
    AD_TYPE_ERROR(10002, "获取到的广告类型不匹配"),
    AD_LIST_EMPTY(10003, "广告列表为空"),
    AD_CONTENT_EMPTY(10004, "广告内容为空"),
    AD_SIZE_ERROR(10005, "广告Size问题"),
    AD_SERVICE_ERROR(10006, "拉取接口失败"),
    THIRD_ERROR(20001, "获取三方广告失败"),
    THIRD_CONVERT_ERROR(20002, "获取三方广告数据转换异常");
}
