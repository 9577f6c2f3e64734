package com.netease.android.flamingo.im.ui.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.core.http.Resource;
import com.netease.android.flamingo.im.bean.ChatMsgItem;
import com.netease.android.flamingo.im.bean.LiveDataResult;
import com.netease.android.flamingo.im.ui.fragment.ChatFragment;
import com.netease.android.flamingo.mail.data.NetworkBoundResource;
import com.netease.android.flamingo.mail.message.detail.Category;
import com.netease.android.flamingo.mail.message.detail.RecallStateDialog;
import com.netease.android.flamingo.mail.message.folder.FolderCreateOrEditActivity;

/**
 * Observer shared by several screens; {@code kind} selects the target handler.
 */
public final class MultiTargetObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The argument order is (target, extra, kind). The extra is fixed at construction and sent
     * with every emitted value.
     */
    public MultiTargetObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each kind fixes the types of target, extra and value. A mismatch surfaces as
        // ClassCastException on the first emission, not at registration.
        switch (this.kind) {
            case 0:
                ReplyDetailActivity.handleMessageResult((ReplyDetailActivity) this.target, (ChatMsgItem) this.extra, (LiveDataResult) obj);
                return;
            case 1:
                // Kind 1 passes extra before target, the reverse of kind 0.
                ChatFragment.handleMessageResult((ChatMsgItem) this.extra, (ChatFragment) this.target, (LiveDataResult) obj);
                return;
            case 2:
                NetworkBoundResource.handleSourceChanged((NetworkBoundResource) this.target, (LiveData) this.extra, obj);
                return;
            case 3:
                // Kind 3 targets a view holder rather than a screen, with the recall model as
                // extra.
                RecallStateDialog.RecallStateAdapter.handleRecallState((BaseViewHolder) this.target, (RecallStateDialog.RecallStateModel) this.extra, (Resource) obj);
                return;
            default:
                FolderCreateOrEditActivity.handleFolderResult((FolderCreateOrEditActivity) this.target, (Category) this.extra, (Resource) obj);
                return;
        }
    }
}
