/*
 * Wraps the LinearLayout root of layout common_layout_searching, which has no child views to bind,
 * so getRoot is the only view it exposes. inflate hands the inflated root to bind.
 */
package com.netease.android.flamingo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.android.flamingo.common.R;

/** Binding for the common_layout_searching layout (the loading row of a search). */
public final class CommonLayoutSearchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonLayoutSearchingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSearchingBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what rejects a null root. A cast of
    // null would succeed and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout fails this cast.
    return new CommonLayoutSearchingBinding((LinearLayout) rootView);
  }
}
