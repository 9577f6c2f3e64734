package cn.brametra.sdk.openadsdk.yd

import android.content.DialogInterface
import android.webkit.SslErrorHandler

/** The SSL dialog's "cancel": the page with the certificate error is not loaded. */
class SslCancelListener(private val handler: SslErrorHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.cancel()
    }
}
