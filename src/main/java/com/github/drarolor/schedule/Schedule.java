package com.github.drarolor.schedule;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Schedule is an aggregation of {@link Day} objects which in turn
 * are the aggregation of {@link Event} objects. 
 */
public class Schedule {

    private final Set<Day> days;

    /**
     * The set is used directly. createSchedule passes a synchronized set, and
     * findBetweenDatesAndFilter passes a plain one.
     */
    Schedule(Set<Day> days) {//Package-private in order to hide schedule creation logic
        this.days = days;
    }
   
    /**
     * Create new empty schedule
     * @return Schedule
     */
    public static Schedule createSchedule() {
        // Day has no equals, so the set cannot merge two Days with the same date; importDay keeps
        // one Day per date.
        return new Schedule(Collections.synchronizedSet(new HashSet<>()));
    }

    /**
     * Schedule data one-time or with repeating cycle
     * @param data
     * @return ScheduleImporter
     */
    public ScheduleImporter scheduleEvent(Object data) {
        return scheduleImporter(data);
    }

    private ScheduleImporter scheduleImporter(Object data) {
        return new ScheduleImporter(this).withData(data);
    }

    /**
     * Return set of scheduled days that can be saved to the storage
     */
    public Set<Day> getScheduledDays() {
        // Live read-only view; the Days inside can still be changed through their own methods.
        return Collections.unmodifiableSet(days);
    }

    /**
     * Imports schedule with all including events to the current schedule
     */
    public void importSchedule(Schedule schedule) {
        // Each day goes through importDay, so dates already present are merged rather than
        // duplicated.
        schedule.getScheduledDays().stream().forEach(this::importDay);
    }

    /**
     * Import day with events to this schedule 
     */
    public void importDay(Day day) {
        // A linear scan by date keeps at most one Day per date.
        if (alreadyContainsDayWithSameDate(day)) {
            importEventsToExistingDay(day);
        } else {
            addNewDay(day);
        }
    }
    
    private void addNewDay(Day day) {
        this.days.add(day);
    }

    private void importEventsToExistingDay(Day day) {
        // With one Day per date, findFirst finds the only match.
        days.stream().
                filter(d -> daysHaveSameDate(day, d)).
                findFirst().
                ifPresent(d -> d.importDay(day));
    }

    private boolean alreadyContainsDayWithSameDate(Day day) {
        return days.stream().anyMatch(d -> daysHaveSameDate(day, d));
    }
    
    private boolean daysHaveSameDate(Day day, Day d) {
        return d.getDate().equals(day.getDate());
    }
    
    /**
     * Find all days that contain events meeting predicate condition and
     * return schedule with these days. 
     * 
     * @param from inclusive date from 
     * @param to exclusive date to
     * @param predicate condition for event that should be fit
     * @return Schedule with days containing events that met predicate condition
     */
    public Schedule findBetweenDatesAndFilter(LocalDate from, LocalDate to, Predicate<Event> predicate) {
        // Keeps dates in [from, to); from 15 January to 25 August keeps 24 August. The whole
        // matching Day is returned, including events the predicate rejects, and it is shared, not
        // copied.
        Set<Day> daysWithFilteredEvents = days.stream().
                filter(d -> d.getDate().isBefore(to)).
                filter(d -> !d.getDate().isBefore(from)).
                filter(d -> dayWithRequestedEvents(d, predicate)).
                collect(Collectors.toSet());
        return new Schedule(daysWithFilteredEvents);
    }

    private boolean dayWithRequestedEvents(Day originalDay, Predicate<Event> predicate) {
        return originalDay.getEvents().stream().anyMatch(predicate);
    }

}
