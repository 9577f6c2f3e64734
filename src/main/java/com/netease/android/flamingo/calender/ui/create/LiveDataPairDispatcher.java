/*
 * Forwards each emitted value, plus two objects captured at construction, to one of five static
 * handlers picked by a final index. No cast happens until onChanged, so the pairing of index,
 * target and arg is checked only when a value arrives. The observed stream's element type must
 * also match the chosen case: some cases take Resource wrappers, others events or LiveDataResult
 * objects.
 */
package com.netease.android.flamingo.calender.ui.create;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards each value and two captured values to the handler chosen by {@code index}.
 */
public final class LiveDataPairDispatcher implements Observer {
    public final int index;
    public final Object target;

    public final Object arg;

    public LiveDataPairDispatcher(Object target, Object arg, int index) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object t) {
        // For example, index 3 casts target to ChatMsgItem and arg to ChatFragment, then calls
        // ChatFragment.onMessageResult. Index 4, any larger index and any negative index all take
        // the default branch.
        switch (this.index){
            case 0: {
                com.netease.android.flamingo.calender.ui.create.NewCalendarActivity.onCatalogResult((com.netease.android.flamingo.calender.ui.create.NewCalendarActivity) this.target, (com.netease.android.flamingo.calender.model.CatalogParam) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 1: {
                // This case observes events, not Resource wrappers, so the attached LiveData must
                // emit RenameLxFileEvent values or the cast fails.
                com.netease.android.flamingo.clouddisk.ui.activity.CloudDiskFilePreviewActivity.onRenameEvent((com.netease.android.flamingo.clouddisk.ui.activity.CloudDiskFilePreviewActivity) this.target, (com.netease.android.flamingo.common.export.clouddiskservice.model.CloudDiskFile) this.arg, (com.netease.android.flamingo.clouddisk.event.RenameLxFileEvent) t);
                break;
            }
            case 2: {
                com.netease.android.flamingo.im.mail_team.TeamMailListBottomDialog.onMailResult((com.netease.android.flamingo.im.mail_team.TeamMailListBottomDialog) this.target, (com.netease.android.flamingo.im.mail_team.bean.MailInTeam) this.arg, (com.netease.android.core.http.Resource) t);
                break;
            }
            case 3: {
                // The message item is target and the fragment is arg, the reverse of cases 0 to 2,
                // which take their owner first.
                com.netease.android.flamingo.im.ui.fragment.ChatFragment.onMessageResult((com.netease.android.flamingo.im.bean.ChatMsgItem) this.target, (com.netease.android.flamingo.im.ui.fragment.ChatFragment) this.arg, (com.netease.android.flamingo.im.bean.LiveDataResult) t);
                break;
            }
            default:
                com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment.onMessageResult((com.netease.android.flamingo.mail.data.model.MessageListModel) this.target, (com.netease.android.flamingo.mail.message.receivermessage.MessageListFragment) this.arg, (com.netease.android.core.http.Resource) t);
                break;
        }
    }

}
