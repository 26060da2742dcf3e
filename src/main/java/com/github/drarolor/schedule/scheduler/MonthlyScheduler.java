/*
 * Places the event once a month, each date being the start date plus i months, until before the
 * exclusive end.
 */
package com.github.drarolor.schedule.scheduler;

import java.time.LocalDate;

/**
 * Create events once every month
 */
public class MonthlyScheduler extends AbstractScheduler {

    @Override
    protected int calculateRepeats(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate) {
        int days = getApproximateDaysFromPeriod(inclusiveStartDate, exclusiveEndDate);
        LocalDate currentDate = LocalDate.from(inclusiveStartDate);
        int repeats = 0;
        for(int i = 0; i < days && currentDate.isBefore(exclusiveEndDate); i++) { 
            // Each date is counted from the start, not from the previous date: from Jan 31 the
            // steps are Feb 28 in a non-leap year, then Mar 31 rather than Mar 28.
            currentDate = inclusiveStartDate.plusMonths(i + 1);
            repeats++;
        }
        return repeats;
    }

    @Override
    protected LocalDate incrementDate(LocalDate startDate, int i) {
        return startDate.plusMonths(i);
    }

}
