/*
 * Routes each value delivered to an androidx Observer to one of 23 static handlers across
 * calendar, cloud disk, contact, mail, login, settings and task screens. The kind number given at
 * construction selects the handler. The stored target is cast to that handler's owner type, and
 * the delivered value to the data type it expects. One instance serves one pairing, so kind and
 * target must be chosen together when the observer is registered.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;

import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.calender.event.ChooseRuleEvent;
import com.netease.android.flamingo.calender.event.TimeChangeEvent;
import com.netease.android.flamingo.calender.ui.detail.BusyPattenActivity;
import com.netease.android.flamingo.calender.ui.home.ListCalendarFragment;
import com.netease.android.flamingo.calender.ui.home.ThreeDayCalendarFragment;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity$onCreate$1$5$1$1;
import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentCloudFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocListFragment;
import com.netease.android.flamingo.common.event.TimeZoneChangedEvent;
import com.netease.android.flamingo.common.export.clouddiskservice.model.AttachmentMailCloudModel;
import com.netease.android.flamingo.contact.ContactSelectActivity;
import com.netease.android.flamingo.contact.ContactSelectSearchFragment;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.ContactFragment;
import com.netease.android.flamingo.contact.business.OrganizationFragment;
import com.netease.android.flamingo.contact.data.ContactUiModel;
import com.netease.android.flamingo.customer.business.ui.wa.WaHomeFragment;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.android.flamingo.mail.message.detail.SingleMessageFragment;
import com.netease.android.flamingo.mail.message.detail.attachment.MailAttachmentInCloudDiskPreviewActivity;
import com.netease.android.flamingo.mail.message.event.TranslateEvent;
import com.netease.android.flamingo.mail.message.receivermessage.messagelist.MailCountHelper;
import com.netease.android.flamingo.mail.message.tag.MailTagSelectActivity;
import com.netease.android.flamingo.mail.message.tag.TagModel;
import com.netease.android.flamingo.mail.signature.SignatureActivity;
import com.netease.android.flamingo.mail.signature.SignatureEditActivity;
import com.netease.android.flamingo.mail.viewmodels.MailBoxViewModel;
import com.netease.android.flamingo.setting.AccountPhoneBindActivity;
import com.netease.android.flamingo.task.ExecutorListActivity;
import com.netease.android.flamingo.task.ExecutorViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    /**
     * Kept as Object because its concrete type depends on kind. It is final, so the pairing stays
     * fixed for the observer's life.
     */
    public final Object target;

    public ObserverDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A cast of null succeeds in Java, so a null delivered value reaches the handler
        // unchanged. A non-null value of the wrong class throws ClassCastException here, before
        // the handler runs.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 3, 6 and 15 deliver event objects. Kinds 1 and 6 share the
                // TimeZoneChangedEvent type but go to different screens.
                NewSchedulerActivity.onChooseRule((NewSchedulerActivity) this.target, (ChooseRuleEvent) obj);
                return;
            case 1:
                BusyPattenActivity.onTimeZoneChanged((BusyPattenActivity) this.target, (TimeZoneChangedEvent) obj);
                return;
            case 2:
                // Kind 2 passes the value uncast, so this handler accepts whatever type the
                // observed source emits.
                ListCalendarFragment.onValueChanged((ListCalendarFragment) this.target, obj);
                return;
            case 3:
                ThreeDayCalendarFragment.onTimeChange((ThreeDayCalendarFragment) this.target, (TimeChangeEvent) obj);
                return;
            case 4:
                // The handler for kind 4 sits on a separately named nested class but still takes
                // the activity as its target.
                CloudApplyAuthActivity$onCreate$1$5$1$1.onContact((CloudApplyAuthActivity) this.target, (ContactUiModel) obj);
                return;
            case 5:
                AttachmentCloudFragment.onAttachmentModel((AttachmentCloudFragment) this.target, (AttachmentMailCloudModel) obj);
                return;
            case 6:
                CloudDocListFragment.onTimeZoneChanged((CloudDocListFragment) this.target, (TimeZoneChangedEvent) obj);
                return;
            case 7:
                ContactSelectActivity.onListChanged((ContactSelectActivity) this.target, (List) obj);
                return;
            case 8:
                ContactSelectSearchFragment.onListChanged((ContactSelectSearchFragment) this.target, (List) obj);
                return;
            case 9:
                ContactDetailsActivity.onContact((ContactDetailsActivity) this.target, (ContactUiModel) obj);
                return;
            case 10:
                // Kind 10 casts to ArrayList, stricter than the List used by kinds 7, 8, 11 and
                // 12, so a list of another class throws here.
                ContactFragment.onListChanged((ContactFragment) this.target, (ArrayList) obj);
                return;
            case 11:
                OrganizationFragment.onListChanged((OrganizationFragment) this.target, (List) obj);
                return;
            case 12:
                WaHomeFragment.onListChanged((WaHomeFragment) this.target, (List) obj);
                return;
            case 13:
                // Kinds 13, 14, 16, 17, 20 and 21 all take a Resource wrapper and differ only in
                // target and handler.
                LoginFragment.onSendVerifyCodeResult((LoginFragment) this.target, (Resource) obj);
                return;
            case 14:
                MessageDetailActivity.onResource((MessageDetailActivity) this.target, (Resource) obj);
                return;
            case 15:
                SingleMessageFragment.onTranslateEvent((SingleMessageFragment) this.target, (TranslateEvent) obj);
                return;
            case 16:
                MailAttachmentInCloudDiskPreviewActivity.onSaveResult((MailAttachmentInCloudDiskPreviewActivity) this.target, (Resource) obj);
                return;
            case 17:
                // For kind 17 the target is a MailBoxViewModel, not a screen, and the handler is a
                // helper's static method.
                MailCountHelper.onMailCountResult((MailBoxViewModel) this.target, (Resource) obj);
                return;
            case 18:
                MailTagSelectActivity.onTagModel((MailTagSelectActivity) this.target, (TagModel) obj);
                return;
            case 19:
                // Kind 19 is the only branch here that expects a plain String value.
                SignatureActivity.onTextChanged((SignatureActivity) this.target, (String) obj);
                return;
            case 20:
                SignatureEditActivity.onResource((SignatureEditActivity) this.target, (Resource) obj);
                return;
            case 21:
                AccountPhoneBindActivity.onResource((AccountPhoneBindActivity) this.target, (Resource) obj);
                return;
            default:
                // Every kind above 21, and any negative kind, falls through to this tab-state
                // handler.
                ExecutorListActivity.onTabState((ExecutorListActivity) this.target, (ExecutorViewModel.TabState) obj);
                return;
        }
    }
}
