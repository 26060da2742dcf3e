/*
 * Turns an event and a start-inclusive, end-exclusive date range into the set of Days it occurs
 * on.
 */
package com.github.drarolor.schedule.scheduler;

import com.github.drarolor.schedule.Day;
import com.github.drarolor.schedule.Event;

import java.time.LocalDate;
import java.util.Set;

/**
 * Interface for date repetition scheduling 
 */
public interface Scheduler {
    
    public Set<Day> schedule(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate, Event event);

}
