/*
 * Keeps the wheel's turn as offsetY in pixels and derives both drawing and the checked item from
 * it: offsetY divided by itemSize, rounded, is the item nearest the checked row. Dragging moves
 * offsetY directly. On release a Scroller either flings or snaps, and scrollStep copies its
 * position into offsetY each frame until it stops, then calls settle. settle updates
 * selectedPosition and tells the listener only once offsetY rests exactly on an item.
 * setSelectedPosition stops any animation and jumps there without a callback.
 */
package com.netease.android.flamingo.common.ui.views.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import com.netease.android.flamingo.common.ui.views.pickerview.picker.option.CheckedPosEnum;

/**
 * A vertical wheel: the user drags or flings it, it settles on one item, the checked one, and
 * tells the OnSelectedListener when that item has changed. Subclasses say how many items there
 * are and draw each row.
 */
public abstract class BasePickerView extends View {

    public interface Formatter {
        CharSequence format(BasePickerView pickerView, int position, CharSequence charSequence);
    }

    public interface OnSelectedListener {
        void onSelected(BasePickerView pickerView, int position);
    }

    /**
     * Length of the final snap animation, in milliseconds.
     */
    private static final int SNAP_DURATION = 250;

    /**
     * Rows shown at once; with CENTER the checked row is row visibleItemCount / 2, counted from 0.
     */
    private int visibleItemCount = 5;
    private int itemSize;
    private int selectedPosition;
    /** How far the wheel has turned, in pixels: item p is checked when this is p * itemSize. */
    private float offsetY;
    private CheckedPosEnum checkPosEnum = CheckedPosEnum.CENTER;
    private Formatter formatter;
    private OnSelectedListener onSelectedListener;

    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastTouchY;

    /**
     * Runs once per animation frame while the scroller moves. When the scroller is done, settle
     * either starts a last snap, which posts this runnable again, or reports the item.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offsetY = scroller.getCurrY();
                invalidate();
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Rows default to 40 dp until setItemSize changes them.
        itemSize = dp(40);
    }

    protected abstract int getItemCount();

    /**
     * Draws the row of position whose top edge is at top; distance is how many rows it lies from
     * the checked row (0 for the checked item, fractions while the wheel turns).
     */
    protected abstract void drawItem(Canvas canvas, int position, float top, float distance);

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        requestLayout();
        invalidate();
    }

    /** The height of one row, in pixels. */
    public int getItemSize() {
        return itemSize;
    }

    /** Sets the height of one row, in dp. */
    public void setItemSize(int itemSizeDp) {
        itemSize = dp(itemSizeDp);
        // Keeps the same item checked at the new row height; for example, item 3 sits at 120 px
        // with 40 px rows and at 180 px with 60 px rows.
        offsetY = selectedPosition * itemSize;
        requestLayout();
        invalidate();
    }

    public void setCheckPosEnum(CheckedPosEnum checkPosEnum) {
        this.checkPosEnum = checkPosEnum;
        invalidate();
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Turns the wheel to position at once, without telling the listener. */
    public void setSelectedPosition(int position) {
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        // With no items the clamp gives 0.
        selectedPosition = Math.max(0, Math.min(position, getItemCount() - 1));
        offsetY = selectedPosition * itemSize;
        invalidate();
    }

    /** Subclasses call this when their items change. */
    protected void onItemsChanged() {
        // Re-clamps the current position to the new item count and redraws it at rest.
        setSelectedPosition(selectedPosition);
        requestLayout();
    }

    protected int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for visibleItemCount rows; 5 rows of 40 px and no padding ask for 200 px,
        // which resolveSize may shrink to fit the parent's spec.
        int height = visibleItemCount * itemSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemCount();
        if (count == 0 || itemSize == 0) {
            return;
        }
        // Top of the checked row; for CENTER with 5 visible rows it is 2 rows down, for example 80
        // px with 40 px rows.
        float checkedTop = getPaddingTop()
                + (checkPosEnum == CheckedPosEnum.TOP ? 0 : (visibleItemCount / 2) * itemSize);
        int current = Math.round(offsetY / itemSize);
        // Only items within visibleItemCount of the nearest one are tried, and of those only rows
        // overlapping the view are drawn.
        int first = Math.max(0, current - visibleItemCount);
        int last = Math.min(count - 1, current + visibleItemCount);
        for (int position = first; position <= last; position++) {
            float top = checkedTop + position * itemSize - offsetY;
            if (top + itemSize > 0 && top < getHeight()) {
                // For example, with 40 px rows and offsetY 100, item 3's top is checkedTop + 20,
                // so its distance is 0.5.
                drawItem(canvas, position, top, (top - checkedTop) / itemSize);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(scrollStep);
                scroller.forceFinished(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises offsetY, toward later items; the clamp keeps the
                // wheel between the first and last item.
                offsetY = Math.max(0, Math.min(offsetY + lastTouchY - event.getY(), maxOffset()));
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = Math.round(velocityTracker.getYVelocity());
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated because a finger moving down must lower offsetY; the
                    // fling's end is kept within 0 and maxOffset, and settle snaps it to an item
                    // afterwards.
                    scroller.fling(0, Math.round(offsetY), 0, -velocity, 0, 0, 0, maxOffset());
                    postOnAnimation(scrollStep);
                } else {
                    settle();
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag snaps to the nearest item without a fling.
                settle();
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private int maxOffset() {
        // The offset at which the last item is checked.
        return (getItemCount() - 1) * itemSize;
    }

    private void releaseVelocityTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    /** Snaps to the nearest item, then reports it if it is a new one. */
    private void settle() {
        int target = Math.max(0, Math.min(Math.round(offsetY / itemSize), getItemCount() - 1));
        int targetY = target * itemSize;
        int currentY = Math.round(offsetY);
        // Off an item, it animates there and returns; scrollStep then calls settle again, which
        // reaches the report below. For example, offsetY 130 with 40 px rows rounds to item 3 and
        // snaps to 120 over 250 ms.
        if (currentY != targetY) {
            scroller.startScroll(0, currentY, 0, targetY - currentY, SNAP_DURATION);
            postOnAnimation(scrollStep);
            return;
        }
        offsetY = targetY;
        invalidate();
        // The listener hears only of a change, so a snap back to the same item stays silent.
        if (target != selectedPosition) {
            selectedPosition = target;
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(this, target);
            }
        }
    }
}
