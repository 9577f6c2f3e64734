/*
 * Binds the login fragment layout to typed fields: the protocol checkbox text, several text views
 * and buttons, the language switch, the tab layout, the view switcher, and two nested bindings for
 * the mail and mobile login sub-layouts. Callers either inflate the layout through inflate, which
 * delegates to bind, or call bind on an existing root. bind resolves every child by id in a fixed
 * order, wraps the two included layouts in their own binding classes, and throws on the first
 * absent view. The root ConstraintLayout is exposed both through getRoot and through the public
 * root field.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.netease.android.core.fixspan.QMUISpanTouchFixCheckedTextView;
import com.netease.android.flamingo.R;

public final class AppFragmentLoginBinding implements ViewBinding {
    @NonNull
    public final QMUISpanTouchFixCheckedTextView agreeProtocol;
    @NonNull
    public final TextView anchor;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView close;
    /**
     * Held as a plain View, so bind does not cast it and any view type under this id is accepted.
     */
    @NonNull
    public final View fadeLogin;
    @NonNull
    public final TextView findPassword;
    @NonNull
    public final TextView freeTrial;
    @NonNull
    public final Button login;
    /**
     * Binding for the included mail login layout, built by AppLayoutMailLoginBinding.bind on the
     * view found under mail_login_layout.
     */
    @NonNull
    public final AppLayoutMailLoginBinding mailLoginLayout;
    @NonNull
    public final AppLayoutMobileLoginBinding mobileLoginLayout;
    /**
     * The view handed to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the root ConstraintLayout into both constructor
     * slots.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView switchLanguage;
    @NonNull
    public final DslTabLayout tab;
    @NonNull
    public final AppCompatTextView tabCompanyContacts;
    @NonNull
    public final Space titleBar;
    @NonNull
    public final ViewSwitcher viewSwitcher;

    private AppFragmentLoginBinding(@NonNull ConstraintLayout constraintLayout, @NonNull QMUISpanTouchFixCheckedTextView qMUISpanTouchFixCheckedTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull View view, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull Button button, @NonNull AppLayoutMailLoginBinding appLayoutMailLoginBinding, @NonNull AppLayoutMobileLoginBinding appLayoutMobileLoginBinding, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView5, @NonNull DslTabLayout dslTabLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull Space space, @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = constraintLayout;
        this.agreeProtocol = qMUISpanTouchFixCheckedTextView;
        this.anchor = textView;
        this.cancel = textView2;
        this.close = imageView;
        this.fadeLogin = view;
        this.findPassword = textView3;
        this.freeTrial = textView4;
        this.login = button;
        this.mailLoginLayout = appLayoutMailLoginBinding;
        this.mobileLoginLayout = appLayoutMobileLoginBinding;
        this.root = constraintLayout2;
        this.switchLanguage = textView5;
        this.tab = dslTabLayout;
        this.tabCompanyContacts = appCompatTextView;
        this.titleBar = space;
        this.viewSwitcher = viewSwitcher;
    }

    @NonNull
    public static AppFragmentLoginBinding bind(@NonNull View view) {
        // id is set before every lookup so the exception at the end names the first view found
        // missing. For example, if close is absent, id still holds close when the nested checks
        // fall through, and later views such as login are never looked up.
        int id = R.id.agreeProtocol;
        QMUISpanTouchFixCheckedTextView qMUISpanTouchFixCheckedTextView = (QMUISpanTouchFixCheckedTextView) ViewBindings.findChildViewById(view, R.id.agreeProtocol);
        if (qMUISpanTouchFixCheckedTextView != null) {
            id = R.id.anchor;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.anchor);
            if (textView != null) {
                id = R.id.cancel;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
                if (textView2 != null) {
                    id = R.id.close;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
                    if (imageView != null) {
                        id = R.id.fadeLogin;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.fadeLogin);
                        if (findChildViewById != null) {
                            id = R.id.findPassword;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.findPassword);
                            if (textView3 != null) {
                                id = R.id.freeTrial;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.freeTrial);
                                if (textView4 != null) {
                                    id = R.id.login;
                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.login);
                                    if (button != null) {
                                        id = R.id.mail_login_layout;
                                        // Each included layout is first found as a plain view and
                                        // then wrapped by its own binding class. If an include
                                        // root is missing, binding stops here with that include's
                                        // id in the message.
                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.mail_login_layout);
                                        if (findChildViewById2 != null) {
                                            AppLayoutMailLoginBinding bind = AppLayoutMailLoginBinding.bind(findChildViewById2);
                                            id = R.id.mobile_login_layout;
                                            View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.mobile_login_layout);
                                            if (findChildViewById3 != null) {
                                                AppLayoutMobileLoginBinding bind2 = AppLayoutMobileLoginBinding.bind(findChildViewById3);
                                                // The root is cast only after both includes resolve.
                                                // If the view passed in is not a ConstraintLayout,
                                                // this throws ClassCastException rather than the
                                                // missing-view exception.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                id = R.id.switchLanguage;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.switchLanguage);
                                                if (textView5 != null) {
                                                    id = R.id.tab;
                                                    DslTabLayout dslTabLayout = (DslTabLayout) ViewBindings.findChildViewById(view, R.id.tab);
                                                    if (dslTabLayout != null) {
                                                        id = R.id.tab_company_contacts;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tab_company_contacts);
                                                        if (appCompatTextView != null) {
                                                            id = R.id.titleBar;
                                                            Space space = (Space) ViewBindings.findChildViewById(view, R.id.titleBar);
                                                            if (space != null) {
                                                                id = R.id.view_switcher;
                                                                ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(view, R.id.view_switcher);
                                                                if (viewSwitcher != null) {
                                                                    // Reached only when all fifteen child lookups return
                                                                    // non-null views.
                                                                    return new AppFragmentLoginBinding(constraintLayout, qMUISpanTouchFixCheckedTextView, textView, textView2, imageView, findChildViewById, textView3, textView4, button, bind, bind2, constraintLayout, textView5, dslTabLayout, appCompatTextView, space, viewSwitcher);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message. The
        // exception type is NullPointerException even though the cause is a view absent from the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AppFragmentLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AppFragmentLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater itself never attaches. When attachToParent is true the view is added to
        // viewGroup afterwards, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.app__fragment_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, the same instance as the public root field.
        return this.rootView;
    }
}
