package cn.brametra.sdk.openadsdk.yd

import android.app.Activity
import android.view.View

/** The title bar's back button: closes the page. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
