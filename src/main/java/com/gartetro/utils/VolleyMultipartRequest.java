/*
 * Volley request that builds a multipart/form-data body from getByteData. getBody writes one part
 * per map entry between boundary lines and ends with the closing boundary, while
 * getBodyContentType announces the same boundary. Subclasses override getByteData; this class
 * returns null there, giving a body of just the closing line. The response is not parsed and
 * reaches the listener as the raw NetworkResponse.
 */
package com.gartetro.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data request: subclasses hand in the file parts through getByteData(), and the
 * raw NetworkResponse goes to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Fixed when the request is built, so the content type header and every line getBody writes
     * share one value.
     */
    private final String boundary = "gartetro-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The file parts, by form field name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<String, DataPart> parts = getByteData();
        if (parts != null) {
            // Map order decides part order. Each part is its headers, a blank line, the raw bytes
            // and a CRLF, e.g. "--gartetro-<millis>" followed by the Content-Disposition line.
            for (Map.Entry<String, DataPart> part : parts.entrySet()) {
                DataPart data = part.getValue();
                write(out, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + data.fileName + "\"\r\n"
                        + "Content-Type: " + data.type + "\r\n\r\n");
                // content is written as is, without encoding; a null content throws
                // NullPointerException.
                out.write(data.content, 0, data.content.length);
                write(out, "\r\n");
            }
        }
        // Closing delimiter: the boundary with two trailing dashes.
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The cache entry comes from the response headers; the body is left for the listener to
        // read.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** One file part of the body. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
