package com.github.drarolor.schedule.scheduler;

import java.time.LocalDate;

/**
 * This scheduler should be used for schedule event that only occurs one time.
 */
public class NeverRepeatScheduler extends AbstractScheduler {

    public static final int ONCE = 1;

    @Override
    protected int calculateRepeats(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate) {
        // The end date is ignored; there is one day at the start date, even when the end is
        // earlier.
        return ONCE;
    }

    @Override
    protected LocalDate incrementDate(LocalDate startDate, int i) {
        return startDate;
    }

}
