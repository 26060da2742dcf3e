/*
 * Fixes the scheduling loop shared by the schedulers. A subclass reports how many occurrences fit
 * before the exclusive end and how to reach the i-th date. The loop builds one Day holding the
 * event for each occurrence.
 */
package com.github.drarolor.schedule.scheduler;

import com.github.drarolor.schedule.Day;
import com.github.drarolor.schedule.Event;
import com.google.common.collect.Sets;

import java.time.LocalDate;
import java.time.Period;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Template method implementation
 */
public abstract class AbstractScheduler implements Scheduler {
    
    public static final int DAYS_IN_LEAP_YEAR = 366;
    public static final int DAYS_IN_LONGEST_MONTH = 31;
    
    /**
     * Grows for the life of the instance, so repeated schedule calls on one scheduler also return
     * the days of earlier calls.
     */
    private Set<Day> days = new HashSet<>();
    
    @Override
    public final  Set<Day> schedule(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate, Event event) {
        int repeats = calculateRepeats(inclusiveStartDate, exclusiveEndDate);
        for(int i = 0; i < repeats; i++) {
            LocalDate date = this.incrementDate(inclusiveStartDate, i);
            this.createDayForEvent(date, event);
        }
        return this.days();
    }

    protected abstract LocalDate incrementDate(LocalDate startDate, int i);

    protected abstract int calculateRepeats(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate);

    protected void createDayForEvent(LocalDate date, Event event) {
        Day day = new Day(date, Sets.newHashSet(event));
        days.add(day);
    }
    
    protected Set<Day> days() {
        return Collections.unmodifiableSet(days);
    }
    
    /**
     * Gives an upper bound for capping loops, counting months as 31 and years as 366 days: 1 year,
     * 2 months and 3 days gives 3 + 62 + 366 = 431. An end before the start gives a negative
     * bound, so the loops do not run.
     */
    protected int getApproximateDaysFromPeriod(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate) {
        Period period = Period.between(inclusiveStartDate, exclusiveEndDate);
        return period.getDays() + getDaysFromMonths(period) + getDaysFromYears(period);
    }

    private int getDaysFromYears(Period period) {
        return period.getYears() * DAYS_IN_LEAP_YEAR;
    }

    private int getDaysFromMonths(Period period) {
        return period.getMonths() * DAYS_IN_LONGEST_MONTH;
    }
    
}
