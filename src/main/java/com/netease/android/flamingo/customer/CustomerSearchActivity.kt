/*
 * Shows the customer search fragment full-screen by adding it to the activity's content view.
 */
package com.netease.android.flamingo.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netease.android.flamingo.customer.business.ui.CustomerSearchFragment

/** The customer search page on a screen of its own. */
class CustomerSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CustomerSearchFragment.newInstance()).commit()
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, CustomerSearchActivity::class.java))
        }
    }
}
