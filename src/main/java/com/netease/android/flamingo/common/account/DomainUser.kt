package com.netease.android.flamingo.common.account

import com.netease.android.core.model.BaseModel

/**
 * 分域分用户登录
 */
data class DomainUser(
    var email: String,
    var token: String?,
    var type: String?
) : BaseModel
