/*
 * Binds the contact selector screen. inflate reads cusb_activity_contact_selector, and bind finds
 * its views by id under a CoordinatorLayout root, one after another in a fixed order. Three of
 * them are included layouts that bind hands to their own binding classes, so the empty view, the
 * search area and the bottom sheet are exposed as nested bindings rather than views. If a
 * looked-up view is absent, bind throws a NullPointerException naming it, so a built holder has
 * each of them.
 */
package com.netease.android.flamingo.customer.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;
import com.netease.android.flamingo.customer.business.R;

/**
 * Typed holder for cusb_activity_contact_selector, in the shape of the other binding classes of the app.
 */
public final class CusbActivityContactSelectorBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ImageView navigationRound;
    @NonNull
    public final SiriusSearchBar searchBar;
    @NonNull
    public final RecyclerView selectedRv;
    /**
     * A nested binding, made from the view with id empty_layout.
     */
    @NonNull
    public final CusbLayoutContactEmptyBinding emptyLayout;
    /**
     * A nested binding, made from the view with id search_fragment_container.
     */
    @NonNull
    public final CusbCustomerContactSeatchLayoutBinding searchFragmentContainer;
    /**
     * Found as a plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View selectedContactLayout;
    @NonNull
    public final TextView tvSelectNum;
    @NonNull
    public final ImageView expand;
    @NonNull
    public final Button ok;
    @NonNull
    public final View touchOutside;
    /**
     * A nested binding, made from the view with id bottom_sheet.
     */
    @NonNull
    public final CusbLayoutSelectedContactSheetBinding bottomSheet;

    /**
     * Private so that instances come only from bind, once all eleven parts are in hand.
     */
    private CusbActivityContactSelectorBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView navigationRound, @NonNull SiriusSearchBar searchBar, @NonNull RecyclerView selectedRv, @NonNull CusbLayoutContactEmptyBinding emptyLayout, @NonNull CusbCustomerContactSeatchLayoutBinding searchFragmentContainer, @NonNull View selectedContactLayout, @NonNull TextView tvSelectNum, @NonNull ImageView expand, @NonNull Button ok, @NonNull View touchOutside, @NonNull CusbLayoutSelectedContactSheetBinding bottomSheet) {
        this.rootView = rootView;
        this.navigationRound = navigationRound;
        this.searchBar = searchBar;
        this.selectedRv = selectedRv;
        this.emptyLayout = emptyLayout;
        this.searchFragmentContainer = searchFragmentContainer;
        this.selectedContactLayout = selectedContactLayout;
        this.tvSelectNum = tvSelectNum;
        this.expand = expand;
        this.ok = ok;
        this.touchOutside = touchOutside;
        this.bottomSheet = bottomSheet;
    }

    @NonNull
    public static CusbActivityContactSelectorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the first missing view. For
        // example, if every view up to ok is found but touch_outside is absent, the message names
        // touch_outside.
        missingId: {
            id = R.id.navigation_round;
            ImageView navigationRound = ViewBindings.findChildViewById(rootView, id);
            if (navigationRound == null) {
                break missingId;
            }
            id = R.id.search_bar;
            // The found view is assigned to SiriusSearchBar, so a view of another class under
            // search_bar fails here with a ClassCastException.
            SiriusSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.selected_rv;
            RecyclerView selectedRv = ViewBindings.findChildViewById(rootView, id);
            if (selectedRv == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // The included view itself is not kept; only the nested binding built from it is
            // stored.
            CusbLayoutContactEmptyBinding emptyLayout = CusbLayoutContactEmptyBinding.bind(emptyLayoutView);
            id = R.id.search_fragment_container;
            View searchFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (searchFragmentContainerView == null) {
                break missingId;
            }
            CusbCustomerContactSeatchLayoutBinding searchFragmentContainer = CusbCustomerContactSeatchLayoutBinding.bind(searchFragmentContainerView);
            id = R.id.selected_contact_layout;
            View selectedContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedContactLayout == null) {
                break missingId;
            }
            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }
            id = R.id.expand;
            ImageView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }
            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }
            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }
            id = R.id.bottom_sheet;
            View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetView == null) {
                break missingId;
            }
            // As with the other included layouts, only the binding built from the found view is
            // stored.
            CusbLayoutSelectedContactSheetBinding bottomSheet = CusbLayoutSelectedContactSheetBinding.bind(bottomSheetView);
            // The root is cast to CoordinatorLayout, so any other root type fails here with a
            // ClassCastException.
            return new CusbActivityContactSelectorBinding((CoordinatorLayout) rootView, navigationRound, searchBar, selectedRv, emptyLayout, searchFragmentContainer, selectedContactLayout, tvSelectNum, expand, ok, touchOutside, bottomSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CusbActivityContactSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CusbActivityContactSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root, not the parent, is returned for bind, while the
        // parent still supplies layout params; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.cusb_activity_contact_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
