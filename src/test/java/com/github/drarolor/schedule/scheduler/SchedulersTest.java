/*
 * Checks the day dates each Repeat value produces through the Schedule builder, with the start
 * date included and the end date excluded. A helper schedules one event at 16:00, checks that
 * every created day holds just that event, and returns the sorted dates for comparison with an
 * expected list.
 */
package com.github.drarolor.schedule.scheduler;

import com.github.drarolor.schedule.Day;
import com.github.drarolor.schedule.Event;
import com.github.drarolor.schedule.Repeat;
import com.github.drarolor.schedule.Schedule;
import com.google.common.collect.Iterables;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/**
 * Dates that each {@link Repeat} creates from an inclusive start to an exclusive end date.
 */
public class SchedulersTest {

    private static List<LocalDate> scheduledDates(Repeat repeat, LocalDate startDate, LocalDate endDate) {
        Schedule schedule = Schedule.createSchedule();
        schedule.scheduleEvent("tour")
                .withDuration(Duration.ofHours(1))
                .withStartDate(startDate)
                .withStartTime(LocalTime.of(16, 0))
                .withEndDate(endDate)
                .repeat(repeat)
                .schedule();
        for (Day day : schedule.getScheduledDays()) {
            Event event = Iterables.getOnlyElement(day.getEvents());
            assertEquals("tour", event.getData());
            assertEquals(LocalTime.of(16, 0), event.getStartTime());
        }
        // The dates are sorted so the tests can compare them with ordered lists without depending
        // on the order of getScheduledDays.
        return schedule.getScheduledDays().stream().map(Day::getDate).sorted().collect(Collectors.toList());
    }

    private static List<LocalDate> dates(String... dates) {
        return Arrays.stream(dates).map(LocalDate::parse).collect(Collectors.toList());
    }

    @Test
    public void dailyCreatesEveryDayBeforeTheEndDate() {
        // This range crosses a month end and gives 01-30, 01-31 and 02-01, with 02-02 excluded.
        assertEquals(dates("2015-01-30", "2015-01-31", "2015-02-01"),
                scheduledDates(Repeat.DAILY, LocalDate.parse("2015-01-30"), LocalDate.parse("2015-02-02")));
    }

    @Test
    public void weeklyCreatesEverySeventhDayBeforeTheEndDate() {
        // Steps of seven days give 12-20, 12-27 and 01-03; the next step, 01-10, equals the end
        // date and is excluded.
        assertEquals(dates("2014-12-20", "2014-12-27", "2015-01-03"),
                scheduledDates(Repeat.WEEKLY, LocalDate.parse("2014-12-20"), LocalDate.parse("2015-01-10")));
    }

    @Test
    public void monthlyFromMonthEndKeepsTheEndDateExclusive() {
        // From 01-31 the February date clamps to 02-28, yet March returns to the 31st, so each
        // date is offset from the start rather than from the previous clamped date; 03-31 is the
        // end date here and is excluded.
        assertEquals(dates("2015-01-31", "2015-02-28"),
                scheduledDates(Repeat.MONTHLY, LocalDate.parse("2015-01-31"), LocalDate.parse("2015-03-31")));
        assertEquals(dates("2015-01-31", "2015-02-28", "2015-03-31", "2015-04-30", "2015-05-31"),
                scheduledDates(Repeat.MONTHLY, LocalDate.parse("2015-01-31"), LocalDate.parse("2015-06-01")));
    }

    @Test
    public void yearlyFromLeapDayFallsOnFebruary28InCommonYears() {
        // In each common year the leap day clamps to February 28, while 2020 returns to February
        // 29.
        assertEquals(dates("2016-02-29", "2017-02-28", "2018-02-28", "2019-02-28", "2020-02-29"),
                scheduledDates(Repeat.YEARLY, LocalDate.parse("2016-02-29"), LocalDate.parse("2021-01-01")));
    }

    @Test
    public void neverGivesTheStartDateAlone() {
        // Even with a year-long range, NEVER yields only the start date.
        assertEquals(dates("2015-05-01"),
                scheduledDates(Repeat.NEVER, LocalDate.parse("2015-05-01"), LocalDate.parse("2016-05-01")));
    }

}
