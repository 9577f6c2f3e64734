/*
 * An EditText fills the frame, with a clear label laid over its top-right corner. A TextWatcher
 * shows the label only while there is text and reports every change to the action. Tapping the
 * label sets empty text, which fires the watcher synchronously, so textChange("") arrives before
 * clear().
 */
package com.netease.android.flamingo.common.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.netease.android.flamingo.common.R

/** A multi-line text field (android:hint is its hint) with a button that clears it. */
class EditTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told when the user clears the text and when the text changes. */
    interface IOperatorAction {
        fun clear()

        fun textChange(text: String)
    }

    /**
     * Stays null until setOnOperateAction is called; events before that go nowhere.
     */
    private var action: IOperatorAction? = null
    private val editText = EditText(context)
    private val clearView = TextView(context)

    init {
        // Only android:hint is requested, so it sits at index 0. The array must be recycled after
        // use.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        editText.hint = a.getText(0)
        a.recycle()
        editText.gravity = Gravity.TOP or Gravity.START
        editText.minLines = 4
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        clearView.text = context.getString(R.string.common__s_clear_text)
        // The padding is in raw pixels, not dp.
        clearView.setPadding(24, 12, 24, 12)
        clearView.visibility = View.GONE
        clearView.setOnClickListener {
            editText.setText("")
            action?.clear()
        }
        addView(clearView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                clearView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A null Editable is reported as an empty string.
                action?.textChange(s?.toString() ?: "")
            }
        })
    }

    fun setOnOperateAction(action: IOperatorAction) {
        this.action = action
    }

    fun getEditText(): EditText = editText

    fun getContentText(): String = editText.text.toString()
}
