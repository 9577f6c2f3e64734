/*
 * Binds layout common__dialog_create_action, which holds one ImageView, four TextViews and a
 * nested LinearLayout, to public final fields. inflate creates the view tree and forwards its root
 * to bind. bind resolves the six children by id in declaration order and constructs the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * absent id. getRoot returns the LinearLayout root.
 */
package com.netease.android.flamingo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.common.R;

public final class CommonDialogCreateActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTodo;

  @NonNull
  public final TextView sheetCreateIm;

  @NonNull
  public final TextView sheetCreateMail;

  @NonNull
  public final TextView sheetCreateSchedule;

  @NonNull
  public final LinearLayout sheetCreateTodo;

  @NonNull
  public final TextView sheetScan;

  /**
   * Only bind calls this, after each of the six views has been found.
   */
  private CommonDialogCreateActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTodo,
      @NonNull TextView sheetCreateIm, @NonNull TextView sheetCreateMail,
      @NonNull TextView sheetCreateSchedule, @NonNull LinearLayout sheetCreateTodo,
      @NonNull TextView sheetScan) {
    this.rootView = rootView;
    this.ivTodo = ivTodo;
    this.sheetCreateIm = sheetCreateIm;
    this.sheetCreateMail = sheetCreateMail;
    this.sheetCreateSchedule = sheetCreateSchedule;
    this.sheetCreateTodo = sheetCreateTodo;
    this.sheetScan = sheetScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCreateActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCreateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned rather than the parent because attachToRoot is false. When
    // attachToParent is set, addView attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.common__dialog_create_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCreateActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks the current lookup. For example, if sheet_create_mail is not found,
    // iv_todo and sheet_create_im have already passed, the block is left with id set to
    // sheet_create_mail, and the exception below reports that name.
    missingId: {
      id = R.id.iv_todo;
      ImageView ivTodo = ViewBindings.findChildViewById(rootView, id);
      if (ivTodo == null) {
        break missingId;
      }

      id = R.id.sheet_create_im;
      TextView sheetCreateIm = ViewBindings.findChildViewById(rootView, id);
      if (sheetCreateIm == null) {
        break missingId;
      }

      id = R.id.sheet_create_mail;
      TextView sheetCreateMail = ViewBindings.findChildViewById(rootView, id);
      if (sheetCreateMail == null) {
        break missingId;
      }

      id = R.id.sheet_create_schedule;
      TextView sheetCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (sheetCreateSchedule == null) {
        break missingId;
      }

      id = R.id.sheet_create_todo;
      LinearLayout sheetCreateTodo = ViewBindings.findChildViewById(rootView, id);
      if (sheetCreateTodo == null) {
        break missingId;
      }

      id = R.id.sheet_scan;
      TextView sheetScan = ViewBindings.findChildViewById(rootView, id);
      if (sheetScan == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CommonDialogCreateActionBinding((LinearLayout) rootView, ivTodo, sheetCreateIm,
          sheetCreateMail, sheetCreateSchedule, sheetCreateTodo, sheetScan);
    }
    // Only reached through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
