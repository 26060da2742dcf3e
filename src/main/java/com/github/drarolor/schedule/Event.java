package com.github.drarolor.schedule;

import com.google.common.base.Preconditions;

import java.time.Duration;
import java.time.LocalTime;

/**
 * Class that represents some real event. This class stores all time
 * required information except date about Event such as start time,
 * duration and attached data
 */
public class Event {

    private final LocalTime startTime;
    private final Duration duration;
    private final Object data;

    /**
     * All three parts are required; null throws NullPointerException. The date is held by the
     * owning Day. Event has no equals, so sets of events compare by identity.
     */
    public Event(LocalTime startTime, Duration duration, Object data) {
        this.startTime = Preconditions.checkNotNull(startTime, "Start time mustn't be null");
        this.duration = Preconditions.checkNotNull(duration, "Duration mustn't be null");
        this.data = Preconditions.checkNotNull(data, "Data mustn't be null");
    }
    
    public LocalTime getStartTime() {
        return startTime;
    }
    
    public Duration getDuration() {
        return duration;
    }
    
    public Object getData() {
        return data;
    }

}
