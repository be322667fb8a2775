/* Part of the server stand-in (see StubServer): one answer. */
package com.gartetro.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public final class Reply {

    /** Thrown by a handler to end the call with the given reply. */
    public static final class Failure extends RuntimeException {
        public final Reply reply;

        public Failure(Reply reply) {
            super("status " + reply.status);
            this.reply = reply;
        }
    }

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the value as JSON (a JsonElement as it is, anything else through Gson). */
    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        String text = value instanceof JsonElement ? value.toString() : StubServer.GSON.toJson(value);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** An error status with {"error": message}. */
    public static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return json(status, o);
    }

    /** Ends the call now with the given error (for use deep inside a handler). */
    public static Failure fail(int status, String message) {
        return new Failure(error(status, message));
    }
}
