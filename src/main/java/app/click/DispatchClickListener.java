/*
 * Routes a view click to one of thirty static handlers, selected by an integer kind, and passes
 * each the single stored target and the clicked View. The expected type of target depends entirely
 * on kind. Kinds 0 through 28 map to named cases, and any other value, such as 29, 100 or -1, runs
 * the ChangePwdFragment handler. The type of target is checked only when onClick casts it, so a
 * mismatched pairing fails at click time with ClassCastException rather than at construction.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import cn.brametra.sdk.openadsdk.dialog.BaseFloatAdDialog;

import com.netease.android.flamingo.EntryActivity;
import com.netease.android.flamingo.calender.ui.create.dialog.CalendarPublixSheetDialog;
import com.netease.android.flamingo.calender.ui.detail.BusyPattenActivity;
import com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity;
import com.netease.android.flamingo.calender.views.dialog.RuleEndTimeDialog;
import com.netease.android.flamingo.clouddisk.databinding.CloudFragmentRenameBinding;
import com.netease.android.flamingo.clouddisk.ui.adapter.DetailHolder;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskFileFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CreateDirDialogFragment;
import com.netease.android.flamingo.clouddisk.ui.view.CloudRenameDialog;
import com.netease.android.flamingo.clouddisk.ui.view.RemoveShareDialog;
import com.netease.android.flamingo.common.dialog.SiriusBottomSheetDialog;
import com.netease.android.flamingo.common.tbs.TBSFileViewActivity;
import com.netease.android.flamingo.common.ui.BaseFilePreviewActivity;
import com.netease.android.flamingo.common.ui.SiriusWebViewTitleBar;
import com.netease.android.flamingo.common.ui.pdf.PdfViewer;
import com.netease.android.flamingo.common.ui.views.CreateActionView;
import com.netease.android.flamingo.contact.ContactSelectActivity;
import com.netease.android.flamingo.contact.business.ContactTitleMenuView;
import com.netease.android.flamingo.contact.business.group.CreateGroupActivity;
import com.netease.android.flamingo.contact.business.star.StarContactManagerActivity;
import com.netease.android.flamingo.customer.business.cardcase.CardCaseSearchActivity;
import com.netease.android.flamingo.customer.business.cardcase.MyCardCaseActivity;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView;
import com.netease.android.flamingo.customer.business.ui.CustomerHomeFragment;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.im.mail_team.MailTeamCreatorKt;
import com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment;
import com.netease.android.flamingo.im.ui.helper.ImgTxtMixHelper;
import com.netease.android.flamingo.login.ChangePwdFragment;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Case selector read on every click. Both fields are final, so a listener cannot be repointed
     * after creation, and a different handler needs a new instance.
     */
    public final int kind;
    /**
     * Passed as the first argument to the selected handler. A null target passes every cast
     * unchanged and reaches the handler as null.
     */
    public final Object target;
    /**
     * Takes target first and kind second. Nothing here ties the two together.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Each case performs one cast and one static call, then returns, so no handler runs after
        // another within the same click.
        switch (kind) {
            case 0:
                // Kind 0 expects the BaseFloatAdDialog itself as target.
                BaseFloatAdDialog.onDialogClick((BaseFloatAdDialog) target, v);
                return;
            case 1:
                EntryActivity.onSkipClick((EntryActivity) target, v);
                return;
            case 2:
                CalendarPublixSheetDialog.onViewClick((CalendarPublixSheetDialog) target, v);
                return;
            case 3:
                BusyPattenActivity.onViewClick((BusyPattenActivity) target, v);
                return;
            case 4:
                CalendarSettingActivity.onViewClick((CalendarSettingActivity) target, v);
                return;
            case 5:
                RuleEndTimeDialog.onViewClick((RuleEndTimeDialog) target, v);
                return;
            case 6:
                // Kind 6 expects a DetailHolder as target, kind 7 a CloudDiskFileFragment, and
                // kind 8 a CreateDirDialogFragment.
                DetailHolder.onViewClick((DetailHolder) target, v);
                return;
            case 7:
                CloudDiskFileFragment.onViewClick((CloudDiskFileFragment) target, v);
                return;
            case 8:
                CreateDirDialogFragment.onViewClick((CreateDirDialogFragment) target, v);
                return;
            case 9:
                // Kind 9 expects a CloudFragmentRenameBinding, not a CloudRenameDialog, even
                // though the static method called belongs to CloudRenameDialog.
                CloudRenameDialog.onViewClick((CloudFragmentRenameBinding) target, v);
                return;
            case 10:
                // Kind 10 calls handleRemoveClick on RemoveShareDialog, which is a separate entry
                // point from handleTipClick on the same class.
                RemoveShareDialog.handleRemoveClick((RemoveShareDialog) target, v);
                return;
            case 11:
                SiriusBottomSheetDialog.onViewClick((SiriusBottomSheetDialog) target, v);
                return;
            case 12:
                TBSFileViewActivity.onViewClick((TBSFileViewActivity) target, v);
                return;
            case 13:
                BaseFilePreviewActivity.onViewClick((BaseFilePreviewActivity) target, v);
                return;
            case 14:
                SiriusWebViewTitleBar.onViewClick((SiriusWebViewTitleBar) target, v);
                return;
            case 15:
                PdfViewer.onViewClick((PdfViewer) target, v);
                return;
            case 16:
                // Kind 16 calls onMailClick rather than onViewClick, so a search for onViewClick
                // alone misses this handler.
                CreateActionView.onMailClick((CreateActionView) target, v);
                return;
            case 17:
                ContactSelectActivity.onViewClick((ContactSelectActivity) target, v);
                return;
            case 18:
                ContactTitleMenuView.onViewClick((ContactTitleMenuView) target, v);
                return;
            case 19:
                CreateGroupActivity.onViewClick((CreateGroupActivity) target, v);
                return;
            case 20:
                StarContactManagerActivity.onViewClick((StarContactManagerActivity) target, v);
                return;
            case 21:
                CardCaseSearchActivity.onViewClick((CardCaseSearchActivity) target, v);
                return;
            case 22:
                MyCardCaseActivity.onViewClick((MyCardCaseActivity) target, v);
                return;
            case 23:
                CustomerDetailTitleMenuView.onViewClick((CustomerDetailTitleMenuView) target, v);
                return;
            case 24:
                CustomerHomeFragment.onViewClick((CustomerHomeFragment) target, v);
                return;
            case 25:
                Df.openCustomerSearch((Df) target, v);
                return;
            case 26:
                // Kind 26 expects a plain android.app.Dialog as target, and its handler lives in
                // MailTeamCreatorKt rather than in the target's own class.
                MailTeamCreatorKt.onViewClick((Dialog) target, v);
                return;
            case 27:
                TeamSettingFragment.onViewClick((TeamSettingFragment) target, v);
                return;
            case 28:
                ImgTxtMixHelper.onViewClick((ImgTxtMixHelper) target, v);
                return;
            default:
                // Taken for every kind outside 0 to 28, so an out-of-range value runs this handler
                // instead of failing.
                ChangePwdFragment.onViewClick((ChangePwdFragment) target, v);
                return;

        }
    }
}
