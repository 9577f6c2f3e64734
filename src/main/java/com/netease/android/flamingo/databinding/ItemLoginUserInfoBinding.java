/*
 * Turns the item_login_user_info layout into one object whose sixteen public fields hold its
 * views, so callers reach them without lookups of their own. Both inflate overloads end in bind,
 * which looks up each view by its id below the root, stops at the first one that is absent and
 * throws, and otherwise passes all of them to the private constructor in a single call. The root
 * is typed as SwipeMenuLayoutAndRight, and getRoot hands back that same object. Every field is
 * final, so nothing in the binding changes after construction.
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
import com.netease.android.core.views.recycleritem.SwipeMenuLayoutAndRight;
import com.netease.android.flamingo.R;

/**
 * Typed holder for item_login_user_info, in the shape of the other binding classes of the app.
 */
public final class ItemLoginUserInfoBinding implements ViewBinding {
    /**
     * The view that bind was given, kept private and reached only through getRoot.
     */
    @NonNull
    private final SwipeMenuLayoutAndRight rootView;
    @NonNull
    public final TextView accountStatus;
    @NonNull
    public final TextView company;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView delete;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView mainEmail;
    @NonNull
    public final LinearLayout mobileRelationContainer;
    @NonNull
    public final TextView mobileRelationGroup;
    @NonNull
    public final LinearLayout relationContainer;
    @NonNull
    public final TextView relationGroup;
    @NonNull
    public final TextView tvAliasMailKey;
    @NonNull
    public final TextView tvAliasMailValue;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhoneNumberBind;
    @NonNull
    public final TextView tvPhoneNumberKey;
    @NonNull
    public final TextView tvPhoneNumberValue;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is null. The
     * argument order must match the call in bind: most neighbouring parameters share the type
     * TextView, so a swap would still compile but would wire the wrong views.
     */
    private ItemLoginUserInfoBinding(@NonNull SwipeMenuLayoutAndRight rootView, @NonNull TextView accountStatus, @NonNull TextView company, @NonNull LinearLayout content, @NonNull TextView delete, @NonNull ImageView ivHead, @NonNull TextView mainEmail, @NonNull LinearLayout mobileRelationContainer, @NonNull TextView mobileRelationGroup, @NonNull LinearLayout relationContainer, @NonNull TextView relationGroup, @NonNull TextView tvAliasMailKey, @NonNull TextView tvAliasMailValue, @NonNull TextView tvName, @NonNull TextView tvPhoneNumberBind, @NonNull TextView tvPhoneNumberKey, @NonNull TextView tvPhoneNumberValue) {
        this.rootView = rootView;
        this.accountStatus = accountStatus;
        this.company = company;
        this.content = content;
        this.delete = delete;
        this.ivHead = ivHead;
        this.mainEmail = mainEmail;
        this.mobileRelationContainer = mobileRelationContainer;
        this.mobileRelationGroup = mobileRelationGroup;
        this.relationContainer = relationContainer;
        this.relationGroup = relationGroup;
        this.tvAliasMailKey = tvAliasMailKey;
        this.tvAliasMailValue = tvAliasMailValue;
        this.tvName = tvName;
        this.tvPhoneNumberBind = tvPhoneNumberBind;
        this.tvPhoneNumberKey = tvPhoneNumberKey;
        this.tvPhoneNumberValue = tvPhoneNumberValue;
    }

    /**
     * Binds an item view that is already inflated. Each of the sixteen ids is looked up below
     * rootView in a fixed order, and the binding is built only when all of them are found.
     * rootView itself must be a SwipeMenuLayoutAndRight, or the cast before construction throws
     * ClassCastException.
     */
    @NonNull
    public static ItemLoginUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces a chain of nested ifs. Any break jumps past the return to the
        // error code below, and id still holds the id that was not found.
        missingId: {
            // id is set before each lookup so that, on a break, it names exactly the view that
            // failed. For example, if accountStatus is found but company is not, id is
            // R.id.company when the block is left.
            id = R.id.accountStatus;
            TextView accountStatus = ViewBindings.findChildViewById(rootView, id);
            if (accountStatus == null) {
                break missingId;
            }
            id = R.id.company;
            TextView company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.ivHead;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }
            id = R.id.mainEmail;
            TextView mainEmail = ViewBindings.findChildViewById(rootView, id);
            if (mainEmail == null) {
                break missingId;
            }
            id = R.id.mobileRelationContainer;
            LinearLayout mobileRelationContainer = ViewBindings.findChildViewById(rootView, id);
            if (mobileRelationContainer == null) {
                break missingId;
            }
            id = R.id.mobileRelationGroup;
            TextView mobileRelationGroup = ViewBindings.findChildViewById(rootView, id);
            if (mobileRelationGroup == null) {
                break missingId;
            }
            id = R.id.relationContainer;
            LinearLayout relationContainer = ViewBindings.findChildViewById(rootView, id);
            if (relationContainer == null) {
                break missingId;
            }
            id = R.id.relationGroup;
            TextView relationGroup = ViewBindings.findChildViewById(rootView, id);
            if (relationGroup == null) {
                break missingId;
            }
            id = R.id.tvAliasMailKey;
            TextView tvAliasMailKey = ViewBindings.findChildViewById(rootView, id);
            if (tvAliasMailKey == null) {
                break missingId;
            }
            id = R.id.tvAliasMailValue;
            TextView tvAliasMailValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAliasMailValue == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvPhoneNumberBind;
            TextView tvPhoneNumberBind = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumberBind == null) {
                break missingId;
            }
            id = R.id.tvPhoneNumberKey;
            TextView tvPhoneNumberKey = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumberKey == null) {
                break missingId;
            }
            id = R.id.tvPhoneNumberValue;
            TextView tvPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumberValue == null) {
                break missingId;
            }
            // This is reached only when all sixteen lookups returned views. Views found earlier in
            // a failing run are simply dropped.
            return new ItemLoginUserInfoBinding((SwipeMenuLayoutAndRight) rootView, accountStatus, company, content, delete, ivHead, mainEmail, mobileRelationContainer, mobileRelationGroup, relationContainer, relationGroup, tvAliasMailKey, tvAliasMailValue, tvName, tvPhoneNumberBind, tvPhoneNumberKey, tvPhoneNumberValue);
        }
        // getResourceName gives the full name of the missing id in the form package:id/entry, so
        // the message ends with the entry, such as company. bind throws here and never returns
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent until it is added
     * somewhere.
     */
    @NonNull
    public static ItemLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only so the root's layout params are built for it.
        // Attaching is always false here, and the view is added by hand below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_login_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SwipeMenuLayoutAndRight getRoot() {
        return rootView;
    }
}
