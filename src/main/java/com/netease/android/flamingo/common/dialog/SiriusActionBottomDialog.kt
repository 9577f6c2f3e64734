package com.netease.android.flamingo.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet that asks to confirm one action: a title, the action in its colour and a cancel
 * line. Tapping the action closes the sheet and runs onAction; cancel only closes it.
 */
class SiriusActionBottomDialog(context: Context, private val onAction: () -> Unit) : BottomSheetDialog(context) {
    private val titleView = line(14f)
    private val actionView = line(17f)
    private val cancelView = line(17f)

    private fun line(size: Float) = TextView(context).apply {
        textSize = size
        gravity = Gravity.CENTER
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionView.setOnClickListener {
            dismiss()
            onAction()
        }
        cancelView.setOnClickListener { dismiss() }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(actionView)
            addView(cancelView)
        })
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }

    fun setAction(text: String, @ColorRes color: Int) {
        actionView.text = text
        actionView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setCancelText(text: String) {
        cancelView.text = text
    }
}
