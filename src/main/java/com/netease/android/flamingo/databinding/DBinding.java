/*
 * Binds layout d, a ScrollView root with a FrameLayout switchContainer, an EditText oxpeckerHost
 * and fifteen Buttons. Unlike the other binding classes here, the constructor resolves each field
 * itself through the find helper, in declaration order, so bind only casts the root and
 * constructs. A missing view aborts the constructor with an exception and no instance is returned.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.R;

/** Typed holder for the views of d (the debug page). */
public final class DBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final FrameLayout switchContainer;
    @NonNull
    public final EditText oxpeckerHost;
    @NonNull
    public final Button ftDebug;
    @NonNull
    public final Button btUi;
    @NonNull
    public final Button textMesure;
    @NonNull
    public final Button doSomething;
    @NonNull
    public final Button doSomethingElse;
    @NonNull
    public final Button setHost;
    @NonNull
    public final Button restoreHost;
    @NonNull
    public final Button sentryCacheBreadcrumb;
    @NonNull
    public final Button triggerFeedBack;
    @NonNull
    public final Button fetchAppid;
    @NonNull
    public final Button clearMailImg;
    @NonNull
    public final Button btSearchContact;
    @NonNull
    public final Button btUploadOxp;
    @NonNull
    public final Button btLoadImg;
    @NonNull
    public final Button btLoadStar;

    /**
     * Lookups run in assignment order. Example: if setHost is missing, switchContainer through
     * doSomethingElse are found, then find throws for setHost and the remaining buttons are never
     * searched.
     */
    private DBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.switchContainer = find(rootView, R.id.switchContainer);
        this.oxpeckerHost = find(rootView, R.id.oxpeckerHost);
        this.ftDebug = find(rootView, R.id.ftDebug);
        this.btUi = find(rootView, R.id.btUi);
        this.textMesure = find(rootView, R.id.textMesure);
        this.doSomething = find(rootView, R.id.doSomething);
        this.doSomethingElse = find(rootView, R.id.doSomethingElse);
        this.setHost = find(rootView, R.id.setHost);
        this.restoreHost = find(rootView, R.id.restoreHost);
        this.sentryCacheBreadcrumb = find(rootView, R.id.sentryCacheBreadcrumb);
        this.triggerFeedBack = find(rootView, R.id.triggerFeedBack);
        this.fetchAppid = find(rootView, R.id.fetchAppid);
        this.clearMailImg = find(rootView, R.id.clearMailImg);
        this.btSearchContact = find(rootView, R.id.btSearchContact);
        this.btUploadOxp = find(rootView, R.id.btUploadOxp);
        this.btLoadImg = find(rootView, R.id.btLoadImg);
        this.btLoadStar = find(rootView, R.id.btLoadStar);
    }

    /**
     * T is inferred from the field the result is assigned to, so a view with the right ID but
     * another class fails with ClassCastException at that assignment. A null lookup throws
     * NullPointerException with the resource name instead of returning null.
     */
    @NonNull
    private static <T extends View> T find(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static DBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ScrollView fails with
        // ClassCastException before any child view is checked.
        return new DBinding((ScrollView) view);
    }

    @NonNull
    public static DBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the ScrollView root rather than the parent.
        View root = layoutInflater.inflate(R.layout.d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
