package com.github.drarolor.schedule.scheduler;

/**
 * Interface for factory that creates {@link Scheduler} per demand.
 */
public interface SchedulerFactory<R> {
    
    /**
     * R is the repeat descriptor; DefaultSchedulerFactory uses Repeat.
     */
    Scheduler createScheduler(R repeat);
    
}
