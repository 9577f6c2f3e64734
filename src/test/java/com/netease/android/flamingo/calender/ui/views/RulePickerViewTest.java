/*
 * Turns the rule number and unit wheels through the Wheels helpers and records what each reports
 * through setAction.
 */
package com.netease.android.flamingo.calender.ui.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.netease.android.flamingo.common.ui.views.pickerview.Wheels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulePickerViewTest {

    @Test
    public void intervalWheelReportsTheCountFromOne() {
        Activity activity = Wheels.activity();
        RuleNumberPickerView wheel = Wheels.show(activity, new RuleNumberPickerView(activity));
        List<Integer> counts = new ArrayList<>();
        wheel.setAction(count -> {
            counts.add(count);
            // setAction takes a Kotlin function returning Unit, so the Java lambda returns null.
            return null;
        });
        Wheels.turn(wheel, 2);
        // Two steps from the start report 3, so the first position means 1; setting the action
        // reported nothing by itself.
        assertEquals(List.of(3), counts);
    }

    @Test
    public void unitWheelReportsUnitIdsAndStopsAtYear() {
        Activity activity = Wheels.activity();
        RuleUnitPickerView wheel = Wheels.show(activity, new RuleUnitPickerView(activity));
        List<Integer> units = new ArrayList<>();
        wheel.setAction(unit -> {
            units.add(unit);
            return null;
        });
        Wheels.turn(wheel, 2);
        Wheels.turn(wheel, 5);
        // Each turn reports once, with the unit it stops on; the further five steps end on the
        // year, the last unit, not past it.
        assertEquals(List.of(RuleUnitPickerView.UNIT_MONTH_ID, RuleUnitPickerView.UNIT_YEAR_ID), units);
    }
}
