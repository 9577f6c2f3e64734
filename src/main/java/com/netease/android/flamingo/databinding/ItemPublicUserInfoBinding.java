/*
 * Binds the item_public_user_info layout, whose LinearLayout root holds three TextViews and two
 * ImageViews. inflate builds the view tree and hands it to bind. bind looks up each id below the
 * root in a fixed order and either returns a binding that holds all five views or throws with the
 * name of the first one missing. Every field is final, so the binding does not change after
 * construction.
 */
package com.netease.android.flamingo.databinding;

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
import com.netease.android.flamingo.R;

/**
 * Typed holder for item_public_user_info, in the shape of the other binding classes of the app.
 */
public final class ItemPublicUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView childAccountStatus;
    @NonNull
    public final TextView childEmail;
    @NonNull
    public final ImageView childHead;
    @NonNull
    public final TextView childName;
    @NonNull
    public final ImageView icRelativeAccount;

    /**
     * Called only from bind once all five views are found. Three parameters are TextViews and two
     * are ImageViews, so the argument order is what keeps each view in its own field.
     */
    private ItemPublicUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView childAccountStatus, @NonNull TextView childEmail, @NonNull ImageView childHead, @NonNull TextView childName, @NonNull ImageView icRelativeAccount) {
        this.rootView = rootView;
        this.childAccountStatus = childAccountStatus;
        this.childEmail = childEmail;
        this.childHead = childHead;
        this.childName = childName;
        this.icRelativeAccount = icRelativeAccount;
    }

    /**
     * Before each lookup, id is set to the id being sought. A null result breaks out of the
     * labeled block with id naming that view. For example, a layout that lacks childName fails
     * after childAccountStatus, childEmail and childHead were found.
     */
    @NonNull
    public static ItemPublicUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.childAccountStatus;
            TextView childAccountStatus = ViewBindings.findChildViewById(rootView, id);
            if (childAccountStatus == null) {
                break missingId;
            }
            id = R.id.childEmail;
            TextView childEmail = ViewBindings.findChildViewById(rootView, id);
            if (childEmail == null) {
                break missingId;
            }
            id = R.id.childHead;
            ImageView childHead = ViewBindings.findChildViewById(rootView, id);
            if (childHead == null) {
                break missingId;
            }
            id = R.id.childName;
            TextView childName = ViewBindings.findChildViewById(rootView, id);
            if (childName == null) {
                break missingId;
            }
            id = R.id.icRelativeAccount;
            ImageView icRelativeAccount = ViewBindings.findChildViewById(rootView, id);
            if (icRelativeAccount == null) {
                break missingId;
            }
            // rootView must be the layout's LinearLayout root, or this cast throws
            // ClassCastException.
            return new ItemPublicUserInfoBinding((LinearLayout) rootView, childAccountStatus, childEmail, childHead, childName, icRelativeAccount);
        }
        // The full resource name of the first missing id goes into the exception message, so bind
        // never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPublicUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-based layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublicUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching is done by hand below,
        // so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_public_user_info, parent, false);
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
