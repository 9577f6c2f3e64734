package com.netease.android.flamingo.im.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.netease.android.flamingo.im.R

/** What a search shows in place of its results; status 1002 says that nothing matched. */
class SearchStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setStatus(status: Int) {
        if (status == STATUS_NO_RESULT) setText(R.string.im__search_no_result)
    }

    companion object {
        const val STATUS_NO_RESULT = 1002
    }
}
