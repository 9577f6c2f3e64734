/*
 * Builds a bubble-shaped guide tip from the ClouddiskRecentlyCreateGuideBinding layout and
 * forwards a tap on its iknow view to an optional IKnowListener. Each of the three constructors
 * runs the same steps in order. It inflates the layout into the bubble itself, sets the color and
 * the arrow and corner sizes on the inherited BubbleLayout properties, then wires the click.
 * Because the click reads the listener only when tapped, it can be assigned any time after
 * construction.
 */
package com.netease.android.flamingo.clouddisk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netease.android.core.AppContext
import com.netease.android.core.util.DensityUtils
import com.netease.android.flamingo.clouddisk.R
import com.netease.android.flamingo.clouddisk.databinding.ClouddiskRecentlyCreateGuideBinding
import com.netease.android.flamingo.common.dialog.bubble.BubbleLayout

class RecentlyCreateGuideView : BubbleLayout {

    /**
     * Assigned once in whichever constructor runs, so it is always set before the click handler
     * can use it.
     */
    private val mBinding: ClouddiskRecentlyCreateGuideBinding
    /**
     * Read on each tap, so replacing or clearing it takes effect on the next click; while it is
     * null, taps do nothing.
     */
    var iKnowListener: IKnowListener? = null

    constructor(context: Context) : super(context) {
        mBinding = ClouddiskRecentlyCreateGuideBinding.inflate(LayoutInflater.from(context), this, true)
        setBubbleColor(AppContext.getColor(R.color.color_black_80))
        // Sizes are given as dp figures passed through DensityUtils.dip2px. The same seven values
        // are repeated in every constructor, so a change here must be copied to the other two to
        // keep the bubble identical whichever constructor inflation uses.
        lookLength = DensityUtils.dip2px(context, 7f)
        lookWidth = DensityUtils.dip2px(context, 12f)
        bubbleRadius = DensityUtils.dip2px(context, 8f)
        arrowTopLeftRadius = DensityUtils.dip2px(context, 3f)
        arrowTopRightRadius = DensityUtils.dip2px(context, 3f)
        arrowDownLeftRadius = DensityUtils.dip2px(context, 6f)
        arrowDownRightRadius = DensityUtils.dip2px(context, 6f)

        mBinding.iknow.setOnClickListener {
            iKnowListener?.iKnow()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = ClouddiskRecentlyCreateGuideBinding.inflate(LayoutInflater.from(context), this, true)

        setBubbleColor(AppContext.getColor(R.color.color_black_80))
        lookLength = DensityUtils.dip2px(context, 7f)
        lookWidth = DensityUtils.dip2px(context, 12f)
        bubbleRadius = DensityUtils.dip2px(context, 8f)
        arrowTopLeftRadius = DensityUtils.dip2px(context, 3f)
        arrowTopRightRadius = DensityUtils.dip2px(context, 3f)
        arrowDownLeftRadius = DensityUtils.dip2px(context, 6f)
        arrowDownRightRadius = DensityUtils.dip2px(context, 6f)

        mBinding.iknow.setOnClickListener {
            iKnowListener?.iKnow()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBinding = ClouddiskRecentlyCreateGuideBinding.inflate(LayoutInflater.from(context), this, true)

        setBubbleColor(AppContext.getColor(R.color.color_black_80))
        lookLength = DensityUtils.dip2px(context, 7f)
        lookWidth = DensityUtils.dip2px(context, 12f)
        bubbleRadius = DensityUtils.dip2px(context, 8f)
        arrowTopLeftRadius = DensityUtils.dip2px(context, 3f)
        arrowTopRightRadius = DensityUtils.dip2px(context, 3f)
        arrowDownLeftRadius = DensityUtils.dip2px(context, 6f)
        arrowDownRightRadius = DensityUtils.dip2px(context, 6f)

        mBinding.iknow.setOnClickListener {
            iKnowListener?.iKnow()
        }
    }

    /**
     * Callback for the acknowledge tap; it takes no arguments, so the view reports only that the
     * tap happened.
     */
    interface IKnowListener {
        fun iKnow()
    }
}
