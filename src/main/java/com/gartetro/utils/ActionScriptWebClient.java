package com.gartetro.utils;

import android.webkit.WebView;

import java.util.Map;

/**
 * This class extends PreambleWebClient and overrides the onLoadResource method. After the preamble has run, it also runs the action script
 * on every loaded resource.
 */

public class ActionScriptWebClient extends PreambleWebClient {

    /**
     * Read from assets on first use and shared by every instance; a null result leaves it null, so
     * the read is tried again on the next call.
     */
    private static String ACTION_STRING;
    private static final String ACTION_PATH = "script/action_script.js";

    public ActionScriptWebClient(Map<String, String> headers){
        super(headers);
    }

    private String getActionString() {
        if (ACTION_STRING == null) {
            ACTION_STRING = AssetReader.getStringFromAsset(ACTION_PATH);
        }
        return ACTION_STRING;
    }


    /**
     * onLoadResource runs the preamble and then the action script
     *
     * @param view The view
     * @param url The URL of the loaded resource
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        // Order matters: the preamble is evaluated before the action script for each loaded
        // resource.
        super.onLoadResource(view, url);
        view.evaluateJavascript(getActionString(), null);
    }
}
