package com.netease.android.core.apm.breadcrumbcallfeed

import com.netease.android.core.base.viewmodel.AppViewModel
import com.netease.android.flamingo.LogUploadFunction
import com.netease.android.flamingo.feedback.FeedbackViewModel
import com.netease.android.flamingo.feedback.LogUploadRepo

/**
 * Answers the support team's log recalls: the feedback server's log config tells whether it wants
 * this user's logs, and when a recall is open the local log goes up under the recall's id.
 */
object LogFeedBackViewModel : AppViewModel() {
    /** Checked when the user opens the feedback screen. */
    fun triggerFeedback() {
        checkEnableUploadBreadcrumb()
    }

    fun checkEnableUploadBreadcrumb() {
        launch {
            val config = LogUploadRepo.fetchFeedStatus()
            val recallId = config.data?.get("recallId")?.takeUnless { it.isJsonNull }?.asString
            if (config.isSuccess && !recallId.isNullOrEmpty()) {
                FeedbackViewModel.feedback(LogUploadFunction(recallId))
            }
        }
    }
}
