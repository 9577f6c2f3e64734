package com.netease.android.flamingo.customer.business.web

import android.content.Context
import android.net.Uri
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.android.flamingo.common.ui.SiriusWebViewActivity

/** Opens the customer host's web pages (forms this version has no native screen for) in the web screen. */
object WebContainerLauncher {

    /** The page that adds a contact person to the company; isEdit is handed to the page. */
    fun launchCustomerAddContact(context: Context, companyId: String, isEdit: Boolean) {
        SiriusWebViewActivity.start(context, page("customer/web/contact")
            .appendQueryParameter("companyId", companyId)
            .appendQueryParameter("edit", isEdit.toString())
            .build().toString())
    }

    /** The page that creates a customer. */
    fun launchCreateCustomerPage(context: Context) {
        SiriusWebViewActivity.start(context, page("customer/web/create").build().toString())
    }

    private fun page(path: String) = Uri.parse(HostProvider.getCustomerHost() + path).buildUpon()
}
