package com.gartetro.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

/**
 * This class extends WebViewClient and handles the onPageStarted and onLoadResource methods. It clears the cache when a page starts,
 * runs the preamble script on every loaded resource and loads every URL in the same WebView, sending the given headers to the host
 * of the current page.
 */
public class PreambleWebClient extends WebViewClient {

    /**
     * Read once from assets and shared by all instances, including subclasses.
     */
    private static String PREAMBLE_STRING;
    private final Map<String, String> headers;
    private static final String PREAMBLE_PATH = "script/preamble.js";

    public PreambleWebClient(Map<String, String> headers) {
        this.headers = headers;
    }

    public PreambleWebClient() {
        this.headers = Collections.emptyMap();
    }

    /**
     * onPageStarted clears the WebView cache
     *
     * @param view The View
     * @param url The URL
     * @param favicon The favicon
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Passing true also deletes disk files. The cache belongs to the whole app, so every
        // WebView in it loses its cache on each page start.
        view.clearCache(true);
    }


    /**
     * onLoadResource runs the preamble script
     *
     * @param view The view
     * @param url The URL of the loaded resource
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        // Runs for every resource, not once per page, so the script is evaluated many times on one
        // page.
        view.evaluateJavascript(getPreambleString(), null);
    }

    private String getPreambleString() {
        if (PREAMBLE_STRING == null) {
            PREAMBLE_STRING = AssetReader.getStringFromAsset(PREAMBLE_PATH);
        }
        return PREAMBLE_STRING;
    }

    /**
     * Older callback. Both overloads go through loadWithHeaders and return true, so the app itself
     * makes every load in this WebView.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        loadWithHeaders(view, Uri.parse(url), url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        loadWithHeaders(view, request.getUrl(), request.getUrl().toString());
        return true;
    }

    /**
     * Headers are sent only when scheme and host match the current page, ignoring case; ports are
     * not compared. A first load, with no current URL, and a switch from https to http on the same
     * host both load without headers.
     */
    private void loadWithHeaders(WebView view, Uri target, String url) {
        String current = view.getUrl();
        Uri currentUri = current != null ? Uri.parse(current) : null;
        boolean sameOrigin = currentUri != null
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(currentUri.getHost())
                && target.getScheme() != null
                && target.getScheme().equalsIgnoreCase(currentUri.getScheme());
        if (sameOrigin) {
            view.loadUrl(url, headers);
        } else {
            view.loadUrl(url);
        }
    }
}
