/*
 * Holds one calendar date and the events on it. The set passed in is kept as given and later grown
 * by addEvent and importDay, so it must be mutable. Readers only see it through an unmodifiable
 * view.
 */
package com.github.drarolor.schedule;

import com.google.common.base.Preconditions;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Set;

/**
 * Class that represents day with events that belongs to this day
 */
public class Day {

    private final LocalDate date;
    private final Set<Event> events;

    public Day(LocalDate date, Set<Event> events) {
        this.date = Preconditions.checkNotNull(date, "Date mustn't be null");
        this.events = Preconditions.checkNotNull(events, "Event list mustn't be null");
    }

    public LocalDate getDate() {
        return date;
    }

    public Set<Event> getEvents() {
        return Collections.unmodifiableSet(events);
    }

    public void addEvent(Event event) {
        Preconditions.checkNotNull(event);
        this.events.add(event);
    }

    public void importDay(Day day) {
        Preconditions.checkNotNull(day);
        this.events.addAll(day.getEvents());
    }

    /**
     * Neither Event nor Day overrides equals, so removal and lookup match only the same Event
     * instance.
     */
    public boolean removeEvent(Event event) {
        Preconditions.checkNotNull(event);
        return this.events.remove(event);
    }

    public boolean containsEvent(Event event) {
        return this.events.contains(event);
    }

}
