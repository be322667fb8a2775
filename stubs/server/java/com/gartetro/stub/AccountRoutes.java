/*
 * Part of the server stand-in (see StubServer): accounts. E-mail sign-in and sign-up, trial users,
 * the user record, password, push devices, account deletion, membership and store subscriptions.
 * Google and Facebook sign-in: a token of the sign-in stand-ins (stubs/java) names its account's
 * e-mail, as Google or Facebook would tell the real server; any other token can't be verified here.
 * A user is made non-member, and nothing here makes one a member: a store purchase is kept but
 * can't be verified, so it leaves the membership as it was.
 */
package com.gartetro.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {

    /** What this group keeps besides State.users: push device tokens and store subscriptions by user id. */
    static final class Accounts {
        final Map<Integer, Set<String>> devices = new HashMap<>();
        final Map<Integer, List<JsonObject>> subscriptions = new HashMap<>();
    }

    private AccountRoutes() {
    }

    static Accounts accounts(State state) {
        return state.group("accounts", Accounts::new);
    }

    static void register(StubServer server) {
        server.route("POST", "session", AccountRoutes::signIn);
        server.route("POST", "session/signup", AccountRoutes::signUp);
        server.route("POST", "session/create_trial", c -> {
            JsonObject user = newUser(c.state);
            user.addProperty("trial", true);
            return signedIn(c.state, user);
        });
        server.route("POST", "session/forgot_password", AccountRoutes::forgotPassword);
        server.route("GET", "session/check_validity", c -> {
            c.user();
            return Reply.text("valid");
        });
        server.route("POST", "session/google", c -> tokenSession(c, "Google"));
        server.route("POST", "session/facebook", c -> tokenSession(c, "Facebook"));
        server.route("GET", "user", c -> Reply.json(publicUser(c.user())));
        server.route("PUT", "user", AccountRoutes::updateUser);
        server.route("PUT", "user/password", c -> {
            JsonObject user = c.user();
            JsonObject fields = object(c.body(), "user");
            Map<String, List<String>> errors = new HashMap<>();
            checkPassword(fields, errors);
            if (!errors.isEmpty()) {
                return Reply.json(422, errors);
            }
            user.addProperty("password", string(fields, "password"));
            return Reply.json(publicUser(user));
        });
        server.route("POST", "user/register_device", c -> {
            int id = c.user().get("id").getAsInt();
            String token = required(c.body(), "device_token");
            accounts(c.state).devices.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(token);
            return Reply.text("registered");
        });
        server.route("POST", "user/unregister_device", c -> {
            int id = c.user().get("id").getAsInt();
            String token = required(c.body(), "device_token");
            Set<String> devices = accounts(c.state).devices.get(id);
            if (devices == null || !devices.remove(token)) {
                throw Reply.fail(404, "device not registered");
            }
            return Reply.text("unregistered");
        });
        server.route("POST", "user/request_account_deletion", c -> {
            int id = c.user().get("id").getAsInt();
            c.state.users.remove(id);
            c.state.tokens.values().removeIf(userId -> userId == id);
            accounts(c.state).devices.remove(id);
            accounts(c.state).subscriptions.remove(id);
            return Reply.text("account deleted");
        });
        server.route("GET", "membership", c -> {
            JsonObject user = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("level", user.has("membership_level") ? user.get("membership_level").getAsString() : "standard");
            o.add("subscription_type", user.get("membership_periodicity"));
            return Reply.json(o);
        });
        server.route("POST", "android/subscriptions", c -> {
            int id = c.user().get("id").getAsInt();
            JsonObject subscription = new JsonObject();
            subscription.addProperty("subscription_id", required(c.body(), "subscription_id"));
            subscription.addProperty("token", required(c.body(), "token"));
            subscription.addProperty("verified", false);
            accounts(c.state).subscriptions.computeIfAbsent(id, k -> new ArrayList<>()).add(subscription);
            return Reply.json(subscription);
        });
    }

    /** A user record in the shape of the app's PBUser, non-member, with no e-mail or password yet. */
    private static JsonObject newUser(State state) {
        JsonObject user = new JsonObject();
        int id = state.nextId();
        user.addProperty("id", id);
        user.addProperty("trial", false);
        user.addProperty("fb_uid", "");
        user.addProperty("email", "");
        user.addProperty("firstname", "");
        user.addProperty("lastname", "");
        user.addProperty("time_zone", "Eastern Time (US & Canada)");
        user.addProperty("birthday", "");
        user.addProperty("membership_level", "standard");
        state.users.put(id, user);
        return user;
    }

    /** The user as sent out: without the password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    /** A new session for the user: PBAPIAuthenticationResponse {token, user}. */
    private static Reply signedIn(State state, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("token", state.newToken(user.get("id").getAsInt()));
        o.add("user", publicUser(user));
        return Reply.json(o);
    }

    private static JsonObject object(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String required(JsonObject o, String key) {
        String value = string(o, key);
        if (value.isEmpty()) {
            throw Reply.fail(422, key + " is required");
        }
        return value;
    }

    /** The non-trial user with this e-mail (any case), or null. */
    private static JsonObject userByEmail(State state, String email) {
        for (JsonObject user : state.users.values()) {
            if (!user.get("trial").getAsBoolean() && user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static void error(Map<String, List<String>> errors, String field, String message) {
        errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
    }

    private static void checkPassword(JsonObject fields, Map<String, List<String>> errors) {
        if (string(fields, "password").isEmpty()) {
            error(errors, "password", "can't be blank");
        } else if (!string(fields, "password").equals(string(fields, "password_confirmation"))) {
            error(errors, "password_confirmation", "doesn't match Password");
        }
    }

    /** An e-mail change or sign-up: blank, malformed or taken by another user is a field error. */
    private static void checkEmail(State state, String email, JsonObject self, Map<String, List<String>> errors) {
        JsonObject owner = userByEmail(state, email);
        if (email.isEmpty()) {
            error(errors, "email", "can't be blank");
        } else if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            error(errors, "email", "is invalid");
        } else if (owner != null && owner != self) {
            error(errors, "email", "has already been taken");
        }
    }

    private static Reply signIn(Call call) {
        JsonObject fields = object(call.body(), "user");
        JsonObject user = userByEmail(call.state, string(fields, "email"));
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(string(fields, "password"))) {
            return Reply.error(401, "Invalid email or password.");
        }
        return signedIn(call.state, user);
    }

    /** Makes the account; a trial user who signs up keeps its record (and what it made) and stops being a trial. */
    private static Reply signUp(Call call) {
        JsonObject fields = object(call.body(), "user");
        Map<String, List<String>> errors = new HashMap<>();
        for (String field : new String[]{"firstname", "lastname"}) {
            if (string(fields, field).isEmpty()) {
                error(errors, field, "can't be blank");
            }
        }
        checkEmail(call.state, string(fields, "email"), null, errors);
        checkPassword(fields, errors);
        if (!errors.isEmpty()) {
            return Reply.json(422, errors);
        }
        JsonObject current = call.userOrNull();
        JsonObject user = current != null && current.get("trial").getAsBoolean() ? current : newUser(call.state);
        user.addProperty("trial", false);
        for (String field : new String[]{"email", "firstname", "lastname", "password"}) {
            user.addProperty(field, string(fields, field));
        }
        return signedIn(call.state, user);
    }

    /**
     * Sign-in and sign-up with a Google or Facebook token, one call for both (the app sends the
     * same request): the user with the token's e-mail signs in; with none, one is made.
     */
    private static Reply tokenSession(Call call, String service) {
        String token = string(call.body(), "access_token");
        String issued = "stand-in-" + service.toLowerCase() + ":";
        if (!token.startsWith(issued)) {
            return Reply.error(401, "the " + service + " access token could not be verified");
        }
        String email = token.substring(issued.length());
        JsonObject user = userByEmail(call.state, email);
        if (user == null) {
            user = newUser(call.state);
            user.addProperty("email", email);
        }
        return signedIn(call.state, user);
    }

    private static Reply forgotPassword(Call call) {
        String email = required(call.body(), "email");
        if (userByEmail(call.state, email) == null) {
            throw Reply.fail(404, "No account uses " + email);
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "Instructions to reset your password were sent to " + email + ".");
        return Reply.json(o);
    }

    /**
     * Takes the fields a user may change (names, e-mail, time zone, birthday, notification
     * switches) from the app's Gson form of PBUser; id, trial and membership stay the server's.
     */
    private static Reply updateUser(Call call) {
        JsonObject user = call.user();
        JsonObject fields = object(call.body(), "user");
        Map<String, List<String>> errors = new HashMap<>();
        if (fields.has("email")) {
            checkEmail(call.state, string(fields, "email"), user, errors);
        }
        if (!errors.isEmpty()) {
            return Reply.json(422, errors);
        }
        for (Map.Entry<String, JsonElement> m : fields.entrySet()) {
            String key = m.getKey();
            JsonElement value = m.getValue();
            if (key.equals("time_zone")) {
                // Gson writes a PBTimeZone as {"time_zone": name}.
                user.add(key, value.isJsonObject() ? value.getAsJsonObject().get("time_zone") : value);
            } else if (key.equals("birthday")) {
                // Gson writes dates as yyyy/MM/dd; the app reads yyyy-MM-dd.
                user.addProperty(key, string(fields, key).replace('/', '-'));
            } else if (key.equals("firstname") || key.equals("lastname") || key.equals("email")) {
                user.addProperty(key, string(fields, key));
            } else if (key.startsWith("notification_") && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                user.add(key, value);
            }
        }
        return Reply.json(publicUser(user));
    }
}
