/*
 * Binds the clouddisk_list_refresh_tip layout, whose root is itself a single TextView, so there is
 * nothing to search: the root field and refresh both point to that same view.
 */
package com.netease.android.flamingo.clouddisk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.android.flamingo.clouddisk.R;

public final class ClouddiskListRefreshTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView refresh;

  private ClouddiskListRefreshTipBinding(@NonNull TextView rootView, @NonNull TextView refresh) {
    this.rootView = rootView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClouddiskListRefreshTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClouddiskListRefreshTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout's own TextView, which bind
    // then casts; any attaching happens afterwards, by hand.
    View root = inflater.inflate(R.layout.clouddisk_list_refresh_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClouddiskListRefreshTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // refresh is the root itself; a root that is not a TextView throws ClassCastException here.
    TextView refresh = (TextView) rootView;
    return new ClouddiskListRefreshTipBinding((TextView) rootView, refresh);
  }
}
