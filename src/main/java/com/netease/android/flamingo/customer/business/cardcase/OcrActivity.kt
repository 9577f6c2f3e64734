package com.netease.android.flamingo.customer.business.cardcase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.flamingo.customer.business.R

/**
 * Stand-in for the card scanner: scanning needs the camera and a text-recognition service, which
 * this version does not have, so the screen only says so.
 */
class OcrActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.cusb__scan_card)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.cusb__scan_not_available)
        })
    }

    companion object {
        fun startScanCustomer(context: Context) {
            val intent = Intent(context, OcrActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
