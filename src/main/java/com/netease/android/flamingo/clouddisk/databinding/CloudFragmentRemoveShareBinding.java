/*
 * Binds the views of the cloud__fragment_remove_share layout to typed fields: a LinearLayout root
 * holding cancel and remove buttons, and a tip made of an icon and a message. The three-argument
 * inflate always inflates without attaching, attaches by hand only if asked, and passes the root
 * to bind. bind looks up each child by id in a fixed order and throws on the first one not found.
 */
package com.netease.android.flamingo.clouddisk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.clouddisk.R;

public final class CloudFragmentRemoveShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipMsg;

  private CloudFragmentRemoveShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnRemove, @NonNull ImageView ivTip, @NonNull LinearLayout tipLayout, @NonNull TextView tipMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.ivTip = ivTip;
    this.tipLayout = tipLayout;
    this.tipMsg = tipMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentRemoveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentRemoveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means inflate returns the layout's own root,
    // not the parent, so bind gets the view it expects.
    View root = inflater.inflate(R.layout.cloud__fragment_remove_share, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentRemoveShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id naming
    // the first view not found. The lines after the block turn that id into a resource name for
    // the exception message.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_msg;
      TextView tipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipMsg == null) {
        break missingId;
      }

      // The cast expects the root to be the layout's LinearLayout; any other view type throws
      // ClassCastException here.
      return new CloudFragmentRemoveShareBinding((LinearLayout) rootView, btnCancel, btnRemove, ivTip, tipLayout, tipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
