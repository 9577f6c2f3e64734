/*
 * Checks BusyHelper's two jobs for free/busy views. getSummary builds the text shown for someone's
 * event, hiding what the event's class and privilege withhold. toScheduleList splits each
 * invitee's schedule for one day into three lists, ordered as the mail addresses are.
 */
package com.netease.android.flamingo.calender.utils;

import static org.junit.Assert.assertEquals;

import com.netease.android.core.AppContext;
import com.netease.android.flamingo.calender.model.BelongerModel;
import com.netease.android.flamingo.calender.model.BusyTripleModel;
import com.netease.android.flamingo.calender.model.CalenderClazzEnum;
import com.netease.android.flamingo.calender.model.FreeBusyItem;
import com.netease.android.flamingo.calender.model.PersonalScheduleModel;
import com.netease.android.flamingo.calender.model.ScheduleListItem;
import com.netease.android.flamingo.calender.model.ScheduleRealItem;
import com.netease.android.flamingo.calender.ui.views.three.ContentEnum;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

@RunWith(RobolectricTestRunner.class)
public class BusyHelperTest {
    private static final BelongerModel ALICE = new BelongerModel("alice@corp.example", "Alice");
    /**
     * Any class value other than the public one; the tests use it for events whose details may be
     * withheld.
     */
    private static final int PRIVATE = CalenderClazzEnum.PUBLIC.getValue() + 1;

    @Before
    public void setUp() {
        // AppContext gets the Robolectric application before each test, for code that reaches the
        // application through it.
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    private static ScheduleListItem event(String summary, BelongerModel owner, int clazz, int privilege, String location) {
        return new ScheduleListItem(summary, owner, clazz, privilege, location, 0L, 0L, false);
    }

    @Test
    public void summaryHidesTheDetailsOfAnotherOnesPrivateEvent() {
        // With privilege 2 or 0, a private event shows only the owner's name and the busy label,
        // joined by a full-width comma.
        assertEquals("Alice，Busy", BusyHelper.INSTANCE.getSummary(ContentEnum.BUSY,
                event("Salary talk", ALICE, PRIVATE, 2, "")));
        assertEquals("Alice，Busy", BusyHelper.INSTANCE.getSummary(ContentEnum.BUSY,
                event("Salary talk", ALICE, PRIVATE, 0, "")));
        // Privilege 3 reveals the title and location even on a private event.
        assertEquals("Alice，Salary talk，Room 2", BusyHelper.INSTANCE.getSummary(ContentEnum.BUSY,
                event("Salary talk", ALICE, PRIVATE, 3, "Room 2")));
        // A public event shows its title, and an empty location adds no trailing part.
        assertEquals("Alice，Standup", BusyHelper.INSTANCE.getSummary(ContentEnum.BUSY,
                event("Standup", ALICE, CalenderClazzEnum.PUBLIC.getValue(), 2, "")));
        // Without an owner's name to show, the event's own title stands, or a placeholder.
        assertEquals("(No title)", BusyHelper.INSTANCE.getSummary(ContentEnum.BUSY,
                event("", new BelongerModel("alice@corp.example", ""), PRIVATE, 2, "")));
    }

    private static FreeBusyItem busy(String title, String start, String end, boolean allDay) {
        // Times carry no offset, so they are parsed in the default time zone.
        return new FreeBusyItem(title, ALICE, 0, 3, "", DateTime.parse(start).getMillis(),
                DateTime.parse(end).getMillis(), allDay);
    }

    private static List<String> titles(BusyTripleModel model) {
        List<String> titles = new ArrayList<>();
        for (ScheduleRealItem item : model.getTriple().getThird()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void freeBusySplitsEachInviteesDayInMailListOrder() {
        PersonalScheduleModel alice = new PersonalScheduleModel(ALICE, List.of(
                busy("Review", "2024-05-06T10:00", "2024-05-06T11:00", false),
                busy("Trip", "2024-05-06T00:00", "2024-05-07T00:00", true),
                busy("Holiday", "2024-05-05T00:00", "2024-05-07T00:00", true),
                busy("Tomorrow", "2024-05-07T09:00", "2024-05-07T10:00", false)));
        PersonalScheduleModel bob = new PersonalScheduleModel(new BelongerModel("bob@corp.example", "Bob"), List.of(
                busy("Lunch", "2024-05-06T12:00", "2024-05-06T13:00", false)));
        ArrayList<String> mails = new ArrayList<>(List.of("bob@corp.example", "alice@corp.example"));

        Triple<List<BusyTripleModel>, List<BusyTripleModel>, List<BusyTripleModel>> day = BusyHelper.INSTANCE
                .toScheduleList(List.of(alice, bob), mails, DateTime.parse("2024-05-06T15:00").getMillis());

        // Results follow the address order, so the second invitee comes first though the schedules
        // were passed the other way round; the triple's second element is the address.
        assertEquals("bob@corp.example", day.getFirst().get(0).getTriple().getSecond());
        assertEquals(List.of("Lunch"), titles(day.getFirst().get(0)));
        // The first list holds all three of the day's events, all-day ones ahead of the timed one;
        // one that began the day before still counts.
        assertEquals(List.of("Trip", "Holiday", "Review"), titles(day.getFirst().get(1)));
        // The second list holds just the all-day events, the one that began earlier first.
        assertEquals(List.of("Holiday", "Trip"), titles(day.getSecond().get(1)));
        // The third holds just the timed event and refers back to the schedule it came from.
        assertEquals(List.of("Review"), titles(day.getThird().get(1)));
        assertEquals(alice, day.getThird().get(1).getScheduleModel());
    }
}
