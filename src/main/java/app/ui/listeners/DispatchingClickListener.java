/*
 * Click listener shared by many screens. Each instance holds one target object and a kind number,
 * and a click calls the static handleClick of the class that kind selects, passing the target and
 * the clicked view. Kinds 0 to 28 each map to one handler. Any other value, negative or above 28,
 * falls to the login screen's handler.
 */
package app.ui.listeners;

import android.view.View;

import cn.brametra.sdk.openadsdk.ui.SplashView;

import com.netease.android.flamingo.BoxMenuFragment;
import com.netease.android.flamingo.calender.ui.create.NewSchedulerActivity;
import com.netease.android.flamingo.calender.ui.create.dialog.CalendarColorSheetDialog;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.views.MeetingFilterLayout;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.view.CloudDocErrorDialog;
import com.netease.android.flamingo.clouddisk.ui.view.RecentlyCreateGuideView;
import com.netease.android.flamingo.common.track.DoShowActivity;
import com.netease.android.flamingo.common.ui.calender_widget.TodoCalendarChooseVIew;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.common.ui.views.StackAvatarLayout;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.contact.view.ContactMoreDialog;
import com.netease.android.flamingo.customer.business.cardcase.CardDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.ContactSelectorActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.customer.business.ui.CustomerTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.wa.WaHomeFragment;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.im.ui.activity.ChatActivity;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.im.ui.view.MsgJumpView;
import com.netease.android.flamingo.im.ui.view.stickerinput.StickerInputView;
import com.netease.android.flamingo.login.BindAndRegisterFragment;
import com.netease.android.flamingo.login.FirstBindFragment;
import com.netease.android.flamingo.login.LoginFragment;

public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Selects the handler in onClick, so it must agree with the target's class.
     */
    public final int kind;
    /**
     * The object the handler acts on. It is cast to the class chosen by kind only when a click
     * arrives, so a mismatch shows up then as ClassCastException, not at construction.
     */
    public final Object target;

    /**
     * Nothing is checked here; kind and target are stored as given.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target and forwards the view unchanged, and exactly one handler runs per
        // click.
        switch (kind) {
            case 0: SplashView.handleClick((SplashView)target, view); break;
            // Kind 1 casts the target to the fragment type but calls the handler declared on its
            // nested account management adapter class.
            case 1: BoxMenuFragment.AccountManagementAdapter.handleClick((BoxMenuFragment)target, view); break;
            case 2: NewSchedulerActivity.handleClick((NewSchedulerActivity)target, view); break;
            // Kind 3 uses the dialog-level handler. The per-colour handler on the dialog's adapter
            // is called from ArgsClickListener instead, which also supplies a model object.
            case 3: CalendarColorSheetDialog.handleClick((CalendarColorSheetDialog)target, view); break;
            case 4: CalendarSettingActivity.handleClick((CalendarSettingActivity)target, view); break;
            case 5: MeetingFilterLayout.handleClick((MeetingFilterLayout)target, view); break;
            case 6: CloudDiskHomeTabFragment.handleClick((CloudDiskHomeTabFragment)target, view); break;
            case 7: CloudDocErrorDialog.handleClick((CloudDocErrorDialog)target, view); break;
            case 8: RecentlyCreateGuideView.handleClick((RecentlyCreateGuideView)target, view); break;
            case 9: DoShowActivity.handleClick((DoShowActivity)target, view); break;
            case 10: TodoCalendarChooseVIew.handleClick((TodoCalendarChooseVIew)target, view); break;
            case 11: CreateActionView.handleClick((CreateActionView)target, view); break;
            case 12: StackAvatarLayout.handleClick((StackAvatarLayout)target, view); break;
            case 13: ContactDetailsActivity.handleClick((ContactDetailsActivity)target, view); break;
            case 14: StarContactManagerActivity.handleClick((StarContactManagerActivity)target, view); break;
            case 15: ContactMoreDialog.handleClick((ContactMoreDialog)target, view); break;
            case 16: CardDetailTitleMenuView.handleClick((CardDetailTitleMenuView)target, view); break;
            case 17: ContactSelectorActivity.handleClick((ContactSelectorActivity)target, view); break;
            case 18: CustomerDetailTitleMenuView.handleClick((CustomerDetailTitleMenuView)target, view); break;
            case 19: CustomerDetailsFragment.handleClick((CustomerDetailsFragment)target, view); break;
            case 20: CustomerTitleMenuView.handleClick((CustomerTitleMenuView)target, view); break;
            case 21: WaHomeFragment.handleClick((WaHomeFragment)target, view); break;
            case 22: Df.handleClick((Df)target, view); break;
            case 23: ChatActivity.handleClick((ChatActivity)target, view); break;
            case 24: TeamSettingFragment.handleClick((TeamSettingFragment)target, view); break;
            case 25: MsgJumpView.handleClick((MsgJumpView)target, view); break;
            case 26: StickerInputView.handleClick((StickerInputView)target, view); break;
            case 27: BindAndRegisterFragment.handleClick((BindAndRegisterFragment)target, view); break;
            case 28: FirstBindFragment.handleClick((FirstBindFragment)target, view); break;
            // The default branch catches every kind not listed above. An out-of-range kind
            // therefore still calls this handler, and it fails on the cast unless target is a
            // LoginFragment.
            default: LoginFragment.handleClick((LoginFragment)target, view); break;
        }
    }
}
