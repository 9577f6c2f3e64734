/*
 * Wraps the filter tabs layout: a HorizontalScrollView root around one DslTabLayout, so the tabs
 * can scroll sideways when they do not fit. bind finds filterLayout by id and throws, naming it,
 * when it is absent; inflate first inflates the layout and then goes through bind.
 */
package com.netease.android.flamingo.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.netease.android.flamingo.mail.R;

/** Binding for the mail_message_search_tab_filter layout (the filter tabs). */
public final class MailMessageSearchTabFilterBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final DslTabLayout filterLayout;

  private MailMessageSearchTabFilterBinding(@NonNull HorizontalScrollView rootView,
      @NonNull DslTabLayout filterLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MailMessageSearchTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailMessageSearchTabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; parent, when given, only
    // lends layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.mail_message_search_tab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailMessageSearchTabFilterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, filterLayout is the only id the exception can ever report.
    missingId: {
      id = R.id.filterLayout;
      DslTabLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a HorizontalScrollView, or a ClassCastException
      // is thrown.
      return new MailMessageSearchTabFilterBinding((HorizontalScrollView) rootView, filterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
