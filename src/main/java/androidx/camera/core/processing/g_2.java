/*
 * A Runnable defers one of eleven single-target actions chosen by an int kind. Case 0 passes a
 * deferrable surface to a settable-surface static method. Case 1 works on a content loading
 * progress bar, and case 2 passes a Context to the profile installer. The remaining cases hand the
 * target to static methods of app screens, views and dialogs. Kind 10 and any value outside 0 to 9
 * reach the bottom sheet dialog.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.netease.android.flamingo.calender.ui.create.NewSchedulerActivity;
import com.netease.android.flamingo.contact.CustomerContactSelectFragment;
import com.netease.android.flamingo.contact.business.DepartmentFragment;
import com.netease.android.flamingo.contact.view.InputContactWithLabelAndActionView;
import com.netease.android.flamingo.im.ui.view.MsgJumpView;
import com.netease.android.flamingo.mail.calendar.CalendarIcsView;
import com.netease.android.flamingo.mail.message.receivermessage.top.TopSelectorPopupWindow;
import com.netease.android.flamingo.setting.BottomSheetFwReSwitchDialog;

public final class g_2 implements Runnable {

    // Selects which action run() performs.
    public final int a;

    /**
     * Target cast per case inside run(). For kind 0 it must be a DeferrableSurface, and for kind 2
     * a Context.
     */
    public final Object b;

    public g_2(Object arg, int id) {
        this.a = id;
        this.b = arg;
    }

    @Override
    public final void run() {
        // No case checks for null, so a null target is cast successfully and passed on unchanged.
        switch (a) {
            case 0:
                SettableSurface.d((DeferrableSurface) b);
                return;
            case 1:
                ContentLoadingProgressBar.b((ContentLoadingProgressBar) b);
                return;
            case 2:
                ProfileInstallerInitializer.c((Context) b);
                return;
            case 3:
                NewSchedulerActivity.runPendingTask((NewSchedulerActivity) b);
                return;
            case 4:
                CustomerContactSelectFragment.runPendingTask(
                        (CustomerContactSelectFragment) b);
                return;
            case 5:
                DepartmentFragment.runPendingTask((DepartmentFragment) b);
                return;
            case 6:
                InputContactWithLabelAndActionView.runPendingTask(
                        (InputContactWithLabelAndActionView) b);
                return;
            case 7:
                MsgJumpView.runPendingTask((MsgJumpView) b);
                return;
            case 8:
                CalendarIcsView.runPendingTask((CalendarIcsView) b);
                return;
            case 9:
                TopSelectorPopupWindow.runPendingTask((TopSelectorPopupWindow) b);
                return;
            default:
                BottomSheetFwReSwitchDialog.runPendingTask((BottomSheetFwReSwitchDialog) b);
        }
    }
}
