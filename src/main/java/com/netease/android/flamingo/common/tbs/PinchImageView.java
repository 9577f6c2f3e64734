/*
 * The matrix on screen is fit followed by zoom. fitImage scales and centres the drawable into the
 * view, gestures change only zoom, and apply() combines the two; every change to either one calls
 * apply(). Every touch goes to both detectors. A new drawable and a double tap both reset zoom.
 */
package com.netease.android.flamingo.common.tbs;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image fitted into the view that two fingers zoom (1x to 5x) around their focus; a zoomed
 * image follows one finger, and a double tap fits it again.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;
    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the new zoom to 1..5. For example, at scale 4 with a factor of 1.5 the
                // target is 6, clamped to 5, so zoom grows by 5/4 around the fingers' focus.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoom.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                // Back at 1x, the reset also drops any pan offset, so the image sits exactly
                // fitted again.
                if (target == 1f) zoom.reset();
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only while zoomed. The distances are old position minus new, hence
                // the negation.
                if (getScale() > 1f) {
                    zoom.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom.reset();
                apply();
                return true;
            }
        });
    }

    /** The zoom over the fitted image: 1 when not zoomed. */
    public float getScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        // Reads the scale from zoom alone, not fit. The x and y scales stay equal because
        // postScale is always uniform.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call this before the field initializers run, while zoom
        // is still null.
        if (zoom != null) {
            zoom.reset();
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Without a drawable or a measured size there is nothing to fit; onSizeChanged or the next
        // setImageDrawable fits it later.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) return;
        fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    private void apply() {
        Matrix matrix = new Matrix(fit);
        // postConcat applies zoom after fit, in view pixels, which matches the detectors' focus
        // and scroll coordinates.
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }
}
