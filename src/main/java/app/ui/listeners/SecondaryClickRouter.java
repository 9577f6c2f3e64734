/*
 * Second click router of the same shape: an id chosen at construction selects one of thirty static
 * handlers, and the stored target is cast to that handler's type only when a click arrives. Ids 0
 * through 28 map to their own branches, and any other id reaches the LoginFragment handler. Some
 * pairings repeat ones in the other router, such as the search bar and contact title menu
 * handlers, so the same target and handler can be reached through either class with different ids.
 * A mismatched target type throws ClassCastException at click time.
 */
package app.ui.listeners;

import android.view.View;

import cn.brametra.sdk.openadsdk.ui.PicView;

import com.netease.android.core.webview.DefaultErrorPageProvider;
import com.netease.android.flamingo.MainFragment;
import com.netease.android.flamingo.calender.ui.detail.AddressBookBusyPattenActivity;
import com.netease.android.flamingo.calender.ui.detail.ScheduleDetailFragment;
import com.netease.android.flamingo.calender.ui.views.TimePopWindow;
import com.netease.android.flamingo.calender.views.MeetingFilterLayout;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudApplyAuthActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudShareActivity;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocMovementSecondaryFragment;
import com.netease.android.flamingo.clouddisk.ui.view.DetailInfoBottomDialog;
import com.netease.android.flamingo.clouddisk.ui.view.RecentlyCreateGuideView;
import com.netease.android.flamingo.common.ui.SiriusBindingTitleActivity;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;
import com.netease.android.flamingo.contact.CreateContactActivity;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.ContactTitleMenuView;
import com.netease.android.flamingo.contact.view.ContactMoreDialog;
import com.netease.android.flamingo.customer.business.NewContactBottomSheetDialogFragment;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.customer.business.ui.CustomerTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.wa.WaHomeFragment;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.im.ui.activity.JoinTeamActivity;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.login.FirstBindFragment;
import com.netease.android.flamingo.login.LoginFragment;

import kotlin.jvm.functions.Function0;

/**
 * Immutable, carrying only the id and the target, so the same instance may be attached once and
 * used for every later click.
 */
public final class SecondaryClickRouter implements View.OnClickListener {
    public final int id;
    /**
     * Its runtime type must match the cast in the branch selected by id; a mismatch is not
     * detected until onClick runs.
     */
    public final Object target;

    /**
     * Argument order is target then id, matching the other router, and neither value is checked
     * here.
     */
    public SecondaryClickRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    // Forwards the click to the handler selected by id.
    @Override
    public final void onClick(View view) {
        // Ids are compared from 0 upward without a range check, so out-of-range values fall to the
        // last branch rather than failing.
        int i = this.id;
        if (i == 0) {
            PicView.onViewClick((PicView) this.target, view);
        } else if (i == 1) {
            DefaultErrorPageProvider.onViewClick((DefaultErrorPageProvider) this.target, view);
        } else if (i == 2) {
            MainFragment.onViewClick((MainFragment) this.target, view);
        } else if (i == 3) {
            // Same activity as id 3 in the other router but a different handler, so which router
            // is used changes the behaviour for that target.
            AddressBookBusyPattenActivity.onCalendarViewClick((AddressBookBusyPattenActivity) this.target, view);
        } else if (i == 4) {
            ScheduleDetailFragment.onViewClick((ScheduleDetailFragment) this.target, view);
        } else if (i == 5) {
            TimePopWindow.onViewClick((TimePopWindow) this.target, view);
        } else if (i == 6) {
            MeetingFilterLayout.onViewClick((MeetingFilterLayout) this.target, view);
        } else if (i == 7) {
            CloudApplyAuthActivity.onTitleBarClick((CloudApplyAuthActivity) this.target, view);
        } else if (i == 8) {
            CloudShareActivity.onTitleBarClick((CloudShareActivity) this.target, view);
        } else if (i == 9) {
            CloudDiskHomeTabFragment.onViewClick((CloudDiskHomeTabFragment) this.target, view);
        } else if (i == 10) {
            CloudDocMovementSecondaryFragment.onViewClick((CloudDocMovementSecondaryFragment) this.target, view);
        } else if (i == 11) {
            DetailInfoBottomDialog.onViewClick((DetailInfoBottomDialog) this.target, view);
        } else if (i == 12) {
            RecentlyCreateGuideView.onViewClick((RecentlyCreateGuideView) this.target, view);
        } else if (i == 13) {
            // For id 13 the target is a Function0 callback, passed unchanged to the title
            // activity's right-icon handler.
            SiriusBindingTitleActivity.onRightIconClick((Function0) this.target, view);
        } else if (i == 14) {
            CreateActionView.onViewClick((CreateActionView) this.target, view);
        } else if (i == 15) {
            // Same handler as id 12 in the other router, so id 15 here and id 12 there route a
            // search bar click identically.
            SiriusSearchBar.onSearchBarClick((SiriusSearchBar) this.target, view);
        } else if (i == 16) {
            CreateContactActivity.onViewClick((CreateContactActivity) this.target, view);
        } else if (i == 17) {
            ContactDetailsActivity.onBottomBarClick((ContactDetailsActivity) this.target, view);
        } else if (i == 18) {
            // Same handler as id 13 in the other router, reached here through id 18.
            ContactTitleMenuView.onTitleMenuClick((ContactTitleMenuView) this.target, view);
        } else if (i == 19) {
            ContactMoreDialog.onViewClick((ContactMoreDialog) this.target, view);
        } else if (i == 20) {
            NewContactBottomSheetDialogFragment.onViewClick((NewContactBottomSheetDialogFragment) this.target, view);
        } else if (i == 21) {
            ContactSelectorActivity.onViewClick((ContactSelectorActivity) this.target, view);
        } else if (i == 22) {
            CustomerDetailsFragment.onViewClick((CustomerDetailsFragment) this.target, view);
        } else if (i == 23) {
            CustomerTitleMenuView.onTitleMenuClick((CustomerTitleMenuView) this.target, view);
        } else if (i == 24) {
            WaHomeFragment.onSearchBarClick((WaHomeFragment) this.target, view);
        } else if (i == 25) {
            Df.onViewClick((Df) this.target, view);
        } else if (i == 26) {
            JoinTeamActivity.onCreateClick((JoinTeamActivity) this.target, view);
        } else if (i == 27) {
            TeamSettingFragment.onTitleBarClick((TeamSettingFragment) this.target, view);
        } else if (i == 28) {
            FirstBindFragment.onViewClick((FirstBindFragment) this.target, view);
        } else {
            // Any id other than 0 through 28, for example 30 or -1, lands here, so the target must
            // then be a LoginFragment.
            LoginFragment.onViewClick((LoginFragment) this.target, view);
        }
    }
}
