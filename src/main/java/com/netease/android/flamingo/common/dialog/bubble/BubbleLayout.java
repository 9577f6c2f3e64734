/*
 * Paints a speech-bubble background behind its children. onDraw fills a rounded body inset by
 * lookLength on the look's side, then fills the look as a path whose three corners may be rounded.
 * The look's points are given in a side-relative frame, along the side and outward from it, and
 * onView maps them to view coordinates, so one path routine serves all four sides. Padding mirrors
 * the inset so that children stay inside the body.
 */
package com.netease.android.flamingo.common.dialog.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame drawn as a rounded bubble with a pointed "look" (arrow) on one side, by default on its top
 * edge near the right end, pointing up at what opened it; the children sit inside the bubble. The
 * arrow radii round the look where it leaves the bubble (top left and right) and at its tip (down
 * left and right). Java, so that Kotlin both sets bubbleColor and calls setBubbleColor().
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Position look = Position.TOP;
    private int lookPosition = -1;
    private int bubbleColor = Color.WHITE;
    private int lookLength;
    private int lookWidth;
    private int bubbleRadius;
    /**
     * All four arrow radii start at 0, which gives a sharp-cornered look.
     */
    private int arrowTopLeftRadius;
    private int arrowTopRightRadius;
    private int arrowDownLeftRadius;
    private int arrowDownRightRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw until this flag is cleared.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // The defaults of 8, 14 and 8 dp are truncated to whole pixels: at density 2.75 the width
        // of 38.5 becomes 38.
        lookLength = (int) (8 * density);
        lookWidth = (int) (14 * density);
        bubbleRadius = (int) (8 * density);
        updatePadding();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the bubble lies behind them.
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        RectF body = new RectF(look == Position.LEFT ? lookLength : 0, look == Position.TOP ? lookLength : 0,
                w - (look == Position.RIGHT ? lookLength : 0), h - (look == Position.BOTTOM ? lookLength : 0));
        paint.setColor(bubbleColor);
        canvas.drawRoundRect(body, bubbleRadius, bubbleRadius, paint);

        boolean vertical = look == Position.LEFT || look == Position.RIGHT;
        float side = vertical ? body.height() : body.width();
        // The default of -1 places the look so that its far base corner sits where the body's
        // corner radius begins. For TOP at density 2 on a 200 px view: side 200, radius 16, width
        // 28, so center = 200 - 16 - 14 = 170 and the base spans 156 to 184.
        float center = (vertical ? body.top : body.left) + (lookPosition < 0 ? side - bubbleRadius - lookWidth / 2f : lookPosition);
        float[] baseLeft = {center - lookWidth / 2f, 0};
        float[] tip = {center, lookLength};
        float[] baseRight = {center + lookWidth / 2f, 0};
        path.reset();
        // The outline starts on the body edge arrowTopLeftRadius before the base, and each quadTo
        // uses a corner as its control point to round it. With a radius of 0, toward returns the
        // corner itself and the curve collapses, so the edges meet sharply.
        moveTo(body, new float[]{baseLeft[0] - arrowTopLeftRadius, 0});
        quadTo(body, baseLeft, toward(baseLeft, tip, arrowTopLeftRadius));
        lineTo(body, toward(tip, baseLeft, arrowDownLeftRadius));
        quadTo(body, tip, toward(tip, baseRight, arrowDownRightRadius));
        lineTo(body, toward(baseRight, tip, arrowTopRightRadius));
        quadTo(body, baseRight, new float[]{baseRight[0] + arrowTopRightRadius, 0});
        // The closing edge runs along the body edge, which is already filled, so only the look is
        // added.
        path.close();
        canvas.drawPath(path, paint);
    }

    /** The point at distance d from p toward q. */
    private static float[] toward(float[] p, float[] q, float d) {
        // t is capped at 1 so that an oversized radius stops at q, and a zero-length edge returns
        // p instead of dividing by zero. Moving from (156, 0) toward (170, 16) by 5: the length is
        // about 21.26, t about 0.235, giving about (159.3, 3.8).
        float length = (float) Math.hypot(q[0] - p[0], q[1] - p[1]);
        float t = length == 0 ? 0 : Math.min(1f, d / length);
        return new float[]{p[0] + (q[0] - p[0]) * t, p[1] + (q[1] - p[1]) * t};
    }

    /** A point given along the look's side and outward from it, in view coordinates. */
    private float[] onView(RectF body, float[] p) {
        // TOP and LEFT subtract the outward distance, while RIGHT and BOTTOM add it. For LEFT and
        // RIGHT the along value is used as y directly, which works because center already includes
        // body.top.
        switch (look) {
            case TOP:
                return new float[]{p[0], body.top - p[1]};
            case LEFT:
                return new float[]{body.left - p[1], p[0]};
            case RIGHT:
                return new float[]{body.right + p[1], p[0]};
            default:
                return new float[]{p[0], body.bottom + p[1]};
        }
    }

    private void moveTo(RectF body, float[] p) {
        float[] v = onView(body, p);
        path.moveTo(v[0], v[1]);
    }

    private void lineTo(RectF body, float[] p) {
        float[] v = onView(body, p);
        path.lineTo(v[0], v[1]);
    }

    private void quadTo(RectF body, float[] control, float[] p) {
        float[] c = onView(body, control);
        float[] v = onView(body, p);
        path.quadTo(c[0], c[1], v[0], v[1]);
    }

    private void updatePadding() {
        // Matches the inset onDraw uses, so children never cover the look's strip.
        setPadding(look == Position.LEFT ? lookLength : 0, look == Position.TOP ? lookLength : 0,
                look == Position.RIGHT ? lookLength : 0, look == Position.BOTTOM ? lookLength : 0);
        invalidate();
    }

    /** The side the look is on. */
    public Position getLook() {
        return look;
    }

    public void setLook(Position look) {
        this.look = look;
        updatePadding();
    }

    /** Where the look's tip is along its side, from the bubble's start; -1 for near its end. */
    public int getLookPosition() {
        return lookPosition;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
    }

    public int getLookLength() {
        return lookLength;
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        // Length sets the body inset, so padding is recomputed; width and the radii only trigger a
        // redraw.
        updatePadding();
    }

    public int getLookWidth() {
        return lookWidth;
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public int getBubbleRadius() {
        return bubbleRadius;
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    public int getArrowTopLeftRadius() {
        return arrowTopLeftRadius;
    }

    public void setArrowTopLeftRadius(int arrowTopLeftRadius) {
        this.arrowTopLeftRadius = arrowTopLeftRadius;
        invalidate();
    }

    public int getArrowTopRightRadius() {
        return arrowTopRightRadius;
    }

    public void setArrowTopRightRadius(int arrowTopRightRadius) {
        this.arrowTopRightRadius = arrowTopRightRadius;
        invalidate();
    }

    public int getArrowDownLeftRadius() {
        return arrowDownLeftRadius;
    }

    public void setArrowDownLeftRadius(int arrowDownLeftRadius) {
        this.arrowDownLeftRadius = arrowDownLeftRadius;
        invalidate();
    }

    public int getArrowDownRightRadius() {
        return arrowDownRightRadius;
    }

    public void setArrowDownRightRadius(int arrowDownRightRadius) {
        this.arrowDownRightRadius = arrowDownRightRadius;
        invalidate();
    }
}
