// Stand-in for the trivia game's server (the Retrofit interface api/GameApi.kt), used for runs and
// tests here. It serves every GameApi endpoint on 127.0.0.1 from the JSON files in stubs/data (or
// the directory in system property gameserver.data), keeps per-user state in memory keyed by the
// bearer token, and records the bodies it receives so tests can look at them.
package gameserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GameServer {
    private static final String[] KINDS = {"simple_questions", "reorder_questions", "fill_the_missing"};
    private static final int DEFAULT_LIMIT = 60; // ContentLoader's page size

    /** Thrown by request handling to answer with an HTTP error and {"message": ...}. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** Per-user state, keyed by bearer token. */
    private static final class User {
        final Set<Integer> completed = new HashSet<>();
        boolean joinedLobby;
        long totalScore;
    }

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private final List<Map<String, Object>> categories;
    private final Map<String, List<Map<String, Object>>> questions = new HashMap<>(); // by KINDS name
    private final List<Map<String, Object>> levels = new ArrayList<>();
    private final List<Set<Integer>> levelIndexes = new ArrayList<>();
    private final Map<String, Object> home, toMemoryOf, game;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> submissions = new ConcurrentHashMap<>();
    private volatile boolean failGames;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "gameserver");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer server;

    private GameServer(int port) throws IOException {
        Path dir = Path.of(System.getProperty("gameserver.data", "stubs/data"));
        categories = list(read(dir, "categories.json"));
        questions.put("simple_questions", list(read(dir, "simple_questions.json")));
        questions.put("reorder_questions", list(read(dir, "reorder_questions.json")));
        questions.put("fill_the_missing", list(read(dir, "fill_the_missing.json")));
        home = map(read(dir, "home_category.json"));
        toMemoryOf = map(read(dir, "to_memory_of.json"));
        for (Object level : list(read(dir, "levels.json"))) {
            Map<String, Object> resolved = resolve(map(level));
            levels.add(resolved);
            Set<Integer> indexes = new HashSet<>();
            for (String kind : KINDS) for (Object q : list(resolved.get(kind))) indexes.add((Integer) map(q).get("index"));
            levelIndexes.add(indexes);
        }
        game = map(read(dir, "games.json"));
        game.put("questions", resolve(map(game.get("questions"))));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Parsed request bodies received at an endpoint (e.g. "submit_game"), oldest first. */
    public List<Map<String, Object>> submissions(String endpoint) {
        List<Map<String, Object>> list = submissions.getOrDefault(endpoint, List.of());
        synchronized (list) { return new ArrayList<>(list); }
    }

    /** While true, get_games_v2 answers 500. */
    public void failGames(boolean fail) { failGames = fail; }

    public static void main(String[] args) {
        GameServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            int status = 200;
            Object body;
            try {
                body = route(ex);
            } catch (HttpError e) {
                status = e.status;
                body = Map.of("message", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                body = Map.of("message", String.valueOf(e));
            }
            byte[] bytes = json.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/api/")) throw new HttpError(404, "unknown path " + path);
        String name = path.substring("/api/".length());
        if (name.equals("find_nearest_category")) return home;
        if (name.equals("toMemoryOf")) return toMemoryOf;
        User user = user(ex);
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (name.startsWith("getLevel/")) return level(name.substring("getLevel/".length()));
        Map<String, Object> body = ex.getRequestMethod().equals("POST") ? body(ex, name) : null;
        synchronized (user) {
            switch (name) {
                case "categories": {
                    Instant since = since(query);
                    return categories.stream().filter(c -> updated(c).isAfter(since)).toList();
                }
                case "getSimpleQuestions": return page(questions.get("simple_questions"), query);
                case "getReorderQuestions": return page(questions.get("reorder_questions"), query);
                case "getFillTheMissingQuestions": return page(questions.get("fill_the_missing"), query);
                case "getUserLevel": return Map.of("level", levelOf(user), "total", levels.size());
                case "join_lobby":
                    user.joinedLobby = true;
                    return Map.of("message", "joined the lobby");
                case "get_games_v2":
                    if (failGames) throw new HttpError(500, "lobby failure (failGames)");
                    if (!user.joinedLobby) throw new HttpError(404, "no game available: join the lobby first");
                    return game;
                case "completedCompetitiveGameV2":
                    user.totalScore += ((Number) body.get("score")).longValue();
                    return Map.of("score", user.totalScore);
                case "submit_game":
                    return Map.of("message", "game saved");
                case "markCompletedQuestions": {
                    List<Integer> done = list(body.get("completed_questions"));
                    user.completed.addAll(done);
                    return Map.of("message", "marked " + done.size() + " questions completed");
                }
                default: throw new HttpError(404, "unknown endpoint " + name);
            }
        }
    }

    /** Level n is open once every question of levels 1..n-1 was marked completed; at most the last level. */
    private int levelOf(User user) {
        int level = 1;
        while (level < levels.size() && user.completed.containsAll(levelIndexes.get(level - 1))) level++;
        return level;
    }

    private Object level(String n) {
        int level = Integer.parseInt(n);
        if (level < 1 || level > levels.size()) throw new HttpError(404, "no level " + level);
        return levels.get(level - 1);
    }

    /**
     * Items updated after `date`, in file order, from just after the item whose question_id is
     * `startAfter` (absent or empty: from the start), at most `limit` of them. lastDoc is the
     * question_id of the last item returned when more items follow it, else null (ContentLoader
     * stops paging on null).
     */
    private Map<String, Object> page(List<Map<String, Object>> items, Map<String, String> query) {
        Instant since = since(query);
        int limit = Integer.parseInt(query.getOrDefault("limit", "" + DEFAULT_LIMIT));
        int from = 0;
        String startAfter = query.get("startAfter");
        if (startAfter != null && !startAfter.isEmpty()) {
            while (from < items.size() && !startAfter.equals(items.get(from).get("question_id"))) from++;
            from++;
        }
        List<Map<String, Object>> page = new ArrayList<>();
        String lastDoc = null;
        for (int i = from; i < items.size(); i++) {
            if (!updated(items.get(i)).isAfter(since)) continue;
            if (page.size() == limit) {
                lastDoc = (String) page.get(limit - 1).get("question_id");
                break;
            }
            page.add(items.get(i));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("questions", page);
        result.put("lastDoc", lastDoc);
        return result;
    }

    private static Instant since(Map<String, String> query) {
        String date = query.get("date");
        return date == null || date.isEmpty() ? Instant.EPOCH.minusMillis(1) : Instant.parse(date);
    }

    private static Instant updated(Map<String, Object> item) { return Instant.parse((String) item.get("updated")); }

    private User user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("authorization");
        if (auth == null || !auth.startsWith("Bearer ")) throw new HttpError(401, "authorization: Bearer <token> required");
        return users.computeIfAbsent(auth.substring(7), t -> new User());
    }

    private Map<String, Object> body(HttpExchange ex, String name) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (name.equals("join_lobby")) return Map.of();
        Map<String, Object> body = map(ints(json.fromJson(text)));
        List<Map<String, Object>> list = submissions.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
        list.add(body);
        return body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            result.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    /** Replaces question_id strings in a RemoteQuestions' three lists by the questions themselves. */
    private Map<String, Object> resolve(Map<String, Object> remoteQuestions) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String kind : KINDS) {
            List<Object> out = new ArrayList<>();
            for (Object q : list(remoteQuestions.getOrDefault(kind, List.of()))) {
                if (q instanceof String id) {
                    q = questions.get(kind).stream().filter(x -> id.equals(x.get("question_id"))).findFirst().orElseThrow();
                }
                out.add(q);
            }
            result.put(kind, out);
        }
        return result;
    }

    private Object read(Path dir, String file) throws IOException {
        return ints(json.fromJson(Files.readString(dir.resolve(file), StandardCharsets.UTF_8)));
    }

    /** Moshi reads every number as Double: turn whole numbers back into Integer (or Long). */
    private static Object ints(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) {
            return d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE ? (Object) d.intValue() : (Object) d.longValue();
        }
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> result = new LinkedHashMap<>();
            m.forEach((k, v) -> result.put(String.valueOf(k), ints(v)));
            return result;
        }
        if (o instanceof List<?> l) return new ArrayList<>(l.stream().map(GameServer::ints).toList());
        return o;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object o) { return (List<T>) o; }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }
}
