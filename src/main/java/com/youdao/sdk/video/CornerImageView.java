/*
 * Draws an image with rounded corners by rendering it into an offscreen layer and then compositing
 * a path over it with a Porter-Duff mode. The constructor picks the mode and the path shape by API
 * level. onSizeChanged keeps the layer bounds equal to the view size, and onDraw uses those bounds
 * on every frame.
 */
package com.youdao.sdk.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import util.DensityUtils2;

public class CornerImageView extends AppCompatImageView {
    /**
     * Eight values, an x and a y radius for each of the four corners, all set to the same 10 dip
     * converted value.
     */
    public float[] radii;

    public Paint paint;
    public RectF bounds;
    public int width;
    public int height;

    public Xfermode xfermode;
    public Path clipPath;
    public Path maskPath;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float r = DensityUtils2.dipToPx(context, 10f);
        radii = new float[]{r, r, r, r, r, r, r ,r};
        bounds = new RectF();
        paint = new Paint();
        clipPath = new Path();

        // Up to API 27, DST_IN keeps only the image pixels covered by the rounded rectangle drawn
        // in onDraw.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            // newer versions clear the area outside the rounded rect instead
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            maskPath = new Path();
        }

    }

    public final void updateBounds() {
        bounds.set(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layer isolates the image so the xfermode used in drawPath affects only this view's
        // pixels, and restore composites the result onto the canvas. Bounds stay empty until
        // onSizeChanged has run.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        paint.reset();
        clipPath.reset();

        clipPath.addRoundRect(bounds, radii, Path.Direction.CCW);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        Path path;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            path = clipPath;
        } else {
            // The mask is the full rectangle minus the rounded rectangle, which leaves only the
            // four corner pieces for DST_OUT to erase.
            maskPath.addRect(bounds, Path.Direction.CCW);
            maskPath.op(clipPath, Path.Op.DIFFERENCE);
            path = maskPath;
        }
        canvas.drawPath(path, paint);
        paint.setXfermode(null);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        updateBounds();
    }
}
