/*
 * Turns string messages posted from a WebView page, through the @JavascriptInterface method
 * postMessage, into ActionInterface calls. The JSON is parsed with Gson into an ActionEvent whose
 * action type performs itself on the interface with the event's path and token. Malformed JSON, a
 * null event, or one missing data or action type is handed to onUnimplementedAction raw.
 */
package com.gartetro.app.upgrade;

import android.webkit.JavascriptInterface;

import com.google.gson.JsonSyntaxException;
import com.gartetro.models.web.ActionEvent;
import com.gartetro.utils.gson.GsonInstance;

public class ActionJSReceiver {

    private final ActionInterface actionInterface;

    public ActionJSReceiver(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            ActionEvent event = GsonInstance.standard().fromJson(message, ActionEvent.class);
            if (event == null || event.data == null || event.data.actionType == null) {
                actionInterface.onUnimplementedAction(message);
                return;
            }
            event.data.actionType.perform(actionInterface, event.data.path, event.data.token);
        } catch (JsonSyntaxException e) {
            actionInterface.onUnimplementedAction(message);
        }
    }
}
