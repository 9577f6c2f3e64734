/*
 * Checks the customer title menu shown on a bare activity. A listener is attached that records
 * positions, and then each of the three entries is clicked in turn. Each click must start its own
 * screen: the customer-creation web page, OcrActivity, then MyCardCaseActivity. Each click must
 * also report its position to the listener, so the recorded list shows both which entries fired
 * and in what order.
 */
package com.netease.android.flamingo.customer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.netease.android.core.webview.LxWebActivity
import com.netease.android.core.webview.WebPageConfig
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.common.ui.views.IMenuView
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.cardcase.MyCardCaseActivity
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity
import com.netease.android.flamingo.customer.business.ui.CustomerTitleMenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** This version has no customer home whose title bar holds the menu, so the test shows it in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class CustomerTitleMenuViewTest {

    @Test
    fun eachEntryOpensItsScreenAndTellsTheMenu() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menu = CustomerTitleMenuView.newView(activity)
        activity.setContentView(menu)
        // Collects each position the menu reports, in click order, for the final assertion.
        val tapped = mutableListOf<Int>()
        menu.setIMenuView(object : IMenuView {
            override fun onItemClick(position: Int) {
                tapped += position
            }
        })
        assertSame(menu, menu.getLayout())

        menu.findViewById<View>(R.id.create_customer).performClick()
        // The web screen's page comes as a WebPageConfig extra; its url must be the customer host
        // followed by the create path.
        val web = shadowOf(activity).nextStartedActivity.getSerializableExtra(LxWebActivity.EXTRA_CONFIG) as WebPageConfig
        assertEquals(HostProvider.getCustomerHost() + "customer/web/create", web.url)

        menu.findViewById<View>(R.id.create_customer_by_ocr).performClick()
        assertEquals(OcrActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        menu.findViewById<View>(R.id.card2_customer).performClick()
        assertEquals(MyCardCaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Positions 0, 1 and 2 match the create, OcrActivity and card-case entries, clicked in
        // that order above.
        assertEquals(listOf(0, 1, 2), tapped)
    }
}
