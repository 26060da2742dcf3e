/*
 * Checks the builder chain that Schedule.scheduleEvent starts. When the end date is left out,
 * schedule() throws a NullPointerException with a set message and adds no days. A caller-supplied
 * SchedulerFactory receives the value given to repeat(), and the days its scheduler returns become
 * the schedule's days.
 */
package com.github.drarolor.schedule;

import com.github.drarolor.schedule.scheduler.SchedulerFactory;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The scheduling builder: its mandatory data and a caller's own {@link SchedulerFactory}.
 */
public class ScheduleImporterTest {

    @Test
    public void scheduleWithoutEndDateThrowsAndSchedulesNothing() {
        Schedule schedule = Schedule.createSchedule();
        // The chain sets duration, start date, start time and repeat but never calls withEndDate.
        NullPointerException thrown = assertThrows(NullPointerException.class, () ->
                schedule.scheduleEvent("tour")
                        .withDuration(Duration.ofHours(1))
                        .withStartDate(LocalDate.parse("2015-01-15"))
                        .withStartTime(LocalTime.of(16, 0))
                        .repeat(Repeat.DAILY)
                        .schedule());
        assertEquals("End time is mandatory", thrown.getMessage());
        // A failed schedule() must leave the schedule with no days.
        assertTrue(schedule.getScheduledDays().isEmpty());
    }

    @Test
    public void callersFactoryGetsTheRepeatAndItsDaysLand() {
        // One-slot array so the lambda can record its argument, since locals captured by a lambda
        // must be effectively final.
        Object[] requested = new Object[1];
        SchedulerFactory<String> everyFirstDay = repeat -> {
            requested[0] = repeat;
            // The returned scheduler ignores the end date and yields a single day at the start
            // date holding the event, so exactly one day is expected below.
            return (start, end, event) -> Collections.singleton(new Day(start, Sets.newHashSet(event)));
        };
        Schedule schedule = Schedule.createSchedule();
        schedule.scheduleEvent("tour")
                .withDuration(Duration.ofHours(1))
                .withStartDate(LocalDate.parse("2015-01-15"))
                .withStartTime(LocalTime.of(16, 0))
                .withEndDate(LocalDate.parse("2015-08-25"))
                .repeat("first day only")
                .schedule(everyFirstDay);

        assertEquals("first day only", requested[0]);
        Day day = Iterables.getOnlyElement(schedule.getScheduledDays());
        assertEquals(LocalDate.parse("2015-01-15"), day.getDate());
        assertEquals("tour", Iterables.getOnlyElement(day.getEvents()).getData());
    }

}
