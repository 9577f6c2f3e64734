package com.netease.android.flamingo.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.netease.android.core.base.ui.activity.BaseActivity;
import com.netease.android.flamingo.common.R;

/**
 * A screen with the app's title bar (back, title, an optional view on the right) above the content
 * of the view binding that the subclass provides. Written in Java so that Kotlin reads the binding
 * both as {@code contentViewBinding} and as {@code getContentViewBinding()}.
 */
public abstract class SiriusBindingTitleActivity<VB extends ViewBinding> extends BaseActivity {
    private VB contentViewBinding;
    private View titleBar;
    private TextView titleView;
    private FrameLayout rightContainer;

    @NonNull
    protected abstract VB provideContentViewBinding(@NonNull LayoutInflater layoutInflater);

    @NonNull
    protected abstract CharSequence titleText();

    /** The window background behind the content. */
    @ColorRes
    protected int getWindowBgColor() {
        return R.color.common__window_bg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common__activity_binding_title);
        titleBar = findViewById(R.id.common_title_bar);
        titleView = findViewById(R.id.common_title);
        rightContainer = findViewById(R.id.common_title_right);
        findViewById(R.id.common_title_back).setOnClickListener(v -> onBackPressed());
        titleView.setText(titleText());
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, getWindowBgColor()));
        contentViewBinding = provideContentViewBinding(getLayoutInflater());
        FrameLayout content = findViewById(R.id.common_content);
        content.addView(contentViewBinding.getRoot());
    }

    @NonNull
    public VB getContentViewBinding() {
        return contentViewBinding;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setBackIconResource(@DrawableRes int icon) {
        ((ImageView) findViewById(R.id.common_title_back)).setImageResource(icon);
    }

    public void setTitleBarColor(@ColorRes int color) {
        titleBar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public void setRightView(@NonNull View view) {
        setRightView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setRightView(@NonNull View view, @NonNull FrameLayout.LayoutParams layoutParams) {
        rightContainer.removeAllViews();
        rightContainer.addView(view, layoutParams);
    }

    /** Shows or hides the right of the title bar, with its view (the "More" button starts hidden). */
    public void setRightViewContainerVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        rightContainer.setVisibility(visibility);
        View rightView = getRightView();
        if (rightView != null) rightView.setVisibility(visibility);
    }

    /** The view at the right of the title bar: the one set by setRightView, else a hidden "More" button. */
    public View getRightView() {
        return rightContainer.getChildAt(0);
    }
}
