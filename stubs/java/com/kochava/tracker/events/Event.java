/*
 * Stand-in for the Kochava tracker SDK's Event (not served by Maven Central): builds a named event
 * and "sends" it to the log, as there is no tracker service here.
 */
package com.kochava.tracker.events;

import android.util.Log;

public final class Event {

    private final String eventType;
    private String name;

    private Event(String eventType) {
        this.eventType = eventType;
    }

    public static Event buildWithEventType(EventType type) {
        return new Event(type.eventName);
    }

    public Event setName(String name) {
        this.name = name;
        return this;
    }

    public void send() {
        Log.d("Kochava", "event " + eventType + " " + name);
    }
}
