/*
 * Sends a WebView's JavaScript console output to Logcat: errors at error level and every other
 * level at debug.
 */
package com.gartetro.utils;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class LoggingWebChromeClient extends WebChromeClient {

    private static final String TAG = "Chrome Console";

    private final String instanceTag;

    public LoggingWebChromeClient(String instanceTag) {
        // With instanceTag "Checkout" the tag becomes "Checkout Chrome Console", so output from
        // several WebViews can be told apart.
        this.instanceTag = instanceTag + " " + TAG;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            Log.e(instanceTag, consoleMessage.message());
        } else {
            Log.d(instanceTag, consoleMessage.message());
        }
        // Returning true marks the message as handled, so the WebView does not log it itself as
        // well.
        return true;
    }
}
