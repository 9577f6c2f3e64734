/*
 * Binds the views of activity_mail_setting, a ScrollView root holding twenty-nine named views, to
 * final fields. inflate creates the layout and passes its root to bind. bind looks the views up
 * one by one in the order of the fields and returns a holder only when every one was found;
 * otherwise it throws a NullPointerException naming the first id that was not. The fields are
 * switches (four SwitchCompat and one SwitchButton), nine LinearLayout rows, nine text views and
 * six plain View badges.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.R;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.netease.android.flamingo.common.ui.views.SwitchButton;

/**
 * Every field is final and set once by the constructor, which only bind calls after all
 * twenty-nine lookups have succeeded, so a holder never carries a null view.
 */
public final class ActivityMailSettingBinding implements ViewBinding {
  /**
   * The top of the layout. bind casts its argument to ScrollView, so the layout's root must be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names are the camel-case forms of the ids bind searches for: autoSaveContacts comes from
   * R.id.auto_save_contacts, and tvFwRe from R.id.tv_fw_re.
   */
  @NonNull
  public final SwitchCompat autoSaveContacts;

  @NonNull
  public final SwitchCompat messageDetailsOptimized;

  /**
   * Declared as plain View, so only View methods such as visibility are available on it; the same
   * holds for the other five badges.
   */
  @NonNull
  public final View avatarBadge;

  @NonNull
  public final TextView btAvatarFaq;

  @NonNull
  public final SwitchCompat showUserAvatar;

  @NonNull
  public final LinearLayout mailTypeView;

  @NonNull
  public final SwitchCompat mailListShowMode;

  @NonNull
  public final TextView strangerRemindTv;

  @NonNull
  public final View strangeBadge;

  @NonNull
  public final TextView freeLimited;

  @NonNull
  public final TextView btStrangerFaq;

  /**
   * The only switch of the SwitchButton type; the other four are SwitchCompat, so code that
   * handles all switches must treat the two types apart.
   */
  @NonNull
  public final SwitchButton notifyForSafety;

  @NonNull
  public final LinearLayout autoReplyContainer;

  @NonNull
  public final TextView tvAutoReplyCancel;

  @NonNull
  public final LinearLayout cancelContainer;

  @NonNull
  public final View recallMsgBadge;

  @NonNull
  public final TextView btCancelDetail;

  @NonNull
  public final TextView tvComposeCancel;

  @NonNull
  public final LinearLayout llSetMailSign;

  @NonNull
  public final View signatureBadge;

  @NonNull
  public final LinearLayout llBlackWhiteList;

  @NonNull
  public final LinearLayout llSetMailTemplate;

  @NonNull
  public final View templateBadge;

  @NonNull
  public final LinearLayout btFwReply;

  @NonNull
  public final TextView tvFwRe;

  @NonNull
  public final LinearLayout llSenderManager;

  @NonNull
  public final LinearLayout defaultCcBcc;

  @NonNull
  public final View ccBccBadge;

  @NonNull
  public final TextView ccBccIntro;

