package cn.brametra.sdk.openadsdk.bean

/** Which operations an ad slot offers; AdConfig defaults to ALL. */
enum class OperationType {
    ALL
}
