/*
 * Holds typed references to the cancel TextView and the SiriusSearchBar of the search header, plus
 * the root container. Both inflate overloads end in bind, which finds the two children by id and
 * fails on the first one missing. The container needs no lookup because it is the root itself.
 */
package com.netease.android.flamingo.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;
import com.netease.android.flamingo.mail.R;

/**
 * Binding for the mail_message_search_header layout (the search box, or the chip of the contact
 * searched for, and the cancel button). Its root is the search container.
 */
public final class MailMessageSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final SiriusSearchBar searchBar;

  @NonNull
  public final LinearLayout searchContainer;

  private MailMessageSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull SiriusSearchBar searchBar, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailMessageSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailMessageSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not parent; parent only lends
    // layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.mail_message_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailMessageSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view not found: if btCancel
    // is found but searchBar is not, the message names searchBar.
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SiriusSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root carries the search container's id, which an <include> may replace.
      LinearLayout searchContainer = (LinearLayout) rootView;

      // rootView and searchContainer refer to the same LinearLayout.
      return new MailMessageSearchHeaderBinding((LinearLayout) rootView, btCancel, searchBar,
          searchContainer);
    }
    // Reached only through a break; getResourceName gives the package:id/name form of the missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
