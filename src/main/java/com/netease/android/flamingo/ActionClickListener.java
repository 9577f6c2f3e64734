/*
 * Routes a view click to one of twenty-one static handlers, each of which takes two stored objects
 * and the clicked view. The creator stores two untyped objects and an integer kind. On each click,
 * onClick switches on kind, casts both objects to the types that handler expects, and forwards
 * them with the view. Nothing is checked when the listener is built, so a kind paired with the
 * wrong objects only fails, with a ClassCastException, on the first click.
 */
package com.netease.android.flamingo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.netease.android.flamingo.calender.adapter.CustomRuleModel;
import com.netease.android.flamingo.calender.adapter.MonthRuleChooseAdapter;
import com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentCloudListAdapter;
import com.netease.android.flamingo.clouddisk.ui.adapter.CloudDocListAdapter;
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData;
import com.netease.android.flamingo.clouddisk.ui.model.ListShowItem;
import com.netease.android.flamingo.common.account.db.User;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseModel;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseToBeConfirmAdapter;
import com.netease.android.flamingo.mail.data.waimao.WaimaoAttachmentWrapper;
import com.netease.android.flamingo.mail.data.waimao.WaimaoMessageAttachmentHelper;
import com.netease.android.flamingo.mail.databinding.MailComposeSignGuidBinding;
import com.netease.android.flamingo.mail.medal.MedalDetails;
import com.netease.android.flamingo.mail.message.detail.presenter.MedalPresenter;
import com.netease.android.flamingo.mail.message.event.TranslateEvent;
import com.netease.android.flamingo.mail.message.receivermessage.senderror.MultiDialog;
import com.netease.android.flamingo.mail.message.receivermessage.top.TagsSelector;
import com.netease.android.flamingo.mail.message.tag.MailTagSelectActivity;
import com.netease.android.flamingo.mail.message.tag.SelectModelWrapper;
import com.netease.android.flamingo.mail.message.tag.TagModel;
import com.netease.android.flamingo.mail.message.writemessage.CancelMessageManager;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.signature.SignatureListAdapter;
import com.netease.android.flamingo.mail.signature.model.SignatureListItemModel;
import com.netease.android.flamingo.mail.stanger.ActionOnStrangerDialogKt;
import com.netease.android.flamingo.mail.views.TranslateView;
import com.netease.android.flamingo.task.TaskButtonGroup;
import com.netease.android.flamingo.task.TaskDeadlinePickerContainer;
import com.netease.android.flamingo.todo.adapter.FollowerHolder;
import com.netease.android.flamingo.todo.databinding.TaskLayoutDeadlineTimeContainerBinding;
import com.netease.android.flamingo.todo.databinding.TodoLayoutDeadlineTimeContainerBinding;
import com.netease.android.flamingo.todo.ui.view.DeadlinePickerContainer;
import com.netease.android.flamingo.todo.videomodel.TodoDetailModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Shared click listener that dispatches to one of several handlers chosen by kind. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Most kinds pass this slot as the handler's first argument. Its required type depends on
     * kind: for example, kind 0 needs a User and kind 1 needs a MonthRuleChooseAdapter.
     */
    public final Object first;
    /**
     * Kinds 5 and 18 pass this slot ahead of first, so for those kinds it must hold the type of
     * the handler's first parameter, not its second.
     */
    public final Object second;
    /**
     * Selects the handler branch. It is final and set once, so an instance always dispatches to
     * the same target for its whole lifetime.
     */
    public final int kind;

    /**
     * Stores the pair and kind without checking them against each other. Either object may be
     * null, because casting null succeeds and the handler then receives null.
     */
    public ActionClickListener(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Every branch returns right after its single call, so exactly one handler runs per click and
     * no branch falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 needs a User in first and a BoxMenuFragment in second; any other pairing
            // fails the casts when the view is clicked.
            case 0:
                BoxMenuFragment.AccountAdapter.onAccountClick((User) this.first, (BoxMenuFragment) this.second, view);
                return;
            case 1:
                MonthRuleChooseAdapter.onRuleClick((MonthRuleChooseAdapter) this.first, (CustomRuleModel) this.second, view);
                return;
            case 2:
                AttachmentCloudListAdapter.AttachmentHolder.onAttachmentClick((AttachmentCloudListAdapter) this.first, (FileShowData) this.second, view);
                return;
            case 3:
                CloudDocListAdapter.CloudDocHolder.onItemClick((CloudDocListAdapter) this.first, (ListShowItem) this.second, view);
                return;
            // Kind 4 pairs a DialogInterface.OnClickListener in first with a Dialog in second and
            // hands both, plus the view, to the dialog's handler.
            case 4:
                SiriusDialog.onDialogButtonClick((DialogInterface.OnClickListener) this.first, (Dialog) this.second, view);
                return;
            // Kind 5 reads the slots in reverse: the activity comes from second and the contact
            // model from first, so the creator must store them that way round.
            case 5:
                ContactDetailsActivity.onContactActionClick((ContactDetailsActivity) this.second, (ContactUiModel) this.first, view);
                return;
            case 6:
                CardCaseToBeConfirmAdapter.onCardClick((CardCaseToBeConfirmAdapter) this.first, (CardCaseModel) this.second, view);
                return;
            case 7:
                WaimaoMessageAttachmentHelper.onAttachmentClick((Context) this.first, (WaimaoAttachmentWrapper) this.second, view);
                return;
            case 8:
                MedalPresenter.onMedalClick((MedalPresenter) this.first, (MedalDetails) this.second, view);
                return;
            // Kind 9 casts first to a raw List, so the element type is not checked here; the
            // handler receives whatever the list actually holds.
            case 9:
                MultiDialog.onListDialogClick((List) this.first, (Dialog) this.second, view);
                return;
            case 10:
                TagsSelector.TagSelectorAdapter.onTagClick((TagsSelector.TagSelectorAdapter) this.first, (TagModel) this.second, view);
                return;
            // Kind 11 takes its ImageView from second rather than from the clicked view, so the
            // two views passed to the handler can differ.
            case 11:
                MailTagSelectActivity.MailSelectAdapter.onSelectClick((SelectModelWrapper) this.first, (ImageView) this.second, view);
                return;
            // Kind 12 expects a String in both slots; a stored object of any other type fails its
            // cast only at click time.
            case 12:
                CancelMessageManager.onCancelClick((String) this.first, (String) this.second, view);
                return;
            case 13:
                MessageComposeActivity.onSignGuideClick((MessageComposeActivity) this.first, (MailComposeSignGuidBinding) this.second, view);
                return;
            case 14:
                SignatureListAdapter.NormalViewHolder.onSignatureClick((SignatureListAdapter.NormalViewHolder) this.first, (SignatureListItemModel) this.second, view);
                return;
            // Kind 15 carries a Kotlin Function0 callback in first alongside the AlertDialog in
            // second. Kind 17 likewise carries a Function1 in first.
            case 15:
                ActionOnStrangerDialogKt.onStrangerActionClick((Function0) this.first, (AlertDialog) this.second, view);
                return;
            case 16:
                TranslateView.onTranslateEventClick((TranslateView) this.first, (TranslateEvent) this.second, view);
                return;
            case 17:
                TaskButtonGroup.onTaskButtonClick((Function1) this.first, (TodoDetailModel) this.second, view);
                return;
            // Kind 18 reverses the slots like kind 5: the container is cast from second and the
            // binding from first.
            case 18:
                TaskDeadlinePickerContainer.onDeadlineContainerClick((TaskDeadlinePickerContainer) this.second, (TaskLayoutDeadlineTimeContainerBinding) this.first, view);
                return;
            case 19:
                FollowerHolder.onFollowerClick((FollowerHolder) this.first, (ContactUiModel) this.second, view);
                return;
            // Any kind not matched above, such as 20, 21 or -1, lands here. The default branch
            // therefore also absorbs out-of-range kinds and expects a DeadlinePickerContainer in
            // first and its binding in second.
            default:
                DeadlinePickerContainer.onDeadlineContainerClick((DeadlinePickerContainer) this.first, (TodoLayoutDeadlineTimeContainerBinding) this.second, view);
                return;
        }
    }
}
