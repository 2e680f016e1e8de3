/*
 * Stand-in for the hosts the app names but that cannot be reached here: the backend
 * (apis/android/controller/controlMovies.php and controlManager.php), the image and media host
 * (posters/, fondos/, media/) and the update host (apis/android/update/). One HTTP server on
 * 127.0.0.1 serves all of them with the same paths. Answers are computed from the request and from
 * stubs/catalogue.json (System property "stubs.dir", default "stubs"). controlManager.php is the
 * account and licence check: this stand-in never grants access.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    private static final int SEGMENT_SECONDS = 2;
    private static final int VOD_SEGMENTS = 3;
    private static final int LIVE_WINDOW = 40;
    private static final int SAMPLE_RATE = 44100;

    /** One line per request: "METHOD path?decoded-query". */
    public final List<String> log = new CopyOnWriteArrayList<>();
    public volatile int updateVersionCode;
    public volatile String updateSha256Override;
    /** Codes sent by insertCode and reports sent by updateActivity, per device id. */
    public final Map<String, String> codesByDevice = new ConcurrentHashMap<>();
    public final Map<String, String> watchingByDevice = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject catalogue;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        String dir = System.getProperty("stubs.dir", "stubs");
        catalogue = JsonParser.parseString(Files.readString(Paths.get(dir, "catalogue.json"))).getAsJsonObject();
        updateVersionCode = catalogue.getAsJsonObject("update").get("versionCode").getAsInt();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        String base = stub.baseUrl();
        System.out.println("Stub server listening on " + base);
        System.out.println("Pass the app these system properties:");
        System.out.println("  -Dmoviesseries.backend.url=" + base + "apis/android/controller/");
        System.out.println("  -Dmoviesseries.media.url=" + base);
        System.out.println("  -Dmoviesseries.update.url=" + base + "apis/android/update/version.json");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            log.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if (path.equals("/apis/android/controller/controlMovies.php")) {
                JsonElement answer = movies(q);
                if (answer == null) send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                else json(ex, answer);
            } else if (path.equals("/apis/android/controller/controlManager.php")) {
                json(ex, manager(q));
            } else if (path.startsWith("/posters/") || path.startsWith("/fondos/")) {
                send(ex, 200, "image/png", cache.computeIfAbsent(path, StubServer::png));
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else if (path.equals("/apis/android/update/version.json")) {
                json(ex, update());
            } else if (path.equals("/apis/android/update/" + catalogue.getAsJsonObject("update").get("file").getAsString())) {
                send(ex, 200, "application/vnd.android.package-archive", updateFile());
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            System.err.println("[stub] error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- controlMovies.php

    private JsonElement movies(Map<String, String> q) {
        String type = q.getOrDefault("type_home", "");
        String key = q.getOrDefault("api_key", "");
        switch (type) {
            case "home": {
                List<JsonObject> all = items(key);
                int size = catalogue.get("home_page_size").getAsInt();
                int page = Math.max(1, parseInt(q.get("page"), 1));
                return pageOf(all, page, size);
            }
            case "details": {
                JsonObject item = find(q.getOrDefault("movie_id", ""), key);
                if (item == null) return null;
                JsonObject wrap = new JsonObject();
                wrap.add("tvShow", details(item));
                return wrap;
            }
            case "categories":
                return categories(key, Math.max(1, parseInt(q.get("pagination"), 1)), q.getOrDefault("favorites", ""));
            case "search_content": {
                String text = q.getOrDefault("text_search", "").toLowerCase(Locale.ROOT);
                JsonArray results = new JsonArray();
                int withheld = 0;
                for (String k : catalogue.getAsJsonObject("items").keySet()) {
                    for (JsonObject item : items(k)) {
                        if (!text.isEmpty() && item.get("titulo").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                            if (isAdult(k)) withheld++;
                            else results.add(item);
                        }
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("page", 1);
                r.addProperty("pages", 1);
                r.add("results", results);
                r.addProperty("inte", withheld);
                return r;
            }
            case "content_play": {
                List<JsonObject> found = new ArrayList<>();
                for (String k : catalogue.getAsJsonObject("items").keySet()) {
                    for (JsonObject item : items(k)) if (item.get("cve").getAsString().equals(q.get("cve"))) found.add(item);
                }
                return pageOf(found, 1, 1);
            }
            default:
                return null;
        }
    }

    private JsonObject pageOf(List<JsonObject> all, int page, int size) {
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) results.add(all.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("pages", Math.max(1, (all.size() + size - 1) / size));
        r.add("results", results);
        return r;
    }

    private JsonObject categories(String key, int page, String favorites) {
        List<String> favIds = new ArrayList<>();
        for (String s : favorites.replace("[", "").replace("]", "").split(",")) {
            if (!s.isBlank()) favIds.add(s.trim());
        }
        List<JsonObject> cats = new ArrayList<>();
        List<JsonObject> favItems = new ArrayList<>();
        for (JsonObject item : items(key)) {
            if (favIds.contains(item.get("cve").getAsString())) favItems.add(item);
        }
        if (!favItems.isEmpty()) cats.add(category(9999, "Favoritos", favItems));
        JsonObject byKey = catalogue.getAsJsonObject("categories");
        if (byKey.has(key)) {
            List<JsonObject> items = items(key);
            JsonArray raw = catalogue.getAsJsonObject("items").getAsJsonArray(key);
            for (JsonElement c : byKey.getAsJsonArray(key)) {
                int id = c.getAsJsonObject().get("id").getAsInt();
                List<JsonObject> content = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    for (JsonElement cat : raw.get(i).getAsJsonObject().getAsJsonArray("cat")) if (cat.getAsInt() == id) content.add(items.get(i));
                }
                cats.add(category(id, c.getAsJsonObject().get("titulo").getAsString(), content));
            }
        }
        int size = catalogue.get("categories_page_size").getAsInt();
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(cats.size(), page * size); i++) results.add(cats.get(i));
        JsonObject r = new JsonObject();
        r.add("results", results);
        r.addProperty("totalAvailablePages", Math.max(1, (cats.size() + size - 1) / size));
        return r;
    }

    private JsonObject category(int id, String title, List<JsonObject> content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("titulo", title);
        JsonArray play = new JsonArray();
        content.forEach(play::add);
        c.add("content_play", play);
        return c;
    }

    /** A key's items in the list shape of MoviesList / SeriesList (fields derived from the catalogue). */
    private List<JsonObject> items(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject all = catalogue.getAsJsonObject("items");
        if (!all.has(key)) return out;
        for (JsonElement e : all.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("cve", c.get("cve").getAsInt());
            o.addProperty("api_key", Integer.parseInt(key));
            o.addProperty("titulo", str(c, "titulo"));
            o.addProperty("sinopsis", str(c, "sinopsis"));
            String video = c.has("url_video") ? str(c, "url_video") : "";
            o.addProperty("formato_video", video.contains(".") ? video.substring(video.lastIndexOf('.') + 1) : "");
            o.addProperty("anio", str(c, "anio"));
            o.addProperty("url_video", video.isEmpty() ? "" : baseUrl() + video);
            o.addProperty("clasificacion", str(c, "clasificacion"));
            o.addProperty("fondo", str(c, "fondo"));
            o.addProperty("fondot", str(c, "fondot"));
            o.addProperty("ttitulo", str(c, "titulo"));
            o.addProperty("tanio", str(c, "anio"));
            o.addProperty("tduration", String.valueOf(parseInt(str(c, "duracion"), 0) * 60));
            o.addProperty("tfondo", str(c, "fondot"));
            o.addProperty("tclasificacion", str(c, "clasificacion"));
            out.add(o);
        }
        return out;
    }

    private JsonObject find(String cve, String key) {
        JsonObject all = catalogue.getAsJsonObject("items");
        for (String k : all.keySet()) {
            if (key != null && !key.equals(k)) continue;
            for (JsonElement e : all.getAsJsonArray(k)) {
                if (e.getAsJsonObject().get("cve").getAsString().equals(cve)) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("_key", k);
                    return c;
                }
            }
        }
        return null;
    }

    /** DetailsModel shape: item fields plus "episode" and "sessions" (a movie plays its one "episode"). */
    private JsonObject details(JsonObject c) {
        String key = c.get("_key").getAsString();
        String cve = c.get("cve").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("id", cve);
        for (String f : new String[]{"titulo", "sinopsis", "clasificacion", "pais", "director", "reparto", "anio", "duracion"}) {
            d.addProperty(f, str(c, f));
        }
        d.addProperty("fondo", str(c, "fondot"));
        d.addProperty("portada", str(c, "fondo"));
        d.addProperty("api_key", key);
        JsonArray episodes = new JsonArray();
        JsonArray sessions = new JsonArray();
        if (c.has("temporadas")) {
            for (JsonElement s : c.getAsJsonArray("temporadas")) {
                String season = s.getAsJsonObject().get("temporada").getAsString();
                JsonObject ses = new JsonObject();
                ses.addProperty("temporada", season);
                sessions.add(ses);
                int n = 0;
                for (JsonElement name : s.getAsJsonObject().getAsJsonArray("episodios")) {
                    n++;
                    episodes.add(episode(cve + "-" + season + "-" + n, name.getAsString(), season, String.valueOf(n),
                            "media/serie" + cve + "_s" + season + "e" + n + ".wav", "ep" + cve + "_" + season + "_" + n + ".png"));
                }
            }
        } else {
            episodes.add(episode(cve, str(c, "titulo"), "1", "1", str(c, "url_video"), str(c, "fondo")));
        }
        d.add("episode", episodes);
        d.add("sessions", sessions);
        return d;
    }

    private JsonObject episode(String cap, String name, String season, String number, String video, String image) {
        JsonObject e = new JsonObject();
        e.addProperty("cve_cap", cap);
        e.addProperty("nombre", name);
        e.addProperty("temporada", season);
        e.addProperty("capitulo", number);
        e.addProperty("url_video", baseUrl() + video);
        e.addProperty("fondo", image);
        return e;
    }

    private boolean isAdult(String key) {
        for (JsonElement k : catalogue.getAsJsonArray("adult_keys")) if (k.getAsString().equals(key)) return true;
        return false;
    }

    // ---------------------------------------------------------------- controlManager.php (never grants access)

    private JsonObject manager(Map<String, String> q) {
        String type = q.getOrDefault("type_check", "");
        String device = q.get("update_iddevice");
        JsonObject r = new JsonObject();
        switch (type) {
            case "getJoin":
                System.err.println("[stub] getJoin device=" + device + " -> no account");
                r.addProperty("estatus", "error");
                r.addProperty("mensaje", "Dispositivo sin cuenta");
                r.add("data", new JsonArray());
                return r;
            case "insertCode":
                String code = q.get("validate_code");
                System.err.println("[stub] insertCode device=" + device + " code=" + code + " -> stored");
                if (device != null && code != null) codesByDevice.put(device, code);
                r.addProperty("estatus", "ok");
                r.addProperty("data", 1);
                return r;
            case "updateActivity":
                System.err.println("[stub] updateActivity device=" + device + " viendo=" + q.get("viendo")
                        + " device_type=" + q.get("device_type") + " -> stored");
                if (device != null) watchingByDevice.put(device, q.getOrDefault("viendo", ""));
                r.addProperty("estatus", "ok");
                r.addProperty("data", 1);
                return r;
            default:
                // unlinked, changeCode and anything else: refused.
                System.err.println("[stub] " + type + " device=" + device + " code=" + q.get("validate_code") + " -> refused");
                r.addProperty("estatus", "error");
                r.addProperty("mensaje", "Operación no permitida");
                r.addProperty("data", 0);
                return r;
        }
    }

    // ---------------------------------------------------------------- update

    private JsonObject update() {
        JsonObject u = catalogue.getAsJsonObject("update");
        JsonObject r = new JsonObject();
        r.addProperty("versionCode", updateVersionCode);
        r.addProperty("versionName", u.get("versionName").getAsString());
        r.addProperty("url", baseUrl() + "apis/android/update/" + u.get("file").getAsString());
        r.addProperty("changelog", u.get("changelog").getAsString());
        r.addProperty("force", u.get("force").getAsBoolean());
        String override = updateSha256Override;
        r.addProperty("sha256", override != null ? override : sha256(updateFile()));
        return r;
    }

    /** A small fixed zip (an APK's container format) that stands in for the update package. */
    private byte[] updateFile() {
        return cache.computeIfAbsent("update", k -> {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    ZipEntry entry = new ZipEntry("README.txt");
                    entry.setTime(0);
                    zip.putNextEntry(entry);
                    zip.write(("Stand-in update package, version "
                            + catalogue.getAsJsonObject("update").get("versionName").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------- images

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() * 0x9E3779B1) & 0xFFFFFF;
        for (int y = 0; y < 48; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- media

    /**
     * "x.wav": a few seconds of 16-bit mono PCM (silence). "x.m3u8": an HLS media playlist of ADTS
     * AAC segments "x_N.aac"; names starting with "live" slide with the clock and have no
     * ENDLIST, the others are VOD. "x_N.aac": a segment of silent AAC-LC frames.
     */
    private void media(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", cache.computeIfAbsent(".wav", k -> wav(3)));
        } else if (name.endsWith(".m3u8")) {
            String stem = name.substring(0, name.length() - ".m3u8".length());
            boolean live = stem.startsWith("live");
            long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS : 0;
            int count = live ? LIVE_WINDOW : VOD_SEGMENTS;
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
            if (!live) m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long i = first; i < first + count; i++) {
                m3u8.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\n", 1024.0 * aacFrames() / SAMPLE_RATE));
                m3u8.append(stem).append('_').append(i).append(".aac\n");
            }
            if (!live) m3u8.append("#EXT-X-ENDLIST\n");
            send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".aac")) {
            send(ex, 200, "audio/aac", cache.computeIfAbsent(".aac", k -> adts()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] wav(int seconds) {
        int dataLen = SAMPLE_RATE * 2 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + dataLen).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        return b.array();
    }

    private static int aacFrames() {
        return SEGMENT_SECONDS * SAMPLE_RATE / 1024;
    }

    /** ADTS AAC-LC, 44.1 kHz mono: each frame a 7-byte header and a silent single-channel element. */
    private static byte[] adts() {
        byte[] raw = {0x00, (byte) 0xC8, 0x00, (byte) 0x80, 0x23, (byte) 0x80};
        int len = 7 + raw.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < aacFrames(); i++) {
            out.writeBytes(new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) 0x50, (byte) (0x40 | (len >> 11)),
                    (byte) ((len >> 3) & 0xFF), (byte) (((len & 7) << 5) | 0x1F), (byte) 0xFC});
            out.writeBytes(raw);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> q = new LinkedHashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
