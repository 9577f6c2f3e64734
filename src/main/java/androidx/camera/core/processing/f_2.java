/*
 * A Runnable defers one of fourteen single-target actions, chosen by an int kind set at
 * construction. Case 0 lowers a settable surface's use count. The other explicit cases hand the
 * target to a static method of the profile installer, a Room class, or an app screen, dialog or
 * adapter. Kind 13 and any value outside 0 to 12 fall to the mail search activity.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomTrackingLiveData;

import com.netease.android.flamingo.contact.ContactSelectFragment;
import com.netease.android.flamingo.contact.business.group.GroupMembersFragment;
import com.netease.android.flamingo.im.adapter.holder.chat.ChatItemHolderTeamNotification;
import com.netease.android.flamingo.im.mail_team.TeamMailListBottomDialog;
import com.netease.android.flamingo.im.ui.activity.ForwardActivity;
import com.netease.android.flamingo.im.ui.helper.InputViewsManager;
import com.netease.android.flamingo.mail.export.clientwanglai.ClientContractMailsFragment;
import com.netease.android.flamingo.mail.message.detail.FolderUnlockDialog;
import com.netease.android.flamingo.mail.message.detail.threadmsg.MsgInThreadAdapter;
import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;

public final class f_2 implements Runnable {

    // Selects which action run() performs.
    public final int a;

    /**
     * Target cast only inside run(), so a kind paired with the wrong type fails with
     * ClassCastException when the task executes, not when it is constructed.
     */
    public final Object b;

    public f_2(Object arg, int i) {
        this.a = i;
        this.b = arg;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ((SettableSurface) b).decrementUseCount();
                return;
            case 1:
                // Here the target is a Context rather than one of the owning objects.
                ProfileInstallerInitializer.b((Context) b);
                return;
            case 2:
                QueryInterceptorDatabase.m((QueryInterceptorDatabase) b);
                return;
            case 3:
                RoomTrackingLiveData.a((RoomTrackingLiveData) b);
                return;
            case 4:
                ContactSelectFragment.runPendingTask((ContactSelectFragment) b);
                return;
            case 5:
                GroupMembersFragment.runPendingTask((GroupMembersFragment) b);
                return;
            case 6:
                ChatItemHolderTeamNotification.runPendingTask((ChatItemHolderTeamNotification) b);
                return;
            case 7:
                TeamMailListBottomDialog.runPendingTask((TeamMailListBottomDialog) b);
                return;
            case 8:
                ForwardActivity.runPendingTask((ForwardActivity) b);
                return;
            case 9:
                // The image-capture runnable's kind 6 calls runPendingTask on this same type, but
                // this case calls runDeferredTask instead.
                InputViewsManager.runDeferredTask((InputViewsManager) b);
                return;
            case 10:
                ClientContractMailsFragment.runPendingTask((ClientContractMailsFragment) b);
                return;
            case 11:
                FolderUnlockDialog.runPendingTask((FolderUnlockDialog) b);
                return;
            case 12:
                MsgInThreadAdapter.runPendingTask((MsgInThreadAdapter) b);
                return;
            default:
                MailSearchActivity.runPendingTask((MailSearchActivity) b);
        }
    }
}
