/*
 * Debug screen that shows a single text view with a fixed string; start opens it from a given
 * context.
 */
package com.netease.android.flamingo.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.android.flamingo.R

/** Debug screen of the customer module; this version has no tests on it. */
class CusTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The text view is built in code and is the whole content, so no layout file is inflated.
        setContentView(TextView(this).apply { setText(R.string.develop__s_customer_test) })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CusTestActivity::class.java))
        }
    }
}
