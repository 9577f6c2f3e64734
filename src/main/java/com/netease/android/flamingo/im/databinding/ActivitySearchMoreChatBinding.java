/*
 * Holds the views of the activity_search_more_chat layout. These are a SearchStatusView, a
 * RecyclerView, a SiriusSearchBar and an included layout, all under a LinearLayout root. inflate
 * builds the tree and calls bind, which looks up the four ids in order and throws on the first one
 * missing. The included layout is not kept as a view: it is wrapped in its own
 * CommonLayoutSearchingBinding, and that binding is what llSearchLoad holds.
 */
package com.netease.android.flamingo.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.common.databinding.CommonLayoutSearchingBinding;
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;
import com.netease.android.flamingo.im.R;
import com.netease.android.flamingo.im.ui.view.SearchStatusView;

/** Binding for the activity_search_more_chat layout (team search). */
public final class ActivitySearchMoreChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchStatusView ivEmptySearch;

  /**
   * This field is the binding of the included layout, not a view. Its views are reached through
   * llSearchLoad, and its root through llSearchLoad.getRoot().
   */
  @NonNull
  public final CommonLayoutSearchingBinding llSearchLoad;

  @NonNull
  public final RecyclerView rvMoreChat;

  @NonNull
  public final SiriusSearchBar searchBar;

  private ActivitySearchMoreChatBinding(@NonNull LinearLayout rootView,
      @NonNull SearchStatusView ivEmptySearch, @NonNull CommonLayoutSearchingBinding llSearchLoad,
      @NonNull RecyclerView rvMoreChat, @NonNull SiriusSearchBar searchBar) {
    this.rootView = rootView;
    this.ivEmptySearch = ivEmptySearch;
    this.llSearchLoad = llSearchLoad;
    this.rvMoreChat = rvMoreChat;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMoreChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMoreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The view is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_more_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMoreChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always names the lookup in progress, so a break leaves the error code below with the
      // first id that was not found.
      id = R.id.iv_empty_search;
      SearchStatusView ivEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySearch == null) {
        break missingId;
      }

      id = R.id.ll_search_load;
      View llSearchLoad = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLoad == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to the included layout's own bind.
      // Only the resulting binding is kept.
      CommonLayoutSearchingBinding binding_llSearchLoad = CommonLayoutSearchingBinding.bind(llSearchLoad);

      id = R.id.rv_more_chat;
      RecyclerView rvMoreChat = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreChat == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SiriusSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchMoreChatBinding((LinearLayout) rootView, ivEmptySearch,
          binding_llSearchLoad, rvMoreChat, searchBar);
    }
    // The message carries the full resource name of the missing id, and bind throws rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
