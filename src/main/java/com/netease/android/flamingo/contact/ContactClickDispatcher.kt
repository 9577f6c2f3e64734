/*
 * Routes a click to one of several handlers, chosen by an integer kind, so a single
 * View.OnClickListener type can serve contact, customer, chat, mail and settings screens. The
 * caller supplies a target and an argument whose types must match the chosen kind; onClick casts
 * both and passes them, together with the clicked view, to that kind's handler.
 */
package com.netease.android.flamingo.contact

import android.view.View
import com.netease.android.core.base.ui.adapter.BaseViewHolder
import com.netease.android.flamingo.contact.business.ContactDetailsActivity
import com.netease.android.flamingo.contact.data.ContactGroup
import com.netease.android.flamingo.contact.data.ContactUiModel
import com.netease.android.flamingo.customer.business.cardcase.CardCaseModel
import com.netease.android.flamingo.customer.business.cardcase.CardCaseToBeConfirmAdapter
import com.netease.android.flamingo.customer.model.ui.ColleagueUiModel
import com.netease.android.flamingo.customer.model.ui.SimpleCustomer
import com.netease.android.flamingo.customer.ui.WorkBenchAdapter
import com.netease.android.flamingo.im.ui.fragment.ChatFragment
import com.netease.android.flamingo.mail.data.model.post.emoticon.InvolvedRecord
import com.netease.android.flamingo.mail.message.mailthumbs.ThumbsListDialog
import com.netease.android.flamingo.mail.message.receivermessage.top.SubRecyclerViewAdapter
import com.netease.android.flamingo.mail.signature.SignatureListAdapter
import com.netease.android.flamingo.mail.signature.model.SignatureListItemModel
import com.netease.android.flamingo.mail.views.TranslateView
import com.netease.android.flamingo.model.LocaleModel
import com.netease.android.flamingo.setting.LanguageActivity
import kotlin.jvm.internal.Ref

/**
 * target and argument are untyped, so a mismatch with kind shows up only at click time as a
 * ClassCastException from the casts in onClick.
 */
class ContactClickDispatcher(
    val target: Any,
    val argument: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 to 9 each have their own branch. Any other value, negative numbers included,
        // falls through to the locale handler, so a mistyped kind still casts as if it were a
        // locale click.
        when (kind) {
            0 -> ContactGroupSelectAdapter.onGroupClick(target as ContactGroup, argument as ContactGroupSelectAdapter, v)
            1 -> ContactDetailsActivity.onCustomerClick(target as SimpleCustomer, argument as ContactDetailsActivity, v)
            2 -> ContactDetailsActivity.onContactClick(target as ContactDetailsActivity, argument as ContactUiModel, v)
            3 -> CardCaseToBeConfirmAdapter.onCardClick(target as CardCaseToBeConfirmAdapter, argument as CardCaseModel, v)
            // argument is passed on without a cast, so the work-bench handler receives whatever
            // type the caller stored.
            4 -> com.netease.android.flamingo.customer.ui.WorkBenchAdapter.onItemClick(target as WorkBenchAdapter, argument, v)
            // target here is a Ref.ObjectRef holder rather than the value itself; the handler has
            // to read its element.
            5 -> ChatFragment.onNameClick(target as kotlin.jvm.internal.Ref.ObjectRef<*>, argument as ChatFragment, v)
            6 -> ThumbsListDialog.ThumbsListAdapter.onRecordClick(target as InvolvedRecord, argument as BaseViewHolder, v)
            7 -> SubRecyclerViewAdapter.onColleagueClick(target as SubRecyclerViewAdapter, argument as ColleagueUiModel, v)
            8 -> SignatureListAdapter.NormalViewHolder.onSignatureClick(target as SignatureListAdapter.NormalViewHolder, argument as SignatureListItemModel, v)
            9 -> TranslateView.onTranslateClick(target as TranslateView, argument as Function0<*>, v)
            else -> LanguageActivity.LanguageAdapter.onLocaleClick(target as LanguageActivity.LanguageAdapter, argument as LocaleModel, v)
        }
    }
}
