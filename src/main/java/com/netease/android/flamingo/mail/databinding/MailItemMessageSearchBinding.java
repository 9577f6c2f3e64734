/*
 * Binds one row of the mail search results list. The row's views come from the
 * mail__item_message_search layout, and the class holds a typed, final reference to each of them.
 * The inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required id under that root in a fixed order and only then runs the private constructor. If any
 * id has no matching view, no binding is built; the first id that could not be found is reported
 * in a NullPointerException instead.
 */
package com.netease.android.flamingo.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.core.views.AvatarView;
import com.netease.android.core.views.recycleritem.ConfirmDeletedButton;
import com.netease.android.core.views.recycleritem.SwipeMenuLayoutAndRight;
import com.netease.android.flamingo.common.ui.views.AttachedLayout;
import com.netease.android.flamingo.mail.R;
import com.netease.android.flamingo.mail.message.tag.MailCellTagView;
import com.netease.android.flamingo.mail.views.EllipsizeLayout;

/**
 * An instance exists only after bind has found every listed view, so holding one means all of its
 * fields are populated.
 */
public final class MailItemMessageSearchBinding implements ViewBinding {
  /**
   * This is the same object that was handed to bind, cast to LinearLayout. getRoot returns it, and
   * every id below was resolved among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set exactly once by the constructor, so a binding keeps
   * pointing at the same view objects for as long as it lives.
   */
  @NonNull
  public final AttachedLayout attachContainer;

  @NonNull
  public final TextView btMoreCloud;

  @NonNull
  public final EllipsizeLayout container2;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConfirmDeletedButton delete;

  @NonNull
  public final EllipsizeLayout firstContainer;

  @NonNull
  public final AvatarView headView;

  @NonNull
  public final CheckBox isRed;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivReadDrawable;

  @NonNull
  public final ImageView ivScheduler;

  @NonNull
  public final ImageView ivStarFlag;

  @NonNull
  public final ImageView ivTeamFlag;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final TextView mailContent;

  @NonNull
  public final RelativeLayout readContainer;

  @NonNull
  public final ImageView readFlag;

  @NonNull
  public final TextView searchAttach;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final SwipeMenuLayoutAndRight swipeLayout;

  @NonNull
  public final MailCellTagView tagView;

  @NonNull
  public final TextView taskLable;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView tvMailSubject;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReceiverSender;

  @NonNull
  public final TextView tvThreads;

