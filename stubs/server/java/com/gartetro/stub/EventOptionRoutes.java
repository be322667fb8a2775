/*
 * Part of the server stand-in (see StubServer): an event's options. Settings (kept in the event
 * JSON), gift registries, co-hosts, the fund, polls, the potluck, the message board, private
 * message threads and announcements.
 */
package com.gartetro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class EventOptionRoutes {

    /** What one event keeps here, beyond what its JSON holds. */
    static final class Options {
        final List<JsonObject> registries = new ArrayList<>();
        final List<JsonObject> coHosts = new ArrayList<>();
        final List<JsonObject> polls = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        final List<JsonObject> threads = new ArrayList<>();
        final List<JsonObject> announcements = new ArrayList<>();
        JsonObject fund;
        /** The potluck (PBPotluck JSON), null while the event has none. */
        JsonObject potluck;
    }

    /** PBEventSettings members; the event JSON holds them. */
    private static final String[] SETTINGS = {"guest_list_show_yes", "guest_list_show_no",
        "guest_list_show_undecided", "guest_list_show_whos_invited", "allow_invitees_guests",
        "invitees_guests_limit", "automatic_reminder_enabled", "automatic_reminder_days_before_event",
        "automatic_reminder_send_for_yes", "automatic_reminder_send_for_no_response", "email_subject",
        "email_body", "message_board_enabled", "show_message_board_to_yes", "show_message_board_to_no",
        "show_message_board_to_later", "rsvp_yes_title", "rsvp_no_title", "rsvp_undecided_title",
        "allow_guests_to_forward", "age_groups_enabled", "guest_list_cap", "has_active_fund",
        "potluck_enabled", "is_recurring", "polling_enabled", "has_co_hosts", "allow_messaging",
        "has_gift_registries"};
    /** Settings that the event JSON (PBEvent.fromJSONObject) names otherwise. */
    private static final Map<String, String> EVENT_NAMES = Map.of(
        "message_board_enabled", "show_message_board_enabled",
        "show_message_board_to_yes", "message_board_to_yes",
        "show_message_board_to_no", "message_board_to_no",
        "show_message_board_to_later", "message_board_to_later",
        "automatic_reminder_send_for_no_response", "automatic_reminder_send_for_no");
    private static final List<String> RSVP_GROUPS = List.of("all_guests", "yes_rsvp", "no_rsvp", "undecided");

    private EventOptionRoutes() {
    }

    private static JsonObject event(Call c) {
        return EventRoutes.event(c, c.param("key"));
    }

    private static String keyOf(JsonObject event) {
        return str(event, "key");
    }

    private static Options options(Call c, JsonObject event) {
        Map<String, Options> all = c.state.group("options", HashMap::new);
        return all.computeIfAbsent(keyOf(event), k -> new Options());
    }

    private static Options options(Call c) {
        return options(c, event(c));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject wrap(String name, List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.add(name, array(list));
        return o;
    }

    /** The member of the list whose "id" reads as the given text; 404 otherwise. */
    private static JsonObject byId(Iterable<JsonElement> list, String id, String what) {
        for (JsonElement e : list) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.fail(404, what + " not found");
    }

    private static JsonObject byId(List<JsonObject> list, String id, String what) {
        return byId(array(list), id, what);
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** Co-hosts and polls are for premium and platinum members, as the app shows. */
    private static void requireMember(Call c) {
        String level = str(c.user(), "membership_level");
        if (!"premium".equals(level) && !"platinum".equals(level)) {
            throw Reply.fail(403, "a membership is needed");
        }
    }

    private static String userName(JsonObject user) {
        String name = ((str(user, "firstname") == null ? "" : str(user, "firstname")) + " "
            + (str(user, "lastname") == null ? "" : str(user, "lastname"))).trim();
        return name.isEmpty() ? str(user, "email") : name;
    }

    /** The event's settings; whether it has registries, co-hosts and polls follows from what it holds. */
    private static JsonObject settings(Call c, JsonObject event) {
        JsonObject s = new JsonObject();
        for (String name : SETTINGS) {
            JsonElement v = event.has(name) ? event.get(name) : event.get(EVENT_NAMES.getOrDefault(name, name));
            if (v != null && !v.isJsonNull()) {
                s.add(name, v);
            }
        }
        if (!s.has("allow_messaging")) {
            s.addProperty("allow_messaging", true);
        }
        if (!s.has("invitees_guests_limit")) {
            s.addProperty("invitees_guests_limit", 0);
        }
        // Until the host writes their own, guests get the app's default e-mail for the event.
        boolean saveTheDate = "true".equals(str(event, "save_the_date"));
        if (!s.has("email_subject")) {
            s.addProperty("email_subject", (saveTheDate ? "Gartetro Save the Date: " : "Gartetro Invitation: ") + str(event, "title"));
        }
        if (!s.has("email_body")) {
            s.addProperty("email_body", saveTheDate ? "Save the Date! Please click on the Save the Date to see more details."
                : "You're invited! Please click on the invitation to see more details and to RSVP.");
        }
        Options o = options(c, event);
        s.addProperty("has_gift_registries", !o.registries.isEmpty());
        s.addProperty("has_co_hosts", !o.coHosts.isEmpty());
        s.addProperty("polling_enabled", !o.polls.isEmpty());
        return s;
    }

    private static void setSetting(JsonObject event, String name, JsonElement value) {
        for (String n : new String[] {name, EVENT_NAMES.get(name)}) {
            if (n == null) {
                continue;
            }
            if (value == null || value.isJsonNull()) {
                event.remove(n);
            } else {
                event.add(n, value);
            }
        }
    }

    /** Poll questions as the app reads them; with results, each answer names the guests who chose it. */
    private static JsonObject polls(Call c, JsonObject event, boolean results) {
        JsonArray out = new JsonArray();
        for (JsonObject q : options(c, event).polls) {
            JsonObject copy = q.deepCopy();
            if (results) {
                for (JsonElement a : arr(copy, "poll_answers_attributes")) {
                    JsonArray keys = new JsonArray();
                    for (JsonObject invite : EventRoutes.invites(c, keyOf(event))) {
                        for (JsonElement chosen : arr(invite, "poll_answer_ids")) {
                            if (chosen.getAsString().equals(str(a.getAsJsonObject(), "id"))) {
                                keys.add(str(invite, "key"));
                            }
                        }
                    }
                    a.getAsJsonObject().add("invite_keys", keys);
                }
            }
            out.add(copy);
        }
        JsonObject o = new JsonObject();
        o.add("poll_questions", out);
        return o;
    }

    /** The app reads an event's poll questions and potluck from the event too. */
    private static void mirror(Call c, JsonObject event) {
        Options o = options(c, event);
        event.add("poll_questions_attributes", array(o.polls).deepCopy());
        if (o.potluck == null) {
            event.remove("potluck_attributes");
        } else {
            JsonObject p = new JsonObject();
            for (String n : new String[] {"id", "message", "guests_can_add_items"}) {
                p.add(n, o.potluck.get(n));
            }
            event.add("potluck_attributes", p);
        }
    }

    private static JsonObject potluck(Call c) {
        JsonObject p = options(c).potluck;
        if (p == null) {
            throw Reply.fail(404, "the event has no potluck");
        }
        return p;
    }

    private static JsonObject category(Call c) {
        return byId(arr(potluck(c), "potluck_categories"), c.param("cat"), "category");
    }

    private static JsonObject thread(Call c) {
        for (JsonObject t : options(c).threads) {
            if (c.param("tid").equals(str(t, "key"))) {
                return t;
            }
        }
        throw Reply.fail(404, "thread not found");
    }

    private static Reply addMessage(Call c, JsonObject thread, String text) {
        if (blank(text)) {
            throw Reply.fail(422, "text can't be blank");
        }
        JsonObject user = c.user();
        JsonObject m = new JsonObject();
        m.addProperty("message_id", c.state.nextId());
        m.addProperty("text", text);
        m.addProperty("sender_name", userName(user));
        m.addProperty("sender_type", "User");
        m.add("sender_id", user.get("id"));
        m.addProperty("created_at", now());
        m.addProperty("sent_at", str(m, "created_at"));
        thread.getAsJsonArray("messages").add(m);
        thread.add("last_message", m);
        return Reply.json(thread);
    }

    /** Creates (POST) or updates (PUT) the event's fund. */
    private static Reply saveFund(Call c, boolean create) {
        JsonObject event = event(c);
        Options o = options(c, event);
        if (create == (o.fund != null)) {
            throw Reply.fail(create ? 422 : 404, create ? "the event already has a fund" : "the event has no fund");
        }
        JsonObject fund = create ? new JsonObject() : o.fund.deepCopy();
        if (create) {
            fund.addProperty("id", c.state.nextId());
        }
        for (Map.Entry<String, JsonElement> e : obj(c.body(), "event_fund").entrySet()) {
            if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) {
                fund.add(e.getKey(), e.getValue());
            }
        }
        if (!isEmail(str(fund, "account")) || blank(str(fund, "description"))) {
            throw Reply.fail(422, "a valid account email and a description are needed");
        }
        o.fund = fund;
        setSetting(event, "has_active_fund", new JsonPrimitive("true".equals(str(fund, "active"))));
        return Reply.json(fund);
    }

    static void register(StubServer server) {
        // Settings
        server.route("GET", "events/{key}/settings", c -> Reply.json(settings(c, event(c))));
        server.route("PUT", "events/{key}/settings", c -> {
            JsonObject event = event(c);
            JsonObject body = obj(c.body(), "event");
            for (String name : SETTINGS) {
                if (body.has(name)) {
                    setSetting(event, name, body.get(name));
                }
            }
            return Reply.json(settings(c, event));
        });

        // Gift registries
        server.route("GET", "events/{key}/settings/gift_registries", c -> Reply.json(wrap("gift_registries", options(c).registries)));
        server.route("POST", "events/{key}/settings/gift_registries", c -> {
            Options o = options(c);
            String url = str(obj(c.body(), "gift_registry"), "url");
            URI uri;
            try {
                uri = new URI(url == null ? "" : url.trim());
            } catch (Exception e) {
                throw Reply.fail(422, "url is not valid");
            }
            if (uri.getHost() == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
                throw Reply.fail(422, "url is not valid");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", c.state.nextId());
            r.addProperty("type", uri.getHost().replaceFirst("^www\\.", ""));
            r.addProperty("url", uri.toString());
            o.registries.add(r);
            return Reply.json(wrap("gift_registries", o.registries));
        });
        server.route("DELETE", "events/{key}/settings/gift_registries/destroy_all", c -> {
            options(c).registries.clear();
            return Reply.json(new JsonObject());
        });
        server.route("DELETE", "events/{key}/settings/gift_registries/{id}", c -> {
            Options o = options(c);
            JsonObject r = byId(o.registries, c.param("id"), "registry");
            o.registries.remove(r);
            return Reply.json(r);
        });

        // Co-hosts: a signed-up user is a "User" co-host with the user's id; anyone else gets an "Invitation".
        server.route("GET", "events/{key}/settings/co_hosts", c -> Reply.json(wrap("co_hosts", options(c).coHosts)));
        server.route("POST", "events/{key}/settings/co_hosts", c -> {
            Options o = options(c);
            requireMember(c);
            String email = str(obj(c.body(), "co_host"), "email");
            if (!isEmail(email)) {
                throw Reply.fail(422, "email is not valid");
            }
            if (email.equalsIgnoreCase(str(c.user(), "email"))) {
                throw Reply.fail(422, "you already host this event");
            }
            for (JsonObject h : o.coHosts) {
                if (email.equalsIgnoreCase(str(h, "email"))) {
                    throw Reply.fail(422, "already a co-host");
                }
            }
            JsonObject h = new JsonObject();
            h.addProperty("type", "Invitation");
            h.addProperty("id", c.state.nextId());
            for (JsonObject user : c.state.users.values()) {
                if (email.equalsIgnoreCase(str(user, "email"))) {
                    h.addProperty("type", "User");
                    h.add("id", user.get("id"));
                }
            }
            h.addProperty("email", email);
            o.coHosts.add(h);
            return Reply.json(h);
        });
        server.route("DELETE", "events/{key}/settings/co_hosts/destroy_all", c -> {
            options(c).coHosts.clear();
            return Reply.json(new JsonObject());
        });
        server.route("DELETE", "events/{key}/settings/co_hosts/{id}", c -> {
            Options o = options(c);
            for (JsonObject h : o.coHosts) {
                if (c.param("id").equals(str(h, "id")) && str(h, "type").equals(c.query("type"))) {
                    o.coHosts.remove(h);
                    return Reply.json(h);
                }
            }
            throw Reply.fail(404, "co-host not found");
        });

        // Fund
        server.route("GET", "events/{key}/settings/fund", c -> {
            JsonObject fund = options(c).fund;
            if (fund == null) {
                throw Reply.fail(404, "the event has no fund");
            }
            return Reply.json(fund);
        });
        server.route("POST", "events/{key}/settings/fund", c -> saveFund(c, true));
        server.route("PUT", "events/{key}/settings/fund", c -> saveFund(c, false));

        // Polls; guests' choices are the answer ids in each invite's "poll_answer_ids".
        server.route("GET", "events/{key}/settings/poll_questions", c -> Reply.json(polls(c, event(c), "true".equals(c.query("results")))));
        server.route("POST", "events/{key}/settings/poll_questions", c -> {
            JsonObject event = event(c);
            requireMember(c);
            JsonObject body = obj(c.body(), "poll_question");
            JsonObject q = new JsonObject();
            q.addProperty("id", c.state.nextId());
            q.addProperty("question", str(body, "question"));
            JsonArray answers = new JsonArray();
            for (JsonElement e : arr(body, "poll_answers_attributes")) {
                String text = str(e.getAsJsonObject(), "answer");
                if (!blank(text)) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", c.state.nextId());
                    a.addProperty("answer", text);
                    answers.add(a);
                }
            }
            if (blank(str(q, "question")) || answers.size() < 2) {
                throw Reply.fail(422, "a question and two answers are needed");
            }
            q.add("poll_answers_attributes", answers);
            options(c, event).polls.add(q);
            mirror(c, event);
            return Reply.json(q);
        });
        server.route("DELETE", "events/{key}/settings/poll_questions/destroy_all", c -> {
            JsonObject event = event(c);
            options(c, event).polls.clear();
            mirror(c, event);
            return Reply.json(new JsonObject());
        });
        server.route("DELETE", "events/{key}/settings/poll_questions/{id}", c -> {
            JsonObject event = event(c);
            List<JsonObject> polls = options(c, event).polls;
            JsonObject q = byId(polls, c.param("id"), "poll question");
            polls.remove(q);
            mirror(c, event);
            return Reply.json(q);
        });

        // Potluck
        server.route("POST", "events/{key}/settings/potluck", c -> {
            JsonObject event = event(c);
            Options o = options(c, event);
            if (o.potluck == null) {
                o.potluck = new JsonObject();
                o.potluck.addProperty("id", c.state.nextId());
                o.potluck.addProperty("event_key", keyOf(event));
                o.potluck.addProperty("message", "");
                o.potluck.addProperty("guests_can_add_items", false);
                o.potluck.add("potluck_categories", new JsonArray());
            }
            setSetting(event, "potluck_enabled", new JsonPrimitive(true));
            mirror(c, event);
            return Reply.json(o.potluck);
        });
        server.route("DELETE", "events/{key}/settings/potluck", c -> {
            JsonObject event = event(c);
            JsonObject p = potluck(c);
            options(c, event).potluck = null;
            setSetting(event, "potluck_enabled", new JsonPrimitive(false));
            mirror(c, event);
            return Reply.json(p);
        });
        server.route("GET", "events/{key}/potluck", c -> Reply.json(potluck(c)));
        server.route("PUT", "events/{key}/potluck", c -> {
            JsonObject p = potluck(c);
            JsonObject body = obj(c.body(), "potluck");
            for (String n : new String[] {"message", "guests_can_add_items"}) {
                if (body.has(n) && !body.get(n).isJsonNull()) {
                    p.add(n, body.get(n));
                }
            }
            mirror(c, event(c));
            return Reply.json(p);
        });
        server.route("POST", "events/{key}/potluck/categories", c -> {
            JsonObject p = potluck(c);
            String title = str(obj(c.body(), "potluck_category"), "title");
            if (blank(title)) {
                throw Reply.fail(422, "title can't be blank");
            }
            JsonObject cat = new JsonObject();
            cat.addProperty("id", c.state.nextId());
            cat.add("potluck_id", p.get("id"));
            cat.addProperty("title", title);
            cat.addProperty("color", "");
            cat.addProperty("icon", "");
            cat.add("potluck_items", new JsonArray());
            p.getAsJsonArray("potluck_categories").add(cat);
            return Reply.json(cat);
        });
        server.route("DELETE", "events/{key}/potluck/categories/{cat}", c -> {
            JsonObject cat = category(c);
            potluck(c).getAsJsonArray("potluck_categories").remove(cat);
            return Reply.json(cat);
        });
        server.route("POST", "events/{key}/potluck/categories/{cat}/items", c -> {
            JsonObject cat = category(c);
            JsonElement num = c.body().get("num");
            int n = num == null || num.isJsonNull() ? 1 : num.getAsInt();
            if (n < 1) {
                throw Reply.fail(422, "num must be at least 1");
            }
            JsonArray made = new JsonArray();
            for (int i = 0; i < n; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", c.state.nextId());
                item.add("potluck_category_id", cat.get("id"));
                for (String s : new String[] {"title", "note", "invite_key", "original_title"}) {
                    item.addProperty(s, "");
                }
                item.addProperty("specified_by_host", true);
                item.addProperty("created_by_guest", false);
                item.add("potluck_claims", new JsonArray());
                cat.getAsJsonArray("potluck_items").add(item);
                made.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("potluck_items", made);
            return Reply.json(o);
        });
        server.route("PATCH", "events/{key}/potluck/categories/{cat}/items/{item}", c -> {
            JsonObject event = event(c);
            JsonObject item = byId(category(c).getAsJsonArray("potluck_items"), c.param("item"), "item");
            JsonObject body = obj(c.body(), "potluck_item");
            String title = str(body, "title");
            if (blank(title)) {
                throw Reply.fail(422, "title can't be blank");
            }
            JsonArray claims = item.getAsJsonArray("potluck_claims").deepCopy();
            for (JsonElement e : arr(body, "potluck_claims_attributes")) {
                JsonObject a = e.getAsJsonObject();
                boolean destroy = "1".equals(str(a, "_destroy"));
                JsonObject claim = str(a, "id") == null ? null : byId(claims, str(a, "id"), "claim");
                if (destroy) {
                    claims.remove(claim);
                    continue;
                }
                int quantity = a.has("quantity") ? a.get("quantity").getAsInt() : 1;
                if (quantity < 1) {
                    throw Reply.fail(422, "a claim's quantity must be at least 1");
                }
                if (claim == null) {
                    String invite = str(a, "invite_key");
                    boolean known = "-1".equals(invite)
                        || EventRoutes.invites(c, keyOf(event)).stream().anyMatch(i -> str(i, "key").equals(invite));
                    if (!known) {
                        throw Reply.fail(422, "no guest with that key");
                    }
                    claim = new JsonObject();
                    claim.addProperty("id", c.state.nextId());
                    claim.add("potluck_item_id", item.get("id"));
                    claim.addProperty("invite_key", invite);
                    claims.add(claim);
                }
                claim.addProperty("quantity", quantity);
            }
            JsonElement wanted = body.get("quantity_requested");
            int claimed = 0;
            for (JsonElement e : claims) {
                claimed += e.getAsJsonObject().get("quantity").getAsInt();
            }
            if (wanted != null && !wanted.isJsonNull() && claimed > wanted.getAsInt()) {
                throw Reply.fail(422, "More has been claimed than the quantity requested");
            }
            item.addProperty("title", title);
            item.addProperty("note", str(body, "note") == null ? "" : str(body, "note"));
            item.add("quantity_requested", wanted == null ? JsonNull.INSTANCE : wanted);
            item.add("potluck_claims", claims);
            return Reply.json(item);
        });
        server.route("DELETE", "events/{key}/potluck/categories/{cat}/items/{item}", c -> {
            JsonArray items = category(c).getAsJsonArray("potluck_items");
            JsonObject item = byId(items, c.param("item"), "item");
            items.remove(item);
            return Reply.json(item);
        });

        // Message board
        server.route("GET", "events/{key}/message_board_comments", c -> Reply.json(array(options(c).comments)));
        server.route("POST", "events/{key}/message_board_comments", c -> {
            Options o = options(c);
            JsonObject body = obj(c.body(), "comment");
            if (blank(str(body, "comment"))) {
                throw Reply.fail(422, "comment can't be blank");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", c.state.nextId());
            m.addProperty("guest", blank(str(body, "guest")) ? userName(c.user()) : str(body, "guest"));
            m.addProperty("comment", str(body, "comment"));
            o.comments.add(m);
            return Reply.json(m);
        });
        server.route("DELETE", "events/{key}/message_board_comments/{id}", c -> {
            Options o = options(c);
            JsonObject m = byId(o.comments, c.param("id"), "comment");
            o.comments.remove(m);
            return Reply.json(m);
        });

        // Private message threads, one per guest
        server.route("GET", "events/{key}/message_threads", c -> Reply.json(array(options(c).threads)));
        server.route("GET", "events/{key}/message_threads/{tid}", c -> Reply.json(thread(c)));
        server.route("POST", "events/{key}/message_threads", c -> {
            JsonObject event = event(c);
            Options o = options(c, event);
            JsonObject body = obj(c.body(), "message_thread");
            String invite = str(body, "invite_key");
            if (EventRoutes.invites(c, keyOf(event)).stream().noneMatch(i -> str(i, "key").equals(invite))) {
                throw Reply.fail(422, "no guest with that key");
            }
            JsonArray first = arr(body, "messages_attributes");
            String text = first.size() == 0 ? null : str(first.get(0).getAsJsonObject(), "text");
            JsonObject thread = o.threads.stream().filter(t -> invite.equals(str(t, "invite_key"))).findFirst().orElse(null);
            if (thread == null) {
                if (blank(text)) {
                    throw Reply.fail(422, "text can't be blank");
                }
                thread = new JsonObject();
                thread.addProperty("key", c.state.newKey());
                thread.addProperty("invite_key", invite);
                thread.add("messages", new JsonArray());
                o.threads.add(thread);
            }
            return addMessage(c, thread, text);
        });
        server.route("POST", "events/{key}/message_threads/{tid}/add_message", c ->
            addMessage(c, thread(c), str(obj(c.body(), "message"), "text")));

        // Announcements
        server.route("GET", "events/{key}/announcements", c -> Reply.json(array(options(c).announcements)));
        server.route("POST", "events/{key}/announcements", c -> {
            Options o = options(c);
            JsonObject body = obj(c.body(), "announcement");
            if (blank(str(body, "message")) || !RSVP_GROUPS.contains(str(body, "rsvp_group"))) {
                throw Reply.fail(422, "a message and an RSVP group are needed");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", c.state.nextId());
            a.addProperty("rsvp_group", str(body, "rsvp_group"));
            a.addProperty("message", str(body, "message"));
            String time = now();
            for (String n : new String[] {"sent_at", "created_at", "updated_at"}) {
                a.addProperty(n, time);
            }
            o.announcements.add(a);
            return Reply.json(a);
        });
        server.route("DELETE", "events/{key}/announcements/{id}", c -> {
            Options o = options(c);
            JsonObject a = byId(o.announcements, c.param("id"), "announcement");
            o.announcements.remove(a);
            return Reply.json(a);
        });
    }
}
