/* Part of the server stand-in (see StubServer): one incoming call. */
package com.gartetro.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {

    public final StubServer server;
    public final State state;
    private final HttpExchange exchange;
    private final Map<String, String> params;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] rawBody;
    private JsonObject body;

    Call(StubServer server, HttpExchange exchange, Map<String, String> params, byte[] rawBody) {
        this.server = server;
        this.state = server.state;
        this.exchange = exchange;
        this.params = params;
        this.rawBody = rawBody;
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** A {name} segment of the route's path. */
    public String param(String name) {
        return params.get(name);
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] rawBody() {
        return rawBody;
    }

    /** The body as a JSON object (empty when there is none or it is not an object). */
    public JsonObject body() {
        if (body == null) {
            body = StubServer.parseObject(rawBody);
        }
        return body;
    }

    /** The user whose session token the Authorization header carries, or null. */
    public JsonObject userOrNull() {
        String auth = header("Authorization");
        String prefix = "Token token=";
        if (auth == null || !auth.startsWith(prefix)) {
            return null;
        }
        return state.userForToken(auth.substring(prefix.length()).trim());
    }

    /** The signed-in user; without a valid session the call ends with 401. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new Reply.Failure(Reply.error(401, "unauthorized"));
        }
        return user;
    }
}
