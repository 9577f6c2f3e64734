/*
 * Drives the task deadline picker through one session under Robolectric. An initial deadline is
 * shown as a time, and a tap on the time row opens the wheel picker. Turning the minute wheel
 * updates both the label and the selected Calendar, and the delete control clears the choice. The
 * collapse listener records every state it is told, and across the whole session exactly one call,
 * carrying false, is heard.
 */
package com.netease.android.flamingo.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.android.flamingo.common.ui.views.pickerview.Wheels;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.todo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskDeadlinePickerContainerTest {

    @Test
    public void deadlineTurnsInFiveMinuteStepsAndClears() {
        Activity activity = Wheels.activity();
        TaskDeadlinePickerContainer container = Wheels.show(activity, new TaskDeadlinePickerContainer(activity));
        List<Boolean> collapses = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda returns null where Kotlin
        // would return Unit.
        container.setCollapseListener(collapsed -> {
            collapses.add(collapsed);
            return null;
        });
        Calendar deadline = Calendar.getInstance();
        deadline.set(2024, Calendar.MAY, 6, 10, 0, 0);
        // Only hour and minute are shown, so the label reads 10:00; the set call zeroes the
        // seconds but leaves the milliseconds of now.
        container.initTimePick(deadline);
        TextView time = container.findViewById(R.id.time);
        assertEquals("10:00", time.getText().toString());

        container.findViewById(R.id.time_container).performClick();
        ViewGroup pickerContainer = container.findViewById(R.id.time_picker_container);
        assertEquals(View.VISIBLE, pickerContainer.getVisibility());
        Wheels.idle();
        ViewGroup wheels = (ViewGroup) pickerContainer.getChildAt(0);
        // The wheels sit in the picker container's first child, and child 1 is the minute wheel:
        // three steps move 0 to 15, at five minutes a step.
        Wheels.turn((BasePickerView) wheels.getChildAt(1), 3);

        assertEquals("10:15", time.getText().toString());
        assertEquals(15, container.getSelectedTime().get(Calendar.MINUTE));
        // The day stays 6, so turning the minutes leaves the date part of the deadline alone.
        assertEquals(6, container.getSelectedTime().get(Calendar.DAY_OF_MONTH));

        // Deleting sets the selection to null, shows None and hides the picker.
        container.findViewById(R.id.delete).performClick();
        assertNull(container.getSelectedTime());
        assertEquals("None", time.getText().toString());
        assertEquals(View.GONE, pickerContainer.getVisibility());
        // Opening, turning and deleting together produce one callback, with false.
        assertEquals(List.of(false), collapses);
    }
}
