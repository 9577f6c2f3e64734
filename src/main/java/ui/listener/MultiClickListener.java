/*
 * Routes a click to one of eighteen static handlers, chosen by an integer index fixed at
 * construction, and passes two stored context objects along with the clicked view. Each case casts
 * target and arg to the types its handler expects, so the index and the two objects must be chosen
 * together to match. The casts run only when a click arrives, not when the listener is created.
 * All three fields are final, so an instance always calls the same handler with the same objects.
 */
package ui.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.netease.android.core.base.ui.page_state.PageStatusConfig;
import com.netease.android.core.base.ui.page_state.PageStatusLayout;
import com.netease.android.flamingo.clouddisk.databinding.CloudActivityCollaboratorBinding;
import com.netease.android.flamingo.clouddisk.ui.activity.CollaboratorSelectActivity;
import com.netease.android.flamingo.common.account.model.data.MobileLoginUserInfo;
import com.netease.android.flamingo.common.dialog.MenuItem;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.contact.selector.ContactSelectPagingAdapter;
import com.netease.android.flamingo.customer.CustomerSearchAdapter;
import com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity;
import com.netease.android.flamingo.customer.business.model.CustomerModel;
import com.netease.android.flamingo.customer.business.web.UploadSelectDialog;
import com.netease.android.flamingo.customer.model.ui.CustomerUiModel;
import com.netease.android.flamingo.im.adapter.holder.SessionListHolder;
import com.netease.android.flamingo.im.bean.SessionItem;
import com.netease.android.flamingo.login.LoginMailSelectDialog;
import com.netease.android.flamingo.mail.data.db.entity.MessageWithAttachment;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.contacmessage.ContactMessageAdapter;
import com.netease.android.flamingo.mail.message.detail.ReadStatusIntroDialog;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.mailsearch.ContactSearchHolder;
import com.netease.android.flamingo.mail.message.mailsearch.ContactSearchItem;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeHeaderView;
import com.netease.android.flamingo.mail.views.TranslateLanguageDialog;
import com.netease.android.flamingo.mail.views.TranslateView;

import java.util.Map;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the handler. Values 0 to 16 pick a specific case, and any other value, including a
     * negative one, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * The first object passed to the handler, with its required type fixed by caseIndex. A
     * mismatched type throws ClassCastException on the first click rather than at construction.
     */
    public final Object target;
    /**
     * The second object passed to the handler, cast by the same rule as target. In cases 4 and 16
     * the data model is in target and the widget or dialog is in arg, the reverse of most cases.
     */
    public final Object arg;

    /**
     * Parameters come in the order target, arg, caseIndex, and none of them is checked here.
     */
    public MultiClickListener(Object target, Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    // Dispatches the click to the handler selected by caseIndex.
    @Override
    public final void onClick(View view) {
        // Example: new MultiClickListener(activity, model, 3) casts activity to
        // ContactDetailsActivity and model to ContactUiModel, then calls onContactClick with the
        // clicked view.
        switch (caseIndex) {
            case 0:
                PageStatusLayout.onConfigClick((PageStatusConfig) target, (PageStatusLayout) arg, view);
                break;
            case 1:
                CollaboratorSelectActivity.onBindingClick((CollaboratorSelectActivity) target, (CloudActivityCollaboratorBinding) arg, view);
                break;
            case 2:
                // Case 2 and the default both take a DialogInterface.OnClickListener as target,
                // but here arg must be an AlertDialog, while the default accepts any Dialog.
                SiriusDialog.onDialogButtonClick((DialogInterface.OnClickListener) target, (AlertDialog) arg, view);
                break;
            case 3:
                ContactDetailsActivity.onContactClick((ContactDetailsActivity) target, (ContactUiModel) arg, view);
                break;
            case 4:
                ContactSelectPagingAdapter.onContactTextClick((ContactUiModel) target, (TextView) arg, view);
                break;
            case 5:
                CustomerSearchAdapter.onCustomerClick((CustomerSearchAdapter) target, (CustomerUiModel) arg, view);
                break;
            case 6:
                CardDetailsActivity.onValueClick((CardDetailsActivity) target, (String) arg, view);
                break;
            case 7:
                // The name is fully qualified because the CustomerSearchAdapter imported for case
                // 5 is a different class, and the two take different model types.
                com.netease.android.flamingo.customer.business.ui.CustomerSearchAdapter.onCustomerClick((com.netease.android.flamingo.customer.business.ui.CustomerSearchAdapter) target, (CustomerModel) arg, view);
                break;
            case 8:
                UploadSelectDialog.CreateAdapter.onMenuItemClick((UploadSelectDialog) target, (MenuItem) arg, view);
                break;
            case 9:
                SessionListHolder.onSessionClick((SessionListHolder) target, (SessionItem) arg, view);
                break;
            case 10:
                LoginMailSelectDialog.MailSelectAdapter.onUserInfoClick((LoginMailSelectDialog) target, (MobileLoginUserInfo) arg, view);
                break;
            case 11:
                ContactMessageAdapter.onMessageClick((ContactMessageAdapter) target, (MessageListModel) arg, view);
                break;
            case 12:
                // The cast is to the raw Map type, so only the Map interface is checked, not the
                // key or value types.
                ReadStatusIntroDialog.onReadStatusClick((ReadStatusIntroDialog) target, (Map) arg, view);
                break;
            case 13:
                ThreadMessageFragment.onMessageClick((ThreadMessageFragment) target, (MessageWithAttachment) arg, view);
                break;
            case 14:
                ContactSearchHolder.onItemClick((ContactSearchHolder) target, (ContactSearchItem) arg, view);
                break;
            case 15:
                MessageComposeHeaderView.onChildViewClick((MessageComposeHeaderView) target, (View) arg, view);
                break;
            case 16:
                TranslateLanguageDialog.DialogAdapter.onLanguageClick((TranslateView.LanguageModel) target, (TranslateLanguageDialog) arg, view);
                break;
            // Index 17 and every index outside 0 to 16 land here. A wrong index therefore reaches
            // this handler, or fails on the cast, instead of being ignored.
            default:
                TranslateView.onDialogButtonClick((DialogInterface.OnClickListener) target, (Dialog) arg, view);
                break;
        }
    }
}
