/*
 * Binds the activity_priority_batch_opt layout to typed fields: a LinearLayout root holding the
 * option RecyclerView, the all-checked row, the explain text and a bottom bar with low, normal and
 * high buttons. Callers either inflate it, which inflates the layout and passes the root to bind,
 * or hand an already inflated root straight to bind. bind looks each child up by id in a fixed
 * order and stops at the first one absent, so an instance exists only when all seven views were
 * found.
 */
package com.netease.android.flamingo.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.mail.R;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields are final and set once in the private constructor, so bind is the only way to get an
 * instance.
 */
public final class ActivityPriorityBatchOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optRv;

  @NonNull
  public final LinearLayout allCheckedLayout;

  @NonNull
  public final TextView explain;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView bottomLow;

  @NonNull
  public final TextView bottomNormal;

  @NonNull
  public final TextView bottomHigh;

  private ActivityPriorityBatchOptBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optRv,
      @NonNull LinearLayout allCheckedLayout,
      @NonNull TextView explain,
      @NonNull LinearLayout bottomContainer,
      @NonNull TextView bottomLow,
      @NonNull TextView bottomNormal,
      @NonNull TextView bottomHigh) {
    this.rootView = rootView;
    this.optRv = optRv;
    this.allCheckedLayout = allCheckedLayout;
    this.explain = explain;
    this.bottomContainer = bottomContainer;
    this.bottomLow = bottomLow;
    this.bottomNormal = bottomNormal;
    this.bottomHigh = bottomHigh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriorityBatchOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriorityBatchOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent, when given, still supplies the layout params; the view is added by hand below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_priority_batch_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriorityBatchOptBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this labeled block leaves it on the
    // first missing view. Example: if bottom_low is absent, the four lookups before it succeed, id
    // is R.id.bottom_low when the block is left, and the exception names that entry.
    missingId: {
      id = R.id.opt_rv;
      RecyclerView optRv = ViewBindings.findChildViewById(rootView, id);
      if (optRv == null) {
        break missingId;
      }

      id = R.id.all_checked_layout;
      LinearLayout allCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedLayout == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_low;
      TextView bottomLow = ViewBindings.findChildViewById(rootView, id);
      if (bottomLow == null) {
        break missingId;
      }

      id = R.id.bottom_normal;
      TextView bottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (bottomNormal == null) {
        break missingId;
      }

      id = R.id.bottom_high;
      TextView bottomHigh = ViewBindings.findChildViewById(rootView, id);
      if (bottomHigh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with a ClassCastException.
      return new ActivityPriorityBatchOptBinding((LinearLayout) rootView,
          optRv,
          allCheckedLayout,
          explain,
          bottomContainer,
          bottomLow,
          bottomNormal,
          bottomHigh);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
