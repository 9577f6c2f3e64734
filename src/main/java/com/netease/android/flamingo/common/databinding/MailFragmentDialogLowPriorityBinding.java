/*
 * Binds layout mail__fragment_dialog_low_priority, a LinearLayout root with a nested LinearLayout,
 * an ImageView and two Buttons, to public final fields. The inflate overloads pass the inflated
 * root to bind. bind finds tip_layout, iv_tip, btn_cancel and btn_confirm in that order and
 * returns a binding only if all four exist; otherwise it throws with the first missing name.
 */
package com.netease.android.flamingo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.common.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class MailFragmentDialogLowPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Private; bind supplies four views it has already checked for null.
   */
  private MailFragmentDialogLowPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tipLayout,
      @NonNull ImageView ivTip,
      @NonNull Button btnCancel,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.ivTip = ivTip;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailFragmentDialogLowPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailFragmentDialogLowPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params while still returning
    // the layout root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mail__fragment_dialog_low_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailFragmentDialogLowPriorityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the failed id out in id. For example, a missing btn_cancel
    // stops the checks after iv_tip, and btn_confirm is never searched.
    missingId: {
      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new MailFragmentDialogLowPriorityBinding((LinearLayout) rootView,
          tipLayout,
          ivTip,
          btnCancel,
          btnConfirm);
    }
    // getResourceName expands the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
