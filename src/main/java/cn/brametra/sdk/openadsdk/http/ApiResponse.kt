package cn.brametra.sdk.openadsdk.http

/** The ad server's envelope: `{"code": 0, "message": "...", "data": ...}`. */
class ApiResponse<T>(val code: Int, val message: String, val data: T?)
