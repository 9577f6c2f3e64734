/*
 * Places a dialog window holding a bubble next to an anchor view on screen. The chained setters
 * only record the bubble layout, anchor view, side and offsets. The work happens in show(), which
 * reads both the layout and the anchor, so both setters must be called first. It measures the
 * bubble, works out its screen position from the anchor, tells the bubble where its pointer goes,
 * and then moves the window there.
 */
package com.netease.android.flamingo.common.dialog.bubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows a {@link BubbleLayout} beside the view it is about (above it for
 * {@link Position#TOP}), with the bubble's look pointing at the view's middle.
 */
public class CustomDialog extends Dialog {
    /**
     * Becomes the dialog's content on the first show().
     */
    private BubbleLayout bubbleLayout;
    private View clickedView;
    /**
     * The bubble shows above the anchor unless another side is set.
     */
    private Position position = Position.TOP;
    /**
     * Extra shift added to the computed position before clamping; 0 unless set.
     */
    private int offsetX;
    private int offsetY;

    public CustomDialog(Context context) {
        super(context);
        // The title feature must be requested before any content is set, and content is first set
        // in show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CustomDialog setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public CustomDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** No window background and no dimming behind the bubble. */
    public CustomDialog setTransParentBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public CustomDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    /**
     * @param throughEvent touches outside the bubble reach the screen below
     * @param cancelOnTouchOutside a touch outside closes the dialog (when it does not go through)
     */
    public CustomDialog setThroughEvent(boolean throughEvent, boolean cancelOnTouchOutside) {
        if (throughEvent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }

    /** The side of the clicked view that the bubble shows on. */
    public CustomDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public CustomDialog setClickedView(View clickedView) {
        this.clickedView = clickedView;
        return this;
    }

    @Override
    public void show() {
        // A layout that is already attached, as on a repeated show(), is not set as content again.
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout);
        }
        // The pointer sits on the side facing the anchor, the opposite of position: a bubble above
        // the view points down from its bottom edge.
        Position look = position == Position.TOP ? Position.BOTTOM : position == Position.BOTTOM ? Position.TOP
                : position == Position.LEFT ? Position.RIGHT : Position.LEFT;
        bubbleLayout.setLook(look);
        // With no size limit, the bubble is measured at the size its content wants.
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        int[] at = new int[2];
        clickedView.getLocationOnScreen(at);
        int centerX = at[0] + clickedView.getWidth() / 2;
        int centerY = at[1] + clickedView.getHeight() / 2;
        int x;
        int y;
        // Example for TOP: an anchor at (100, 500) that is 200x80, with a 150x60 bubble, gives
        // centerX 200, x = 200 - 75 = 125 and y = 500 - 60 = 440.
        switch (position) {
            case LEFT:
                x = at[0] - width;
                y = centerY - height / 2;
                break;
            case RIGHT:
                x = at[0] + clickedView.getWidth();
                y = centerY - height / 2;
                break;
            case BOTTOM:
                x = centerX - width / 2;
                y = at[1] + clickedView.getHeight();
                break;
            default:
                x = centerX - width / 2;
                y = at[1] - height;
                break;
        }
        // Clamping stops the bubble from starting past the left or top screen edge, but it can
        // move the bubble off-centre. That is why the pointer position is worked out afterwards.
        x = Math.max(0, x + offsetX);
        y = Math.max(0, y + offsetY);
        // The anchor's centre measured from the bubble's own left (or top) edge: 200 - 125 = 75 in
        // the TOP example, or 40 if centerX is 40 and x was clamped to 0.
        bubbleLayout.setLookPosition(look == Position.TOP || look == Position.BOTTOM ? centerX - x : centerY - y);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Top-start gravity makes params.x and params.y offsets from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        Rect frame = new Rect();
        clickedView.getWindowVisibleDisplayFrame(frame);
        // Window y is counted from the top of the visible display frame, so that frame's top (such
        // as the status bar height) is taken off the screen y: 440 - 60 = 380.
        params.y = y - frame.top;
        // The window is only as large as the bubble, so it does not cover the anchor.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        super.show();
    }
}
