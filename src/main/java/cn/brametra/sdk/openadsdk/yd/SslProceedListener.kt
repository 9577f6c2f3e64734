package cn.brametra.sdk.openadsdk.yd

import android.content.DialogInterface
import android.webkit.SslErrorHandler

/** The SSL dialog's "continue": loads the page despite the certificate error. */
class SslProceedListener(private val handler: SslErrorHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.proceed()
    }
}
