/*
 * Runnable that holds one target object and an integer selector; run() uses the selector to choose
 * a branch, casts the target to the type that branch needs and passes it to a single static
 * method. One class thus serves many posted tasks, each defined only by the selector and target
 * given at construction. Nothing checks that the two match, so a wrong pairing shows up as a
 * ClassCastException when run() executes, not when the task is built.
 */
package androidx.room;

import android.view.View;
import android.widget.ScrollView;

import com.netease.android.flamingo.calender.ui.home.CalendarTabFragment;
import com.netease.android.flamingo.calender.ui.views.GuideView;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskFileFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskHomeTabFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudItemDirFragment;
import com.netease.android.flamingo.clouddisk.ui.fragment.CloudItemDirFragment$startProgress$1;
import com.netease.android.flamingo.im.ui.activity.TeamInfoActivity;
import com.netease.android.flamingo.im.ui.view.MsgOperateDialog;
import com.netease.android.flamingo.mail.message.writemessage.FileChooser;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.task.ExecutorListActivity;
import com.netease.android.flamingo.todo.adapter.TodoDetailAdapter;
import com.netease.nimlib.c.b.a_2;

public final class a implements Runnable {
    /**
     * Selector fixed at construction; 0 through 12 pick a named branch and every other value takes
     * the default branch.
     */
    public final int a;
    public final Object b;

    /**
     * Arguments come target first, selector second, the reverse of the field order.
     */
    public a(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // For example, new a(scrollView, 9) calls FileChooser.adjustScroll on that ScrollView,
        // while a selector of 13 or -1 requires the target to be an a_2.
        switch (this.a) {
            case 0:
                AutoCloser.a((AutoCloser) this.b);
                return;
            case 1:
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) this.b);
                return;
            case 2:
                CalendarTabFragment.onPostedTask((CalendarTabFragment) this.b);
                return;
            case 3:
                // This branch casts only to View, so any View is accepted, not just a GuideView.
                GuideView.onViewPosted((View) this.b);
                return;
            case 4:
                CloudDiskFileFragment.onPostedTask((CloudDiskFileFragment) this.b);
                return;
            case 5:
                CloudDiskHomeTabFragment.onPostedTask((CloudDiskHomeTabFragment) this.b);
                return;
            case 6:
                CloudItemDirFragment$startProgress$1.runProgress((CloudItemDirFragment) this.b);
                return;
            case 7:
                TeamInfoActivity.onPostedTask((TeamInfoActivity) this.b);
                return;
            case 8:
                MsgOperateDialog.onPostedTask((MsgOperateDialog) this.b);
                return;
            case 9:
                FileChooser.adjustScroll((ScrollView) this.b);
                return;
            case 10:
                MessageComposeActivity.onPostedTask((MessageComposeActivity) this.b);
                return;
            case 11:
                ExecutorListActivity.onPostedTask((ExecutorListActivity) this.b);
                return;
            case 12:
                TodoDetailAdapter.onPostedTask((TodoDetailAdapter) this.b);
                return;
            default:
                a_2.n((a_2) this.b);
                return;
        }
    }
}
