/*
 * Creates a new EventManager from the given context each call, without caching.
 */
package com.gartetro.app;

import android.content.Context;

import com.gartetro.models.EventManager;

class EventManagerProvider {
    public static EventManager buildNew(Context appContext) {
        return new EventManager(appContext);
    }
}
