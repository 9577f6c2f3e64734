/*
 * Gives typed access to the cancel_window layout: its root LinearLayout, the btCancel text view
 * and the progerss image view. inflate builds the view tree and passes its root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first id it cannot find.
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

public final class CancelWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final ImageView progerss;

  private CancelWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull ImageView progerss) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.progerss = progerss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new views stay detached and get no layout parameters
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so bind always gets the
    // layout's own root and not the parent. Passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cancel_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.progerss;
      ImageView progerss = ViewBindings.findChildViewById(rootView, id);
      if (progerss == null) {
        break missingId;
      }

      // The cast holds only while cancel_window's root is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new CancelWindowBinding((LinearLayout) rootView, btCancel, progerss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
