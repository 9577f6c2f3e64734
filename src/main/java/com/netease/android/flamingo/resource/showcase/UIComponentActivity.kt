/*
 * Builds a showcase screen entirely in code: a vertical LinearLayout holding a label, a button, a
 * check box, a switch and an edit field. Each takes a string resource, so their themed look can be
 * inspected side by side. The companion start method opens the screen from any Context.
 */
package com.netease.android.flamingo.resource.showcase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.android.flamingo.R

/** Debug screen: the basic controls in the app's theme. */
class UIComponentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout file is used. The views are created with the activity context, so they take
        // its theme.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.develop__s_ui_components) })
            addView(Button(context).apply { setText(R.string.app__s_submit) })
            addView(CheckBox(context).apply { setText(R.string.app__s_feedback_with_log) })
            addView(Switch(context).apply { setText(R.string.app__s_feedback_with_log) })
            addView(EditText(context).apply { setHint(R.string.app__s_feedback_desc_hint) })
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UIComponentActivity::class.java))
        }
    }
}
