package com.netease.android.flamingo.setting

import com.netease.android.flamingo.common.account.model.PhoneAreaCode

/** Hears a tap on a row of the area-code list. */
interface AreaCodeClickListener {
    fun onAreaCodeClick(areaCode: PhoneAreaCode)
}
