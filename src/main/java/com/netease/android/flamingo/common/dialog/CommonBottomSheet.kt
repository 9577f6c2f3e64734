package com.netease.android.flamingo.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.netease.android.flamingo.common.R

/**
 * A bottom sheet of action lines and a cancel line. A tap closes the sheet and hands [onClick]
 * the line's index, or [ACTION_CANCEL] for cancel (also when the sheet is dismissed otherwise).
 */
class CommonBottomSheet(context: Context, private val items: List<String>, private val onClick: (Int) -> Unit) :
    BottomSheetDialog(context) {
    private var chosen = ACTION_CANCEL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        (items + context.getString(R.string.core__cancel)).forEachIndexed { index, text ->
            list.addView(TextView(context).apply {
                this.text = text
                textSize = 17f
                gravity = Gravity.CENTER
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    chosen = if (index < items.size) index else ACTION_CANCEL
                    dismiss()
                }
            })
        }
        setContentView(list)
        setOnDismissListener {
            val result = chosen
            chosen = ACTION_CANCEL
            onClick(result)
        }
    }

    companion object {
        const val ACTION_CANCEL = -1
    }
}
