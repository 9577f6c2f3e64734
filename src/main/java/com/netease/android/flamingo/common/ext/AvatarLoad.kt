package com.netease.android.flamingo.common.ext

import com.netease.android.core.views.AvatarView
import com.netease.android.flamingo.common.model.MailAddress

/**
 * Shows the avatar of an address: the first letter of its name (this version draws no pictures, so
 * the url, the decoration frame, the border and the corner radius change nothing).
 */
fun AvatarView.load(url: String?, address: MailAddress, decorateUrl: String?, showBorder: Boolean, radius: Int) {
    setName(address.displayName)
}
