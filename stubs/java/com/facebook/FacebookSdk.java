/*
 * Stand-in for the Facebook SDK (facebook-core), which needs Facebook's servers: a plain stand-in
 * that lets the app's code run. Login is the phone's own account chooser for Facebook accounts
 * (see login/LoginManager). Only the members the app calls, and isInitialized, which LoginManager
 * checks as the SDK does.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static boolean initialized;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
