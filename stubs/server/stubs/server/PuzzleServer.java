// Stand-in for the game's server (api/puzzle) and the studio's update-notice server, on loopback:
// the work is done in memory from what the app sends.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves, on a free loopback port, an in-memory game API under /api/puzzle/ and a notice lookup at
 * /notice. Every request is logged, then handled under the instance lock on the server's single
 * dispatcher thread. A client first POSTs register/a with an android_id to get a session token,
 * and every other API route needs that token in X-TTZ-SESSION-TOKEN or gets 401. Authenticated
 * calls go to serve, which hands GETs to list and routes the rest by LEVEL_PATH. It fills a JSON
 * result that handle sends back with the status serve returns.
 */
public class PuzzleServer implements HttpHandler {
    public static class Level {
        public final int id;
        public final String author;
        /**
         * Not final: a POST to myLevel/<id> replaces it whole, while id, author, likes and times
         * stay.
         */
        public JSONObject json;
        public final Set<String> likedBy = new HashSet<String>();
        /**
         * Each token's lowest posted time; hotLevels ranks by how many tokens are here, not by the
         * times.
         */
        public final Map<String, Double> times = new HashMap<String, Double>();

        Level(int id, String author, JSONObject json) {
            this.id = id;
            this.author = author;
            this.json = json;
        }
    }

    /**
     * Used with matches(), so the whole route must fit: level/7/like gives level, 7 and like,
     * while myLevel/3 leaves the action null.
     */
    private static final Pattern LEVEL_PATH = Pattern.compile("(myLevel|level|builtinLevel)/(\\d+)(?:/(like|unlike|t))?");

    private final HttpServer http;
    private final JSONArray builtin;
    private final Map<String, String> tokenByDevice = new HashMap<String, String>();
    /** token to player name; every token issued is a key */
    public final Map<String, String> names = new HashMap<String, String>();
    public final Map<Integer, Level> levels = new HashMap<Integer, Level>();
    /**
     * Maps a built-in level id to each token's best time; the inner map is made on the first time
     * posted for that id.
     */
    public final Map<Integer, Map<String, Double>> builtinTimes = new HashMap<Integer, Map<String, Double>>();
    /** "METHOD path" of each request, in order */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** the studio's update notice for each app, as JSON text */
    public final Map<String, String> notices = new HashMap<String, String>();
    public String lastCookie;
    private int nextLevelId = 1;

