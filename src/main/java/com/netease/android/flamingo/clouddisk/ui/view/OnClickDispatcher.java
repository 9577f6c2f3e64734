/*
 * An OnClickListener that dispatches a click, by kind, to one of four static handlers for cloud
 * attachment sheets, image-text buttons, customer mail rows and mail templates, along with three
 * objects captured at construction and the clicked view. Each branch casts first, second and third
 * to its own types when the click arrives.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.view.View;

import com.netease.android.core.base.ui.adapter.BaseViewHolder;
import com.netease.android.flamingo.common.export.clouddiskservice.model.MoreSheetData;
import com.netease.android.flamingo.im.custommsg.imgtxtmix.Button;
import com.netease.android.flamingo.im.ui.helper.ImgTxtMixHelper;
import com.netease.android.flamingo.mail.data.model.MessageListModel;
import com.netease.android.flamingo.mail.export.clientwanglai.CustomerMailAdapter;
import com.netease.android.flamingo.mail.template.TemplateFragment;
import com.netease.android.flamingo.mail.template.model.TemplateListModel;

public final class OnClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public OnClickDispatcher(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Here first holds the adapter and second its dialog, while in the other branches
            // first is the owning helper, adapter or fragment.
            case 0:
                AttachmentCloudMoreBottomDialog.DialogAdapter.onSheetItemClick((AttachmentCloudMoreBottomDialog.DialogAdapter) this.first, (AttachmentCloudMoreBottomDialog) this.second, (MoreSheetData) this.third, view);
                return;
            case 1:
                ImgTxtMixHelper.onButtonClick((ImgTxtMixHelper) this.first, (Button) this.second, (com.netease.android.flamingo.im.custommsg.imgtxtmix.Module) this.third, view);
                return;
            case 2:
                CustomerMailAdapter.onMailItemClick((CustomerMailAdapter) this.first, (MessageListModel) this.second, (BaseViewHolder) this.third, view);
                return;
            // Kind 3 and any other value fall through to the template handler; kinds 2 and 3 both
            // expect a BaseViewHolder in third.
            default:
                TemplateFragment.TemplateAdapter.onTemplateItemClick((TemplateFragment) this.first, (TemplateListModel) this.second, (BaseViewHolder) this.third, view);
                return;
        }
    }
}
