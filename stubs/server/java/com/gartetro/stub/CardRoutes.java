/* Part of the server stand-in (see StubServer): e-cards, their recipients, delivery and the card dashboard. */
package com.gartetro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CardRoutes {

    /** One stored card: the PBCard JSON (without "invites"), its owner, level and recipients (PBInvite JSON). */
    static final class Card {
        final int owner;
        final String level;
        final JsonObject json;
        final List<JsonObject> recipients = new ArrayList<>();

        Card(int owner, String level, JsonObject json) {
            this.owner = owner;
            this.level = level;
            this.json = json;
        }
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);
    private static final String[] EDITABLE = {"card_text", "card_message", "from_email", "affiliate_code", "template_sub_category_id"};
    private static final List<String> EXTRA_LEVELS = Arrays.asList("extra", "advanced", "preferred", "plus", "premium",
            "platinum", "business", "cards_business", "gold");
    /** Time zone names the app sends that are not the last part of a Java zone id. */
    private static final Map<String, String> ZONES = Map.of("Hawaii", "Pacific/Honolulu", "Alaska", "America/Anchorage",
            "Pacific Time (US & Canada)", "America/Los_Angeles", "Arizona", "America/Phoenix",
            "Mountain Time (US & Canada)", "America/Denver", "Central Time (US & Canada)", "America/Chicago",
            "Eastern Time (US & Canada)", "America/New_York", "Indiana (East)", "America/Indiana/Indianapolis", "UTC", "UTC");

    private CardRoutes() {
    }

    static Map<String, Card> cards(State state) {
        return state.group("cards", LinkedHashMap::new);
    }

    static String now() {
        return STAMP.format(Instant.now());
    }

    static int userId(JsonObject user) {
        return user.get("id").getAsInt();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String name(JsonObject user, String part) {
        return str(user, part) == null ? "" : str(user, part);
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The signed-in user's card for the path's key (delivering it first when its scheduled time has come); 404 otherwise. */
    static Card card(Call call) {
        Card card = cards(call.state).get(call.param("key"));
        if (card == null || card.owner != userId(call.user())) {
            throw Reply.fail(404, "card not found");
        }
        return settle(card);
    }

    /** Delivers a scheduled card whose time has passed. */
    static Card settle(Card card) {
        String sendAt = str(card.json, "send_at");
        // Nothing runs at the scheduled time in this stub: a due card is delivered only when a
        // route looks it up through settle (the card routes, the past list or the dashboard),
        // whereas the server it imitates sends a scheduled card at its time without waiting for a
        // request.
        if (card.json.get("scheduled").getAsBoolean() && sendAt != null && !ZonedDateTime.parse(sendAt, STAMP).toInstant().isAfter(Instant.now())) {
            deliver(card);
        }
        return card;
    }

    /** The card as the app parses it, with its recipients as "invites". */
    static JsonObject view(Card card) {
        JsonObject o = card.json.deepCopy();
        JsonArray invites = new JsonArray();
        card.recipients.forEach(invites::add);
        o.add("invites", invites);
        return o;
    }

    /** The catalogue design (package) with this id, or a 422 when there is none. */
    static JsonObject design(State state, String packageId) {
        JsonObject design = packageId == null ? null : CatalogueRoutes.cardDesign(state, packageId);
        if (design == null) {
            throw Reply.fail(422, "card design not found");
        }
        return design;
    }

    /** The design's template with this id: the design itself when it lists no templates, null when the id is not among them. */
    static JsonObject template(JsonObject design, String templateId) {
        if (!design.has("templates")) {
            return design;
        }
        for (JsonElement t : design.getAsJsonArray("templates")) {
            if (String.valueOf(templateId).equals(str(t.getAsJsonObject(), "id"))) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new, unsaved card (PBCard JSON) for a design, template and category. */
    static JsonObject newCard(JsonObject user, JsonObject design, JsonObject template, String templateId, String categoryId) {
        JsonObject content = obj(design, "design_content");
        content = content == null ? new JsonObject() : content.deepCopy();
        content.remove("id");
        content.remove("ecard_key");
        content.addProperty("parent_design_id", templateId);
        content.addProperty("package_id", str(design, "id"));
        content.addProperty("category_id", categoryId);
        if (!content.has("sponsor") && design.has("sponsor")) {
            content.add("sponsor", design.get("sponsor"));
        }
        if (obj(content, "design") == null) {
            content.add("design", new JsonObject());
        }
        JsonObject card = new JsonObject();
        String image = str(template, "front_image");
        card.addProperty("card_image_url", image != null ? image : str(design, "preview_image_url"));
        card.addProperty("persisted", false);
        card.addProperty("scheduled", false);
        card.addProperty("from_email", str(user, "email"));
        card.addProperty("card_text", "");
        card.addProperty("card_message", "");
        card.addProperty("template_sub_category_id", categoryId);
        for (String flag : new String[] {"archived", "tracked", "embed_design", "gift_card_order", "card_order"}) {
            card.addProperty(flag, false);
        }
        card.add("design_content", content);
        return card;
    }

    /** Copies the fields a user may set, and the design content but its id and card key, from a posted card. */
    static void apply(JsonObject card, JsonObject body) {
        for (String name : EDITABLE) {
            if (body.has(name)) {
                card.add(name, body.get(name));
            }
        }
        JsonObject posted = obj(body, "design_content");
        if (posted != null) {
            JsonObject content = card.getAsJsonObject("design_content");
            for (Map.Entry<String, JsonElement> e : posted.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("ecard_key")) {
                    content.add(e.getKey(), e.getValue());
                }
            }
        }
        card.addProperty("updated_at", now());
    }

    /** Stores a card under a new key. */
    static Card store(State state, int owner, String level, JsonObject json) {
        String key = state.newKey();
        json.addProperty("key", key);
        json.addProperty("persisted", true);
        json.addProperty("share_key", state.newKey());
        json.addProperty("created_at", now());
        json.addProperty("updated_at", now());
        JsonObject content = json.getAsJsonObject("design_content");
        content.addProperty("id", state.newKey());
        content.addProperty("ecard_key", key);
        Card card = new Card(owner, level, json);
        cards(state).put(key, card);
        return card;
    }

    static boolean validEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static boolean validSms(String sms) {
        int digits = sms == null ? 0 : sms.replaceAll("\\D", "").length();
        return digits >= 10 && digits <= 15;
    }

    /** Why the recipient can't be sent to, or null: it needs a good e-mail address or an active, good phone number. */
    static String recipientError(JsonObject r) {
        JsonObject sms = obj(r, "sms_recipient_delivery_attributes");
        boolean smsOn = sms != null && str(sms, "sms") != null && !"false".equals(str(sms, "active"));
        if (validEmail(str(r, "email")) || (smsOn && validSms(str(sms, "sms")))) {
            return null;
        }
        return smsOn ? "Invalid phone number" : "Invalid email address";
    }

    /** Sets the recipient's phone delivery from posted attributes, giving it an id once. */
    static void setSms(State state, JsonObject recipient, JsonObject posted) {
        if (posted == null) {
            return;
        }
        JsonObject sms = obj(recipient, "sms_recipient_delivery_attributes");
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("id", state.nextId());
            sms.addProperty("active", true);
            recipient.add("sms_recipient_delivery_attributes", sms);
        }
        for (String name : new String[] {"sms", "active"}) {
            if (posted.has(name) && !posted.get(name).isJsonNull()) {
                sms.add(name, posted.get(name));
            }
        }
    }

    /** Sends the card to its unsent recipients. */
    static void deliver(Card card) {
        // No e-mail or text message goes out in this stub: delivery only marks each unsent
        // recipient as sent, stamps them and the card with one shared time, and clears the
        // schedule, whereas the server it imitates sends the card to those recipients.
        String at = now();
        for (JsonObject r : card.recipients) {
            if (!r.get("sent").getAsBoolean()) {
                r.addProperty("sent", true);
                r.addProperty("sent_at", at);
            }
        }
        card.json.addProperty("sent_at", at);
        card.json.addProperty("scheduled", false);
    }

    /** Ends the call with 422 and the delivery info with its "errors" when the card can't be sent by this user. */
    static void checkSend(Call call, Card card, JsonObject info, List<String> errors) {
        JsonObject user = call.user();
        if (user.has("trial") && user.get("trial").getAsBoolean()) {
            errors.add("Sign up to send cards");
        }
        if (str(info, "subject_line") == null || str(info, "subject_line").trim().isEmpty()) {
            errors.add("Subject line can't be blank");
        }
        if (card.recipients.stream().noneMatch(r -> !r.get("sent").getAsBoolean())) {
            errors.add("Add a recipient who has not been sent the card");
        }
        if ("extra".equals(card.level) && !EXTRA_LEVELS.contains(str(user, "membership_level"))) {
            errors.add("This card needs an Extra membership");
        }
        if (!errors.isEmpty()) {
            JsonObject reply = info.deepCopy();
            JsonArray list = new JsonArray();
            errors.forEach(list::add);
            reply.add("errors", list);
            throw new Reply.Failure(Reply.json(422, reply));
        }
    }

    /** When a schedule request's date, time (minutes after midnight) and time zone say to send; 422 when they are not a future time. */
    static ZonedDateTime scheduledTime(Call call, Card card, JsonObject info) {
        List<String> errors = new ArrayList<>();
        ZonedDateTime when = null;
        try {
            LocalDate date = LocalDate.parse(str(info, "delivery_date"), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            int minutes = info.get("delivery_time").getAsInt();
            when = ZonedDateTime.of(date, LocalTime.of(minutes / 60, minutes % 60), zone(str(info, "delivery_time_zone")));
            if (!when.toInstant().isAfter(Instant.now())) {
                errors.add("Delivery time must be in the future");
            }
        } catch (RuntimeException e) {
            errors.add("Delivery date, time or time zone is invalid");
        }
        checkSend(call, card, info, errors);
        return when;
    }

    static ZoneId zone(String name) {
        if (ZONES.containsKey(name)) {
            return ZoneId.of(ZONES.get(name));
        }
        String suffix = "/" + name.replace(' ', '_');
        return ZoneId.of(ZoneId.getAvailableZoneIds().stream().filter(id -> id.endsWith(suffix)).findFirst().orElseThrow());
    }

    static void register(StubServer server) {
        server.route("GET", "ecards/new", call -> {
            JsonObject user = call.user();
            String packageId = call.query("package_id");
            JsonObject design = packageId == null ? null : CatalogueRoutes.cardDesign(call.state, packageId);
            JsonObject template = design == null ? null : template(design, call.query("template_id"));
            if (template == null) {
                return Reply.error(404, "card design not found");
            }
            return Reply.json(newCard(user, design, template, call.query("template_id"), call.query("category_id")));
        });
        server.route("POST", "ecards", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            JsonObject content = obj(body, "design_content");
            JsonObject design = design(call.state, str(content, "package_id"));
            String templateId = str(content, "parent_design_id");
            JsonObject template = template(design, templateId);
            if (template == null) {
                return Reply.error(422, "card template not found");
            }
            JsonObject json = newCard(user, design, template, templateId, str(content, "category_id"));
            apply(json, body);
            String level = str(template, "level") != null ? str(template, "level") : str(design, "level");
            return Reply.json(view(store(call.state, userId(user), level, json)));
        });
        server.route("GET", "ecards/past", call -> {
            int me = userId(call.user());
            JsonArray list = new JsonArray();
            for (Card card : cards(call.state).values()) {
                if (card.owner == me && str(settle(card).json, "sent_at") != null) {
                    JsonObject past = new JsonObject();
                    past.addProperty("key", str(card.json, "key"));
                    past.addProperty("sent_date", str(card.json, "sent_at"));
                    past.addProperty("recipient_count", card.recipients.size());
                    list.add(past);
                }
            }
            return Reply.json(list);
        });
        server.route("GET", "cards/dashboard_items", call -> {
            JsonObject user = call.user();
            String email = str(user, "email");
            JsonArray items = new JsonArray();
            List<Card> all = new ArrayList<>(cards(call.state).values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Card card = settle(all.get(i));
                if (card.owner == userId(user)) {
                    boolean sent = str(card.json, "sent_at") != null;
                    boolean scheduled = card.json.get("scheduled").getAsBoolean();
                    JsonObject item = dashboardItem(card, "sender", card.json);
                    item.addProperty("state", sent ? "delivered" : scheduled ? "scheduled" : "unsent");
                    if (scheduled) {
                        item.add("deliver_at", card.json.get("send_at"));
                    }
                    items.add(item);
                }
                for (JsonObject r : card.recipients) {
                    if (r.get("sent").getAsBoolean() && email != null && email.equalsIgnoreCase(str(r, "email"))) {
                        JsonObject item = dashboardItem(card, "recipient", r);
                        JsonObject sender = call.state.users.get(card.owner);
                        item.addProperty("sender_name", sender == null ? null : (name(sender, "firstname") + " " + name(sender, "lastname")).trim());
                        item.addProperty("recipient_key", str(r, "key"));
                        items.add(item);
                    }
                }
            }
            return Reply.json(items);
        });
        server.route("GET", "ecards/{key}", call -> Reply.json(view(card(call))));
        server.route("PUT", "ecards/{key}", call -> {
            Card card = card(call);
            apply(card.json, call.body());
            return Reply.json(view(card));
        });
        server.route("DELETE", "ecards/{key}", call -> {
            Card card = card(call);
            cards(call.state).remove(call.param("key"));
            card.json.addProperty("deleted_at", now());
            return Reply.json(view(card));
        });
        server.route("POST", "ecards/{key}/copy", call -> {
            Card card = card(call);
            JsonObject json = card.json.deepCopy();
            for (String name : new String[] {"sent_at", "shared_at", "deleted_at", "send_on", "send_time_offset", "time_zone", "send_at"}) {
                json.remove(name);
            }
            json.addProperty("scheduled", false);
            return Reply.json(view(store(call.state, card.owner, card.level, json)));
        });
        server.route("GET", "ecards/{key}/check_design_status", call -> {
            Card card = card(call);
            JsonObject content = card.json.getAsJsonObject("design_content");
            JsonObject design = CatalogueRoutes.cardDesign(call.state, str(content, "package_id"));
            JsonObject template = design == null ? null : template(design, str(content, "parent_design_id"));
            JsonObject status = new JsonObject();
            status.addProperty("state", template == null ? "not_found" : "ready");
            if (template != null) {
                String preview = str(design, "preview_image_url");
                JsonObject render = new JsonObject();
                render.addProperty("preview_url", str(card.json, "card_image_url"));
                render.addProperty("preview_thumb_url", preview);
                render.addProperty("envelope_image_url", template.has("envelope_closed_image") ? str(template, "envelope_closed_image") : preview);
                render.addProperty("card_front_image_url", str(card.json, "card_image_url"));
                status.add("design_content", render);
            }
            return Reply.json(status);
        });
        server.route("GET", "ecards/{key}/recipients", call -> {
            JsonArray list = new JsonArray();
            card(call).recipients.forEach(list::add);
            return Reply.json(list);
        });
        server.route("POST", "ecards/{key}/recipients", call -> {
            Card card = card(call);
            JsonElement posted = call.body().get("recipients");
            if (posted == null || !posted.isJsonArray()) {
                return Reply.error(422, "recipients missing");
            }
            JsonArray created = new JsonArray();
            JsonArray errors = new JsonArray();
            for (JsonElement e : posted.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                String key = str(in, "key");
                if (key != null && card.recipients.stream().anyMatch(r -> key.equals(str(r, "key")))) {
                    continue;
                }
                String error = recipientError(in);
                if (error != null) {
                    JsonObject bad = in.deepCopy();
                    bad.addProperty("error_message", error);
                    errors.add(bad);
                    continue;
                }
                JsonObject r = new JsonObject();
                r.addProperty("key", call.state.newKey());
                for (String name : new String[] {"name", "email"}) {
                    if (str(in, name) != null) {
                        r.addProperty(name, str(in, name));
                    }
                }
                r.addProperty("sent", false);
                r.addProperty("viewed", false);
                setSms(call.state, r, obj(in, "sms_recipient_delivery_attributes"));
                card.recipients.add(r);
                created.add(r);
            }
            JsonObject reply = new JsonObject();
            reply.add("recipients", created);
            reply.add("errors", errors);
            return Reply.json(reply);
        });
        server.route("PUT", "ecards/{key}/recipients/{inviteKey}", call -> {
            JsonObject r = recipient(call, card(call));
            JsonObject in = obj(call.body(), "recipient");
            if (in == null) {
                return Reply.error(422, "recipient missing");
            }
            JsonObject updated = r.deepCopy();
            for (String name : new String[] {"name", "email"}) {
                if (in.has(name)) {
                    updated.add(name, in.get(name));
                }
            }
            setSms(call.state, updated, obj(in, "sms_recipient_delivery_attributes"));
            String error = recipientError(updated);
            if (error != null) {
                return Reply.error(422, error);
            }
            updated.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            return Reply.json(r);
        });
        server.route("DELETE", "ecards/{key}/recipients/{inviteKey}", call -> {
            Card card = card(call);
            JsonObject r = recipient(call, card);
            card.recipients.remove(r);
            return Reply.json(r);
        });
        server.route("POST", "ecards/{key}/precheck", call -> {
            checkSend(call, card(call), call.body(), new ArrayList<>());
            return Reply.json(call.body());
        });
        server.route("POST", "ecards/{key}/deliver", call -> {
            Card card = card(call);
            checkSend(call, card, call.body(), new ArrayList<>());
            deliver(card);
            return Reply.json(call.body());
        });
        server.route("POST", "ecards/{key}/scheduled_deliveries/precheck", call -> {
            scheduledTime(call, card(call), call.body());
            return Reply.json(call.body());
        });
        server.route("POST", "ecards/{key}/scheduled_deliveries", call -> {
            Card card = card(call);
            JsonObject info = call.body();
            ZonedDateTime when = scheduledTime(call, card, info);
            card.json.addProperty("scheduled", true);
            card.json.addProperty("send_on", when.toLocalDate().toString());
            card.json.addProperty("send_time_offset", str(info, "delivery_time"));
            card.json.addProperty("time_zone", str(info, "delivery_time_zone"));
            card.json.addProperty("send_at", STAMP.format(when));
            JsonObject reply = new JsonObject();
            reply.addProperty("scheduled_delivery_time", DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy 'at' h:mm a", Locale.US).format(when));
            reply.addProperty("scheduled_delivery_time_utc", STAMP.format(when));
            return Reply.json(reply);
        });
        server.route("POST", "ecards/{key}/redeliver", call -> {
            Card card = card(call);
            String group = str(call.body(), "group");
            if (str(card.json, "sent_at") == null || !("all".equals(group) || "unviewed".equals(group))) {
                return Reply.error(422, "card not sent, or no such group");
            }
            String at = now();
            int count = 0;
            for (JsonObject r : card.recipients) {
                if (r.get("sent").getAsBoolean() && ("all".equals(group) || !r.get("viewed").getAsBoolean())) {
                    r.addProperty("sent_at", at);
                    count++;
                }
            }
            return count == 0 ? Reply.error(422, "no recipients in this group") : Reply.json(view(card));
        });
    }

    static JsonObject dashboardItem(Card card, String kind, JsonObject sentFrom) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", kind);
        item.addProperty("card_key", str(card.json, "key"));
        item.addProperty("preview_image_url", str(card.json, "card_image_url"));
        item.addProperty("sent_at", str(sentFrom, "sent_at"));
        item.addProperty("created_at", str(card.json, "created_at"));
        item.addProperty("has_gift_cards", card.json.get("gift_card_order").getAsBoolean());
        return item;
    }

    static JsonObject recipient(Call call, Card card) {
        String key = call.param("inviteKey");
        return card.recipients.stream().filter(r -> key.equals(str(r, "key"))).findFirst()
                .orElseThrow(() -> Reply.fail(404, "recipient not found"));
    }
}
