/*
 * Stand-in for the app's server (the real one can't be had here): a small HTTP server on this
 * machine that keeps its state in memory and answers the calls that PBAPI makes, under /api/v2/,
 * in the shapes the app parses. Start it alone with `bash stubs/run-server.sh [port]`, or from a
 * test with StubServer.start(0) (a free port).
 */
package com.gartetro.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    public static final String PREFIX = "/api/v2/";

    /** Answers one call. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    /** The server's whole state: users, sessions, and what each group of routes keeps. */
    public final State state = new State();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        CatalogueRoutes.register(this);
        EventRoutes.register(this);
        EventOptionRoutes.register(this);
        CardRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's server setting takes, e.g. http://127.0.0.1:8080 */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Registers a route. The path is relative to /api/v2/ and may hold {name} segments, read back
     * with Call.param(name); a trailing slash in the request is ignored.
     */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([a-zA-Z]+)\\}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                reply = Reply.error(404, "not found");
            } else {
                path = path.substring(PREFIX.length());
                while (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                reply = dispatch(exchange, path);
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange, String path) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            Call call = new Call(this, exchange, params, exchange.getRequestBody().readAllBytes());
            synchronized (state) {
                return route.handler.handle(call);
            }
        }
        return Reply.error(pathKnown ? 405 : 404, "no route for " + exchange.getRequestMethod() + " " + path);
    }

    /** Parses JSON text, or gives an empty object for an empty body. */
    static JsonObject parseObject(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Server stand-in listening on " + server.address() + PREFIX);
    }
}
