package com.netease.android.flamingo.common.export.clouddiskservice

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.netease.android.flamingo.common.export.mail.EmailsAttachment

/** The cloud disk's file action sheets; found through ARouter by this interface. */
interface CloudFileDialogService : IProvider {
    /**
     * Shows the actions for a mail attachment; [onAction] gets where the choice came from and the
     * chosen item (index [com.netease.android.flamingo.common.dialog.CommonBottomSheet.ACTION_CANCEL] when cancelled).
     */
    fun showEmailsAttachmentBottom(
        activity: Activity,
        attachment: EmailsAttachment,
        isInEml: Boolean,
        onAction: (String, FileDialogItem) -> Unit
    )
}

/** An action of a file sheet. */
sealed class FileDialogAction {
    object Convert : FileDialogAction()
    object ViewMail : FileDialogAction()
    object SendMail : FileDialogAction()
    object SaveToCloudDisk : FileDialogAction()
    object Download : FileDialogAction()
    object Share : FileDialogAction()
    object OpenWithOtherApp : FileDialogAction()
}

/** The line chosen in a file sheet: its [index] and its [action] (null when cancelled). */
data class FileDialogItem(val index: Int, val action: FileDialogAction?)
