/*
 * Routes a view click to one of the nineteen static handlers named in its switch (cases 0 to 17
 * plus the default), chosen by the integer fixed at construction. The two stored objects are cast
 * to the types the chosen handler declares and passed to it together with the clicked view, so one
 * listener class serves many unrelated rows, cards and dialogs. Every field is final, so an
 * instance makes the same call on every click it receives.
 */
package com.netease.android.flamingo.calender.adapter;

import android.view.View;

/**
 * Shared click listener; {@code clickType} selects which handler receives the two captured objects.
 */
public final class AdapterClickListener implements View.OnClickListener {

    /**
     * First captured object, read only through the cast in the branch that clickType selects; if
     * its runtime type does not match that cast, the click throws ClassCastException.
     */
    public final Object f;
    /**
     * Second captured object, typed only by the branch's cast like f; in case 11 it is a String,
     * so a null stored here passes the cast and reaches that handler as a null String.
     */
    public final Object s;
    /**
     * Values 0 to 17 select the numbered cases; any other value, including negatives, falls to the
     * default branch.
     */
    public final int clickType;

    /**
     * Arguments are stored exactly as given, with no null, type or range check, so a wrong pairing
     * of objects and clickType only shows up when the view is clicked.
     */
    public AdapterClickListener(Object f, Object s, int clickType) {
        this.clickType = clickType;
        this.f = f;
        this.s = s;
    }

    @Override
    public final void onClick(View param) {
        // The clicked View is forwarded unchanged as the last argument of every handler call.
        switch (this.clickType) {
            case 0:
                com.netease.android.flamingo.calender.adapter.CalendarAuthAdapter.onCalendarAuthClick((com.netease.android.flamingo.calender.adapter.CalendarAuthAdapter) this.f, (com.netease.android.flamingo.calender.model.CalendarPublixModel) s, param);
                break;
            case 1:
                com.netease.android.flamingo.calender.views.dialog.MonthScheduleLayout.MonthScheduleAdapter.onScheduleItemClick((com.netease.android.flamingo.calender.model.ScheduleRealItem) this.f, (com.netease.android.flamingo.calender.views.dialog.MonthScheduleLayout.MonthScheduleAdapter) s, param);
                break;
            case 2:
                com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentListAdapter.AttachmentHolder.invokeSendEmailClick((com.netease.android.flamingo.clouddisk.ui.adapter.AttachmentListAdapter) this.f, (com.netease.android.flamingo.clouddisk.ui.model.FileShowData) s, param);
                break;
            case 3:
                // Here f must implement DialogInterface.OnClickListener and s must be an
                // android.app.Dialog; both are platform types, not app classes.
                com.netease.android.flamingo.common.dialog.SiriusDialog.onDialogButtonClick((android.content.DialogInterface.OnClickListener) this.f, (android.app.Dialog) s, param);
                break;
            case 4:
                com.netease.android.flamingo.contact.MixedContactSelectAdapter.onContactItemClick((com.netease.android.flamingo.common.export.ContactItemType) this.f, (android.view.View) s, param);
                break;
            case 5:
                com.netease.android.flamingo.customer.business.cardcase.CardCasePagingAdapter.onCardItemClick((com.netease.android.flamingo.customer.business.databinding.CusbItemBusinessCardBinding) this.f, (com.netease.android.flamingo.customer.business.cardcase.CardCaseModel) s, param);
                break;
            case 6:
                // The handler lives on a class whose name contains '$', so the call is written
                // against that exact binary-style name.
                com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity$bottomSheetAdapter$1.onItemSelectClick((com.netease.android.flamingo.customer.business.model.ContactSelectorModel) this.f, (com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity) s, param);
                break;
            case 7:
                com.netease.android.flamingo.customer.business.ui.widget.ListPopupWindow.onPopupItemClick((kotlin.jvm.functions.Function0) this.f, (com.netease.android.flamingo.customer.business.ui.widget.ListPopupWindow) s, param);
                break;
            case 8:
                com.netease.android.flamingo.customer.ui.WorkBenchAdapter.onWorkBenchItemClick((com.netease.android.flamingo.customer.ui.WorkBenchAdapter) this.f, (com.netease.android.flamingo.customer.model.ui.WorkBenchListItem) s, param);
                break;
            case 9:
                com.netease.android.flamingo.im.adapter.holder.chat.robot.ChatItemHolderTemplate2.onFooterActionClick((com.netease.android.flamingo.im.adapter.holder.chat.robot.ChatItemHolderTemplate2) this.f, (com.netease.android.flamingo.im.custommsg.template2.FooterActionElementItem) s, param);
                break;
            case 10:
                com.netease.android.flamingo.im.ui.helper.ImgTxtMixHelper.onModuleClick((com.netease.android.flamingo.im.ui.helper.ImgTxtMixHelper) this.f, (com.netease.android.flamingo.im.custommsg.imgtxtmix.Module) s, param);
                break;
            case 11:
                com.netease.android.flamingo.login.LoginFragment.onImageCodeClick((com.netease.android.flamingo.login.LoginFragment) this.f, (java.lang.String) s, param);
                break;
            case 12:
                com.netease.android.flamingo.mail.data.waimao.WaimaoMessageHeaderHelper.onHeaderClick((android.view.View) this.f, (com.netease.android.flamingo.mail.databinding.MailMessageDetailsTitleBinding) s, param);
                break;
            case 13:
                com.netease.android.flamingo.mail.export.clientwanglai.CustomerMailAdapter.onMessageItemClick((com.netease.android.flamingo.mail.export.clientwanglai.CustomerMailAdapter) this.f, (com.netease.android.flamingo.mail.data.model.MessageListModel) s, param);
                break;
            case 14:
                com.netease.android.flamingo.mail.message.detail.threadmsg.MsgInThreadAdapter$bindCellAndFragment$1.onThreadMessageClick((com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment) this.f, (com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMsgViewHolder.ConvMsgItemWrapper) s, param);
                break;
            case 15:
                com.netease.android.flamingo.mail.message.tag.TagManagementFragment.TagAdapter.onTagItemClick((com.netease.android.flamingo.mail.message.tag.TagManagementFragment.TagAdapter) this.f, (com.netease.android.flamingo.mail.message.tag.TagModel) s, param);
                break;
            case 16:
                com.netease.android.flamingo.mail.message.writemessage.ChooseSenderDialog.ChooseSenderAdapter.onSenderItemClick((com.netease.android.flamingo.mail.message.writemessage.ChooseSenderDialog) this.f, (com.netease.android.flamingo.common.account.db.RelatedAccount) s, param);
                break;
            case 17:
                com.netease.android.flamingo.task.CreatorTaskCard.onTaskCardClick((com.netease.android.flamingo.task.CreatorTaskCard) this.f, (com.netease.android.flamingo.todo.videomodel.TodoDetailModel) s, param);
                break;
            default:
                // Unlike every numbered case, s is passed first and f second, so a caller building
                // this case stores the TaskDeadlinePickerContainer in s and the binding in f.
                // Because default also catches unmatched values, clickType 18 or -1 lands here too
                // and throws on the cast unless the objects happen to fit.
                com.netease.android.flamingo.task.TaskDeadlinePickerContainer.forwardTimeContainerClick((com.netease.android.flamingo.task.TaskDeadlinePickerContainer) s, (com.netease.android.flamingo.todo.databinding.TaskLayoutDeadlineTimeContainerBinding) this.f, param);
                break;
        }
    }
}
