/*
 * Binds the search top label layout: the cloud-search TextView button, the llCloudLoading
 * container and the tvLocalLabel text, all inside a LinearLayout root. inflate inflates the layout
 * and passes its root to bind. bind looks the three views up in that order and gives up at the
 * first one missing, throwing with its resource name.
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

import com.netease.android.flamingo.mail.R;

/** Binding for the mail_message_search_top_lable layout (the result count and the cloud search button). */
public final class MailMessageSearchTopLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSearchFromCloud;

  @NonNull
  public final LinearLayout llCloudLoading;

  @NonNull
  public final TextView tvLocalLabel;

  private MailMessageSearchTopLableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btSearchFromCloud, @NonNull LinearLayout llCloudLoading,
      @NonNull TextView tvLocalLabel) {
    this.rootView = rootView;
    this.btSearchFromCloud = btSearchFromCloud;
    this.llCloudLoading = llCloudLoading;
    this.tvLocalLabel = tvLocalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailMessageSearchTopLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailMessageSearchTopLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root while parent, if any, lends layout params;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.mail_message_search_top_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailMessageSearchTopLableBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up; for example, if tv_local_label is missing after the
    // first two lookups succeed, the break leaves id on R.id.tv_local_label and the exception
    // names it.
    missingId: {
      id = R.id.bt_search_from_cloud;
      TextView btSearchFromCloud = ViewBindings.findChildViewById(rootView, id);
      if (btSearchFromCloud == null) {
        break missingId;
      }

      id = R.id.ll_cloud_loading;
      LinearLayout llCloudLoading = ViewBindings.findChildViewById(rootView, id);
      if (llCloudLoading == null) {
        break missingId;
      }

      id = R.id.tv_local_label;
      TextView tvLocalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MailMessageSearchTopLableBinding((LinearLayout) rootView, btSearchFromCloud,
          llCloudLoading, tvLocalLabel);
    }
    // Reached only through a break; getResourceName turns the id into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