  private MailItemMessageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AttachedLayout attachContainer, @NonNull TextView btMoreCloud,
      @NonNull EllipsizeLayout container2, @NonNull ConstraintLayout content,
      @NonNull ConfirmDeletedButton delete, @NonNull EllipsizeLayout firstContainer,
      @NonNull AvatarView headView, @NonNull CheckBox isRed, @NonNull ImageView ivMedal,
      @NonNull ImageView ivReadDrawable, @NonNull ImageView ivScheduler,
      @NonNull ImageView ivStarFlag, @NonNull ImageView ivTeamFlag,
      @NonNull FrameLayout llBottom, @NonNull TextView mailContent,
      @NonNull RelativeLayout readContainer, @NonNull ImageView readFlag,
      @NonNull TextView searchAttach, @NonNull TextView sendTime,
      @NonNull SwipeMenuLayoutAndRight swipeLayout, @NonNull MailCellTagView tagView,
      @NonNull TextView taskLable, @NonNull LinearLayout timeContainer,
      @NonNull TextView tvMailSubject, @NonNull TextView tvRead,
      @NonNull TextView tvReceiverSender, @NonNull TextView tvThreads) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.btMoreCloud = btMoreCloud;
    this.container2 = container2;
    this.content = content;
    this.delete = delete;
    this.firstContainer = firstContainer;
    this.headView = headView;
    this.isRed = isRed;
    this.ivMedal = ivMedal;
    this.ivReadDrawable = ivReadDrawable;
    this.ivScheduler = ivScheduler;
    this.ivStarFlag = ivStarFlag;
    this.ivTeamFlag = ivTeamFlag;
    this.llBottom = llBottom;
    this.mailContent = mailContent;
    this.readContainer = readContainer;
    this.readFlag = readFlag;
    this.searchAttach = searchAttach;
    this.sendTime = sendTime;
    this.swipeLayout = swipeLayout;
    this.tagView = tagView;
    this.taskLable = taskLable;
    this.timeContainer = timeContainer;
    this.tvMailSubject = tvMailSubject;
    this.tvRead = tvRead;
    this.tvReceiverSender = tvReceiverSender;
    this.tvThreads = tvThreads;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_* attributes against.
   * Those attributes are ignored until some container assigns its own layout params.
   */
  @NonNull
  public static MailItemMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise addView below is called on
   * null.
   */
  @NonNull
  public static MailItemMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built from it. Attaching is still deferred,
    // because inflate with attach set to true returns the parent rather than the inflated root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.mail__item_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is only detected once the root already
    // sits in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a LinearLayout. If it is any other view type, the
   * cast at the end throws ClassCastException even when every id is found.
   */
  @NonNull
  public static MailItemMessageSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path. At
    // that moment, id still holds the id whose lookup just came back null.
    missingId: {
      // Lookups run in a fixed order, and that order decides which id gets reported. For example,
      // if both tv_read and tv_threads are absent, the loop stops at tv_read first, so only
      // tv_read appears in the message.
      id = R.id.attach_container;
      AttachedLayout attachContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachContainer == null) {
        break missingId;
      }

      id = R.id.bt_more_cloud;
      TextView btMoreCloud = ViewBindings.findChildViewById(rootView, id);
      if (btMoreCloud == null) {
        break missingId;
      }

      id = R.id.container2;
      EllipsizeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      ConfirmDeletedButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.first_container;
      EllipsizeLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.head_view;
      AvatarView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.is_red;
      CheckBox isRed = ViewBindings.findChildViewById(rootView, id);
      if (isRed == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_read_drawable;
      ImageView ivReadDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivReadDrawable == null) {
        break missingId;
      }

      id = R.id.iv_scheduler;
      ImageView ivScheduler = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduler == null) {
        break missingId;
      }

      id = R.id.iv_star_flag;
      ImageView ivStarFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFlag == null) {
        break missingId;
      }

      id = R.id.iv_team_flag;
      ImageView ivTeamFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamFlag == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mail_content;
      TextView mailContent = ViewBindings.findChildViewById(rootView, id);
      if (mailContent == null) {
        break missingId;
      }

      id = R.id.read_container;
      RelativeLayout readContainer = ViewBindings.findChildViewById(rootView, id);
      if (readContainer == null) {
        break missingId;
      }

      id = R.id.read_flag;
      ImageView readFlag = ViewBindings.findChildViewById(rootView, id);
      if (readFlag == null) {
        break missingId;
      }

      id = R.id.search_attach;
      TextView searchAttach = ViewBindings.findChildViewById(rootView, id);
      if (searchAttach == null) {
        break missingId;
      }

      id = R.id.sendTime;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeMenuLayoutAndRight swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tag_view;
      MailCellTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.task_lable;
      TextView taskLable = ViewBindings.findChildViewById(rootView, id);
      if (taskLable == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv_mail_subject;
      TextView tvMailSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvMailSubject == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_receiver_sender;
      TextView tvReceiverSender = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverSender == null) {
        break missingId;
      }

      id = R.id.tv_threads;
      TextView tvThreads = ViewBindings.findChildViewById(rootView, id);
      if (tvThreads == null) {
        break missingId;
      }

      // The return is reached only when all 27 lookups succeeded. Arguments are passed in
      // constructor parameter order, and because several share the types TextView and ImageView,
      // swapping two of them would still compile.
      return new MailItemMessageSearchBinding((LinearLayout) rootView, attachContainer, btMoreCloud,
          container2, content, delete, firstContainer, headView, isRed, ivMedal, ivReadDrawable,
          ivScheduler, ivStarFlag, ivTeamFlag, llBottom, mailContent, readContainer, readFlag,
          searchAttach, sendTime, swipeLayout, tagView, taskLable, timeContainer, tvMailSubject,
          tvRead, tvReceiverSender, tvThreads);
    }
    // getResourceName gives the full package:type/entry form of the id. For the last lookup, for
    // instance, the message ends in id/tv_threads.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null, so a caller never receives
    // a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
