/*
 * Collects the settings for one event through chained setters. On schedule it checks them, builds
 * a single Event and asks a factory for the Scheduler matching the repeat value. It then merges
 * each Day the scheduler returns into the target schedule by date. Nothing reaches the schedule
 * before schedule is called, and the builder keeps its settings afterwards.
 */
package com.github.drarolor.schedule;

import com.github.drarolor.schedule.scheduler.DefaultSchedulerFactory;
import com.github.drarolor.schedule.scheduler.Scheduler;
import com.github.drarolor.schedule.scheduler.SchedulerFactory;
import com.google.common.base.Preconditions;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Set;

/**
 * Class for scheduling builder
 */
public class ScheduleImporter<R> {

    private final Schedule targetSchedule;
    private Object data;
    private LocalDate startDate;
    private LocalDate endDate;
    /**
     * Defaults to NEVER, so leaving out repeat places the event once, on the start date.
     */
    private Object repeatData = Repeat.NEVER;
    /**
     * Not part of the mandatory checks, but the Event constructor rejects a null duration.
     */
    private Duration duration;
    private LocalTime startTime;

    ScheduleImporter(Schedule targetSchedule) {
        this.targetSchedule = Preconditions.checkNotNull(targetSchedule, "Schedule mustn't be null");
    }
    
    ScheduleImporter withData(Object data) {
        this.data = data;
        return this;
    }
    
    public ScheduleImporter withStartDate(LocalDate startDate) {
        this.startDate = startDate;
        return this;
    }
    
    public ScheduleImporter withEndDate(LocalDate endDate) {
        this.endDate = endDate;
        return this;
    }
    
    public ScheduleImporter repeat(R repeat) {
        repeatData = repeat;
        return this;
    }
    
    public ScheduleImporter withDuration(Duration duration) {
        this.duration = duration;
        return this;
    }
    
    public ScheduleImporter withStartTime(LocalTime startTime) {
        this.startTime = startTime;
        return this;
    }
    
    /**
     * The default factory takes Repeat values, so a repeat of any other type fails with
     * ClassCastException when the scheduler is created.
     */
    public void schedule() {
        schedule((SchedulerFactory<R>) new DefaultSchedulerFactory());
    }
    
    public void schedule(SchedulerFactory<R> schedulerFactory) {
        throwIfMandatoryDataNotPresented();
        Event event = createEvent();
        Scheduler scheduler = createScheduler(schedulerFactory);
        Set<Day> scheduledDays = scheduler.schedule(startDate, endDate, event);
        // One Day comes back per occurrence; importDay merges each into an existing day with the
        // same date or adds it as is.
        scheduledDays.forEach(targetSchedule::importDay);
    }

    private void throwIfMandatoryDataNotPresented() {
        Preconditions.checkNotNull(data, "Data is mandatory");
        Preconditions.checkNotNull(startDate, "Start date is mandatory");
        Preconditions.checkNotNull(startTime, "Start time is mandatory");
        Preconditions.checkNotNull(endDate, "End time is mandatory");
        Preconditions.checkNotNull(repeatData, "Repeat data is mandatory");
    }
    
    private Scheduler createScheduler(SchedulerFactory<R> schedulerFactory) { 
        return schedulerFactory.createScheduler((R)repeatData);
    }

    private Event createEvent() {
        return new Event(startTime, duration, data);
    }

}
