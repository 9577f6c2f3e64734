/*
 * Routes a view click to one of twenty static handlers, chosen by an integer kind fixed at
 * construction, and hands each handler the stored target and arg objects plus the clicked View. A
 * caller builds one instance per binding and passes the two objects whose types the chosen kind
 * expects. Nothing checks those types until the click, when the casts in onClick run. Kinds 0
 * through 18 each select a named case, and every other value, negative ones included, falls to the
 * TranslateView handler.
 */
package app.click;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.brametra.sdk.openadsdk.bean.AdvertItem;
import cn.brametra.sdk.openadsdk.dialog.BaseFloatAdDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.android.core.runners.OnceRunner;
import com.netease.android.flamingo.calender.ui.create.meetingroom.MeetingDetailActivity;
import com.netease.android.flamingo.clouddisk.databinding.CloudFragmentCreateDirBinding;
import com.netease.android.flamingo.clouddisk.databinding.CloudFragmentRemoveShareBinding;
import com.netease.android.flamingo.clouddisk.ui.fragment.CreateDirDialogFragment;
import com.netease.android.flamingo.clouddisk.ui.view.RemoveShareDialog;
import com.netease.android.flamingo.common.dialog.MenuItem;
import com.netease.android.flamingo.common.dialog.SiriusBottomSheetDialog;
import com.netease.android.flamingo.common.dialog.SiriusDialog;
import com.netease.android.flamingo.contact.business.ContactDetailsActivity;
import com.netease.android.flamingo.customer.business.cardcase.OcrActivity;
import com.netease.android.flamingo.customer.business.databinding.CubsItemPhotoBinding;
import com.netease.android.flamingo.customer.business.model.ContactContent;
import com.netease.android.flamingo.customer.business.ui.CustomerDetailsFragment;
import com.netease.android.flamingo.mail.data.db.entity.MessageWithAttachment;
import com.netease.android.flamingo.mail.databinding.MailActivityMessageComposeInsertImgGuidBinding;
import com.netease.android.flamingo.mail.databinding.MailFragmentCreateFolderBinding;
import com.netease.android.flamingo.mail.message.detail.Category;
import com.netease.android.flamingo.mail.message.detail.ReadStatusIntroDialog;
import com.netease.android.flamingo.mail.message.detail.presenter.MessageReadStatusPresenter;
import com.netease.android.flamingo.mail.message.detail.threadmsg.ThreadMessageFragment;
import com.netease.android.flamingo.mail.message.event.TranslateEvent;
import com.netease.android.flamingo.mail.message.folder.CreateFolderDialogFragment;
import com.netease.android.flamingo.mail.message.folder.FolderManageFragment;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter;
import com.netease.android.flamingo.mail.message.receivermessage.MailMessageAdapter$dealLater$2$1;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.android.flamingo.mail.message.writemessage.view.recentimg.PictureImageAdapter;
import com.netease.android.flamingo.mail.pushsetting.SelectAllHolder;
import com.netease.android.flamingo.mail.pushsetting.SelectAllItem;
import com.netease.android.flamingo.mail.stanger.StrangerInReceiverTip;
import com.netease.android.flamingo.mail.views.TranslateView;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class BoundClickListener implements View.OnClickListener{
    /**
     * Selects the switch case in onClick. Values 0 to 18 pick a specific handler, and any other
     * value, such as 19 or -1, reaches the default.
     */
    public final int kind;
    /**
     * First object given to the handler for most kinds. Its runtime type must match the cast in
     * the selected case, or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Second object, also cast according to kind. A null value passes any cast unchanged and
     * reaches the handler as null.
     */
    public final Object arg;
    /**
     * Stores the three values as given without validation, so a wrong pairing of kind and objects
     * shows up only when the view is clicked.
     */
    public BoundClickListener(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
    @Override
    public final void onClick(View v) {
        // Each case casts the stored objects to the types its handler declares and returns right
        // after the call, so exactly one handler runs per click.
        switch (kind) {
            case 0:
                // Kind 0 expects an AdvertItem as target and a BaseFloatAdDialog as arg.
                BaseFloatAdDialog.onAdvertClick((AdvertItem) target, (BaseFloatAdDialog) arg, v);
                return;
            case 1:
                MeetingDetailActivity.onViewClick((MeetingDetailActivity) target, (String) arg, v);
                return;
            case 2:
                CreateDirDialogFragment.onCreateDirClick((CloudFragmentCreateDirBinding) target, (CreateDirDialogFragment) arg, v);
                return;
            case 3:
                RemoveShareDialog.handleTipClick((RemoveShareDialog) target, (CloudFragmentRemoveShareBinding) arg, v);
                return;
            case 4:
                SiriusBottomSheetDialog.DialogAdapter.onMenuItemClick((SiriusBottomSheetDialog) target, (MenuItem) arg, v);
                return;
            case 5:
                // Kind 5 expects a DialogInterface.OnClickListener as target and an AlertDialog as
                // arg.
                SiriusDialog.onButtonClick((DialogInterface.OnClickListener) target, (AlertDialog) arg, v);
                return;
            case 6:
                ContactDetailsActivity.onViewClick((ContactDetailsActivity) target, (String) arg, v);
                return;
            case 7:
                OcrActivity.ImgAdapter.onPhotoClick((CubsItemPhotoBinding) target, (OcrActivity.Photo) arg, v);
                return;
            case 8:
                // Kind 8 reverses the usual order: arg, a ContactContent, is the first parameter,
                // and target, a CustomerDetailsFragment, is the second.
                CustomerDetailsFragment.onContactClick((ContactContent) arg, (CustomerDetailsFragment) target, v);
                return;
            case 9:
                // Kinds 9 and 10 cast arg to a raw Map and a raw List, so these casts check no
                // element types.
                ReadStatusIntroDialog.onViewClick((ReadStatusIntroDialog) target, (Map) arg, v);
                return;
            case 10:
                MessageReadStatusPresenter.onViewClick((MessageReadStatusPresenter) target, (List) arg, v);
                return;
            case 11:
                ThreadMessageFragment.onMessageClick((ThreadMessageFragment) target, (MessageWithAttachment) arg, v);
                return;
            case 12:
                CreateFolderDialogFragment.onCreateFolderClick((MailFragmentCreateFolderBinding) target, (CreateFolderDialogFragment) arg, v);
                return;
            case 13:
                FolderManageFragment.FolderAdapter.onFolderClick((FolderManageFragment) target, (Category) arg, v);
                return;
            case 14:
                MailMessageAdapter$dealLater$2$1.onViewClick((MailMessageAdapter) target, (String) arg, v);
                return;
            case 15:
                // Kind 15 expects an OnceRunner as target rather than the activity, together with
                // the image guide binding as arg.
                MessageComposeActivity.onImgGuideClick((OnceRunner) target, (MailActivityMessageComposeInsertImgGuidBinding) arg, v);
                return;
            case 16:
                PictureImageAdapter.ImageViewHolder.onImageClick((PictureImageAdapter.ImageViewHolder) target, (LocalMedia) arg, v);
                return;
            case 17:
                SelectAllHolder.onSelectAllClick((SelectAllHolder) target, (SelectAllItem) arg, v);
                return;
            case 18:
                // Kind 18 takes a Collection as target and the StrangerInReceiverTip as arg,
                // unlike cases such as 17 where the class whose method is called is the type of
                // target.
                StrangerInReceiverTip.onViewClick((Collection) target, (StrangerInReceiverTip) arg, v);
                return;
            default:
                // Reached for any kind outside 0 to 18. It needs no return because it is the last
                // statement of the switch.
                TranslateView.onTranslateClick((TranslateView) target, (TranslateEvent) arg, v);
        }
    }
}
