package com.netease.android.flamingo.common.util

import com.netease.android.flamingo.common.model.MailAddress

/** The addresses of a header such as `Ann <ann@a.com>, bob@b.com`; a comma or semicolon inside quotes is part of a name. */
fun String?.fetchMailAddressList(): List<MailAddress> {
    if (this.isNullOrBlank()) return emptyList()
    return split(Regex("[,;](?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")).mapNotNull { part ->
        val text = part.trim()
        val open = text.lastIndexOf('<')
        if (open >= 0 && text.endsWith(">")) {
            MailAddress(text.substring(0, open).trim().trim('"').ifEmpty { null }, text.substring(open + 1, text.length - 1).trim())
        } else if (text.contains('@')) {
            MailAddress(null, text)
        } else null
    }
}
