/*
 * Opens a screen for one CustomerModel, passed as a Serializable extra through start. The model is
 * read lazily from the intent and the company name becomes the title. The content binding is
 * filled with the domain and one line per contact, joining name and email. A missing or mistyped
 * extra leaves customer null, which gives an empty title and empty texts.
 */
package com.netease.android.flamingo.customer.business.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.customer.business.databinding.CusbActivityCustomerDetailsBinding
import com.netease.android.flamingo.customer.business.model.CustomerModel

/** Shows the customer it is given: the company name as its title, the domain and the contact people. */
class CustomerDetailsActivity : SiriusBindingTitleActivity<CusbActivityCustomerDetailsBinding>() {
    /**
     * as? turns an absent or other-typed extra into null instead of throwing.
     */
    private val customer by lazy { intent.getSerializableExtra(EXTRA_CUSTOMER) as? CustomerModel }

    override fun titleText(): CharSequence = customer?.companyName.orEmpty()

    override fun provideContentViewBinding(layoutInflater: LayoutInflater): CusbActivityCustomerDetailsBinding {
        val binding = CusbActivityCustomerDetailsBinding.inflate(layoutInflater)
        binding.customerDomain.text = customer?.domain
        // A contact with both name and email gives "name  email". One with only an email gives
        // just the email, since listOfNotNull drops the null name.
        binding.customerContacts.text = customer?.contacts.orEmpty().joinToString("\n") {
            listOfNotNull(it.contactName, it.email).joinToString("  ")
        }
        return binding
    }

    companion object {
        private const val EXTRA_CUSTOMER = "customer"

        fun start(context: Context?, customer: CustomerModel) {
            context ?: return
            val intent = Intent(context, CustomerDetailsActivity::class.java).putExtra(EXTRA_CUSTOMER, customer)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
