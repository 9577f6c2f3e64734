/*
 * Binds the feedback screen layout, whose root is a NestedScrollView, to typed fields for its
 * marker texts, description input, media grid and module tag flow. Callers either use an inflate
 * method, which then calls bind, or call bind directly on an already inflated root. bind looks up
 * each child by id and fails at the first one that is absent, and getRoot returns the scroll view
 * it was given.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.R;
import com.netease.android.flamingo.common.ui.views.EditTextLayout;
import com.netease.android.flamingo.common.ui.views.StaticGridView;
import com.netease.android.flamingo.common.ui.views.flowview.TagFlowLayout;

public final class AppActivityFeedBackLayoutBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView decsMark;
    @NonNull
    public final EditTextLayout descContent;
    @NonNull
    public final StaticGridView mediaGridView;
    @NonNull
    public final TagFlowLayout moduleFlowLayout;
    @NonNull
    public final TextView moduleMark;
    @NonNull
    public final TextView withLogMark;

    private AppActivityFeedBackLayoutBinding(@NonNull NestedScrollView nestedScrollView, @NonNull TextView textView, @NonNull EditTextLayout editTextLayout, @NonNull StaticGridView staticGridView, @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = nestedScrollView;
        this.decsMark = textView;
        this.descContent = editTextLayout;
        this.mediaGridView = staticGridView;
        this.moduleFlowLayout = tagFlowLayout;
        this.moduleMark = textView2;
        this.withLogMark = textView3;
    }

    @NonNull
    public static AppActivityFeedBackLayoutBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when a lookup returns null it still holds the id of
        // the first missing view, and the exception message names that view. For example, if
        // descContent is absent, the nested checks stop there and the message reports descContent
        // even if later views are also missing.
        int id = R.id.decsMark;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.decsMark);
        if (textView != null) {
            id = R.id.descContent;
            EditTextLayout editTextLayout = (EditTextLayout) ViewBindings.findChildViewById(view, R.id.descContent);
            if (editTextLayout != null) {
                id = R.id.mediaGridView;
                StaticGridView staticGridView = (StaticGridView) ViewBindings.findChildViewById(view, R.id.mediaGridView);
                if (staticGridView != null) {
                    id = R.id.moduleFlowLayout;
                    TagFlowLayout tagFlowLayout = (TagFlowLayout) ViewBindings.findChildViewById(view, R.id.moduleFlowLayout);
                    if (tagFlowLayout != null) {
                        id = R.id.moduleMark;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.moduleMark);
                        if (textView2 != null) {
                            id = R.id.withLogMark;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.withLogMark);
                            if (textView3 != null) {
                                // Casting the root to NestedScrollView throws ClassCastException
                                // if bind is handed a view of another type.
                                return new AppActivityFeedBackLayoutBinding((NestedScrollView) view, textView, editTextLayout, staticGridView, tagFlowLayout, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AppActivityFeedBackLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AppActivityFeedBackLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params, then adds
        // the view itself when asked. With attachToParent true, viewGroup must be non-null because
        // addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.app__activity_feed_back_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
