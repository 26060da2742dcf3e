/*
 * Places the event on every day from the start date up to, but not including, the end date.
 */
package com.github.drarolor.schedule.scheduler;

import java.time.LocalDate;

/**
 * Create events for every day of the selected period
 */
public class DailyScheduler extends AbstractScheduler {

    @Override
    protected int calculateRepeats(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate) {
        int days = getApproximateDaysFromPeriod(inclusiveStartDate, exclusiveEndDate);
        LocalDate currentDate = LocalDate.from(inclusiveStartDate);
        int repeats = 0;
        // Counts dates until the end is reached: 2015-01-01 to 2015-01-04 gives 3 repeats, one
        // each for the 1st, 2nd and 3rd.
        for(int i = 0; i < days && currentDate.isBefore(exclusiveEndDate); i++) { 
            currentDate = currentDate.plusDays(1);
            repeats++;
        }
        return repeats;
    }

    @Override
    protected LocalDate incrementDate(LocalDate startDate, int i) {
        return startDate.plusDays(i);
    }

}
