package com.netease.android.flamingo.common.dialog.bubble

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.netease.android.core.AppContext
import com.netease.android.core.util.DensityUtils
import com.netease.android.flamingo.common.R

class IKnowBubble : BubbleLayout {

    /**
     * Invoked on each click of the iKnow view. When it is null, the click does nothing.
     */
    var action: (() -> Unit)? = null

    /**
     * All three constructors repeat the same setup, so any change to colors or sizes has to be
     * made in each of them.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.common_bubble_iknow_dialog, this)
        bubbleColor = AppContext.getColor(R.color.c_000000_18)
        lookLength = DensityUtils.dip2px(context, 7f)
        lookWidth = DensityUtils.dip2px(context, 12f)
        bubbleRadius = DensityUtils.dip2px(context, 6f)
        arrowTopLeftRadius = DensityUtils.dip2px(context, 3f)
        arrowTopRightRadius = DensityUtils.dip2px(context, 3f)
        arrowDownLeftRadius = DensityUtils.dip2px(context, 6f)
        arrowDownRightRadius = DensityUtils.dip2px(context, 6f)
        findViewById<View>(R.id.iKnow).setOnClickListener { action?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.common_bubble_iknow_dialog, this)
        bubbleColor = AppContext.getColor(R.color.c_000000_18)
        lookLength = DensityUtils.dip2px(context, 7f)
        lookWidth = DensityUtils.dip2px(context, 12f)
        bubbleRadius = DensityUtils.dip2px(context, 6f)
        arrowTopLeftRadius = DensityUtils.dip2px(context, 3f)
        arrowTopRightRadius = DensityUtils.dip2px(context, 3f)
        arrowDownLeftRadius = DensityUtils.dip2px(context, 6f)
        arrowDownRightRadius = DensityUtils.dip2px(context, 6f)
        findViewById<View>(R.id.iKnow).setOnClickListener { action?.invoke() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.common_bubble_iknow_dialog, this)
        bubbleColor = AppContext.getColor(R.color.c_000000_18)
        lookLength = DensityUtils.dip2px(context, 7f)
        lookWidth = DensityUtils.dip2px(context, 12f)
        bubbleRadius = DensityUtils.dip2px(context, 6f)
        arrowTopLeftRadius = DensityUtils.dip2px(context, 3f)
        arrowTopRightRadius = DensityUtils.dip2px(context, 3f)
        arrowDownLeftRadius = DensityUtils.dip2px(context, 6f)
        arrowDownRightRadius = DensityUtils.dip2px(context, 6f)
        findViewById<View>(R.id.iKnow).setOnClickListener { action?.invoke() }
    }

    /**
     * Because this is private, only the companion show sets the text, writing into the title
     * TextView of the inflated layout.
     */
    private fun setTitle(title: String) {
        findViewById<TextView>(R.id.title).text = title
    }

    companion object {
        /**
         * position defaults to TOP and both offsets default to 0. The dialog is returned after
         * show has already run on it.
         */
        fun show(
            context: Context,
            clickView: View,
            position: Position = Position.TOP,
            offsetX: Int = 0,
            offsetY: Int = 0,
            title: String,
            action: () -> Unit
        ): CustomDialog {
            // Always built with the one-argument constructor, so no XML attributes or style
            // attribute reach the bubble.
            val bubble = IKnowBubble(context)
            bubble.setTitle(title)
            bubble.action = action
            return CustomDialog(context)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .setTransParentBackground()
                .setBubbleLayout(bubble)
                .setThroughEvent(true, false)
                .setPosition(position)
                .setClickedView(clickView)
                .apply {
                    // show is called inside apply so that the chain still evaluates to the dialog
                    // itself.
                    show()
                }
        }
    }
}
