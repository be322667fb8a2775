/*
 * Holds one analytics event: an id, a name, the screen it belongs to and an ID for the Facebook
 * SDK. The constructor requires all four, and each can be reassigned later; `@JvmField` exposes
 * `id` and `name` to Java as plain fields instead of getters and setters.
 */
package com.gartetro.app.analytics

class AppEvent {
    @JvmField
    var id: String
    @JvmField
    var name: String
    var screenName: String
    var fbSDKEventID: String // facebook sdk

    constructor(id: String, name: String, screenName: String, fbSDKEventID: String) {
        this.id = id
        this.name = name
        this.screenName = screenName
        this.fbSDKEventID = fbSDKEventID
    }
}
