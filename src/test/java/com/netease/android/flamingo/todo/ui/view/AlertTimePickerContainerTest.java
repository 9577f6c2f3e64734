/*
 * Checks the two reminder pickers: the timed container, which takes a minute value and shows it as
 * a label, and the all-day container, which takes an index. In each one a tap on the label opens
 * the wheel, and turning the wheel changes both the selection and the label. For the timed
 * container a second tap hides the wheel again. The collapse listener's calls are gathered to
 * check what opening and closing report, and in what order.
 */
package com.netease.android.flamingo.todo.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.netease.android.flamingo.common.ui.views.pickerview.Wheels;
import com.netease.android.flamingo.todo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertTimePickerContainerTest {

    @Test
    public void timedReminderTurnsToAValueAndShowsIt() {
        Activity activity = Wheels.activity();
        AlertTimePickerContainer container = Wheels.show(activity, new AlertTimePickerContainer(activity));
        List<Boolean> collapses = new ArrayList<>();
        container.setCollapseListener(collapsed -> {
            collapses.add(collapsed);
            return null;
        });
        // The timed container is given a minute value here, 5, not a list index.
        container.updateAlertTime(5);
        TextView label = container.findViewById(R.id.alert_time_tv);
        assertEquals("5 minutes before", label.getText().toString());

        label.performClick();
        AlertTimePickerView wheel = container.findViewById(R.id.alert_time_picker);
        assertEquals(View.VISIBLE, wheel.getVisibility());
        Wheels.idle();
        Wheels.turn(wheel, 2);

        // Two steps from the 5-minute entry land on index 3, which reads 30 minutes, so the
        // 5-minute entry sits at index 1.
        assertEquals(3, container.getSelection());
        assertEquals("30 minutes before", label.getText().toString());
        label.performClick();
        assertEquals(View.GONE, wheel.getVisibility());
        // Opening reports false and closing reports true, in that order.
        assertEquals(List.of(false, true), collapses);
    }

    @Test
    public void allDayReminderTurnsToAnIndexAndFallsBackOnAnUnknownOne() {
        Activity activity = Wheels.activity();
        AllDayAlertTimePickerContainer container =
                Wheels.show(activity, new AllDayAlertTimePickerContainer(activity));
        TextView label = container.findViewById(R.id.alert_time_tv);
        // 7 is not an index the all-day picker knows, so the selection falls back to index 1, the
        // one-day-before entry.
        container.updateAlertTime(7);
        assertEquals(1, container.getSelection());
        assertEquals("1 day before at 9:00", label.getText().toString());

        label.performClick();
        Wheels.idle();
        // Two steps from index 1 reach index 3, which reads one week before.
        Wheels.turn(container.findViewById(R.id.alert_time_picker), 2);

        assertEquals(3, container.getSelection());
        assertEquals("1 week before at 9:00", label.getText().toString());
    }
}
