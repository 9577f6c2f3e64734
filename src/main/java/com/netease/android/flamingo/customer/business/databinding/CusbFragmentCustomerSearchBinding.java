/*
 * Wraps the inflated cusb_fragment_customer_search tree: a LinearLayout root with a navigation
 * ImageView, a SiriusSearchBar, a search TextView, a PageStatusLayout and the rvSearchList
 * RecyclerView. bind looks these up in the order navigation, search_bar, btn_search,
 * page_status_layout, rv_search_list, and throws at the first one missing. inflate builds the tree
 * and delegates to bind. Callers read the views through the public final fields and the root
 * through getRoot.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.core.base.ui.page_state.PageStatusLayout;
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_fragment_customer_search, in the shape of the other binding classes of the app.
 */
public final class CusbFragmentCustomerSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView navigation;
    @NonNull
    public final SiriusSearchBar searchBar;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final PageStatusLayout pageStatusLayout;
    @NonNull
    public final RecyclerView rvSearchList;

    /**
     * Private, and reached only from bind once all five lookups have returned views.
     */
    private CusbFragmentCustomerSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView navigation, @NonNull SiriusSearchBar searchBar, @NonNull TextView btnSearch, @NonNull PageStatusLayout pageStatusLayout, @NonNull RecyclerView rvSearchList) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.searchBar = searchBar;
        this.btnSearch = btnSearch;
        this.pageStatusLayout = pageStatusLayout;
        this.rvSearchList = rvSearchList;
    }

    @NonNull
    public static CusbFragmentCustomerSearchBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups share one exit: a null from any of them breaks out of the block with id
        // still set to that view's id. For example, if search_bar and everything before it exist
        // but btn_search does not, the message names btn_search and the last two views are never
        // searched.
        missingId: {
            id = R.id.navigation;
            ImageView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }
            id = R.id.search_bar;
            // The lookup is generic, so the found view is returned as the declared type. A view
            // with this id but of another type fails with ClassCastException rather than giving
            // null.
            SiriusSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.btn_search;
            TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.page_status_layout;
            PageStatusLayout pageStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageStatusLayout == null) {
                break missingId;
            }
            id = R.id.rv_search_list;
            RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchList == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new CusbFragmentCustomerSearchBinding((LinearLayout) rootView, navigation, searchBar, btnSearch, pageStatusLayout, rvSearchList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbFragmentCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbFragmentCustomerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached and only added to the parent below, so the returned tree is
        // always the layout's own root.
        View root = inflater.inflate(R.layout.cusb_fragment_customer_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
