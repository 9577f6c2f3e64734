package com.netease.android.flamingo.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet showing the subclass's layout; the subclass finds its views in onFinishInflate. */
abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    abstract fun getContentLayoutResId(): Int

    abstract fun onFinishInflate(contentView: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(getContentLayoutResId(), null)
        setContentView(contentView)
        onFinishInflate(contentView)
    }
}
