package com.netease.android.flamingo.common.export.mail

import com.alibaba.android.arouter.facade.template.IProvider

/** The mail module's service, found through ARouter, that tells whether a message is held. */
interface MailCheckService : IProvider {
    fun checkMessageExist(messageId: String, folderId: String): Boolean
}
