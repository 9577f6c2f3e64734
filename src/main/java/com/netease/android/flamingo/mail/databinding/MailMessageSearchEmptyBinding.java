/*
 * The root LinearLayout is the whole binding; there are no child fields. inflate inflates the
 * layout and hands the root to bind, which only checks it and wraps it.
 */
package com.netease.android.flamingo.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.android.flamingo.mail.R;

/** Binding for the mail_message_search_empty layout (no mail found). */
public final class MailMessageSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MailMessageSearchEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailMessageSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailMessageSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root the layout's own view; parent only lends layout params, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.mail_message_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailMessageSearchEmptyBinding bind(@NonNull View rootView) {
    // The explicit check throws with the name rootView rather than failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MailMessageSearchEmptyBinding((LinearLayout) rootView);
  }
}
