/*
 * Shows a horizontal trail of folder names, one BreadItemView per level, inside a scrollable row,
 * and keeps it in step with a list of BreadItem records. put appends a level, or replaces the tail
 * when it has the same breadID, then turns the previous tail to app_color and scrolls to the end.
 * The removal methods pop from the tail and turn the new tail back to grey. currentList and
 * tabContainer's children change together, so entry i of the list is child i of the container.
 * Clicks on a crumb reach the OnTabItemClick listener once at least two levels exist.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.android.core.util.Density;
import com.netease.android.flamingo.clouddisk.R;
import com.netease.android.flamingo.clouddisk.modeldata.ParentPathData;
import com.netease.android.flamingo.clouddisk.ui.callback.OnTabItemClick;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbsLayout extends LinearLayout {

    /**
     * tab的容器
     */
    private final LinearLayout tabContainer;

    /**
     * 当前的容器
     */
    private final ArrayList<BreadItem> currentList = new ArrayList<>();

    /**
     * Wraps tabContainer; put scrolls it fully right so the newest crumb stays visible.
     */
    private final HorizontalScrollView mScrollView;

    /**
     * Must be set before the trail holds two or more items, because handleItemClick invokes it
     * directly once that count is reached.
     */
    private OnTabItemClick mOnTabItemClick;

    public BreadcrumbsLayout(Context context) {
        this(context, null);
    }

    public BreadcrumbsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreadcrumbsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view itself, so both ids looked up next must exist in
        // viewgroup_bread_crumbs or the final fields are null.
        inflate(context, R.layout.viewgroup_bread_crumbs, this);
        tabContainer = findViewById(R.id.tabContainer);
        mScrollView = findViewById(R.id.scrollView);
    }

    /**
     * Static so that a posted Runnable can scroll a given layout; FOCUS_RIGHT moves to the far
     * right edge, where the newest crumb sits.
     */
    public static void scrollToEnd(BreadcrumbsLayout layout) {
        layout.mScrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Wrap width, full height and vertical centering, used for every crumb put adds to
     * tabContainer.
     */
    private LinearLayout.LayoutParams generateLinearLayoutPara() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Deprecated
    private LinearLayout generateTabView(String text) {

        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        if (tabContainer.getChildCount() > 0) {
            final ImageView arrowRight = new ImageView(getContext());
            arrowRight.setImageResource(R.drawable.ic_department_arrow_right);
            final int w = (int) Density.INSTANCE.dp2px(5f);;
            final int h = (int) Density.INSTANCE.dp2px(9f);;
            final LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(w, h);
            para.gravity = Gravity.CENTER_VERTICAL;
            para.setMarginStart(h);
            para.setMarginEnd(h);
            layout.addView(arrowRight, para);
        }
        final TextView textview = generateTextView(text);
        textview.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(textview, generateLinearLayoutPara());

        LinearLayout.LayoutParams layoutPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutPara.gravity = Gravity.CENTER_VERTICAL;
        layout.setLayoutParams(layoutPara);
        return layout;
    }

    private TextView generateTextView(String text) {

        final TextView textView = new TextView(getContext());

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.c_7D8085));
        textView.setIncludeFontPadding(false);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * True when the item getFromEnd returns for offset 1 has this commitID; callers must first
     * check the list is non-empty, as trimFromBreadID does.
     */
    private boolean isArrive(int commitID) {
        return ((BreadItem) android.support.v4.media.MixedUtils.INSTANCE.getFromEnd(currentList, 1)).getCommitID() == commitID;
    }

    /**
     * Returns the tail's name, or an empty string when no levels are held.
     */
    public String getLastItemTitle() {
        return currentList.isEmpty() ? "" : currentList.get(currentList.size() - 1).getName();
    }

    /**
     * @param dirName 层的内容
     * @param commitID 回退时通过该ID回退
     * @param breadID  点击时跳转时通过该ID
     */
    public void put(String dirName, long breadID, int commitID) {
        // Starts with the arrow-less view, which is kept only if the list is empty after any
        // duplicate tail is dropped, so the first crumb has no leading arrow.
        BreadItemView breadItemView = BreadItemView.obtainHideArrowView(getContext(), dirName);

        // Example: from empty, put(A,1,0) gives [A] with no arrow; put(B,2,1) gives [A,B] and A
        // turns app_color; put(B,2,1) again removes B and re-adds it, still [A,B]; on [A] alone,
        // put(A,1,0) removes A, finds the list empty and re-adds A without an arrow.
        if (currentList.size() > 0) { //处理上一个状态
            // A new entry whose breadID equals the tail's replaces it instead of stacking; breadID
            // is a long and is compared by value.
            if (((BreadItem) android.support.v4.media.MixedUtils.INSTANCE.getFromEnd(currentList, 1)).getBreadID() == breadID) {
                //移除
                BreadItem peek = currentList.remove(currentList.size() - 1);
                tabContainer.removeView(peek.getBreadItemView());
            }
            if (currentList.size() > 0) {//为空就不处理了
                // With an earlier level still present, the new crumb gets the arrow view and the
                // previous tail turns from grey to app_color; updateLastItemColor turns it grey
                // again if it becomes the tail later.
                breadItemView = BreadItemView.obtainView(getContext(), dirName);
                BreadItem nowPeek = (BreadItem) android.support.v4.media.MixedUtils.INSTANCE.getFromEnd(currentList, 1);
                BreadItemView previousItemView = nowPeek.getBreadItemView();
                if (previousItemView != null) {
                    previousItemView.setTextColor(getContext().getResources().getColor(R.color.app_color));
                }
            }
        }

        tabContainer.addView(breadItemView, generateLinearLayoutPara());
        BreadItem item = new BreadItem(dirName, breadID, breadItemView, commitID);
        currentList.add(item);

        // The listener captures this item, so the callback receives the record of the clicked
        // crumb, not the current tail.
        breadItemView.setOnClickListener(v -> handleItemClick(this, item, v));

        // Posted so the scroll runs after the new child is laid out; scrolling at once would use
        // the old content width.
        post(() -> scrollToEnd(this));
    }

    public static void handleItemClick(BreadcrumbsLayout layout, BreadItem item, View view) {
        // With one level or none, clicks do nothing; from two levels on, every crumb, the current
        // tail included, is reported.
        if (layout.currentList.size() > 1) {
            layout.mOnTabItemClick.onItemClick(item);
        }
    }

    public void setOnTabItemClick(OnTabItemClick onTabItemClick) {
        this.mOnTabItemClick = onTabItemClick;
    }

    private boolean notEmpty() {
        return !currentList.isEmpty();
    }

    public int currentItemCount() {
        return currentList.size();
    }

    /**
     * Drops the tail from both the list and the container so they stay aligned; does nothing when
     * empty.
     */
    private void removeLastInternal() {
        if (notEmpty()) {
            BreadItem removed = currentList.remove(currentList.size() - 1);
            tabContainer.removeView(removed.getBreadItemView());
        }
    }

    /**
     * Resets the tail's text to grey c_7D8085, undoing the app_color that put gave it when it
     * stopped being the tail.
     */
    private void updateLastItemColor() {
        if (!currentList.isEmpty()) {
            int spanColor = getContext().getResources().getColor(R.color.c_7D8085);
            BreadItemView breadItemView = currentList.get(currentList.size() - 1).getBreadItemView();
            if (breadItemView != null) {
                breadItemView.setTextColor(spanColor);
            }
        }
    }

    /**
     * 后退一层
     */
    public void removeLast() {
        // Pop first, then recolor, so the grey goes to the item that has just become the tail.
        removeLastInternal();
        updateLastItemColor();
    }

    /**
     * Clears both list and container; no recolor is needed since nothing remains, and the click
     * listener stays set.
     */
    public void removeAll() {
        currentList.clear();
        tabContainer.removeAllViews();
    }

    /**
     * 回退, 直到最后一项的commitID为指定值
     */
    public void trimFromBreadID(int commitID) {
        // Example: commitIDs [-1,-1,3,5] with commitID 3 pops 5 and stops, leaving 3 as a grey
        // tail; a commitID not present empties the whole trail.
        while (notEmpty() && !isArrive(commitID)) {
            removeLastInternal();
        }
        updateLastItemColor();
    }

    /**
     * 这里的实现问题可以转化为, 将BreadcrumbsLayout#currentList的元素数量缩减到指定的数量
     */
    public void trimToCommitCount(int count) {
        // A count of 0 or below clears the trail; a count at or above the size removes nothing but
        // still greys the tail.
        while (currentList.size() > count) {
            removeLastInternal();
        }
        updateLastItemColor();
    }

    /**
     * 添加父目录
     */
    public void putParent(@NonNull List<ParentPathData> parentPathDataList) {
        // Each parent is put with its dirId as breadID and commitID -1, in list order, so the
        // first element ends up leftmost and trimFromBreadID(-1) would stop at the deepest of
        // them.
        if (!parentPathDataList.isEmpty()) {
            for (ParentPathData data : parentPathDataList) {
                put(data.getDirName(), data.getDirId(), -1);
            }
        }
    }
}
