/*
 * Draws a stroked circular indicator whose look follows the state set through setCurrentState.
 * Each setter invalidates the view so the next onDraw repaints it. In the turning state, onDraw
 * itself moves the arc 12 degrees and schedules the next frame, giving one full turn every 30
 * frames until the state changes.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The loading circle of {@link MyRefreshHeader}: state 0 idle (a quarter arc), 1 loading (the arc
 * turns), 2 done (the whole circle).
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentState;
    private float angle;

    public LoadingView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int state) {
        currentState = state;
        invalidate();
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width but at least 2 px, and the oval is inset by it on
        // each side: a 60 px view gets a 6 px stroke and a 48 px oval.
        float stroke = Math.max(2f, getWidth() / 10f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        if (currentState == 2) {
            canvas.drawOval(oval, paint);
            return;
        }
        canvas.drawArc(oval, angle, 90f, false, paint);
        if (currentState == 1) {
            angle = (angle + 12f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
