/*
 * Builds a bubble-shaped tip from the ClouddiskListRefreshTipBinding layout and reports a tap on
 * its refresh view through an optional RefreshListener. All three constructors inflate the layout
 * into the bubble itself and set only its color, so arrow and corner sizes stay as BubbleLayout
 * leaves them.
 */
package com.netease.android.flamingo.clouddisk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netease.android.core.AppContext
import com.netease.android.flamingo.clouddisk.R
import com.netease.android.flamingo.clouddisk.databinding.ClouddiskListRefreshTipBinding
import com.netease.android.flamingo.common.dialog.bubble.BubbleLayout

class RefreshTipView : BubbleLayout {

    private val mBinding: ClouddiskListRefreshTipBinding

    /**
     * Looked up at tap time, so it may be set after construction; a tap while it is null is
     * ignored.
     */
    var refreshListener: RefreshListener? = null

    constructor(context: Context) : super(context) {
        mBinding = ClouddiskListRefreshTipBinding.inflate(LayoutInflater.from(context), this, true)
        setBubbleColor(AppContext.getColor(R.color.c_262A33))

        mBinding.refresh.setOnClickListener {
            refreshListener?.onRefresh()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = ClouddiskListRefreshTipBinding.inflate(LayoutInflater.from(context), this, true)
        setBubbleColor(AppContext.getColor(R.color.c_262A33))

        mBinding.refresh.setOnClickListener {
            refreshListener?.onRefresh()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBinding = ClouddiskListRefreshTipBinding.inflate(LayoutInflater.from(context), this, true)
        setBubbleColor(AppContext.getColor(R.color.c_262A33))

        mBinding.refresh.setOnClickListener {
            refreshListener?.onRefresh()
        }
    }

    interface RefreshListener {
        fun onRefresh()
    }
}
