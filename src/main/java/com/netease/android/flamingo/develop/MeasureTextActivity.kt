/*
 * Builds its screen in code from a vertical LinearLayout that holds an EditText and a TextView
 * beneath it. After each edit, the EditText's own paint, set to 16sp, measures the whole current
 * text, and the width in pixels is formatted into the TextView. start is the only entry point, and
 * it opens the screen from any context.
 */
package com.netease.android.flamingo.develop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.android.flamingo.R

/** Debug screen: the width that the typed text takes at 16sp. */
class MeasureTextActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
        val width = TextView(this)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The measurement uses input.paint, so it follows the EditText's text size and
                // typeface. The width is a float in pixels, not sp, and is recomputed for the
                // whole text on every change.
                width.text = getString(R.string.develop__s_text_width, input.paint.measureText(s.toString()))
            }
        })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(width)
        })
    }

    companion object {
        /**
         * A null context starts nothing and throws nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MeasureTextActivity::class.java))
        }
    }
}
