/*
 * Shows the scheduling API end to end. Two tours are scheduled weekly through the fluent builder,
 * and Times Square days inside a date window are picked out with a predicate. The full day set is
 * then read for storage, and a second schedule holding one day is merged in. Every step works on
 * the schedule created first.
 */
package com.github.drarolor.schedule;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Month;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public class Example {

    public static void main(String[] args) {
        new Example().run();
    }

    private void run() {
        Schedule schedule = Schedule.createSchedule();

        Tour timesSquareTour = new Tour("Times Square", "$100");
        Tour centralParkTour = new Tour("Central Park", "$100");

        //Schedule Times Square for every week 
        schedule.scheduleEvent(timesSquareTour)
                .withDuration(Duration.ofHours(1))
                .withStartDate(LocalDate.of(2014, Month.DECEMBER, 20))
                .withStartTime(LocalTime.of(16, 0))
                .withEndDate(LocalDate.of(2015, Month.DECEMBER, 20))
                .repeat(Repeat.WEEKLY)
                .schedule();

        //Schedule Central Park for every week 
        schedule.scheduleEvent(centralParkTour)
                .withDuration(Duration.ofHours(1))
                .withStartDate(LocalDate.of(2014, Month.DECEMBER, 21))
                .withStartTime(LocalTime.of(16, 0))
                .withEndDate(LocalDate.of(2015, Month.DECEMBER, 21))
                .repeat(Repeat.WEEKLY)
                .schedule();

        //Find all Times Square tours for next period
        LocalDate startDate = LocalDate.of(2015, Month.JANUARY, 15);
        LocalDate endDate = LocalDate.of(2015, Month.AUGUST, 25);
        Predicate<Event> timesSquarePredicate = this::timesSquareTour;
        // Returns a new Schedule of the same Day objects that are dated in the window and hold at
        // least one Times Square event; such days keep all their other events too.
        Schedule timeSquareTours = schedule.findBetweenDatesAndFilter(startDate, endDate, timesSquarePredicate);
        
        //Total set of scheduled days in order to save it to the storage
        Set<Day> scheduledDays = schedule.getScheduledDays();

        //Imported schedule
        Schedule externalSchedule = Schedule.createSchedule();
        Day someDayFromStorage = new Day(LocalDate.now(), new HashSet<>()); //Storage mock
        externalSchedule.importDay(someDayFromStorage);
        // A day whose date already exists has its events added to that existing day; any other day
        // is added as the same Day object.
        schedule.importSchedule(externalSchedule);

    }

    private boolean timesSquareTour(Event event) {
        // Casts every event's data to Tour, so a schedule holding other data would throw
        // ClassCastException here.
        return ((Tour)event.getData()).getPlace().equals("Times Square");
    }

    //> Models
    public static class Tour {

        private final String place;
        private final String cost;

        public Tour(String place, String cost) {
            this.place = place;
            this.cost = cost;
        }

        public String getPlace() {
            return place;
        }

        public String getCost() {
            return cost;
        }

    }
    //< Models
}
