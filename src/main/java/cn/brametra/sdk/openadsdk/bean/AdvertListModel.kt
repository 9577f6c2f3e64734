package cn.brametra.sdk.openadsdk.bean

/** The ad server's answer to one load: one entry per ad space. */
data class AdvertListModel(var itemList: List<AdvertSpace>? = null)

/** An ad space and the ad resources it shows. */
data class AdvertSpace(
    var advertResourceList: List<AdvertResource>? = null,
    var isAdType: Boolean = false,
    var isShowTag: Boolean = false
)

/** One ad of a space; LoadAdvertCallback copies the space's isAdType and isShowTag onto it. */
data class AdvertResource(
    var isAdType: Boolean = false,
    var isShowTag: Boolean = false
)
