package com.netease.android.flamingo.mail.message.writemessage

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.netease.android.core.AppContext
import com.netease.android.flamingo.mail.R
import com.netease.android.flamingo.mail.priority.PriorityBatchOptActivity.PriorityModel

/** Told when the user undoes a change in the undo window. */
interface CancelMessageListener {
    fun onCancel(originalPriority: String, dataList: ArrayList<PriorityModel>, contactIdList: List<String>?)
}

/** The change that may still be undone, until its undo window has passed. */
object CancelEmailTaskManager {
    const val CANCEL_WINDOW_MS = 5000

    private var strangerTask: ArrayList<PriorityModel>? = null

    fun scheduleStrangerCancelTask(models: ArrayList<PriorityModel>) {
        strangerTask = models
        Handler(Looper.getMainLooper()).postDelayed({ if (strangerTask === models) strangerTask = null }, CANCEL_WINDOW_MS.toLong())
    }

    /** True, once, while the change can still be undone. */
    fun takeStrangerTask(models: ArrayList<PriorityModel>): Boolean {
        if (strangerTask !== models) return false
        strangerTask = null
        return true
    }
}

/** The undo bar shown over the current screen after a change. */
object CancelMessageManager {
    fun showCancelWindow(
        originalPriority: String,
        text: String,
        models: ArrayList<PriorityModel>,
        contactIdList: List<String>?,
        listener: CancelMessageListener
    ) {
        val activity = AppContext.getCurrentActivity() ?: return
        val content = activity.findViewById<View>(android.R.id.content)
        Snackbar.make(content, activity.getString(R.string.mail__s_make_stranger_priority_marked, text), CancelEmailTaskManager.CANCEL_WINDOW_MS)
            .setAction(R.string.common__s_undo) {
                if (CancelEmailTaskManager.takeStrangerTask(models)) listener.onCancel(originalPriority, models, contactIdList)
            }
            .show()
    }
}
