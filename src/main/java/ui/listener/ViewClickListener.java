/*
 * Routes a click to one of thirty static handlers, chosen by an index fixed at construction. Each
 * call passes one stored object, cast to the type that case requires, together with the clicked
 * view. In most cases the target is the activity, fragment, view or dialog that declares the
 * handler, so building a listener means pairing an index with a matching owner. Both fields are
 * final, so an instance never changes its handler or target.
 */
package ui.listener;

import android.view.View;

import com.netease.android.core.base.ui.page_state.PageStatusLayout;
import com.netease.android.core.views.recycleritem.SwipeMenuLayoutAndRight;
import com.netease.android.flamingo.MorePresenter;
import com.netease.android.flamingo.calender.ui.create.ChooseRemindActivity;
import com.netease.android.flamingo.calender.ui.create.RuleCustomActivity;
import com.netease.android.flamingo.calender.views.InsertScheduleLayout;
import com.netease.android.flamingo.calender.views.dialog.RuleEndTimeDialog;
import com.netease.android.flamingo.clouddisk.ui.activity.AttachmentCloudActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CollaboratorSelectActivity;
import com.netease.android.flamingo.clouddisk.ui.adapter.DetailHolder;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDocMovementHomeFragment;
import com.netease.android.flamingo.common.tbs.VideoPlayerActivity;
import com.netease.android.flamingo.common.ui.BaseFilePreviewActivity;
import com.netease.android.flamingo.common.ui.calender_widget.TodoCalendarChooseVIew;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.contact.business.ContactTitleMenuView;
import com.netease.android.flamingo.contact.business.group.CreateGroupActivity;
import com.netease.android.flamingo.contact.view.DynamicEmailLayout;
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.CustomerSearchFragment;
import com.netease.android.flamingo.customer.business.ui.wa.WaHomeFragment;
import com.netease.android.flamingo.customer.business.web.WebContainerActivity;
import com.netease.android.flamingo.customer.ui.DateSelectActivity;
import com.netease.android.flamingo.im.ui.activity.EditTeamInfoActivity;
import com.netease.android.flamingo.im.ui.activity.TeamInfoActivity;
import com.netease.android.flamingo.login.ChangePwdFragment;
import com.netease.android.flamingo.login.LoginFragment;
import com.netease.android.flamingo.mail.message.detail.MessageDetailMenuView;
import com.netease.android.flamingo.mail.message.detail.RecallStateDialog;

import kotlin.jvm.functions.Function0;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the handler. Values 0 to 28 name specific cases, and any other value runs the
     * RecallStateDialog handler.
     */
    public final int caseIndex;
    /**
     * The only context object. Its expected type is fixed by caseIndex and checked only by the
     * cast inside onClick, so a mismatch surfaces as ClassCastException on the first click.
     */
    public final Object target;

    /**
     * The target comes before caseIndex, and neither is checked here.
     */
    public ViewClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    // Dispatches the click to the handler selected by caseIndex.
    @Override
    public final void onClick(View view) {
        // Example: new ViewClickListener(fragment, 26) sends each click to
        // ChangePwdFragment.onViewClick, with fragment cast to ChangePwdFragment.
        switch (caseIndex) {
            case 0:
                // Index 0 in all three listeners in this package reaches a PageStatusLayout
                // handler, but each listener calls a different method. Here it is onLayoutClick,
                // with the layout itself as target.
                PageStatusLayout.onLayoutClick((PageStatusLayout) target, view);
                break;
            case 1:
                // The target here is a Kotlin Function0, a no-argument function, not a screen
                // object. Because the cast uses the raw type, its return type is not checked.
                MorePresenter.invokeCancelClick((Function0) target, view);
                break;
            case 2:
                ChooseRemindActivity.onViewClick((ChooseRemindActivity) target, view);
                break;
            case 3:
                RuleCustomActivity.onViewClick((RuleCustomActivity) target, view);
                break;
            case 4:
                InsertScheduleLayout.onViewClick((InsertScheduleLayout) target, view);
                break;
            case 5:
                RuleEndTimeDialog.onViewClick((RuleEndTimeDialog) target, view);
                break;
            case 6:
                AttachmentCloudActivity.onViewClick((AttachmentCloudActivity) target, view);
                break;
            case 7:
                // MultiClickListener case 1 also calls into CollaboratorSelectActivity and passes
                // its binding as well. This case passes only the activity.
                CollaboratorSelectActivity.onViewClick((CollaboratorSelectActivity) target, view);
                break;
            case 8:
                DetailHolder.onViewClick((DetailHolder) target, view);
                break;
            case 9:
                CloudDiskHomeTabFragment.onViewClick((CloudDiskHomeTabFragment) target, view);
                break;
            case 10:
                CloudDocMovementHomeFragment.onViewClick((CloudDocMovementHomeFragment) target, view);
                break;
            case 11:
                VideoPlayerActivity.onViewClick((VideoPlayerActivity) target, view);
                break;
            case 12:
                BaseFilePreviewActivity.onViewClick((BaseFilePreviewActivity) target, view);
                break;
            case 13:
                TodoCalendarChooseVIew.onViewClick((TodoCalendarChooseVIew) target, view);
                break;
            case 14:
                CreateActionView.onTodoClick((CreateActionView) target, view);
                break;
            case 15:
                ContactTitleMenuView.onViewClick((ContactTitleMenuView) target, view);
                break;
            case 16:
                CreateGroupActivity.onViewClick((CreateGroupActivity) target, view);
                break;
            case 17:
                // The cast type differs from the class declaring the handler: the target must be a
                // SwipeMenuLayoutAndRight, not a DynamicEmailLayout.
                DynamicEmailLayout.onSwipeMenuClick((SwipeMenuLayoutAndRight) target, view);
                break;
            case 18:
                OcrActivity.onViewClick((OcrActivity) target, view);
                break;
            case 19:
                CustomerDetailTitleMenuView.onViewClick((CustomerDetailTitleMenuView) target, view);
                break;
            case 20:
                CustomerSearchFragment.onNavigationClick((CustomerSearchFragment) target, view);
                break;
            case 21:
                WaHomeFragment.onViewClick((WaHomeFragment) target, view);
                break;
            case 22:
                WebContainerActivity.onViewClick((WebContainerActivity) target, view);
                break;
            case 23:
                DateSelectActivity.onViewClick((DateSelectActivity) target, view);
                break;
            case 24:
                EditTeamInfoActivity.onViewClick((EditTeamInfoActivity) target, view);
                break;
            case 25:
                TeamInfoActivity.onViewClick((TeamInfoActivity) target, view);
                break;
            case 26:
                ChangePwdFragment.onViewClick((ChangePwdFragment) target, view);
                break;
            case 27:
                // The handler here is cleanVerifyCode rather than onViewClick, so a search for
                // onViewClick will not find this mapping.
                LoginFragment.cleanVerifyCode((LoginFragment) target, view);
                break;
            case 28:
                MessageDetailMenuView.onViewClick((MessageDetailMenuView) target, view);
                break;
            // Index 29 and every index outside 0 to 28 reach this handler.
            default:
                RecallStateDialog.onViewClick((RecallStateDialog) target, view);
                break;
        }
    }
}