    public PuzzleServer(byte[] builtinPack) throws IOException, JSONException {
        builtin = new JSONObject(new String(builtinPack, "UTF-8")).getJSONArray("levels");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        // No executor is set, so requests run one at a time on the thread that start creates.
        http.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        requests.add(method + " " + path);
        int status;
        String answer = "";
        try {
            // Every read and write of the maps and of nextLevelId happens under this lock; the
            // response is written after the lock is released.
            synchronized (this) {
                if (path.equals("/notice")) {
                    lastCookie = exchange.getRequestHeaders().getFirst("Cookie");
                    String query = exchange.getRequestURI().getQuery();
                    // replace drops every app= text, so ?app=puzzle looks up puzzle, while
                    // ?app=puzzle&v=2 looks up puzzle&v=2 and finds nothing; no query or no notice
                    // gives 204.
                    answer = query == null ? null : notices.get(query.replace("app=", ""));
                    status = answer == null ? 204 : 200;
                } else if (!path.startsWith("/api/puzzle/")) {
                    status = 404;
                } else {
                    // Read for every API call, GET included; an empty body gives null, and text
                    // that is not a JSON object throws, ending in 400.
                    JSONObject body = readBody(exchange.getRequestBody());
                    String route = path.substring("/api/puzzle/".length());
                    String token = exchange.getRequestHeaders().getFirst("X-TTZ-SESSION-TOKEN");
                    if (method.equals("POST") && route.equals("register/a")) {
                        answer = register(body);
                        status = answer == null ? 400 : 200;
                    } else if (token == null || !names.containsKey(token)) {
                        status = 401;
                    } else {
                        JSONObject result = new JSONObject();
                        status = serve(method, route, token, body, result);
                        // The result is sent whatever the status, so a 404 from serve still
                        // answers {}.
                        answer = result.toString();
                    }
                }
            }
        } catch (JSONException e) {
            // Thrown before answer is set, so this 400 goes out with an empty body, as for a
            // malformed body or a level time without t.
            status = 400;
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes("UTF-8");
        // -1 tells HttpServer there is no body, which 204 needs; any other empty answer passes 0,
        // which HttpServer takes as a chunked body with nothing written.
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        OutputStream output = exchange.getResponseBody();
        output.write(bytes);
        output.close();
    }

    private static JSONObject readBody(InputStream input) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = input.read(buffer)) != -1; )
            bytes.write(buffer, 0, n);
        String text = bytes.toString("UTF-8").trim();
        return text.isEmpty() ? null : new JSONObject(text);
    }

    private String register(JSONObject body) throws JSONException {
        // optString gives an empty string for a missing key, and a JSON null can come back as the
        // text null, so both are refused.
        String device = body == null ? "" : body.optString("android_id");
        if (device.isEmpty() || device.equals("null"))
            return null;
        String token = tokenByDevice.get(device);
        // First registration for this device: a new random token, put in names with no name yet so
        // that it passes the token check at once; later calls return the same token and keep the
        // name.
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokenByDevice.put(device, token);
            names.put(token, null);
        }
        return new JSONObject().put("user", new JSONObject().put("sessionToken", token)).toString();
    }

    private int serve(String method, String route, String token, JSONObject body, JSONObject result)
            throws JSONException {
        // Every GET goes to list, whatever the route, so GET level/3 reaches list and gets 404.
        if (method.equals("GET"))
            return list(route, token, result);
        if (method.equals("POST") && route.equals("myName")) {
            // A missing or empty name gives 400; names need not be unique, and a later POST
            // overwrites the name.
            if (body == null || body.optString("name").isEmpty())
                return 400;
            names.put(token, body.getString("name"));
            return 200;
        }
        if (method.equals("POST") && route.equals("levels")) {
            if (body == null)
                return 400;
            // Post-increment: the first level gets id 1 and the next gets 2; ids of deleted levels
            // never come back.
            Level level = new Level(nextLevelId++, token, body);
            levels.put(level.id, level);
            result.put("id", level.id);
            return 200;
        }
        Matcher m = LEVEL_PATH.matcher(route);
        if (!m.matches())
            return 404;
        int id = Integer.parseInt(m.group(2));
        String action = m.group(3);
        if (m.group(1).equals("builtinLevel")) {
            // Only POST builtinLevel/<id>/t with a body, for an id in the pack, is served;
            // anything else here gives 404.
            if (!method.equals("POST") || !"t".equals(action) || !isBuiltin(id) || body == null)
                return 404;
            if (!builtinTimes.containsKey(id))
                builtinTimes.put(id, new HashMap<String, Double>());
            return recordTime(builtinTimes.get(id), token, body);
        }
        Level level = levels.get(id);
        if (level == null)
            return 404;
        if (m.group(1).equals("myLevel")) {
            // Only the author may use myLevel, and only with no action; another player's level
            // gives 404.
            if (action != null || !level.author.equals(token))
                return 404;
            if (method.equals("DELETE")) {
                levels.remove(id);
                return 200;
            }
            // A method other than POST or DELETE gives 400 here, while the level routes below give
            // 404.
            if (!method.equals("POST") || body == null)
                return 400;
            level.json = body;
            return 200;
        }
        if (!method.equals("POST") || action == null)
            return 404;
        // like and unlike change nothing when repeated, and an author may like their own level;
        // for t, a body without a numeric t throws in getDouble and ends as 400.
        if (action.equals("like"))
            level.likedBy.add(token);
        else if (action.equals("unlike"))
            level.likedBy.remove(token);
        else
            return body == null ? 400 : recordTime(level.times, token, body);
        return 200;
    }

    /**
     * Keeps the lowest time per token: posting 30.0, then 25.5, then 40 leaves 25.5, and an equal
     * time changes nothing.
     */
    private static int recordTime(Map<String, Double> times, String token, JSONObject body) throws JSONException {
        double t = body.getDouble("t");
        Double best = times.get(token);
        if (best == null || t < best)
            times.put(token, t);
        return 200;
    }

    private boolean isBuiltin(int id) {
        // An entry without an id counts as 0 here, so builtinLevel/0/t matches it.
        for (int i = 0; i < builtin.length(); i++)
            if (builtin.optJSONObject(i).optInt("id") == id)
                return true;
        return false;
    }

    private int list(String key, final String token, JSONObject result) throws JSONException {
        if (key.equals("builtinLevels")) {
            result.put("levels", builtin);
            return 200;
        }
        List<Level> chosen = new ArrayList<Level>();
        for (Level level : levels.values()) {
            // myLevels keeps the caller's own levels, featuredLevels keeps only levels with a
            // like, and any other key keeps all of them; builtinLevels above answers the pack as
            // it was loaded.
            if (key.equals("myLevels") ? level.author.equals(token)
                    : !key.equals("featuredLevels") || !level.likedBy.isEmpty())
                chosen.add(level);
        }
        Comparator<Level> order;
        if (key.equals("recentLevels") || key.equals("myLevels"))
            order = new Comparator<Level>() {
                public int compare(Level a, Level b) {
                    return b.id - a.id;
                }
            };
        else if (key.equals("hotLevels"))
            order = new Comparator<Level>() {
                public int compare(Level a, Level b) {
                    return b.times.size() - a.times.size();
                }
            };
        else if (key.equals("featuredLevels"))
            order = new Comparator<Level>() {
                public int compare(Level a, Level b) {
                    return b.likedBy.size() - a.likedBy.size();
                }
            };
        else
            return 404;
        // A stable sort, so ties keep the order that levels.values() gave, which a HashMap does
        // not fix.
        Collections.sort(chosen, order);
        JSONArray list = new JSONArray();
        for (Level level : chosen) {
            JSONObject entry = new JSONObject(level.json.toString());
            // These keys override any of the same name in the body, and put with a null value
            // removes the key, so a level whose author never set a name has no author field.
            entry.put("id", level.id).put("likes", level.likedBy.size()).put("author", names.get(level.author));
            list.put(entry);
        }
        result.put("levels", list);
        return 200;
    }
}
