package com.netease.android.core.webview

import java.io.Serializable

/** What a web page screen shows: its URL, its title and whether the title bar is shown. */
class WebPageConfig private constructor(
    val url: String,
    val title: String?,
    val showTitleBar: Boolean,
    val showMenu: Boolean,
    val useReceivedWebTitle: Boolean
) : Serializable {

    class Builder(private val url: String) {
        private var title: String? = null
        private var showTitleBar = true
        private var showMenu = true
        private var useReceivedWebTitle = true

        fun setTitle(title: String?) = apply { this.title = title }

        fun setShowTitleBar(show: Boolean) = apply { showTitleBar = show }

        /** This version's web screen has no menu, so the flag is only carried. */
        fun setShowMenu(show: Boolean) = apply { showMenu = show }

        /** Whether the page's own title replaces the title bar's text once it loads. */
        fun setUseReceivedWebTitle(use: Boolean) = apply { useReceivedWebTitle = use }

        fun build() = WebPageConfig(url, title, showTitleBar, showMenu, useReceivedWebTitle)
    }
}
