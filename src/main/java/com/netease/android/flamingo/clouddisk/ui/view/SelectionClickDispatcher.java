/*
 * A click listener that carries two captured objects and a kind, and on click passes them with the
 * view to one of thirteen static handlers spread over cloud disk dialogs, contacts, chat search,
 * mail, tasks and to-do deadline pickers. Which object sits in first and which in second depends
 * on the branch, and the casts happen only at click time, so a wrong pairing throws
 * ClassCastException on click rather than at construction.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.view.View;
import android.widget.ImageView;

import com.netease.android.flamingo.common.account.db.User;
import com.netease.android.flamingo.common.dialog.MenuItem;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.common.export.todo.Task;
import com.netease.android.flamingo.common.model.MailAddress;
import com.netease.android.flamingo.contact.data.ItemDepartment;
import com.netease.android.flamingo.contact.selector.DepartmentSelectAdapter;
import com.netease.android.flamingo.customer.business.model.ContactContent;
import com.netease.android.flamingo.customer.business.ui.CustomerContactAdapter;
import com.netease.android.flamingo.im.ui.activity.SearchActivity;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.message.detail.threadmsg.MsgInThreadAdapter;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeHeaderView;
import com.netease.android.flamingo.mail.task.TaskMailAdapter;
import com.netease.android.flamingo.task.ExecutorTaskCard;
import com.netease.android.flamingo.task.TaskDeadlinePickerContainer;
import com.netease.android.flamingo.todo.databinding.TaskLayoutDeadlineTimeContainerBinding;
import com.netease.android.flamingo.todo.databinding.TodoLayoutDeadlineTimeContainerBinding;
import com.netease.android.flamingo.todo.ui.view.DeadlinePickerContainer;
import com.netease.android.flamingo.todo.videomodel.TodoDetailModel;
import com.netease.nimlib.sdk.team.model.Team;

public final class SelectionClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * There is no third slot, so each handler receives exactly the two objects and the clicked
     * view.
     */
    public SelectionClickDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kinds 0 and 1 target bottom dialogs in this package; first holds the dialog and
            // second the row's view or menu item.
            case 0:
                AuthApplyShareRoleInfoDialog.DialogAdapter.onRoleItemClick((AuthApplyShareRoleInfoDialog) this.first, (View) this.second, view);
                return;
            case 1:
                CreateBottomDialog.CreateAdapter.onMenuItemClick((CreateBottomDialog) this.first, (MenuItem) this.second, view);
                return;
            // Kind 2 differs from its neighbours: first holds an image view and second the option
            // listener, with no dialog captured.
            case 2:
                SiriusDialog.onOptionClick((ImageView) this.first, (SiriusDialog.OptionClickListener) this.second, view);
                return;
            // Kinds 3 to 6 follow the usual order of owner in first and the clicked row's data in
            // second.
            case 3:
                DepartmentSelectAdapter.onDepartmentClick((DepartmentSelectAdapter) this.first, (ItemDepartment) this.second, view);
                return;
            case 4:
                CustomerContactAdapter.onContactItemClick((CustomerContactAdapter) this.first, (ContactContent) this.second, view);
                return;
            case 5:
                SearchActivity.onTeamClick((SearchActivity) this.first, (Team) this.second, view);
                return;
            case 6:
                MsgInThreadAdapter.onAddressClick((MsgInThreadAdapter) this.first, (MailAddress) this.second, view);
                return;
            // Kind 7 reverses that order: first holds the task and second the compose activity.
            case 7:
                MessageComposeActivity.onTaskClick((Task) this.first, (MessageComposeActivity) this.second, view);
                return;
            case 8:
                MessageComposeHeaderView.onUserClick((MessageComposeHeaderView) this.first, (User) this.second, view);
                return;
            case 9:
                TaskMailAdapter.onTaskMailClick((TaskMailAdapter) this.first, (MessageListModel) this.second, view);
                return;
            case 10:
                ExecutorTaskCard.onTodoClick((ExecutorTaskCard) this.first, (TodoDetailModel) this.second, view);
                return;
            // Kinds 11 and 12 both handle deadline pickers but take different binding classes, so
            // swapping them fails only when the view is clicked.
            case 11:
                TaskDeadlinePickerContainer.onDeadlineClick((TaskDeadlinePickerContainer) this.first, (TaskLayoutDeadlineTimeContainerBinding) this.second, view);
                return;
            // Covers 12 and any other value, including negatives, so an out-of-range kind lands
            // here and is cast to the to-do picker types.
            default:
                DeadlinePickerContainer.onDeadlineTimeClick((DeadlinePickerContainer) this.first, (TodoLayoutDeadlineTimeContainerBinding) this.second, view);
                return;
        }
    }
}
