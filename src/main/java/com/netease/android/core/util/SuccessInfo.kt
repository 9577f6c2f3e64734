package com.netease.android.core.util

import android.widget.Toast
import com.netease.android.core.AppContext

/** Tells the user that an action went through. */
fun showSuccessInfo(msg: String) {
    Toast.makeText(AppContext.application, msg, Toast.LENGTH_SHORT).show()
}

/** Tells the user that an action failed. */
fun showFailInfo(msg: String) {
    Toast.makeText(AppContext.application, msg, Toast.LENGTH_SHORT).show()
}
