/*
 * Checks Schedule's queries and merges. findBetweenDatesAndFilter returns a new Schedule holding
 * the days in a date range whose events pass a predicate. importSchedule folds another schedule's
 * days in, combining the events of days that share a date instead of keeping two days for that
 * date. Days are built either through the weekly builder helper or directly with importDay.
 */
package com.github.drarolor.schedule;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * Finding days by dates and events, and importing days and schedules.
 */
public class ScheduleTest {

    /**
     * Schedules the data weekly at 16:00 for one hour, from the given start date until 2015-12-20.
     */
    private static void scheduleWeekly(Schedule schedule, Object data, String startDate) {
        schedule.scheduleEvent(data)
                .withDuration(Duration.ofHours(1))
                .withStartDate(LocalDate.parse(startDate))
                .withStartTime(LocalTime.of(16, 0))
                .withEndDate(LocalDate.parse("2015-12-20"))
                .repeat(Repeat.WEEKLY)
                .schedule();
    }

    private static Event event(Object data) {
        return new Event(LocalTime.NOON, Duration.ofHours(1), data);
    }

    @Test
    public void findsDaysFromInclusiveToExclusiveWithMatchingEvents() {
        Schedule schedule = Schedule.createSchedule();
        scheduleWeekly(schedule, new Example.Tour("Times Square", "$100"), "2014-12-20");
        // Starting one day after the Times Square tour, this tour lands on 2014-12-28, 2015-01-04
        // and so on, so it falls inside the queried range but is dropped by the predicate.
        scheduleWeekly(schedule, new Example.Tour("Central Park", "$100"), "2014-12-21");

        // For the range 2014-12-27 to 2015-01-10, the Times Square dates 12-27 and 01-03 are kept,
        // while 01-10 is left out because the end date is exclusive.
        Schedule timesSquareTours = schedule.findBetweenDatesAndFilter(
                LocalDate.parse("2014-12-27"), LocalDate.parse("2015-01-10"),
                event -> ((Example.Tour) event.getData()).getPlace().equals("Times Square"));

        assertEquals(Arrays.asList(LocalDate.parse("2014-12-27"), LocalDate.parse("2015-01-03")),
                timesSquareTours.getScheduledDays().stream().map(Day::getDate).sorted().collect(Collectors.toList()));
    }

    @Test
    public void importMergesDaysOfTheSameDateAndAddsNewDates() {
        Event tour = event("tour");
        Event lesson = event("lesson");
        Event concert = event("concert");
        Schedule schedule = Schedule.createSchedule();
        schedule.importDay(new Day(LocalDate.parse("2015-01-15"), Sets.newHashSet(tour)));
        Schedule external = Schedule.createSchedule();
        external.importDay(new Day(LocalDate.parse("2015-01-15"), Sets.newHashSet(lesson)));
        external.importDay(new Day(LocalDate.parse("2015-01-16"), Sets.newHashSet(concert)));

        schedule.importSchedule(external);

        // toMap also fails on a second day of the same date
        Map<LocalDate, Set<Event>> eventsByDate = schedule.getScheduledDays().stream()
                .collect(Collectors.toMap(Day::getDate, Day::getEvents));
        assertEquals(ImmutableMap.of(LocalDate.parse("2015-01-15"), Sets.newHashSet(tour, lesson),
                LocalDate.parse("2015-01-16"), Sets.newHashSet(concert)), eventsByDate);
    }

}
