package com.netease.android.flamingo.mail.message

import com.netease.android.core.views.AvatarView
import com.netease.android.flamingo.common.account.model.data.Avatar
import com.netease.android.flamingo.common.model.MailAddress

/** Shows the first sender's avatar: the first letter of the name (the pictures of the map are not loaded). */
fun dealHeadImage(addresses: List<MailAddress>, headView: AvatarView, headUrlMap: HashMap<String, Avatar>) {
    val first = addresses.firstOrNull() ?: return
    headView.setName(first.displayName)
}
