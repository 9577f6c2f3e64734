/*
 * Dispatches a view click to one of five static handlers, selected by the action code given at
 * construction, and forwards three captured objects and the view. The constructor takes its
 * arguments in the order host, first argument, action, second argument, which differs from the
 * field order. Each branch casts the objects to its handler's types, so a mismatched code and
 * argument set fails with ClassCastException only when the view is clicked.
 */
package com.netease.android.flamingo.mail.message.detail.attachment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.mail.template.TemplateFragment;
import com.netease.android.flamingo.mail.template.model.TemplateListModel;
import com.netease.android.flamingo.resource.dialog.CommonDialogInputExtKt;
import com.netease.android.flamingo.resource.dialog.CommonInputDialogPara;
import com.netease.android.flamingo.setting.BottomSheetFwReSwitchDialog;
import com.netease.android.flamingo.todo.adapter.TodoAdapter;
import com.netease.android.flamingo.todo.databinding.TodoItemBinding;
import com.netease.android.flamingo.todo.videomodel.TodoListItem;

public final class AttachmentMultiActionClickListener
implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Object firstArg;
    public final Object secondArg;

    public AttachmentMultiActionClickListener(Object object, Object object2, int action, Object object3) {
        this.action = action;
        this.host = object;
        this.firstArg = object2;
        this.secondArg = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                TodoAdapter.TodoHolder.onTodoItemClick((TodoAdapter.TodoHolder)this.host, (TodoListItem)this.firstArg, (TodoItemBinding)this.secondArg, view);
                return;
            }
            case 0: {
                CloudAttachmentPreviewActivity.onPreviewActionClick((CloudAttachmentPreviewActivity)this.host, (String)this.firstArg, (String)this.secondArg, view);
                return;
            }
            case 1: {
                // For code 1 the roles are swapped: firstArg must hold the TemplateFragment and
                // host the TemplateListModel, so the creator has to pass them in that order.
                TemplateFragment.TemplateAdapter.onTemplateItemClick((TemplateFragment)this.firstArg, (TemplateListModel)this.host, (BaseViewHolder)this.secondArg, view);
                return;
            }
            case 2: {
                CommonDialogInputExtKt.onInputDialogButtonClick((EditText)this.host, (Dialog)this.firstArg, (CommonInputDialogPara)this.secondArg, view);
                return;
            }
            // Code 3 is the only value that leaves the switch without returning, so it reaches the
            // select-item call below.
            case 3: 
        }
        BottomSheetFwReSwitchDialog.TimeAdapter.onSelectItemClick((BottomSheetFwReSwitchDialog.TimeAdapter)this.host, (BottomSheetFwReSwitchDialog.SelectItem)this.firstArg, (BottomSheetFwReSwitchDialog)this.secondArg, view);
    }
}
