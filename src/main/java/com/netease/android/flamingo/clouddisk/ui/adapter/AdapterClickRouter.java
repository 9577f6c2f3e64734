/*
 * Forwards view clicks from several list adapters and screens to static handler methods, so that
 * one listener class serves four different click sites. The constructor captures up to three
 * context objects and a caseIndex. onClick reads caseIndex, casts owner, target and extra to the
 * types that handler expects, and passes them on together with the clicked view. Each slot means
 * something different in each case, so callers must pair every index with objects of the matching
 * types.
 */
package com.netease.android.flamingo.clouddisk.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.clouddisk.ui.model.FileShowData;
import com.netease.android.flamingo.common.account.db.User;
import com.netease.android.flamingo.common.commweb.data.MobileRelationAccount;
import com.netease.android.flamingo.customer.ui.WorkBenchAdapter;
import com.netease.android.flamingo.mail.message.detail.attachment.CloudAttachmentItem;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageContentPresenter;
import com.netease.android.flamingo.setting.AccountActivity;

// Shared click listener; caseIndex selects which handler the click is forwarded to.
public final class AdapterClickRouter implements View.OnClickListener {
    /**
     * First context object. Its required type depends on caseIndex: for example, a FileShowData
     * for case 0 but an AccountActivity for any index above 2.
     */
    public final Object owner;

    public final Object target;

    public final Object extra;

    public final int caseIndex;

    public AdapterClickRouter(Object owner, Object target, int caseIndex, Object extra) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 to 2 are explicit, and any other value, including negatives or 7, falls to the
        // account handler. An object of the wrong type for the chosen case makes the cast throw
        // ClassCastException when the view is clicked, not when the router is constructed.
        switch (this.caseIndex) {
            case 0:
                SelectFileAdapter.onFileItemClick((FileShowData) this.owner, (SelectFileAdapter) this.target, (BaseViewHolder) this.extra, view);
                break;
            case 1:
                // extra is passed on without a cast here, so case 1 accepts any object in that
                // slot.
                WorkBenchAdapter.onItemClick((WorkBenchAdapter) this.owner, (RecyclerView.ViewHolder) this.target, this.extra, view);
                break;
            case 2:
                MessageContentPresenter.onCloudAttachmentClick((Context) this.owner, (CloudAttachmentItem) this.target, (MessageContentPresenter) this.extra, view);
                break;
            default:
                AccountActivity.onRelationAccountClick((AccountActivity) this.owner, (MobileRelationAccount) this.target, (User) this.extra, view);
                break;
        }
    }
}
