package com.netease.android.flamingo.common.ui.views.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.netease.android.flamingo.common.ui.views.pickerview.adapter.WheelAdapter;

/**
 * A wheel of text: each row shows its adapter item, through the Formatter when one is set. The
 * checked row is drawn largest and in the centre colour, the others shrink and fade with their
 * distance from it.
 */
public class PickerView<T> extends BasePickerView {
    private WheelAdapter<? extends T> adapter;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float minTextSize;
    private float maxTextSize;
    private int centerColor = Color.BLACK;
    private int outColor = Color.GRAY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14, 16);
    }

    public WheelAdapter<? extends T> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<? extends T> adapter) {
        this.adapter = adapter;
        onItemsChanged();
    }

    /** Text sizes in sp: minTextSize far from the checked row, maxTextSize on it. */
    public void setTextSize(int minTextSize, int maxTextSize) {
        this.minTextSize = sp(minTextSize);
        this.maxTextSize = sp(maxTextSize);
        invalidate();
    }

    /** centerColor for the checked row, outColor for the others. */
    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    @Override
    protected int getItemCount() {
        return adapter == null ? 0 : adapter.getItemSize();
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float top, float distance) {
        CharSequence text = String.valueOf(adapter.getItem(position));
        if (getFormatter() != null) {
            text = getFormatter().format(this, position, text);
        }
        float fraction = Math.min(1f, Math.abs(distance));
        paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * fraction);
        paint.setColor(fraction < 0.5f ? centerColor : outColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = top + (getItemSize() - metrics.ascent - metrics.descent) / 2f;
        float x = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawText(text, 0, text.length(), x, baseline, paint);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }
}
