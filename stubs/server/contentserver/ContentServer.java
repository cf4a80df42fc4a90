// Stand-in for the app's content server, which can't be had: a JDK-only HTTP server on 127.0.0.1 that
// works from the catalogue in <dataDir>/catalogue.json (POST /api/sync, /api/create, promo codes,
// podcaster subscriptions) and serves <dataDir>/files (GET /files/<name>).
// Run: java stubs/server/contentserver/ContentServer.java [port (8080)] [dataDir (stubs/server)]
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {
    /** Entity class names, referenced types first: this is the order of to_update. */
    private static final List<String> TYPES = List.of("Categorie", "Souscategorie", "Podcasteur", "Podcast", "Nbecoute",
            "Notepodcast", "Ecoutepro", "Signalement", "NbNouvellesEcoutesMobile", "KMSubscription", "KMCodePromo",
            "SouscategorieLocalData");
    private static final Map<String, String> SERVER_TYPES = Map.of("Nbecoute", "NB_ECOUTE", "Notepodcast", "NOTE_PODCAST",
            "Ecoutepro", "ECOUTE_PRO", "NbNouvellesEcoutesMobile", "NB_NOUVELLES_ECOUTES_MOBILE");
    private static final Set<String> PUSH_ONLY = Set.of("Signalement", "Ecoutepro");
    private static final long DAY = 86_400_000L;

    private record Deletion(String type, long serverId, long time) {}
    private record Reply(int status, String contentType, byte[] body) {}

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final List<Deletion> deletions = new ArrayList<>();
    private final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    private final Set<Long> subscribed = new LinkedHashSet<>();
    private final List<String> topicRequests = new ArrayList<>();
    private final Map<String, Integer> statuses = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path files;
    private final String base;
    private long clock;

    private ContentServer(Path dataDir, int port) throws IOException {
        for (String t : TYPES) tables.put(t, new ArrayList<>());
        files = dataDir.resolve("files").toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        load(dataDir.resolve("catalogue.json"));
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ContentServer start(Path dataDir, int port) throws IOException {
        return new ContentServer(dataDir, port);
    }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes path answer status (with a small JSON body) until set back to 200. */
    public synchronized void setStatus(String path, int status) {
        if (status == 200) statuses.remove(path); else statuses.put(path, status);
    }

    public synchronized void put(String type, Map<String, Object> row) { store(type, new LinkedHashMap<>(row)); }

    public synchronized void delete(String type, long serverId) {
        table(type).removeIf(r -> Objects.equals(r.get("serverId"), serverId));
        deletions.add(new Deletion(type, serverId, tick()));
    }

    public synchronized List<Map<String, Object>> rows(String type) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> r : table(type)) copy.add(new LinkedHashMap<>(r));
        return copy;
    }

    public synchronized Map<String, Object> code(String code) {
        Map<String, Object> c = codes.get(code);
        return c == null ? null : new LinkedHashMap<>(c);
    }

    public synchronized List<String> topicRequests() { return new ArrayList<>(topicRequests); }

    public static void main(String[] args) throws Exception {
        Path dir = Path.of("stubs/server");
        try {
            Path src = Path.of(ContentServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (src.toString().endsWith(".java")) dir = src.getParent().getParent();
        } catch (Exception ignored) { }
        if (args.length > 1) dir = Path.of(args[1]);
        System.out.println(start(dir, args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    /** Strictly increasing time in ms, so changes made in the same ms as a sync still order after it. */
    private long tick() { return clock = Math.max(System.currentTimeMillis(), clock + 1); }

    private static String serverType(String type) { return SERVER_TYPES.getOrDefault(type, type.toUpperCase(Locale.ROOT)); }

    private List<Map<String, Object>> table(String type) {
        List<Map<String, Object>> t = tables.get(type);
        if (t == null) throw new IllegalArgumentException("Unknown type " + type);
        return t;
    }

    private Map<String, Object> find(String type, String key, Object value) {
        for (Map<String, Object> r : table(type)) if (Objects.equals(r.get(key), value)) return r;
        return null;
    }

    /** Inserts or replaces (by serverId, a new one when null) the row; lastModifDate = now. */
    private Map<String, Object> store(String type, Map<String, Object> row) {
        List<Map<String, Object>> t = table(type);
        row.replaceAll((k, v) -> v instanceof Integer || v instanceof Short ? ((Number) v).longValue()
                : v instanceof Float ? ((Number) v).doubleValue() : v instanceof String s ? s.replace("{base}", base) : v);
        if (row.get("serverId") == null) {
            row.put("serverId", t.stream().mapToLong(r -> (Long) r.get("serverId")).max().orElse(0) + 1);
        }
        t.removeIf(r -> r.get("serverId").equals(row.get("serverId")));
        row.put("lastModifDate", tick());
        t.add(row);
        return row;
    }

    /** The podcast's note is the average notation of its Notepodcast rows (null when none). */
    private void recomputeNote(Object podcastId) {
        Map<String, Object> podcast = find("Podcast", "serverId", podcastId);
        if (podcast == null) return;
        OptionalDouble avg = table("Notepodcast").stream()
                .filter(n -> Objects.equals(n.get("podcastId"), podcastId) && n.get("notation") instanceof Number)
                .mapToDouble(n -> ((Number) n.get("notation")).doubleValue()).average();
        podcast.put("note", avg.isPresent() ? avg.getAsDouble() : null);
        podcast.put("lastModifDate", tick());
    }

    @SuppressWarnings("unchecked")
    private void load(Path catalogue) throws IOException {
        long now = System.currentTimeMillis();
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(catalogue));
        for (Map.Entry<String, Object> e : data.entrySet()) {
            for (Object o : (List<Object>) e.getValue()) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
                if (e.getKey().equals("promoCodes")) {
                    codes.put((String) row.get("code"), row);
                    continue;
                }
                Object age = row.remove("ageDays");
                if (age != null) {
                    row.put(e.getKey().equals("Podcasteur") ? "creationDate" : "date", now - ((Number) age).longValue() * DAY);
                }
                store(e.getKey(), row);
            }
        }
        for (Map<String, Object> p : table("Podcast")) recomputeNote(p.get("serverId"));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try (ex) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                reply = answer(ex.getRequestMethod(), ex.getRequestURI().getPath(), form(body));
            } catch (Exception e) {
                reply = error(500);
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return p;
    }

    private static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(String s) { return new Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }

    /** Error answers carry a body so that HttpURLConnection.getErrorStream() is not null. */
    private static Reply error(int status) { return json(status, Map.of("status", status)); }

    private synchronized Reply answer(String method, String path, Map<String, String> p) throws IOException {
        Integer forced = statuses.get(path);
        if (forced != null) return error(forced);
        if (path.startsWith("/files/") && method.equals("GET")) {
            Path f = files.resolve(path.substring(7)).normalize();
            if (!f.startsWith(files) || !Files.isRegularFile(f)) return error(404);
            String type = f.toString().endsWith(".png") ? "image/png" : f.toString().endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
            return new Reply(200, type, Files.readAllBytes(f));
        }
        if (!method.equals("POST")) return error(path.startsWith("/api/") ? 405 : 404);
        switch (path) {
            case "/api/sync": return sync(p.get("lastPullDate"));
            case "/api/create": return create(p.get("obtype"), p.get("data"));
            case "/api/checkActivePromoCode":
            case "/api/usePromoCode": {
                Map<String, Object> c = codes.get(p.get("code"));
                boolean use = path.equals("/api/usePromoCode");
                if (c == null || !Boolean.TRUE.equals(c.get("valid"))) return error(431);
                if ((use || "true".equals(p.get("isForFirstUse"))) && Boolean.TRUE.equals(c.get("used"))) return error(432);
                if (!use) return text("");
                c.put("used", true);
                return json(200, Map.of("partnerName", String.valueOf(c.get("partnerName"))));
            }
            case "/api/addOrRemoveOneSubscriptionForPodcaster": {
                String op = p.get("addOrRemove");
                long id;
                try {
                    id = Long.parseLong(p.getOrDefault("podcasteurId", ""));
                } catch (NumberFormatException e) {
                    return error(400);
                }
                if ("ADD".equals(op)) subscribed.add(id);
                else if ("REMOVE".equals(op)) subscribed.remove(id);
                else return error(400);
                topicRequests.add(op + ":" + id);
                return json(200, Map.of());
            }
            default: return error(404);
        }
    }

    private Reply sync(String lastPullDate) {
        long since;
        try {
            since = lastPullDate == null || lastPullDate.isBlank() ? 0 : Long.parseLong(lastPullDate.trim());
        } catch (NumberFormatException e) {
            return error(400);
        }
        Map<String, Object> toUpdate = new LinkedHashMap<>();
        tables.forEach((type, rows) -> {
            List<Object> changed = new ArrayList<>();
            for (Map<String, Object> r : rows) if ((Long) r.get("lastModifDate") > since) changed.add(r);
            // reports and pro listens are only received from the apps, never sent back to them
            if (!changed.isEmpty() && !PUSH_ONLY.contains(type)) toUpdate.put(type, changed);
        });
        List<Object> toDelete = new ArrayList<>();
        for (Deletion d : deletions) {
            if (d.time() > since) toDelete.add(Map.of("objectType", serverType(d.type()), "serverId", d.serverId()));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("lastPullDate", String.valueOf(tick()));
        answer.put("to_delete", toDelete);
        answer.put("to_update", toUpdate);
        return json(200, answer);
    }

    @SuppressWarnings("unchecked")
    private Reply create(String obtype, String data) {
        String type = TYPES.stream().filter(t -> serverType(t).equals(obtype)).findFirst().orElse(null);
        Object parsed;
        try {
            parsed = data == null ? null : Json.parse(data);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (type == null || !(parsed instanceof Map)) return error(400);
        Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) parsed);
        row.remove("id");
        row.put("serverId", null);
        if (type.equals("NbNouvellesEcoutesMobile")) {
            // New plays are added to the podcast's Nbecoute total, whose serverId is the answer.
            if (!(row.get("podcastId") instanceof Long podcastId) || !(row.get("nbNouvellesEcoutes") instanceof Long plays)) {
                return error(400);
            }
            Map<String, Object> nb = find("Nbecoute", "podcastId", podcastId);
            if (nb == null) nb = store("Nbecoute", new LinkedHashMap<>(Map.of("podcastId", podcastId, "total", 0L)));
            nb.put("total", (nb.get("total") instanceof Long total ? total : 0L) + plays);
            nb.put("lastModifDate", tick());
            return text(String.valueOf(nb.get("serverId")));
        }
        store(type, row);
        if (type.equals("Notepodcast")) recomputeNote(row.get("podcastId"));
        return text(String.valueOf(row.get("serverId")));
    }

    /** Minimal JSON: objects (LinkedHashMap), arrays (ArrayList), strings, Long/Double, booleans, null. */
    private static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw new IllegalArgumentException("Trailing data at " + j.i);
            return v;
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private boolean eat(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        private void expect(char c) { if (!eat(c)) throw new IllegalArgumentException("Expected " + c + " at " + i); }

        private Object value() {
            ws();
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do {
                    ws();
                    String k = string();
                    expect(':');
                    m.put(k, value());
                } while (eat(','));
                expect('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (i < s.length() && s.charAt(i) == '"') return string();
            for (Object lit : new Object[]{true, false, null}) {
                if (s.startsWith(String.valueOf(lit), i)) { i += String.valueOf(lit).length(); return lit; }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("Unexpected character at " + i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
            return b.toString();
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(sep);
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof Collection<?> l) {
                b.append('[');
                String sep = "";
                for (Object o : l) { b.append(sep); write(b, o); sep = ","; }
                b.append(']');
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
