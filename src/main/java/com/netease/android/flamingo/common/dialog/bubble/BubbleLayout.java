package com.netease.android.flamingo.common.dialog.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A pop-up bubble: a rounded box in the bubble colour with an arrow (the "look") on its top edge,
 * near the right end, pointing up at what opened it. The children sit inside the box. Written in
 * Java so that Kotlin reads each setting both as a property and through its setter.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private int bubbleColor = Color.WHITE;
    private int bubbleRadius;
    private int lookLength;
    private int lookWidth;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        bubbleRadius = (int) (8 * density);
        lookLength = (int) (8 * density);
        lookWidth = (int) (14 * density);
        updatePadding();
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public int getBubbleRadius() {
        return bubbleRadius;
    }

    public void setBubbleRadius(int radius) {
        bubbleRadius = radius;
        invalidate();
    }

    public int getLookLength() {
        return lookLength;
    }

    public void setLookLength(int length) {
        lookLength = length;
        updatePadding();
    }

    public int getLookWidth() {
        return lookWidth;
    }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    private void updatePadding() {
        setPadding(0, lookLength, 0, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        box.set(0, lookLength, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(box, bubbleRadius, bubbleRadius, Path.Direction.CW);
        float tip = getWidth() - bubbleRadius - lookWidth / 2f;
        path.moveTo(tip - lookWidth / 2f, lookLength);
        path.lineTo(tip, 0);
        path.lineTo(tip + lookWidth / 2f, lookLength);
        path.close();
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
