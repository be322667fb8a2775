/*
 * Stand-in for the Kochava tracker SDK's EventType (not served by Maven Central): only the
 * members the app calls. There is no tracker service here.
 */
package com.kochava.tracker.events;

public enum EventType {
    PURCHASE("Purchase");

    final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }
}
