/*
 * Shows a bubble-shaped popup menu with three customer-creation entries. Each constructor inflates
 * the menu layout into this view, then calls init to wire the clicks. A click reports its index,
 * 0, 1 or 2, to an optional IMenuView. It also opens the matching screen and logs a tracking
 * event. The host supplies that IMenuView through setIMenuView and gets the view back through
 * getLayout.
 */
package com.netease.android.flamingo.customer.business.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netease.android.core.AppContext
import com.netease.android.core.util.DensityUtils
import com.netease.android.flamingo.common.dialog.bubble.BubbleLayout
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.common.ui.views.IBubbleLayout
import com.netease.android.flamingo.common.ui.views.IMenuView
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.cardcase.MyCardCaseActivity
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity
import com.netease.android.flamingo.customer.business.databinding.CusbTitleBarMenuBinding
import com.netease.android.flamingo.customer.business.web.WebContainerLauncher

class CustomerTitleMenuView : BubbleLayout, IBubbleLayout {
    constructor(context: Context) : super(context) {
        // The binding must be assigned before init, because init reads it to set the click
        // listeners.
        binding = CusbTitleBarMenuBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CusbTitleBarMenuBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = CusbTitleBarMenuBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    /**
     * Lateinit with no initializer. Each constructor assigns it before calling init.
     */
    private lateinit var binding: CusbTitleBarMenuBinding
    /**
     * Null until setIMenuView is called. Until then, clicks still launch their screens but report
     * to no one.
     */
    private var menuView: IMenuView? = null

    companion object {

        const val MENU_KEY_ADD_STAR_CONTACT = "MENU_KEY_ADD_STAR_CONTACT"

        fun newView(context: Context): CustomerTitleMenuView {
            return CustomerTitleMenuView(context)
        }
    }


    private fun init() {
        setBubbleColor(AppContext.getColor(R.color.white))
        setBubbleRadius(DensityUtils.dip2px(context, 6f))
        // This entry reports its index before launching. The other two launch their screen first.
        binding.createCustomer.setOnClickListener {
            menuView?.onItemClick(0)
            WebContainerLauncher.launchCreateCustomerPage(context)
            logAction("addCustomer")
        }

        binding.createCustomerByOcr.setOnClickListener {
            OcrActivity.startScanCustomer(context)
            menuView?.onItemClick(1)
            logAction("ocrAddCustomer")
        }

        binding.card2Customer.setOnClickListener {
            MyCardCaseActivity.start(context)
            menuView?.onItemClick(2)
            logAction("cardToAddCustomer")
        }
    }

    /**
     * All three entries share one event name and differ only in the "action" value, for example
     * "ocrAddCustomer".
     */
    private fun logAction(action: String) {
        EventTracker.trackEvent("app_waimao_customer_detailAction", "action" to action)
    }

    /**
     * Returns itself, so the host shows this view as the bubble.
     */
    override fun getLayout(): BubbleLayout {
        return this
    }

    override fun setIMenuView(menuView: IMenuView) {
        this.menuView = menuView
    }

}
