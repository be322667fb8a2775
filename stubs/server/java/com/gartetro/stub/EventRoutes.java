/* Part of the server stand-in (see StubServer): events, guests (invites) and sending. */
package com.gartetro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class EventRoutes {

    /**
     * What this group keeps: events (PBEvent JSON plus "id", "host_id" and "status": draft or
     * sent) by key, each event's invites (PBInvite JSON) and the messages sent to its guests.
     */
    static final class Events {
        final Map<String, JsonObject> byKey = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> invites = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    }

    /** Membership levels that open Plus designs (PBMembershipLevel.isRealMembership). */
    private static final List<String> MEMBER_LEVELS = Arrays.asList("premium", "plus", "platinum", "business", "cards_business", "gold");
    /** Members the server keeps itself: an incoming event never sets them. */
    private static final List<String> SERVER_MEMBERS = Arrays.asList("key", "id", "host_id", "status", "persisted", "converted", "cancelled", "invites", "contacts");

    private EventRoutes() {
    }

    static Events events(State state) {
        return state.group("events", Events::new);
    }

    /** The stored event with this key (or numeric id) that the signed-in user hosts; 404 otherwise. */
    static JsonObject event(Call call, String keyOrId) {
        JsonObject user = call.user();
        for (JsonObject event : events(call.state).byKey.values()) {
            if (keyOrId.equals(str(event, "key")) || keyOrId.equals(String.valueOf(event.get("id")))) {
                if (event.get("host_id").getAsInt() == user.get("id").getAsInt()) {
                    return event;
                }
            }
        }
        throw Reply.fail(404, "event not found");
    }

    /** The live list of the event's invites. */
    static List<JsonObject> invites(Call call, String eventKey) {
        return events(call.state).invites.computeIfAbsent(eventKey, k -> new ArrayList<>());
    }

    static void register(StubServer server) {
        server.route("GET", "events/new", call -> {
            call.user();
            JsonObject event = new JsonObject();
            event.addProperty("persisted", false);
            // As the settings route answers for a new event (EventOptionRoutes.settings).
            event.addProperty("allow_messaging", true);
            withDesign(call, event);
            return Reply.json(event);
        });
        server.route("POST", "events", call -> {
            JsonObject user = call.user();
            JsonObject event = new JsonObject();
            merge(event, call.body().getAsJsonObject("event"));
            return Reply.json(store(call, event, user));
        });
        server.route("GET", "events/past", call -> {
            int userId = call.user().get("id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject event : events(call.state).byKey.values()) {
                if (event.get("host_id").getAsInt() == userId) {
                    list.add(event);
                }
            }
            return Reply.json(list);
        });
        server.route("GET", "events/{key}", call -> Reply.json(event(call, call.param("key"))));
        server.route("PUT", "events/{key}", call -> {
            JsonObject event = event(call, call.param("key"));
            merge(event, call.body().getAsJsonObject("event"));
            return Reply.json(event);
        });
        server.route("DELETE", "events/{key}", call -> {
            JsonObject event = event(call, call.param("key"));
            Events events = events(call.state);
            String key = str(event, "key");
            events.byKey.remove(key);
            events.invites.remove(key);
            events.messages.remove(key);
            return Reply.json(event);
        });
        server.route("GET", "events/{key}/edit", call -> {
            JsonObject event = event(call, call.param("key")).deepCopy();
            // A new design is only shown here; the app saves it with its next update.
            if (call.query("design_package_id") != null) {
                withDesign(call, event);
            }
            return Reply.json(event);
        });
        server.route("POST", "events/{key}/copy", call -> {
            JsonObject user = call.user();
            JsonObject from = event(call, call.param("key"));
            JsonObject body = call.body();
            JsonObject copy = from.deepCopy();
            for (String member : SERVER_MEMBERS) {
                copy.remove(member);
            }
            if (body.has("title")) {
                put(copy, "title", str(body, "title"));
            }
            if ("false".equals(str(body, "same_design"))) {
                copy.remove("design_content");
            }
            // Options other than the potluck (polls, co-hosts, registries, fund) stay behind.
            for (String member : new String[] {"poll_questions_attributes", "polling_enabled", "has_co_hosts", "has_gift_registries", "has_active_fund"}) {
                copy.remove(member);
            }
            boolean samePotluck = !"false".equals(str(body, "same_potluck"));
            if (!samePotluck) {
                for (String member : new String[] {"potluck_attributes", "potluck_enabled"}) {
                    copy.remove(member);
                }
            }
            store(call, copy, user);
            if (samePotluck) {
                copyPotluck(call, str(from, "key"), copy);
            }
            if (!"false".equals(str(body, "same_guest_list"))) {
                List<JsonObject> guests = invites(call, str(copy, "key"));
                for (JsonObject invite : invites(call, str(from, "key"))) {
                    JsonObject guest = new JsonObject();
                    for (String member : new String[] {"name", "email", "age_group", "is_other", "family_key", "family_name", "sms_invite_delivery_attributes"}) {
                        if (invite.has(member)) {
                            guest.add(member, invite.get(member).deepCopy());
                        }
                    }
                    guest.addProperty("key", call.state.newKey());
                    guest.addProperty("sent", false);
                    guest.addProperty("viewed", false);
                    guests.add(guest);
                }
            }
            return Reply.json(copy);
        });
        server.route("POST", "events/{key}/cancel", call -> {
            JsonObject event = event(call, call.param("key"));
            event.addProperty("cancelled", true);
            return Reply.json(event);
        });
        server.route("POST", "events/{key}/publish_share", call -> {
            JsonObject event = event(call, call.param("key"));
            JsonObject reply = publish(event);
            reply.addProperty("share_url", call.server.address() + "/parties/" + str(event, "key"));
            return Reply.json(reply);
        });
        server.route("GET", "events/{key}/check_design_status", call -> {
            JsonObject event = event(call, call.param("key"));
            JsonObject reply = new JsonObject();
            reply.addProperty("state", event.has("design_content") ? "success" : "failed");
            if (event.has("design_content")) {
                reply.add("design_content", event.get("design_content"));
            }
            return Reply.json(reply);
        });
        server.route("GET", "dashboard_items", EventRoutes::dashboard);
        server.route("GET", "contacts", call -> {
            int userId = call.user().get("id").getAsInt();
            Events events = events(call.state);
            Set<String> seen = new LinkedHashSet<>();
            JsonArray contacts = new JsonArray();
            for (JsonObject event : events.byKey.values()) {
                if (event.get("host_id").getAsInt() != userId) {
                    continue;
                }
                for (JsonObject invite : events.invites.getOrDefault(str(event, "key"), new ArrayList<>())) {
                    JsonObject contact = new JsonObject();
                    put(contact, "name", str(invite, "name"));
                    put(contact, "email", str(invite, "email"));
                    put(contact, "sms", invite.has("sms_invite_delivery_attributes") ? str(invite.getAsJsonObject("sms_invite_delivery_attributes"), "sms") : null);
                    if (seen.add(contact.toString())) {
                        contacts.add(contact);
                    }
                }
            }
            return Reply.json(contacts);
        });

        server.route("GET", "events/{key}/invites", call -> {
            JsonObject event = event(call, call.param("key"));
            return Reply.json(invites(call, str(event, "key")));
        });
        server.route("POST", "events/{key}/invites", EventRoutes::createInvites);
        server.route("PUT", "events/{key}/invites/{inviteKey}", call -> {
            JsonObject event = event(call, call.param("key"));
            JsonObject invite = invite(call, str(event, "key"), call.param("inviteKey"));
            JsonObject in = call.body().getAsJsonObject("invite");
            if (in == null) {
                throw Reply.fail(422, "invite missing");
            }
            readInvite(invite, in);
            return Reply.json(invite);
        });
        server.route("DELETE", "events/{key}/invites/{inviteKey}", call -> {
            JsonObject event = event(call, call.param("key"));
            JsonObject invite = invite(call, str(event, "key"), call.param("inviteKey"));
            invites(call, str(event, "key")).remove(invite);
            return Reply.json(invite);
        });
        server.route("GET", "events/{key}/invite_families", call -> {
            JsonObject event = event(call, call.param("key"));
            boolean withInvites = "1".equals(call.query("include_invites"));
            Map<String, JsonObject> families = new LinkedHashMap<>();
            for (JsonObject invite : invites(call, str(event, "key"))) {
                String familyKey = str(invite, "family_key");
                if (familyKey == null || familyKey.isEmpty()) {
                    continue;
                }
                JsonObject family = families.computeIfAbsent(familyKey, k -> {
                    JsonObject f = new JsonObject();
                    f.addProperty("key", k);
                    f.add("invites", new JsonArray());
                    return f;
                });
                put(family, "name", str(invite, "family_name"));
                if (withInvites) {
                    family.getAsJsonArray("invites").add(invite);
                }
            }
            return Reply.json(families.values());
        });
        server.route("POST", "events/{key}/send_invitations", EventRoutes::sendInvitations);
        server.route("POST", "events/{key}/resend", call -> {
            JsonObject event = event(call, call.param("key"));
            List<JsonObject> chosen = recipients(call, event);
            JsonObject reply = new JsonObject();
            if (chosen.isEmpty()) {
                reply.add("errors", errors("No guests to resend the invitation to."));
                return Reply.json(reply);
            }
            for (JsonObject invite : chosen) {
                invite.addProperty("sent_at", now());
            }
            reply.addProperty("message", chosen.size() + " invitation(s) resent.");
            return Reply.json(reply);
        });
        server.route("POST", "events/{key}/send_message", call -> {
            JsonObject event = event(call, call.param("key"));
            JsonObject text = call.body().getAsJsonObject("event");
            List<JsonObject> chosen = recipients(call, event);
            JsonObject reply = new JsonObject();
            if (text == null || chosen.isEmpty()) {
                reply.add("errors", errors(text == null ? "The message is missing." : "No guests to send the message to."));
                return Reply.json(reply);
            }
            JsonObject message = new JsonObject();
            put(message, "message_subject", str(text, "message_subject"));
            put(message, "message_body", str(text, "message_body"));
            JsonArray to = new JsonArray();
            for (JsonObject invite : chosen) {
                to.add(str(invite, "key"));
            }
            message.add("invite_keys", to);
            message.addProperty("sent_at", now());
            events(call.state).messages.computeIfAbsent(str(event, "key"), k -> new ArrayList<>()).add(message);
            reply.addProperty("message", "Message sent to " + chosen.size() + " guest(s).");
            return Reply.json(reply);
        });
    }

    // region events

    /** Gives the new event its key, id, host and draft status, and keeps it. */
    private static JsonObject store(Call call, JsonObject event, JsonObject user) {
        String key = call.state.newKey();
        event.addProperty("key", key);
        event.addProperty("id", call.state.nextId());
        event.addProperty("host_id", user.get("id").getAsInt());
        event.addProperty("status", "draft");
        event.addProperty("persisted", true);
        event.addProperty("cancelled", false);
        if (!event.has("allow_messaging")) {
            event.addProperty("allow_messaging", true); // the settings route's default
        }
        events(call.state).byKey.put(key, event);
        return event;
    }

    /** Copies what the app sent (Gson PBEvent, dates yyyy/MM/dd) onto the stored event. */
    private static void merge(JsonObject event, JsonObject in) {
        if (in == null) {
            throw Reply.fail(422, "event missing");
        }
        for (Map.Entry<String, JsonElement> entry : in.entrySet()) {
            if (SERVER_MEMBERS.contains(entry.getKey())) {
                continue;
            }
            JsonElement value = entry.getValue();
            if ((entry.getKey().equals("event_date") || entry.getKey().equals("end_date")) && value.isJsonPrimitive()) {
                value = new JsonPrimitive(value.getAsString().replace('/', '-'));
            }
            event.add(entry.getKey(), value);
        }
    }

    /** Sets design_content from the design named in the query (design_package_id, …). */
    private static void withDesign(Call call, JsonObject event) {
        String packageId = call.query("design_package_id");
        if (packageId == null) {
            return;
        }
        JsonObject pkg = CatalogueRoutes.inviteDesign(call.state, packageId);
        if (pkg == null) {
            throw Reply.fail(404, "design not found");
        }
        String templateId = call.query("design_template_id");
        JsonObject template = null;
        if (pkg.has("templates")) {
            for (JsonElement t : pkg.getAsJsonArray("templates")) {
                if (template == null || t.getAsJsonObject().get("id").getAsString().equals(templateId)) {
                    template = t.getAsJsonObject();
                }
            }
        }
        JsonObject design = new JsonObject();
        design.addProperty("design_package_id", packageId);
        JsonObject content = new JsonObject();
        content.addProperty("id", call.state.newKey());
        content.addProperty("parent_design_id", packageId);
        put(content, "design_category_id", call.query("design_category_id"));
        put(content, "brand", str(pkg, "brand"));
        put(content, "sponsor", str(pkg, "sponsor"));
        put(content, "level", str(pkg, "level"));
        put(content, "preview_url", str(pkg, "preview_image_url"));
        put(content, "preview_thumb_url", str(pkg, "preview_image_url"));
        content.addProperty("editor_version", 1);
        content.addProperty("new_record", true);
        if (template != null) {
            put(design, "design_template_id", str(template, "id"));
            put(content, "design_image_id", str(template, "id"));
            put(content, "design_image_url", str(template, "design_image"));
            put(content, "envelope_image_url", str(template, "envelope_closed_image"));
            put(content, "level", str(template, "level"));
            put(content, "preview_url", str(template, "design_image"));
            if (template.has("photos") && template.get("photos").getAsBoolean()) {
                // The photo slots of the design, as the renderer stand-in (assets/bridge) reads them.
                JsonArray media = new JsonArray();
                media.add("a");
                design.add("media", media);
            }
        }
        content.add("design", design);
        event.add("design_content", content);
    }

    /** Copies the potluck, kept with the event's options (EventOptionRoutes), with new ids and no claims. */
    private static void copyPotluck(Call call, String fromKey, JsonObject to) {
        Map<String, EventOptionRoutes.Options> all = call.state.group("options", HashMap::new);
        EventOptionRoutes.Options from = all.get(fromKey);
        if (from == null || from.potluck == null) {
            return;
        }
        JsonObject potluck = from.potluck.deepCopy();
        potluck.addProperty("id", call.state.nextId());
        potluck.addProperty("event_key", str(to, "key"));
        for (JsonElement c : potluck.getAsJsonArray("potluck_categories")) {
            JsonObject category = c.getAsJsonObject();
            category.addProperty("id", call.state.nextId());
            category.add("potluck_id", potluck.get("id"));
            for (JsonElement i : category.getAsJsonArray("potluck_items")) {
                JsonObject item = i.getAsJsonObject();
                item.addProperty("id", call.state.nextId());
                item.add("potluck_category_id", category.get("id"));
                item.add("potluck_claims", new JsonArray());
            }
        }
        EventOptionRoutes.Options options = new EventOptionRoutes.Options();
        options.potluck = potluck;
        all.put(str(to, "key"), options);
        if (to.has("potluck_attributes")) {
            to.getAsJsonObject("potluck_attributes").add("id", potluck.get("id"));
        }
    }

    /** Marks the event sent; the reply copy says "converted" when this call published it. */
    private static JsonObject publish(JsonObject event) {
        boolean converted = "draft".equals(str(event, "status"));
        event.addProperty("status", "sent");
        JsonObject reply = event.deepCopy();
        reply.addProperty("converted", converted);
        return reply;
    }

    private static Reply dashboard(Call call) {
        JsonObject user = call.user();
        int userId = user.get("id").getAsInt();
        String email = str(user, "email");
        Events events = events(call.state);
        JsonArray items = new JsonArray();
        for (JsonObject event : events.byKey.values()) {
            String key = str(event, "key");
            boolean cancelled = event.get("cancelled").getAsBoolean();
            List<JsonObject> guests = events.invites.getOrDefault(key, new ArrayList<>());
            if (event.get("host_id").getAsInt() == userId) {
                int sent = 0;
                for (JsonObject invite : guests) {
                    sent += invite.get("sent").getAsBoolean() ? 1 : 0;
                }
                boolean draft = "draft".equals(str(event, "status"));
                JsonObject item = dashboardItem(event, "host", draft ? "draft" : "sent");
                item.addProperty("status_text", cancelled ? "Cancelled" : draft ? "Draft" : sent + " invited");
                item.addProperty("sent_invites_count", sent);
                items.add(item);
                continue;
            }
            for (JsonObject invite : guests) {
                if (invite.get("sent").getAsBoolean() && email != null && email.equalsIgnoreCase(str(invite, "email"))) {
                    String rsvp = str(invite, "rsvp");
                    JsonObject item = dashboardItem(event, "guest", "sent");
                    item.addProperty("invite_key", str(invite, "key"));
                    item.addProperty("status_text", cancelled ? "Cancelled" : "yes".equals(rsvp) ? "Attending"
                            : "no".equals(rsvp) ? "Not attending" : "later".equals(rsvp) ? "Undecided" : "Please RSVP");
                    item.addProperty("target_url", call.server.address() + "/parties/" + key + "?invite_key=" + str(invite, "key"));
                    items.add(item);
                    break;
                }
            }
        }
        return Reply.json(items);
    }

    private static JsonObject dashboardItem(JsonObject event, String kind, String state) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", kind);
        item.addProperty("event_key", str(event, "key"));
        put(item, "title", str(event, "title"));
        // The app parses event_date unguarded, so it is always there ("" when unset).
        String date = str(event, "event_date");
        item.addProperty("event_date", date == null ? "" : date);
        put(item, "time_desc", str(event, "time_desc"));
        item.addProperty("state", state);
        if (event.has("design_content")) {
            put(item, "preview_image_url", str(event.getAsJsonObject("design_content"), "preview_url"));
        }
        return item;
    }

    // endregion

    // region guests

    private static JsonObject invite(Call call, String eventKey, String inviteKey) {
        for (JsonObject invite : invites(call, eventKey)) {
            if (inviteKey.equals(str(invite, "key"))) {
                return invite;
            }
        }
        throw Reply.fail(404, "invite not found");
    }

    /** Copies what the app sent (Gson PBInvite: camelCase members) onto the invite as the app reads it. */
    private static void readInvite(JsonObject invite, JsonObject in) {
        String[][] names = {{"name", "name"}, {"email", "email"}, {"age_group", "age_group"}, {"isOther", "is_other"},
            {"parentKey", "parent_key"}, {"familyKey", "family_key"}, {"familyName", "family_name"},
            {"sms_invite_delivery_attributes", "sms_invite_delivery_attributes"}, {"sms_recipient_delivery_attributes", "sms_invite_delivery_attributes"}};
        for (String[] name : names) {
            if (in.has(name[0])) {
                invite.add(name[1], in.get(name[0]));
            }
        }
        // An undecided RSVP comes as null.
        if (in.has("rsvp") && in.get("rsvp").isJsonNull()) {
            invite.remove("rsvp");
        } else if (in.has("rsvp")) {
            invite.add("rsvp", in.get("rsvp"));
        }
    }

    private static Reply createInvites(Call call) {
        JsonObject event = event(call, call.param("key"));
        List<JsonObject> list = invites(call, str(event, "key"));
        JsonArray in = call.body().getAsJsonArray("invites");
        JsonArray created = new JsonArray();
        JsonArray failed = new JsonArray();
        for (JsonElement element : in == null ? new JsonArray() : in) {
            JsonObject invite = new JsonObject();
            readInvite(invite, element.getAsJsonObject());
            String email = str(invite, "email");
            String sms = invite.has("sms_invite_delivery_attributes") ? str(invite.getAsJsonObject("sms_invite_delivery_attributes"), "sms") : null;
            String error = null;
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                error = "Invalid email address";
            } else if (sms != null && sms.replaceAll("\\D", "").length() < 10) {
                error = "Invalid phone number";
            } else if (email == null && sms == null) {
                error = "An email address or phone number is needed";
            } else if (email != null) {
                for (JsonObject other : list) {
                    if (email.equalsIgnoreCase(str(other, "email"))) {
                        error = "Already on the guest list";
                    }
                }
            }
            if (error != null) {
                invite.addProperty("error_message", error);
                failed.add(invite);
                continue;
            }
            invite.addProperty("key", call.state.newKey());
            invite.addProperty("sent", false);
            invite.addProperty("viewed", false);
            list.add(invite);
            created.add(invite);
        }
        JsonObject reply = new JsonObject();
        reply.add("invites", created);
        reply.add("errors", failed);
        return Reply.json(reply);
    }

    private static Reply sendInvitations(Call call) {
        JsonObject user = call.user();
        JsonObject event = event(call, call.param("key"));
        JsonObject design = event.getAsJsonObject("design_content");
        if (event.get("cancelled").getAsBoolean()) {
            return Reply.json(422, errorsObject("This event has been cancelled."));
        }
        if (design != null && "plus".equals(str(design, "level")) && !MEMBER_LEVELS.contains(str(user, "membership_level"))) {
            return Reply.json(422, errorsObject("This design needs a Plus membership."));
        }
        List<JsonObject> unsent = new ArrayList<>();
        for (JsonObject invite : invites(call, str(event, "key"))) {
            if (!invite.get("sent").getAsBoolean()) {
                unsent.add(invite);
            }
        }
        if (unsent.isEmpty()) {
            return Reply.json(422, errorsObject("There are no guests to send the invitation to."));
        }
        for (JsonObject invite : unsent) {
            invite.addProperty("sent", true);
            invite.addProperty("sent_at", now());
        }
        JsonObject reply = new JsonObject();
        reply.add("event", publish(event));
        reply.addProperty("message", unsent.size() + " invitation(s) sent.");
        reply.add("errors", new JsonArray());
        return Reply.json(reply);
    }

    /**
     * The sent invites that "invite_keys" names, or that fall in "groups" (a list or one name):
     * all, unviewed, never_responded, or an RSVP (yes, no, later).
     */
    private static List<JsonObject> recipients(Call call, JsonObject event) {
        JsonObject body = call.body();
        Set<String> keys = new LinkedHashSet<>();
        Set<String> groups = new LinkedHashSet<>();
        for (String member : new String[] {"invite_keys", "groups"}) {
            JsonElement value = body.get(member);
            Set<String> into = member.equals("groups") ? groups : keys;
            if (value != null && value.isJsonArray()) {
                value.getAsJsonArray().forEach(e -> into.add(e.getAsString()));
            } else if (value != null && value.isJsonPrimitive()) {
                into.add(value.getAsString());
            }
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject invite : invites(call, str(event, "key"))) {
            String rsvp = str(invite, "rsvp");
            boolean take = invite.get("sent").getAsBoolean() && (keys.contains(str(invite, "key")) || groups.contains("all")
                    || (groups.contains("unviewed") && !invite.get("viewed").getAsBoolean())
                    || (groups.contains("never_responded") && rsvp == null)
                    || (rsvp != null && groups.contains(rsvp)));
            if (take) {
                chosen.add(invite);
            }
        }
        return chosen;
    }

    // endregion

    private static String str(JsonObject o, String member) {
        JsonElement e = o.get(member);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Sets a member only when there is a value: the app reads a JSON null as the text "null". */
    private static void put(JsonObject o, String member, String value) {
        if (value != null) {
            o.addProperty(member, value);
        }
    }

    private static JsonArray errors(String message) {
        JsonArray errors = new JsonArray();
        errors.add(message);
        return errors;
    }

    private static JsonObject errorsObject(String message) {
        JsonObject o = new JsonObject();
        o.add("errors", errors(message));
        return o;
    }

    /** Now, as the app reads invite times (DateFormats.FULL_DATE_TIME). */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
    }
}
