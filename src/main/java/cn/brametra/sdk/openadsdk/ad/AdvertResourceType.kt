/*
 * Names the ad resource kinds: FLOW, IMAGE and four PROXY_ variants.
 */
package cn.brametra.sdk.openadsdk.ad

enum class AdvertResourceType {
    FLOW, IMAGE, PROXY_ENCOURAGE_VIDEO, PROXY_SCREEN, PROXY_FLOW, PROXY_BANNER
}
