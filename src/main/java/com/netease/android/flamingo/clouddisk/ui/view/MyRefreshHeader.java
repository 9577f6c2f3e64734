/*
 * Supplies a pull-down refresh header for the smart refresh layout library: a 20dp LoadingView
 * centered in a RelativeLayout, with the header itself returned as its view. The library drives it
 * through state and finish callbacks, which set the loading view to state 1 while pulling down, 0
 * when the pull is cancelled and 2 when a refresh succeeds. Drag progress, primary colors and
 * horizontal drag are ignored.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.core.util.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新头部
 */
public class MyRefreshHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Created in the constructor, so setLoadingViewCircleColor and the callbacks can use it right
     * away.
     */
    private LoadingView loadingView;

    /**
     * Milliseconds returned from onFinish after a successful refresh.
     */
    public static final int FINISH_STATE_TIME = 800;

    public MyRefreshHeader(Context context) {
        this(context, null);
    }

    public MyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        loadingView = new LoadingView(getContext());
        final int loadingWidth = DensityUtils.dip2px(getContext(), 20f);
        final int loadingHeight = DensityUtils.dip2px(getContext(), 20f);
        LayoutParams params = new LayoutParams(loadingWidth, loadingHeight);
        params.addRule(CENTER_IN_PARENT);
        addView(loadingView, params);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed in front of the content instead of moving it with the
        // drag.
        return SpinnerStyle.FixedFront;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Success returns 800, which the refresh layout waits before closing the header, so state
        // 2 stays visible; failure returns 0 and leaves the view's state unchanged.
        if (success) {
            loadingView.setCurrentState(2);
            return FINISH_STATE_TIME;
        }
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports no horizontal drag support; onHorizontalDrag below is empty either way.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * The header does not open by itself; the refresh layout opens it.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    /**
     * 头部图标颜色
     */
    public void setLoadingViewCircleColor(int color) {
        loadingView.setCircleColor(color);
    }

    /**
     * 回调头部刷新状态。
     * <p>Callback RefreshLayout state during refreshing.</p>
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Non-header states, and header states other than the two checked below, leave the loading
        // view as it is.
        if (newState.isHeader) {
            if (newState == RefreshState.PullDownToRefresh) {
                loadingView.setCurrentState(1);
            } else if (newState == RefreshState.PullDownCanceled) {
                loadingView.setCurrentState(0);
            }
        }
    }
}
