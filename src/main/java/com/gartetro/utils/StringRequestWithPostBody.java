/*
 * Volley string request that sends a JSON object as its UTF-8 body, labeled with the matching
 * content type; the reply is handed to the listener as a String.
 */
package com.gartetro.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A StringRequest that sends a JSON body: the reply is read as text.
 */
public class StringRequestWithPostBody extends StringRequest {

    private final JSONObject body;

    public StringRequestWithPostBody(int method, String url, JSONObject body,
                                     Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // With a null body no bytes are sent.
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
