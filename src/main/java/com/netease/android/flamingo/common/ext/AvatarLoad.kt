package com.netease.android.flamingo.common.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.netease.android.core.views.AvatarView
import com.netease.android.flamingo.common.model.MailAddress

/**
 * Shows the address's initial, covered by the picture at [url] (corners rounded by [radius]) once
 * it has loaded. This version's avatar has no frame to hang the [decorateUrl] pendant on, nor a
 * border to show for [showBorder].
 */
fun AvatarView.load(url: String?, address: MailAddress, decorateUrl: String?, showBorder: Boolean = false, radius: Int = 0) {
    setName(address.displayName)
    // Clearing an earlier load puts back the circle that its picture covered (the placeholder).
    Glide.with(this).clear(this)
    if (url.isNullOrEmpty()) return
    val request = Glide.with(this).load(url).placeholder(background)
    (if (radius > 0) request.transform(RoundedCorners(radius)) else request)
        .into(object : CustomViewTarget<AvatarView, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.text = ""
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = placeholder
            }
        })
}
