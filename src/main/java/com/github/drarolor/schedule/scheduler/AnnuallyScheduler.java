package com.github.drarolor.schedule.scheduler;

import java.time.LocalDate;
import java.time.Period;

/**
 * Create events once every year
 */
public class AnnuallyScheduler extends AbstractScheduler {

    @Override
    protected int calculateRepeats(LocalDate inclusiveStartDate, LocalDate exclusiveEndDate) {
        // From 2014-12-20 to 2015-12-20 the last date equals the end, which is exclusive, so the
        // result is 1; an end of 2015-12-21 gives 2.
        Period period = Period.between(inclusiveStartDate, exclusiveEndDate);
        int years = period.getYears();
        // count the last occurrence when it still falls before the end date
        return inclusiveStartDate.plusYears(years).isBefore(exclusiveEndDate) ? years + 1 : years;
    }

    @Override
    protected LocalDate incrementDate(LocalDate startDate, int i) {
        return startDate.plusYears(i);
    }

}
