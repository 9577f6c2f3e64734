package com.netease.android.core.base.ui.page_state

import android.view.View
import androidx.annotation.DrawableRes

/**
 * What an empty or error page shows: an image, a title, a line of text, an extra view under them
 * and a button with its action. Each part is left out when it is not given.
 */
data class PageStatusConfig(
    val title: String? = null,
    val content: String? = null,
    @DrawableRes val imgRes: Int = 0,
    val btnText: String? = null,
    val extraContentView: View? = null,
    val onBtnClickListener: (() -> Unit)? = null
)
