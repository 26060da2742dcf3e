/*
 * Maps each Repeat constant to a new scheduler of the matching kind, with YEARLY going to the
 * annual scheduler and NEVER to a single occurrence. A fresh instance per request keeps the days
 * of one scheduling run apart from those of another.
 */
package com.github.drarolor.schedule.scheduler;

import com.github.drarolor.schedule.Repeat;

/**
 * Factory for schedulers per demand.
 * It refers to {@link Repeat} enumerator in terms of which
 * scheduler will be chosen.
 */
public class DefaultSchedulerFactory implements SchedulerFactory<Repeat> {
    
    /**
     * Holds no state, so one shared instance can serve all callers.
     */
    private static final SchedulerFactory<Repeat> instance = new DefaultSchedulerFactory();
    
    public static SchedulerFactory<Repeat> get() {
        return instance;
    }

    @Override
    public Scheduler createScheduler(Repeat repeat) {
        Scheduler scheduler;
        // A null repeat makes this switch throw NullPointerException.
        switch (repeat) {
            case DAILY:
                scheduler = new DailyScheduler();
                break;
            case WEEKLY:
                scheduler = new WeeklyScheduler();
                break;
            case MONTHLY:
                scheduler = new MonthlyScheduler();
                break;
            case YEARLY:
                scheduler = new AnnuallyScheduler();
                break;
            case NEVER:
                scheduler = new NeverRepeatScheduler();
                break;
            default:
                throw new IllegalArgumentException("Unsupported Scheduler requested");
        }
        return scheduler;
    }

}
