/*
 * Binds the clouddisk_recently_create_guide layout, a LinearLayout holding the iknow TextView. The
 * three-argument inflate builds the view without attaching it and adds it to the parent only when
 * asked. It then passes the view to bind, which finds iknow by id or throws naming the missing id.
 */
package com.netease.android.flamingo.clouddisk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.clouddisk.R;

public final class ClouddiskRecentlyCreateGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iknow;

  private ClouddiskRecentlyCreateGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView iknow) {
    this.rootView = rootView;
    this.iknow = iknow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClouddiskRecentlyCreateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClouddiskRecentlyCreateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The one-argument inflate passes null with
    // false, so addView is skipped there.
    View root = inflater.inflate(R.layout.clouddisk_recently_create_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClouddiskRecentlyCreateGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If iknow is not found, the break lands after the block with id still set to R.id.iknow, and
    // that id's resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.iknow;
      TextView iknow = ViewBindings.findChildViewById(rootView, id);
      if (iknow == null) {
        break missingId;
      }

      return new ClouddiskRecentlyCreateGuideBinding((LinearLayout) rootView, iknow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
