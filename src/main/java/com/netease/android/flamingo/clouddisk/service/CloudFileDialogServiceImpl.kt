/*
 * Shows a bottom sheet of actions for a mail attachment and reports the user's pick. One list of
 * action and label pairs is built, and its labels become the sheet's rows in the same order. The
 * tapped row's index then picks the action from that same list, so rows and actions stay aligned.
 */
package com.netease.android.flamingo.clouddisk.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.android.flamingo.common.R
import com.netease.android.flamingo.common.dialog.CommonBottomSheet
import com.netease.android.flamingo.common.export.clouddiskservice.CloudFileDialogService
import com.netease.android.flamingo.common.export.clouddiskservice.FileDialogAction
import com.netease.android.flamingo.common.export.clouddiskservice.FileDialogItem
import com.netease.android.flamingo.common.export.mail.EmailsAttachment

/** The cloud disk's CloudFileDialogService, registered with ARouter (ARouter$$Providers$$app). */
@Route(path = "/clouddisk/file_dialog_service")
class CloudFileDialogServiceImpl : CloudFileDialogService {
    override fun init(context: Context?) {}

    /** An attachment inside an eml file belongs to no mail of the mailbox, so it has no "view mail". */
    override fun showEmailsAttachmentBottom(
        activity: Activity,
        attachment: EmailsAttachment,
        isInEml: Boolean,
        onAction: (String, FileDialogItem) -> Unit
    ) {
        // takeIf gives null inside an eml and listOfNotNull drops it, which shifts the later rows.
        // Outside an eml, index 3 is ViewMail; inside one, index 3 is SendMail.
        val actions = listOfNotNull(
            FileDialogAction.Download to R.string.common__t_download,
            FileDialogAction.SaveToCloudDisk to R.string.common__t_save_to_personal_disk,
            FileDialogAction.Convert to R.string.common__t_convert_to_doc,
            (FileDialogAction.ViewMail to R.string.common__t_view_mail).takeIf { !isInEml },
            FileDialogAction.SendMail to R.string.common__t_send_as_mail,
            FileDialogAction.Share to R.string.common__t_share,
            FileDialogAction.OpenWithOtherApp to R.string.common__t_open_with_other_app
        )
        // getOrNull gives a null action for an index outside the list instead of throwing; every
        // callback passes SOURCE first.
        CommonBottomSheet(activity, actions.map { activity.getString(it.second) }) { index ->
            onAction(SOURCE, FileDialogItem(index, actions.getOrNull(index)?.first))
        }.show()
    }

    companion object {
        const val SOURCE = "email_attachment"
    }
}
