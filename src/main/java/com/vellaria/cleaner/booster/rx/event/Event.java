/*
 * Carries an integer event id; of is shorthand for the constructor, and EVENT_NONE is zero.
 */
package com.vellaria.cleaner.booster.rx.event;

public class Event {

    public static final int EVENT_NONE = 0;

    public int event;

    public Event(int event) {
        this.event = event;
    }

    public static Event of(int eventId) {
        return new Event(eventId);
    }
}
