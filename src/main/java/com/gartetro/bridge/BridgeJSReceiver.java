/*
 * Entry point for page JavaScript: postMessage hands each raw message string to BridgeMessageType,
 * which parses it and calls the matching method on the incoming interface.
 */
package com.gartetro.bridge;

import android.webkit.JavascriptInterface;

import com.gartetro.bridge.interfaces.BridgeIncomingInterface;

public class BridgeJSReceiver {

    private final BridgeIncomingInterface incomingInterface;

    public BridgeJSReceiver(BridgeIncomingInterface incomingInterface) {
        this.incomingInterface = incomingInterface;
    }

    /**
     * Callable from page JavaScript once this object is added to a WebView; such calls run on a
     * background thread, not the UI thread.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        BridgeMessageType.executeMessage(message, incomingInterface);
    }

}
