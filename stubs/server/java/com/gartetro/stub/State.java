/* Part of the server stand-in (see StubServer): everything it keeps, in memory. */
package com.gartetro.stub;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class State {

    /** Users by id, as the app's PBUser JSON, plus a "password" member never sent out. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Session token to user id. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Free-form stores, one per group of routes (events, cards, …), keyed by the group's name. */
    public final Map<String, Object> groups = new HashMap<>();

    private int lastId = 0;

    public int nextId() {
        return ++lastId;
    }

    public String newKey() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    public JsonObject userForToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new session token for the user. */
    public String newToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The store of one group of routes, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T group(String name, java.util.function.Supplier<T> make) {
        return (T) groups.computeIfAbsent(name, k -> make.get());
    }
}
