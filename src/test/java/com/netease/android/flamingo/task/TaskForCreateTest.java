package com.netease.android.flamingo.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskForCreateTest {

    @Test
    public void titleMustHoldOneToFiveHundredChars() {
        TaskForCreate task = new TaskForCreate("", 0L, false, true, null);
        assertFalse(task.isTitleValid());
        task.setTitle("x".repeat(500));
        assertTrue(task.isTitleValid());
        task.setTitle("x".repeat(501));
        assertFalse(task.isTitleValid());
    }

    @Test
    public void reminderFollowsTheAllDaySwitch() {
        TaskForCreate task = new TaskForCreate("Report", 0L, false, true, null);
        assertEquals(5, task.getAlertTimeOrDefault());
        // A timed task keeps the minutes of the chosen entry, and ignores an index past the list.
        task.updateAlertTime(2);
        assertEquals(15, task.getAlertTimeOrDefault());
        task.updateAlertTime(6);
        assertEquals(15, task.getAlertTimeOrDefault());
        // Switching to all-day resets to that mode's default; then the index itself is kept.
        task.switchAllDay(true);
        assertEquals(1, task.getAlertTimeOrDefault());
        task.updateAlertTime(3);
        assertEquals(3, task.getAlertTimeOrDefault());
        task.updateAlertTime(4);
        assertEquals(3, task.getAlertTimeOrDefault());
        task.updateAlertTime(null);
        assertEquals(1, task.getAlertTimeOrDefault());
    }
}
