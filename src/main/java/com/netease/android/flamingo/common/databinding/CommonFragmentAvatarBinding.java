/*
 * Binds layout common__fragment_avatar, a FrameLayout root holding an AvatarView and a plain View,
 * to the public fields avatarView and headBadge. inflate forwards the inflated root to bind, which
 * requires both children and throws, naming the first one it cannot find.
 */
package com.netease.android.flamingo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.core.views.AvatarView;
import com.netease.android.flamingo.common.R;

public final class CommonFragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final View headBadge;

  /**
   * Reached only from bind, once both children exist.
   */
  private CommonFragmentAvatarBinding(@NonNull FrameLayout rootView, @NonNull AvatarView avatarView,
      @NonNull View headBadge) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.headBadge = headBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root. addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common__fragment_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // avatar_view is checked first, so if both children are absent the message names avatar_view.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.head_badge;
      View headBadge = ViewBindings.findChildViewById(rootView, id);
      if (headBadge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CommonFragmentAvatarBinding((FrameLayout) rootView, avatarView, headBadge);
    }
    // Turns the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
