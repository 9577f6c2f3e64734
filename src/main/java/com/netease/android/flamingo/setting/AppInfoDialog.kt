/*
 * Shows a dismissable dialog with the app version name and code, the push UUID and that UUID's MD5
 * digest as one block of text.
 */
package com.netease.android.flamingo.setting

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.netease.android.core.AppContext
import com.netease.android.core.util.DigestUtil
import com.netease.android.flamingo.common.push.BusinessPush
import com.netease.android.flamingo.databinding.AppDialogInfoBinding

/**
 * 详细信息dialog
 */
class AppInfoDialog(context: Context) : Dialog(context) {

    /**
     * Each value sits on its own line, and trimIndent removes the shared leading indentation so
     * the text starts flush left.
     */
    private fun getAllInfo(): String {
        return """
            ver: ${AppContext.versionName}
            code: ${AppContext.versionCode}
            devicesId ${BusinessPush.getPushUUID()}
            alias: ${DigestUtil.md5(BusinessPush.getPushUUID())}
        """.trimIndent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = AppDialogInfoBinding.inflate(layoutInflater)
        setContentView(view.root)
        // Taps outside the dialog close it, as the OK button does.
        setCanceledOnTouchOutside(true)
        view.info.text = getAllInfo()
        view.ok.setOnClickListener {
            dismiss()
        }
    }
}
