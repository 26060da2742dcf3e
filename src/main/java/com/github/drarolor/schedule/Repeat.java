package com.github.drarolor.schedule;

/**
 * Enumeration for repeat event. 
 */
public enum Repeat {
    
    /**
     * DefaultSchedulerFactory maps each constant to a scheduler; NEVER is the builder default.
     */
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
    NEVER

}
