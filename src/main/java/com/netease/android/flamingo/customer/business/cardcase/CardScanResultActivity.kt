/*
 * Lets the user correct one scanned card. onCreate reads the card from the intent and fills five
 * text boxes, and save copies the boxes back into that card, posts it on the bus and closes.
 * startEditMode is the way in, putting the card under EXTRA_CARD.
 */
package com.netease.android.flamingo.customer.business.cardcase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity
import com.netease.android.flamingo.customer.business.R
import com.netease.android.flamingo.customer.business.databinding.CusbActivityCardScanResultBinding

/**
 * Edits a scanned card: its fields in text boxes; Save hands the edited card back on
 * EVENT_BUS_KEY_REFRESH_LIST (the same picture, imgUrl, tells which card it replaces) and closes.
 */
class CardScanResultActivity : SiriusBindingTitleActivity<CusbActivityCardScanResultBinding>() {
    private lateinit var card: CardCaseModel

    override fun titleText(): CharSequence = getString(R.string.cusb__edit_card)

    override fun provideContentViewBinding(layoutInflater: LayoutInflater) =
        CusbActivityCardScanResultBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one that is not a CardCaseModel, closes the screen and returns
        // before any box is filled.
        card = intent.getSerializableExtra(EXTRA_CARD) as? CardCaseModel ?: run {
            finish()
            return
        }
        with(contentViewBinding) {
            editName.setText(card.name)
            editCompany.setText(card.company)
            editTitle.setText(card.title)
            editEmail.setText(card.email)
            editPhone.setText(card.phone)
        }
        // The Save text view is handed to setRightView; a tap on it runs save.
        setRightView(TextView(this).apply {
            setText(R.string.cusb__save)
            setOnClickListener { save() }
        })
    }

    private fun save() {
        with(contentViewBinding) {
            // Every field is overwritten from its box, so a cleared box gives an empty string, not
            // null, and listOfNotNull in the card lists still keeps it.
            card.name = editName.text.toString()
            card.company = editCompany.text.toString()
            card.title = editTitle.text.toString()
            card.email = editEmail.text.toString()
            card.phone = editPhone.text.toString()
        }
        // Listeners on this key, such as MyCardCaseActivity, reload their cards when the card
        // arrives.
        LiveEventBus.get<Any>("EVENT_BUS_KEY_REFRESH_LIST").post(card)
        finish()
    }

    companion object {
        private const val EXTRA_CARD = "card"

        fun startEditMode(context: Context, card: CardCaseModel) {
            val intent = Intent(context, CardScanResultActivity::class.java).putExtra(EXTRA_CARD, card)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // the platform refuses the start.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
