/*
 * Builds the view for one breadcrumb: a vertically centred horizontal row with an optional
 * right-arrow image followed by a 14 dp grey label. The constructor is private, so callers use the
 * two factories, one with the arrow and one without. After that, only the label colour can change,
 * through setTextColor.
 */
package com.netease.android.flamingo.clouddisk.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.android.core.util.Density;
import com.netease.android.flamingo.clouddisk.R;

/** The view of one crumb: an arrow (left out on the first crumb), then the folder's name. */
public class BreadItemView extends LinearLayout {
    private final TextView textView;

    private BreadItemView(Context context, String text, boolean showArrow) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        if (showArrow) {
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(R.drawable.ic_department_arrow_right);
            // The arrow is 5 dp wide and 9 dp tall, and the 9 dp height is reused as the margin on
            // both sides, so the arrow takes 9 + 5 + 9 = 23 dp across.
            int w = (int) Density.INSTANCE.dp2px(5f);
            int h = (int) Density.INSTANCE.dp2px(9f);
            LayoutParams params = new LayoutParams(w, h);
            params.setMarginStart(h);
            params.setMarginEnd(h);
            addView(arrow, params);
        }
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        // Drops the extra top and bottom font padding, so the label's height is just the text's
        // own.
        textView.setIncludeFontPadding(false);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_7D8085));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static BreadItemView obtainView(Context context, String text) {
        return new BreadItemView(context, text, true);
    }

    public static BreadItemView obtainHideArrowView(Context context, String text) {
        return new BreadItemView(context, text, false);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
