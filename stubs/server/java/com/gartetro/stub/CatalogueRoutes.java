/*
 * Part of the server stand-in (see StubServer): the invitation and card catalogue, read from
 * stubs/server/catalogue.json (a path relative to the project root, the working directory of runs
 * and tests); the placeholder images its URLs name; and the user's uploaded photos.
 */
package com.gartetro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class CatalogueRoutes {

    static final String FILE = "stubs/server/catalogue.json";

    /** An uploaded photo, served back under images/{name}. */
    record Upload(String fileName, String type, byte[] bytes) {
    }

    /** What this group keeps: the catalogue (image names made into URLs) and uploaded photos by served name. */
    static final class Catalogue {
        final String base;
        final JsonObject data;
        final Map<String, Upload> photos = new HashMap<>();

        Catalogue(String base, JsonObject data) {
            this.base = base;
            this.data = data;
        }
    }

    private CatalogueRoutes() {
    }

    static Catalogue catalogue(State state) {
        return state.group("catalogue", () -> {
            throw new IllegalStateException("catalogue not loaded");
        });
    }

    /** The invitation design package (PBInviteDesignPackage JSON) with this id, or null. */
    static JsonObject inviteDesign(State state, String id) {
        JsonObject design = byId(catalogue(state).data.getAsJsonArray("invitation_designs"), id);
        return design == null ? null : design.deepCopy();
    }

    /** The card design (PBCardDesign JSON) with this id, or null; it holds its package's templates and design_content too. */
    static JsonObject cardDesign(State state, String id) {
        JsonObject design = byId(catalogue(state).data.getAsJsonArray("card_designs"), id);
        return design == null ? null : design.deepCopy();
    }

    static void register(StubServer server) {
        String base = server.address() + StubServer.PREFIX;
        JsonObject data;
        try {
            data = JsonParser.parseString(Files.readString(Path.of(FILE))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data = (JsonObject) toUrls(data, base);
        Catalogue made = new Catalogue(base, data);
        server.state.group("catalogue", () -> made);

        server.route("GET", "invitations/categories", c -> {
            JsonObject o = new JsonObject();
            o.add("featured", data(c).get("featured_invitation_categories"));
            o.add("categories", data(c).get("invitation_categories"));
            return Reply.json(o);
        });
        server.route("GET", "invitations/categories/{id}/designs", c -> {
            Set<String> ids = family(data(c).getAsJsonArray("invitation_categories"), c.param("id"));
            return Reply.json(page(c, inCategories(data(c).getAsJsonArray("invitation_designs"), ids, false)));
        });
        server.route("GET", "invitations/designs", c -> Reply.json(data(c).getAsJsonArray("invitation_designs")));
        server.route("GET", "invitations/designs/search", CatalogueRoutes::search);
        server.route("GET", "invitations/designs/{id}", c -> Reply.json(found(inviteDesign(c.state, c.param("id")))));
        server.route("GET", "invitations/designs/{id}/photo_upsell", c -> {
            JsonObject design = found(inviteDesign(c.state, c.param("id")));
            JsonObject template = found(byId(design.getAsJsonArray("templates"), c.query("design_template_id")));
            JsonObject o = new JsonObject();
            o.add("package_id", design.get("id"));
            o.add("design_template_id", template.get("id"));
            o.add("preview_image_url", template.get("design_image"));
            return Reply.json(o);
        });
        server.route("GET", "invitations/autocomplete_data", CatalogueRoutes::autocomplete);
        server.route("GET", "reasons_to_celebrate", c -> {
            LocalDate start = c.query("start_date") == null ? LocalDate.now() : LocalDate.parse(c.query("start_date"));
            LocalDate end = c.query("end_date") == null ? start.plusYears(1) : LocalDate.parse(c.query("end_date"));
            return Reply.json(reasons(data(c), start, end));
        });
        server.route("GET", "prty/home_screen", CatalogueRoutes::homeScreen);
        server.route("GET", "seasonality/{spot}", c -> Reply.json(found(data(c).getAsJsonObject("seasonality").getAsJsonObject(c.param("spot")))));
        server.route("GET", "cards/categories", c -> {
            JsonObject o = new JsonObject();
            o.add("featured", data(c).get("featured_card_categories"));
            o.add("categories", data(c).get("card_categories"));
            return Reply.json(o);
        });
        server.route("GET", "cards/categories/{id}/designs", c -> {
            Set<String> ids = family(data(c).getAsJsonArray("card_categories"), c.param("id"));
            return Reply.json(inCategories(data(c).getAsJsonArray("card_designs"), ids, true));
        });
        server.route("GET", "cards/designs/{id}", c -> Reply.json(found(cardDesign(c.state, c.param("id")))));
        server.route("POST", "user/photos", CatalogueRoutes::uploadPhoto);
        server.route("GET", "images/{name}", c -> {
            Upload photo = catalogue(c.state).photos.get(c.param("name"));
            return photo != null ? Reply.bytes(photo.type(), photo.bytes()) : Reply.bytes("image/png", png(c.param("name")));
        });
    }

    private static JsonObject data(Call call) {
        return catalogue(call.state).data;
    }

    private static JsonObject found(JsonObject o) {
        if (o == null) {
            throw Reply.fail(404, "not found");
        }
        return o;
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every string "images/…" in the data file becomes a URL on this server. */
    private static JsonElement toUrls(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(toUrls(m.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, toUrls(a.get(i), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("images/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    /** The category's id with the ids of its sub-categories; 404 for an unknown category. */
    private static Set<String> family(JsonArray categories, String id) {
        found(byId(categories, id));
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        for (JsonElement e : categories) {
            if (id.equals(e.getAsJsonObject().get("parent_id").getAsString())) {
                ids.add(e.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    /** The active designs filed under any of the ids; a card list leaves out what only the package holds. */
    private static JsonArray inCategories(JsonArray designs, Set<String> ids, boolean cardList) {
        JsonArray out = new JsonArray();
        for (JsonElement e : designs) {
            JsonObject d = e.getAsJsonObject();
            boolean filed = false;
            for (JsonElement cat : d.getAsJsonArray("categories")) {
                filed |= ids.contains(cat.getAsString());
            }
            if (filed && d.get("active").getAsBoolean()) {
                if (cardList) {
                    d = d.deepCopy();
                    d.remove("templates");
                    d.remove("design_content");
                }
                out.add(d);
            }
        }
        return out;
    }

    /** Honours page (from 1) and per_page when given; the app asks for the whole list. */
    private static JsonArray page(Call call, JsonArray all) {
        if (call.query("page") == null) {
            return all;
        }
        int size = call.query("per_page") == null ? 12 : Integer.parseInt(call.query("per_page"));
        int from = (Integer.parseInt(call.query("page")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static String categoryTitle(JsonObject data, String id) {
        JsonObject cat = byId(data.getAsJsonArray("invitation_categories"), id);
        return cat == null ? "" : cat.get("title").getAsString();
    }

    /** Designs whose name, tags or category titles hold every word of q. */
    private static Reply search(Call call) {
        JsonArray out = new JsonArray();
        String q = call.query("q") == null ? "" : call.query("q").trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return Reply.json(out);
        }
        for (JsonElement e : data(call).getAsJsonArray("invitation_designs")) {
            JsonObject d = e.getAsJsonObject();
            StringBuilder text = new StringBuilder(d.get("name").getAsString());
            d.getAsJsonArray("filters").forEach(f -> text.append(' ').append(f.getAsString()));
            for (JsonElement cat : d.getAsJsonArray("categories")) {
                JsonObject c = byId(data(call).getAsJsonArray("invitation_categories"), cat.getAsString());
                text.append(' ').append(c.get("title").getAsString()).append(' ').append(categoryTitle(data(call), c.get("parent_id").getAsString()));
            }
            String hay = text.toString().toLowerCase(Locale.ROOT);
            if (d.get("active").getAsBoolean() && Arrays.stream(q.split("\\s+")).allMatch(hay::contains)) {
                out.add(d);
            }
        }
        return Reply.json(out);
    }

    private static Reply autocomplete(Call call) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : data(call).getAsJsonArray("invitation_categories")) {
            JsonObject c = e.getAsJsonObject();
            String parent = c.get("parent_id").getAsString();
            JsonObject o = new JsonObject();
            o.add("value", c.get("title"));
            o.addProperty("label", parent.isEmpty() ? c.get("title").getAsString() : categoryTitle(data(call), parent) + " > " + c.get("title").getAsString());
            o.add("category_id", c.get("id"));
            o.addProperty("path", "invitations/categories/" + c.get("id").getAsString());
            categories.add(o);
        }
        Set<String> terms = new LinkedHashSet<>();
        for (JsonElement e : data(call).getAsJsonArray("invitation_designs")) {
            e.getAsJsonObject().getAsJsonArray("filters").forEach(f -> terms.add(f.getAsString()));
        }
        JsonObject o = new JsonObject();
        o.add("categories", categories);
        o.add("terms", StubServer.GSON.toJsonTree(terms));
        return Reply.json(o);
    }

    /** The reasons (each a month-day every year) that fall from start to end, by date. */
    private static JsonArray reasons(JsonObject data, LocalDate start, LocalDate end) {
        List<JsonObject> found = new ArrayList<>();
        for (int year = start.getYear(); year <= end.getYear(); year++) {
            for (JsonElement e : data.getAsJsonArray("reasons_to_celebrate")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                LocalDate date = LocalDate.parse(year + "-" + r.remove("month_day").getAsString());
                if (!date.isBefore(start) && !date.isAfter(end)) {
                    r.addProperty("date", date.toString());
                    found.add(r);
                }
            }
        }
        found.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        return StubServer.GSON.toJsonTree(found).getAsJsonArray();
    }

    private static Reply homeScreen(Call call) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : data(call).getAsJsonArray("invitation_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parent_id").getAsString().isEmpty()) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "parent_id", "title", "position", "image"}) {
                    o.add(key, c.get(key));
                }
                categories.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("slideshow", data(call).get("slideshow"));
        o.add("reason_to_celebrate", reasons(data(call), LocalDate.now(), LocalDate.now().plusYears(1)).get(0));
        o.add("design_categories", categories);
        return Reply.json(o);
    }

    /** Stores the multipart upload's file part and answers with the photo record (PBPhoto). */
    private static Reply uploadPhoto(Call call) {
        call.user();
        Upload upload = filePart(call);
        if (upload == null || !upload.type().startsWith("image/")) {
            throw Reply.fail(422, "an image file is required");
        }
        String id = call.state.newKey();
        String name = "photo-" + id + (upload.type().equals("image/png") ? ".png" : ".jpg");
        catalogue(call.state).photos.put(name, upload);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("image_id", id);
        o.addProperty("image_name", upload.fileName());
        o.addProperty("image_size", upload.bytes().length);
        o.addProperty("image_type", upload.type());
        o.addProperty("image_url", catalogue(call.state).base + "images/" + name);
        return Reply.json(o);
    }

    /** The first part of a multipart/form-data body that carries a file, or null. */
    private static Upload filePart(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String delim = "--" + type.substring(at + 9).replace("\"", "").trim();
        byte[] raw = call.rawBody();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int i = body.indexOf(delim);
        while (i >= 0 && !body.startsWith("--", i + delim.length())) {
            int start = i + delim.length();
            int headEnd = body.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : body.indexOf("\r\n" + delim, headEnd);
            if (next < 0) {
                return null;
            }
            String head = body.substring(start, headEnd);
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) {
                String fileName = head.substring(fn + 10, head.indexOf('"', fn + 10));
                int ct = head.toLowerCase(Locale.ROOT).indexOf("content-type:");
                String partType = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim();
                return new Upload(fileName, partType, Arrays.copyOfRange(raw, headEnd + 4, next));
            }
            i = next + 2;
        }
        return null;
    }

    /** A 16×16 PNG of one pale colour picked from the name. */
    static byte[] png(String name) {
        int rgb = (name.hashCode() & 0x7F7F7F) | 0x808080;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 16; y++) {
                    z.write(0);
                    for (int x = 0; x < 16; x++) {
                        z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
