/*
 * Lays out an edit box that takes the spare width, a clear icon and a cancel text in one row.
 * Typing and the keyboard's search key both become onSearch calls. One Runnable, searchTask,
 * carries the delayed search: each text change removes the pending one before posting anew, and
 * the search key and disableRealTimeSearch remove it, so no more than one delayed search waits at
 * a time.
 */
package com.netease.android.flamingo.common.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.android.flamingo.common.R

/**
 * The app's search field: a one-line text box with a clear button and an optional cancel button.
 * The keyboard's search key always searches; typing searches too, 300 ms after the last key,
 * unless real-time search is turned off.
 */
class SiriusSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnSearchListener {
        fun onSearch(keyword: String)
    }

    interface OnCleanTextClickListener {
        fun onCleanClick(view: View)
    }

    val searchEditView = EditText(context)
    val cancelView = TextView(context)
    private val cleanView = ImageView(context)
    private var realTimeSearch = true
    private var onSearchListener: OnSearchListener? = null
    private var onCleanTextClickListener: OnCleanTextClickListener? = null
    /**
     * Posted on this view, it reads query when it runs, so it searches the text as it stands after
     * the last keystroke.
     */
    private val searchTask = Runnable { onSearchListener?.onSearch(query) }

    val query: String
        get() = searchEditView.text.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        searchEditView.isSingleLine = true
        searchEditView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchEditView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            // Dropping the pending delayed search keeps the same text from being searched a second
            // time when the key is pressed within the 300 ms window.
            removeCallbacks(searchTask)
            onSearchListener?.onSearch(query)
            true
        }
        searchEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the box holds text.
                cleanView.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                if (realTimeSearch) {
                    removeCallbacks(searchTask)
                    // For example, typing "ab" quickly: "a" posts a search and "b" removes it and
                    // posts another, so one search for "ab" runs 300 ms after "b".
                    postDelayed(searchTask, 300)
                }
            }
        })
        cleanView.setImageResource(R.drawable.common__ic_clean)
        cleanView.visibility = GONE
        cleanView.setOnClickListener {
            // Emptying the box goes through the TextWatcher as well, so it hides this icon and,
            // with real-time search on, schedules a search for the empty text.
            searchEditView.setText("")
            onCleanTextClickListener?.onCleanClick(it)
        }
        cancelView.setText(R.string.core__cancel)
        cancelView.visibility = GONE
        // Zero width with weight 1 lets the edit box fill whatever the clear icon and the cancel
        // text leave.
        addView(searchEditView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(cleanView)
        addView(cancelView)
    }

    fun setHintText(hint: String) {
        searchEditView.hint = hint
    }

    fun setHintText(@androidx.annotation.StringRes hint: Int) {
        searchEditView.setHint(hint)
    }

    fun disableRealTimeSearch() {
        realTimeSearch = false
        // Also removes a search already posted, so nothing fires after real-time search is turned
        // off.
        removeCallbacks(searchTask)
    }

    fun setOnSearchListener(listener: OnSearchListener?) {
        onSearchListener = listener
    }

    /**
     * This listener is the one the clear icon calls after it empties the box.
     */
    fun setOnCloseViewClickListener(listener: OnCleanTextClickListener?) {
        onCleanTextClickListener = listener
    }

    fun showCancelButton() {
        cancelView.visibility = VISIBLE
    }

    fun setCancelButtonClickListener(listener: OnClickListener?) {
        cancelView.setOnClickListener(listener)
    }
}
