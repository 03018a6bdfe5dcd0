/*
 * Stand-in for the app's API server (https://api.photo-app.example/v0/, the endpoints of
 * core/network/api/queries) and for its image storage (the ".../storage/" prefixes of the frame and
 * slider mappers and the sticker adapters). It serves JSON built from the records in
 * stubs/server/data (categories, frames with slots, sticker packs, slider) with real paging
 * ("page", "limit", "fullSlug", where "popular" is the home feed), and the placeholder PNGs under
 * data/storage. The image fields the app decrypts (DecryptionUtils) are sent AES-encrypted with the
 * key and IV the app holds. A failure answers a non-2xx status with the body {"errorCode": N}.
 *
 * The app reaches it when the system property "photo.server" holds its origin (ServerSettings).
 * Start: java -cp <test class path> com.prinetro.frames.photo.stubs.server.StubApiServer [port] [dataDir]
 * (port 8080 and stubs/server/data by default); tests call start(0, dataDir) for a free port.
 */
package com.prinetro.frames.photo.stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubApiServer {
    /** The key and IV of the app's DecryptionUtils: the format its image fields arrive in. */
    private static final String KEY = "YOUR_AES_SECRET_KEY_HERE";
    private static final String IV = "YOUR_AES_IV_HERE";

    private final File dataDir;
    private final HttpServer server;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StubApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving on the loopback address; port 0 takes a free port. */
    public static StubApiServer start(int port, File dataDir) throws IOException {
        StubApiServer stub = new StubApiServer(port, dataDir);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubApiServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Stand-in API server at " + stub.origin() + " (run the app with -Dphoto.server=" + stub.origin() + ")");
    }

    /** The value for the app's "photo.server" setting. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Every request served so far, as path and query. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code) {
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestURI().toString());
        try {
            if (path.startsWith("/storage/")) {
                File file = new File(dataDir, path.substring(1)).getCanonicalFile();
                if (!file.isFile() || !file.getPath().startsWith(new File(dataDir, "storage").getCanonicalPath())) {
                    throw new Failure(404);
                }
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Object data;
            switch (path) {
                case "/v0/frames/menus/categories":
                    data = records("categories");
                    break;
                case "/v0/frames/get-by":
                    data = framesPage(categoryFrames(query.get("fullSlug")), query);
                    break;
                case "/v0/frames/home":
                    data = framesPage(records("frames"), query);
                    break;
                case "/v0/frames/get-stickers": {
                    List<Map<String, Object>> packs = records("stickers");
                    Map<String, Object> page = new LinkedHashMap<>();
                    page.put("stickerPacks", page(packs, query));
                    page.put("totalPages", totalPages(packs.size(), query));
                    data = page;
                    break;
                }
                case "/v0/frames/slider/home": {
                    List<Map<String, Object>> slides = records("slider");
                    for (Map<String, Object> slide : slides) encrypt(slide, "background");
                    data = slides;
                    break;
                }
                default:
                    throw new Failure(404);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", "success");
            body.put("message", "ok");
            body.put("data", data);
            send(exchange, 200, "application/json", json.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Failure failure) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", "error");
            body.put("errorCode", failure.code);
            send(exchange, failure.code, "application/json", json.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The frames of the category whose link is the given slug; "popular" is the home feed.
     * 400 without a slug, 404 for none such.
     */
    private List<Map<String, Object>> categoryFrames(String slug) throws IOException, Failure {
        if (slug == null || slug.isEmpty()) throw new Failure(400);
        String name = slug.startsWith("/") ? slug.substring(1) : slug;
        if (name.equals("popular")) return records("frames");
        boolean known = false;
        for (Map<String, Object> category : records("categories")) {
            known |= ("/" + name).equals(category.get("link"));
        }
        if (!known) throw new Failure(404);
        List<Map<String, Object>> frames = new ArrayList<>();
        for (Map<String, Object> frame : records("frames")) {
            if (name.equals(frame.get("categoryFullSlug"))) frames.add(frame);
        }
        return frames;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> framesPage(List<Map<String, Object>> frames, Map<String, String> query) throws Failure {
        List<Map<String, Object>> page = page(frames, query);
        for (Map<String, Object> frame : page) {
            encrypt(frame, "bigImage");
            encrypt(frame, "thumbImage");
            for (Object slot : (List<Object>) frame.get("frameSlots")) encrypt((Map<String, Object>) slot, "bigImage");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("frames", page);
        data.put("totalPages", totalPages(frames.size(), query));
        data.put("totalFrames", frames.size());
        return data;
    }

    /** Items of the requested page ("page" from 1, "limit" items each; 10 by default); empty past the end. */
    private static <T> List<T> page(List<T> items, Map<String, String> query) throws Failure {
        int page = number(query, "page", 1);
        int limit = number(query, "limit", 10);
        long from = (long) (page - 1) * limit;
        if (from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + limit)));
    }

    private static int totalPages(int count, Map<String, String> query) throws Failure {
        int limit = number(query, "limit", 10);
        return (count + limit - 1) / limit;
    }

    private static int number(Map<String, String> query, String name, int fallback) throws Failure {
        String value = query.get(name);
        if (value == null) return fallback;
        try {
            int number = Integer.parseInt(value);
            if (number < 1) throw new Failure(400);
            return number;
        } catch (NumberFormatException e) {
            throw new Failure(400);
        }
    }

    private static void encrypt(Map<String, Object> record, String field) {
        Object plain = record.get(field);
        if (!(plain instanceof String) || ((String) plain).isEmpty()) return;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            record.put(field, Base64.getEncoder().encodeToString(cipher.doFinal(((String) plain).getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The records of data/NAME.json, read afresh for every request (whole numbers kept whole). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> records(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()), StandardCharsets.UTF_8);
        return (List<Map<String, Object>>) whole(json.fromJson(text));
    }

    @SuppressWarnings("unchecked")
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof List) ((List<Object>) value).replaceAll(StubApiServer::whole);
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> whole(v));
        return value;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
