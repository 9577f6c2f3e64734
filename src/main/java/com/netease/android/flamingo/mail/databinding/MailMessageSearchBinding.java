/*
 * Binds the mail search screen from the mail_message_search layout. Some of the children it finds
 * are stored directly as typed views, namely the app bar, coordinator, list, footer and refresh
 * layout. Five included sub-layouts are instead wrapped in their own binding classes by calling
 * each class's bind on the found view. The inflate overloads feed the inflated root to bind, which
 * checks each required id in order and reports the first one it cannot find as a
 * NullPointerException.
 */
package com.netease.android.flamingo.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.android.flamingo.common.databinding.CommonLayoutSearchingBinding;
import com.netease.android.flamingo.common.ui.views.MyFooter;
import com.netease.android.flamingo.mail.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MailMessageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout containerFilter;

  /**
   * This field holds a binding object, not a view. The included layout's root view is reached
   * through that binding's getRoot, and its inner views through its fields.
   */
  @NonNull
  public final MailMessageSearchTopLableBinding containerLabel;

  @NonNull
  public final MailMessageSearchEmptyBinding llEmpty;

  @NonNull
  public final CommonLayoutSearchingBinding llSearchLoad;

  @NonNull
  public final CoordinatorLayout mCoordinator;

  @NonNull
  public final RecyclerView mailList;

  @NonNull
  public final MyFooter myFooter;

  @NonNull
  public final MailMessageSearchHeaderBinding searchLayout;

  @NonNull
  public final SmartRefreshLayout searchSmartLayout;

  @NonNull
  public final MailMessageSearchTabFilterBinding tabFilterLayout;

  private MailMessageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout containerFilter,
      @NonNull MailMessageSearchTopLableBinding containerLabel,
      @NonNull MailMessageSearchEmptyBinding llEmpty,
      @NonNull CommonLayoutSearchingBinding llSearchLoad,
      @NonNull CoordinatorLayout mCoordinator, @NonNull RecyclerView mailList,
      @NonNull MyFooter myFooter, @NonNull MailMessageSearchHeaderBinding searchLayout,
      @NonNull SmartRefreshLayout searchSmartLayout,
      @NonNull MailMessageSearchTabFilterBinding tabFilterLayout) {
    this.rootView = rootView;
    this.containerFilter = containerFilter;
    this.containerLabel = containerLabel;
    this.llEmpty = llEmpty;
    this.llSearchLoad = llSearchLoad;
    this.mCoordinator = mCoordinator;
    this.mailList = mailList;
    this.myFooter = myFooter;
    this.searchLayout = searchLayout;
    this.searchSmartLayout = searchSmartLayout;
    this.tabFilterLayout = tabFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is held back, so the inflated root,
    // rather than the parent, reaches bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mail_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nested bindings are created inside the lookup sequence rather than after it. Whatever checks
   * their bind methods perform therefore run before the later ids here are looked up.
   */
  @NonNull
  public static MailMessageSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.container_filter;
      AppBarLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.container_label;
      // The view is looked up as a plain View because only its wrapper binding is kept. The
      // wrapper's bind decides what the root of the included layout must contain.
      View containerLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel == null) {
        break missingId;
      }
      // The nested binding is created immediately after the null check, so any exception it throws
      // comes before container_label's siblings are checked.
      MailMessageSearchTopLableBinding binding_containerLabel = MailMessageSearchTopLableBinding.bind(containerLabel);

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      MailMessageSearchEmptyBinding binding_llEmpty = MailMessageSearchEmptyBinding.bind(llEmpty);

      id = R.id.ll_search_load;
      View llSearchLoad = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLoad == null) {
        break missingId;
      }
      CommonLayoutSearchingBinding binding_llSearchLoad = CommonLayoutSearchingBinding.bind(llSearchLoad);

      id = R.id.m_coordinator;
      CoordinatorLayout mCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (mCoordinator == null) {
        break missingId;
      }

      id = R.id.mailList;
      RecyclerView mailList = ViewBindings.findChildViewById(rootView, id);
      if (mailList == null) {
        break missingId;
      }

      id = R.id.my_footer;
      MyFooter myFooter = ViewBindings.findChildViewById(rootView, id);
      if (myFooter == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      MailMessageSearchHeaderBinding binding_searchLayout = MailMessageSearchHeaderBinding.bind(searchLayout);

      id = R.id.search_smart_layout;
      SmartRefreshLayout searchSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSmartLayout == null) {
        break missingId;
      }

      id = R.id.tab_filter_layout;
      View tabFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFilterLayout == null) {
        break missingId;
      }
      MailMessageSearchTabFilterBinding binding_tabFilterLayout = MailMessageSearchTabFilterBinding.bind(tabFilterLayout);

      // The nested arguments are the binding_ objects, not the raw views, matching the
      // binding-typed constructor parameters. rootView must be a LinearLayout, or this cast fails.
      return new MailMessageSearchBinding((LinearLayout) rootView, containerFilter,
          binding_containerLabel, binding_llEmpty, binding_llSearchLoad, mCoordinator, mailList,
          myFooter, binding_searchLayout, searchSmartLayout, binding_tabFilterLayout);
    }
    // Here id is the first id in lookup order that returned null, so for example a missing
    // my_footer is reported even when search_layout is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
