/*
 * Checks WithCancelDialog through Robolectric's window manager shadow, counting attached windows
 * that contain a bt_cancel view. Showing twice with the same text must leave one window, and a
 * click on cancel must call the callback once and remove the window.
 */
package com.netease.android.flamingo.common.dialog

import android.app.Activity
import android.view.View
import com.netease.android.flamingo.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class WithCancelDialogTest {
    @Test
    fun cancelTellsTheCallerAndClosesTheWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        // Recomputed on every call, so it reflects only the windows attached at that moment.
        fun cancelButtons() = windows.views.mapNotNull { it.findViewById<View>(R.id.bt_cancel) }
        var cancelled = 0
        val callBack = object : CancelDialogCallBack {
            override fun cancel() {
                cancelled++
            }
        }

        WithCancelDialog.show("upload", callBack)
        // The second show with the same arguments must not add another window.
        WithCancelDialog.show("upload", callBack)
        assertEquals(1, cancelButtons().size)

        cancelButtons().single().performClick()
        assertEquals(1, cancelled)
        assertEquals(0, cancelButtons().size)
    }
}
