package com.netease.android.flamingo.common.ui.views.pickerview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.android.core.AppContext;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Puts views on a screen and turns wheels by touch, as a finger would. */
public final class Wheels {
    private Wheels() {
    }

    /** A started activity; the application context is set up first, as the app's start does. */
    public static Activity activity() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static <V extends View> V show(Activity activity, V view) {
        activity.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        idle();
        return view;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Drags the wheel up by the height of rows items, holds still, lets go, and waits for it to settle. */
    public static void turn(BasePickerView wheel, int rows) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() - 1;
        float distance = rows * wheel.getItemSize();
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16,
                    MotionEvent.ACTION_MOVE, x, y - distance * step / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 480, MotionEvent.ACTION_MOVE, x, y - distance, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, y - distance, 0));
        idle();
    }
}
