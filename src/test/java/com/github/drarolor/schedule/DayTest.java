/*
 * Checks that a Day adds, finds and removes its own events, and that importing another Day of the
 * same date leaves it with the imported events.
 */
package com.github.drarolor.schedule;

import com.google.common.collect.Sets;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A day's own events.
 */
public class DayTest {

    @Test
    public void addsFindsRemovesAndImportsEvents() {
        Event tour = new Event(LocalTime.NOON, Duration.ofHours(1), "tour");
        Event lesson = new Event(LocalTime.NOON, Duration.ofHours(1), "lesson");
        Day day = new Day(LocalDate.parse("2015-01-15"), new HashSet<>());

        day.addEvent(tour);
        assertTrue(day.containsEvent(tour));
        assertTrue(day.removeEvent(tour));
        // A second removal of the same event returns false, and afterwards the day no longer
        // contains it.
        assertFalse(day.removeEvent(tour));
        assertFalse(day.containsEvent(tour));

        // The day is empty after the removal, so after the import its events must equal exactly
        // the imported day's set.
        day.importDay(new Day(LocalDate.parse("2015-01-15"), Sets.newHashSet(lesson)));
        assertEquals(Sets.newHashSet(lesson), day.getEvents());
    }

}