  /**
   * Takes the views in the same order as the fields and as bind's lookups. Two arguments of the
   * same type swapped, such as two TextViews, would still compile and would bind the wrong views.
   */
  private ActivityMailSettingBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat autoSaveContacts,
      @NonNull SwitchCompat messageDetailsOptimized,
      @NonNull View avatarBadge,
      @NonNull TextView btAvatarFaq,
      @NonNull SwitchCompat showUserAvatar,
      @NonNull LinearLayout mailTypeView,
      @NonNull SwitchCompat mailListShowMode,
      @NonNull TextView strangerRemindTv,
      @NonNull View strangeBadge,
      @NonNull TextView freeLimited,
      @NonNull TextView btStrangerFaq,
      @NonNull SwitchButton notifyForSafety,
      @NonNull LinearLayout autoReplyContainer,
      @NonNull TextView tvAutoReplyCancel,
      @NonNull LinearLayout cancelContainer,
      @NonNull View recallMsgBadge,
      @NonNull TextView btCancelDetail,
      @NonNull TextView tvComposeCancel,
      @NonNull LinearLayout llSetMailSign,
      @NonNull View signatureBadge,
      @NonNull LinearLayout llBlackWhiteList,
      @NonNull LinearLayout llSetMailTemplate,
      @NonNull View templateBadge,
      @NonNull LinearLayout btFwReply,
      @NonNull TextView tvFwRe,
      @NonNull LinearLayout llSenderManager,
      @NonNull LinearLayout defaultCcBcc,
      @NonNull View ccBccBadge,
      @NonNull TextView ccBccIntro) {
    // Assignments only; the constructor checks nothing because bind has already found each view.
    this.rootView = rootView;
    this.autoSaveContacts = autoSaveContacts;
    this.messageDetailsOptimized = messageDetailsOptimized;
    this.avatarBadge = avatarBadge;
    this.btAvatarFaq = btAvatarFaq;
    this.showUserAvatar = showUserAvatar;
    this.mailTypeView = mailTypeView;
    this.mailListShowMode = mailListShowMode;
    this.strangerRemindTv = strangerRemindTv;
    this.strangeBadge = strangeBadge;
    this.freeLimited = freeLimited;
    this.btStrangerFaq = btStrangerFaq;
    this.notifyForSafety = notifyForSafety;
    this.autoReplyContainer = autoReplyContainer;
    this.tvAutoReplyCancel = tvAutoReplyCancel;
    this.cancelContainer = cancelContainer;
    this.recallMsgBadge = recallMsgBadge;
    this.btCancelDetail = btCancelDetail;
    this.tvComposeCancel = tvComposeCancel;
    this.llSetMailSign = llSetMailSign;
    this.signatureBadge = signatureBadge;
    this.llBlackWhiteList = llBlackWhiteList;
    this.llSetMailTemplate = llSetMailTemplate;
    this.templateBadge = templateBadge;
    this.btFwReply = btFwReply;
    this.tvFwRe = tvFwRe;
    this.llSenderManager = llSenderManager;
    this.defaultCcBcc = defaultCcBcc;
    this.ccBccBadge = ccBccBadge;
    this.ccBccIntro = ccBccIntro;
  }

  /**
   * Returns the ScrollView bind was given, typed narrower than ViewBinding's View so callers can
   * use it as a ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes that depend on a
   * parent are not applied.
   */
  @NonNull
  public static ActivityMailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false and adds the view itself, so root stays the inflated ScrollView that
    // bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mail_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block, taken on the first null lookup, skips the return and falls through
    // to the throw with id still naming that view. When all views are found, the block returns and
    // the throw is never reached.
    missingId: {
      // Each step assigns id before searching, which is what lets the throw name the missing view.
      // If only notify_for_safety is absent, the eleven lookups before it succeed, id holds
      // R.id.notify_for_safety, and none of the lookups after it run.
      id = R.id.auto_save_contacts;
      SwitchCompat autoSaveContacts = ViewBindings.findChildViewById(rootView, id);
      if (autoSaveContacts == null) {
        break missingId;
      }

      id = R.id.message_details_optimized;
      SwitchCompat messageDetailsOptimized = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsOptimized == null) {
        break missingId;
      }

      id = R.id.avatar_badge;
      View avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.bt_avatar_faq;
      TextView btAvatarFaq = ViewBindings.findChildViewById(rootView, id);
      if (btAvatarFaq == null) {
        break missingId;
      }

      id = R.id.show_user_avatar;
      SwitchCompat showUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (showUserAvatar == null) {
        break missingId;
      }

      id = R.id.mail_type_view;
      LinearLayout mailTypeView = ViewBindings.findChildViewById(rootView, id);
      if (mailTypeView == null) {
        break missingId;
      }

      id = R.id.mail_list_show_mode;
      SwitchCompat mailListShowMode = ViewBindings.findChildViewById(rootView, id);
      if (mailListShowMode == null) {
        break missingId;
      }

      id = R.id.stranger_remind_tv;
      TextView strangerRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (strangerRemindTv == null) {
        break missingId;
      }

      id = R.id.strange_badge;
      View strangeBadge = ViewBindings.findChildViewById(rootView, id);
      if (strangeBadge == null) {
        break missingId;
      }

      id = R.id.free_limited;
      TextView freeLimited = ViewBindings.findChildViewById(rootView, id);
      if (freeLimited == null) {
        break missingId;
      }

      id = R.id.bt_stranger_faq;
      TextView btStrangerFaq = ViewBindings.findChildViewById(rootView, id);
      if (btStrangerFaq == null) {
        break missingId;
      }

      // The lookup is typed as SwitchButton, and the found view is assigned without a check here.
      // An id on a view of another type therefore shows up as a ClassCastException from this line
      // rather than as the NullPointerException below.
      id = R.id.notify_for_safety;
      SwitchButton notifyForSafety = ViewBindings.findChildViewById(rootView, id);
      if (notifyForSafety == null) {
        break missingId;
      }

      id = R.id.auto_reply_container;
      LinearLayout autoReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyContainer == null) {
        break missingId;
      }

      id = R.id.tv_auto_reply_cancel;
      TextView tvAutoReplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoReplyCancel == null) {
        break missingId;
      }

      id = R.id.cancel_container;
      LinearLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.recall_msg_badge;
      View recallMsgBadge = ViewBindings.findChildViewById(rootView, id);
      if (recallMsgBadge == null) {
        break missingId;
      }

      id = R.id.bt_cancel_detail;
      TextView btCancelDetail = ViewBindings.findChildViewById(rootView, id);
      if (btCancelDetail == null) {
        break missingId;
      }

      id = R.id.tv_compose_cancel;
      TextView tvComposeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeCancel == null) {
        break missingId;
      }

      id = R.id.ll_set_mail_sign;
      LinearLayout llSetMailSign = ViewBindings.findChildViewById(rootView, id);
      if (llSetMailSign == null) {
        break missingId;
      }

      id = R.id.signature_badge;
      View signatureBadge = ViewBindings.findChildViewById(rootView, id);
      if (signatureBadge == null) {
        break missingId;
      }

      id = R.id.ll_black_white_list;
      LinearLayout llBlackWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackWhiteList == null) {
        break missingId;
      }

      id = R.id.ll_set_mail_template;
      LinearLayout llSetMailTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llSetMailTemplate == null) {
        break missingId;
      }

      id = R.id.template_badge;
      View templateBadge = ViewBindings.findChildViewById(rootView, id);
      if (templateBadge == null) {
        break missingId;
      }

      id = R.id.bt_fw_reply;
      LinearLayout btFwReply = ViewBindings.findChildViewById(rootView, id);
      if (btFwReply == null) {
        break missingId;
      }

      id = R.id.tv_fw_re;
      TextView tvFwRe = ViewBindings.findChildViewById(rootView, id);
      if (tvFwRe == null) {
        break missingId;
      }

      id = R.id.ll_sender_manager;
      LinearLayout llSenderManager = ViewBindings.findChildViewById(rootView, id);
      if (llSenderManager == null) {
        break missingId;
      }

      id = R.id.default_cc_bcc;
      LinearLayout defaultCcBcc = ViewBindings.findChildViewById(rootView, id);
      if (defaultCcBcc == null) {
        break missingId;
      }

      id = R.id.cc_bcc_badge;
      View ccBccBadge = ViewBindings.findChildViewById(rootView, id);
      if (ccBccBadge == null) {
        break missingId;
      }

      id = R.id.cc_bcc_intro;
      TextView ccBccIntro = ViewBindings.findChildViewById(rootView, id);
      if (ccBccIntro == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ScrollView, so passing any other view
      // fails here even when all children were found.
      return new ActivityMailSettingBinding((ScrollView) rootView,
          autoSaveContacts,
          messageDetailsOptimized,
          avatarBadge,
          btAvatarFaq,
          showUserAvatar,
          mailTypeView,
          mailListShowMode,
          strangerRemindTv,
          strangeBadge,
          freeLimited,
          btStrangerFaq,
          notifyForSafety,
          autoReplyContainer,
          tvAutoReplyCancel,
          cancelContainer,
          recallMsgBadge,
          btCancelDetail,
          tvComposeCancel,
          llSetMailSign,
          signatureBadge,
          llBlackWhiteList,
          llSetMailTemplate,
          templateBadge,
          btFwReply,
          tvFwRe,
          llSenderManager,
          defaultCcBcc,
          ccBccBadge,
          ccBccIntro);
    }
    // getResourceName gives the id's full name, package:id/entry, so the message reads Missing
    // required view with ID: followed by that name, for example ending in id/cc_bcc_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
