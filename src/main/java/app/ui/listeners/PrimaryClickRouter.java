/*
 * Routes a view click to one of thirty static handlers across advertising, calendar, cloud disk,
 * contact, customer, chat and login screens, so one listener class can stand in for many. The
 * integer id fixed at construction picks the handler, and the stored target is cast to the type
 * that handler expects only when the click arrives. Ids 0 through 28 each have their own branch,
 * and every other value, negative or above 28, reaches the ChangePwdFragment handler. A target
 * whose type does not match its id therefore fails with a ClassCastException on the first click,
 * not when the listener is built.
 */
package app.ui.listeners;

import android.view.View;

import cn.brametra.sdk.openadsdk.ui.AdvertWebActivity;

import com.netease.android.flamingo.MorePresenter;
import com.netease.android.flamingo.calender.ui.create.ChooseRuleDeadlineActivity;
import com.netease.android.flamingo.calender.ui.detail.AddressBookBusyPattenActivity;
import com.netease.android.flamingo.calender.ui.detail.ScheduleDetailActivity;
import com.netease.android.flamingo.calender.views.InsertScheduleLayout;
import com.netease.android.flamingo.calender.views.dialog.RuleEndTimeDialog;
import com.netease.android.flamingo.clouddisk.ui.activity.AttachmentCloudActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudMovementActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.AttachmentCloudFragment;
import com.netease.android.flamingo.clouddisk.ui.view.AuthApplyShareRoleInfoDialog;
import com.netease.android.flamingo.clouddisk.ui.view.CreateBottomDialog;
import com.netease.android.flamingo.common.ui.ImageCropActivity;
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;
import com.netease.android.flamingo.contact.business.ContactTitleMenuView;
import com.netease.android.flamingo.customer.CustomerSearchFragment;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseToBeConfirmActivity;
import com.netease.android.flamingo.customer.business.cardcase.CardDetailsActivity;
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.CustomerFragment;
import com.netease.android.flamingo.customer.business.ui.wa.WaHomeFragment;
import com.netease.android.flamingo.customer.business.web.WebContainerActivity;
import com.netease.android.flamingo.im.ui.activity.ImageBrowseActivity;
import com.netease.android.flamingo.im.ui.activity.ReplyDetailActivity;
import com.netease.android.flamingo.im.ui.activity.SearchActivity;
import com.netease.android.flamingo.im.ui.view.LaterDealTipView;
import com.netease.android.flamingo.im.ui.view.TeamMailTipView;
import com.netease.android.flamingo.login.ChangePwdFragment;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state beyond its two final fields, so one instance can be attached to a view and reused
 * for every click on it.
 */
public final class PrimaryClickRouter implements View.OnClickListener {
    /**
     * Branch selector read on every click; it never changes after construction, so the handler a
     * listener calls is fixed for its lifetime.
     */
    public final int id;
    /**
     * Kept as Object so one class can carry activities, fragments, dialogs, custom views or a
     * callback; its runtime type must be the one cast to in the branch for id.
     */
    public final Object target;

    /**
     * Takes the target first and the id second; nothing is validated here, so a wrong pairing
     * shows up only in onClick.
     */
    public PrimaryClickRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    // Forwards the click to the handler selected by id.
    @Override
    public final void onClick(View view) {
        // The chain compares ids in ascending order and has no bounds check, so an id of 29 or -1
        // falls through to the final branch.
        int i = this.id;
        if (i == 0) {
            AdvertWebActivity.onCreateClick((AdvertWebActivity) this.target, view);
        } else if (i == 1) {
            // For id 1 the target is a Function0 callback rather than a screen, and it goes to the
            // MorePresenter handler as is.
            MorePresenter.onCreateClick((Function0) this.target, view);
        } else if (i == 2) {
            ChooseRuleDeadlineActivity.onTitleBarClick((ChooseRuleDeadlineActivity) this.target, view);
        } else if (i == 3) {
            AddressBookBusyPattenActivity.onCalendarActionClick((AddressBookBusyPattenActivity) this.target, view);
        } else if (i == 4) {
            ScheduleDetailActivity.onTitleBarClick((ScheduleDetailActivity) this.target, view);
        } else if (i == 5) {
            InsertScheduleLayout.onRoleTitleBarClick((InsertScheduleLayout) this.target, view);
        } else if (i == 6) {
            RuleEndTimeDialog.onActionClick((RuleEndTimeDialog) this.target, view);
        } else if (i == 7) {
            AttachmentCloudActivity.onTitleBarClick((AttachmentCloudFragment) this.target, view);
        } else if (i == 8) {
            CloudMovementActivity.onViewClick((CloudMovementActivity) this.target, view);
        } else if (i == 9) {
            AuthApplyShareRoleInfoDialog.onViewClick((AuthApplyShareRoleInfoDialog) this.target, view);
        } else if (i == 10) {
            CreateBottomDialog.onCreateClick((CreateBottomDialog) this.target, view);
        } else if (i == 11) {
            ImageCropActivity.onViewClick((ImageCropActivity) this.target, view);
        } else if (i == 12) {
            SiriusSearchBar.onSearchBarClick((SiriusSearchBar) this.target, view);
        } else if (i == 13) {
            ContactTitleMenuView.onTitleMenuClick((ContactTitleMenuView) this.target, view);
        } else if (i == 14) {
            CustomerSearchFragment.onActionClick((CustomerSearchFragment) this.target, view);
        } else if (i == 15) {
            CardCaseToBeConfirmActivity.onSearchBarClick((CardCaseToBeConfirmActivity) this.target, view);
        } else if (i == 16) {
            CardDetailsActivity.onViewClick((CardDetailsActivity) this.target, view);
        } else if (i == 17) {
            OcrActivity.onViewClick((OcrActivity) this.target, view);
        } else if (i == 18) {
            ContactSelectorActivity.onContactTabClick((ContactSelectorActivity) this.target, view);
        } else if (i == 19) {
            CustomerDetailTitleMenuView.onSearchBarClick((CustomerDetailTitleMenuView) this.target, view);
        } else if (i == 20) {
            CustomerFragment.onViewClick((CustomerFragment) this.target, view);
        } else if (i == 21) {
            // Written with its full package because the CustomerSearchFragment imported for id 14
            // is a different class in another package.
            com.netease.android.flamingo.customer.business.ui.CustomerSearchFragment.onViewClick((com.netease.android.flamingo.customer.business.ui.CustomerSearchFragment) this.target, view);
        } else if (i == 22) {
            WaHomeFragment.onTitleBarClick((WaHomeFragment) this.target, view);
        } else if (i == 23) {
            WebContainerActivity.onViewClick((WebContainerActivity) this.target, view);
        } else if (i == 24) {
            ImageBrowseActivity.onTitleBarClick((ImageBrowseActivity) this.target, view);
        } else if (i == 25) {
            ReplyDetailActivity.onCreateClick((ReplyDetailActivity) this.target, view);
        } else if (i == 26) {
            SearchActivity.onTitleBarClick((SearchActivity) this.target, view);
        } else if (i == 27) {
            LaterDealTipView.onViewClick((LaterDealTipView) this.target, view);
        } else if (i == 28) {
            TeamMailTipView.onViewClick((TeamMailTipView) this.target, view);
        } else {
            // Catch-all for any id not matched above, for example 29 or -3, so every listener
            // calls some handler, and its target must then be a ChangePwdFragment.
            ChangePwdFragment.onCreateClick((ChangePwdFragment) this.target, view);
        }
    }
}
