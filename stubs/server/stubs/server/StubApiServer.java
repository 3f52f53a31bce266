/*
 * Stand-in for the app's REST API, for tests and the local start command (not part of the app).
 * It serves the endpoints of src/main/java/app/network/api/*Service.java under BASE_PATH on
 * 127.0.0.1, working on in-memory data loaded from stub-seed.json (stubs/data, on the classpath).
 * Every answer is computed from that data and the request; changes last until the server stops.
 */
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class StubApiServer {
    public static final String BASE_PATH = "/api/";
    public static final String SEED = "/stub-seed.json";
    /** Alerts per page of project/alert and employee/{id}/alert. */
    public static final int PAGE_SIZE = 10;

    private static final List<String> PROJECT = Arrays.asList("id", "name");
    private static final List<String> EMPLOYEE = Arrays.asList("uuid", "name", "employeeId", "contactNumber",
            "emergencyContactNumber", "emergencyContactName", "relationship", "imageUrl");
    private static final List<String> ALERT = Arrays.asList("id", "type", "startTime", "remarks", "employeeName",
            "employeeId", "imageUrl", "latitude", "longitude", "locationName");
    private static final List<String> SHIFT = Arrays.asList("id", "area", "areaName", "name", "startDate", "endDate",
            "startTime", "endTime", "recurringDay", "createdDate", "modifiedDate", "employees");
    private static final List<String> OPTION = Arrays.asList("id", "name", "value", "subtitle", "uuid");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** A failed request: HTTP status plus the app's ErrorResponse {code, error}. */
    private static final class ApiError extends Exception {
        final int status, code;
        ApiError(int status, int code, String error) { super(error); this.status = status; this.code = code; }
    }

    /** Who a token belongs to and until when it is live. */
    private static final class Session {
        final Map<String, Object> user; final String tenant; final long expires;
        Session(Map<String, Object> user, String tenant, long expires) { this.user = user; this.tenant = tenant; this.expires = expires; }
    }

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final SecureRandom random = new SecureRandom();
    private final int requestedPort;
    private final String tenant;
    private final List<Map<String, Object>> projects, employees, alerts = new ArrayList<>(), shifts = new ArrayList<>(), options;
    private final Map<String, Session> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private long tokenLifetimeMillis = Long.getLong("stub.tokenLifetimeSeconds", 3600L) * 1000;
    /**
     * How long each answer takes, as over a network (property stub.latencyMillis, default 50 ms). An answer given at
     * once can reach the app before its suspend call has suspended, which then ends inside the caller (e.g. inside a
     * RecyclerView layout); a real server's answer never comes that fast.
     */
    private final long latencyMillis = Long.getLong("stub.latencyMillis", 50L);
    private HttpServer http;

    /** Loads the seed; port 0 takes a free port when started. */
    @SuppressWarnings("unchecked")
    public StubApiServer(int port) throws IOException {
        requestedPort = port;
        Map<String, Object> seed;
        try (InputStream in = StubApiServer.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IOException(SEED + " is not on the classpath");
            seed = (Map<String, Object>) json.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        tenant = (String) seed.get("tenant");
        projects = (List<Map<String, Object>>) seed.get("projects");
        employees = (List<Map<String, Object>>) seed.get("employees");
        options = (List<Map<String, Object>>) seed.get("reportOptions");
        for (Map<String, Object> p : projects) p.put("id", num(p.get("id")));
        for (Map<String, Object> o : options) o.put("id", num(o.get("id")));
        for (Map<String, Object> e : employees) {
            e.put("type", num(e.get("type")));
            e.put("projects", ((List<Object>) e.get("projects")).stream().map(StubApiServer::num).collect(Collectors.toList()));
        }
        LocalDate today = LocalDate.now();
        try {
            for (Map<String, Object> a : (List<Map<String, Object>>) seed.get("alerts")) {
                Map<String, Object> who = employee((String) a.get("employee")), site = project(num(a.get("site")));
                Map<String, Object> alert = new LinkedHashMap<>();
                alert.put("id", a.get("id"));
                alert.put("type", num(a.get("type")));
                alert.put("startTime", today.plusDays(num(a.get("day"))) + "T" + a.get("time"));
                alert.put("remarks", a.get("remarks"));
                alert.put("employeeName", who.get("name"));
                alert.put("employeeId", who.get("employeeId"));
                alert.put("imageUrl", a.get("image"));
                alert.put("latitude", site.get("latitude"));
                alert.put("longitude", site.get("longitude"));
                alert.put("locationName", site.get("name"));
                alert.put("employee", who.get("uuid"));
                alert.put("site", site.get("id"));
                alerts.add(alert);
            }
            for (Map<String, Object> s : (List<Map<String, Object>>) seed.get("shifts")) {
                s.put("startDate", today.plusDays(num(s.get("startDay"))).toString());
                s.put("endDate", today.plusDays(num(s.get("endDay"))).toString());
                saveShift(num(s.get("id")), s, LocalDateTime.now().format(STAMP));
            }
        } catch (ApiError e) {
            throw new IOException("bad seed: " + e.getMessage());
        }
        alerts.sort(Comparator.comparing((Map<String, Object> a) -> (String) a.get("startTime")).reversed());
    }

    public synchronized StubApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext(BASE_PATH, ex -> {
            try {
                Thread.sleep(latencyMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            handle(ex);
        });
        http.start();
        return this;
    }

    /** Not under the lock: stopping waits for the request in hand, which needs the lock to finish. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) running.stop(0);
    }

    public synchronized int port() { return http.getAddress().getPort(); }

    /** The app's API base URL for this server, e.g. http://127.0.0.1:8080/api/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE_PATH; }

    /** Lifetime of access tokens issued from now on (default: property stub.tokenLifetimeSeconds, else 1 h). */
    public synchronized void setTokenLifetimeMillis(long millis) { tokenLifetimeMillis = millis; }

    /** Ends every access token issued so far; the next call answers 401 code 1002. */
    public synchronized void expireAccessTokens() { accessTokens.clear(); }

    /** Ends every refresh token issued so far, so renewal is refused. */
    public synchronized void revokeRefreshTokens() { refreshTokens.clear(); }

    /** Starts a server on the port in args[0] or property stub.port (default: a free one). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 0);
        System.out.println(new StubApiServer(port).start().baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getPath().substring(BASE_PATH.length());
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object body;
            try {
                body = text.isBlank() ? null : json.fromJson(text);
            } catch (IOException | RuntimeException e) {
                throw new ApiError(400, 1004, "Malformed JSON body");
            }
            answer = route(ex.getRequestMethod(), path, query, body, ex.getRequestHeaders().getFirst("Authorization"));
        } catch (ApiError e) {
            status = e.status;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", e.code);
            error.put("error", e.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 400;
            answer = Map.of("code", 1004, "error", "Bad request: " + e);
        }
        byte[] out = answer == null ? new byte[0] : json.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Answers one request; null means an empty 200 (the calls that complete with Unit). */
    @SuppressWarnings("unchecked")
    private Object route(String method, String path, Map<String, String> q, Object body, String auth) throws ApiError {
        String[] p = path.split("/");
        String id = null;
        if (p.length > 1 && Arrays.asList("project", "shift", "employee").contains(p[0])
                && !Arrays.asList("alert", "ongoing", "upcoming", "past").contains(p[1])) {
            id = p[1];
            p[1] = "{id}";
        }
        String key = method + " " + String.join("/", p);
        Map<String, Object> in = body instanceof Map ? (Map<String, Object>) body : new HashMap<>();
        if (key.equals("POST user/login")) {
            for (Map<String, Object> e : employees) {
                if (e.get("username") != null && e.get("username").equals(in.get("username"))
                        && e.get("password").equals(in.get("password"))) return issue(e);
            }
            throw new ApiError(401, 1001, "Invalid username or password");
        }
        if (key.equals("POST user/refresh-token")) {
            Session s = refreshTokens.get(String.valueOf(in.get("refreshToken")));
            if (s == null || !s.tenant.equals(in.get("tenant"))) throw new ApiError(401, 1003, "Invalid refresh token");
            return issue(s.user);
        }
        Session session = auth == null ? null : accessTokens.get(auth);
        if (session == null || System.currentTimeMillis() >= session.expires) {
            if (session != null) accessTokens.remove(auth);
            throw new ApiError(401, 1002, "Access token expired or invalid");
        }
        Map<String, Object> user = session.user;
        String today = LocalDate.now().toString();
        switch (key) {
            case "GET user":
                return pick(user, EMPLOYEE);
            case "PUT user/password":
                if (!user.get("password").equals(in.get("oldPassword"))) throw new ApiError(400, 1004, "Old password is wrong");
                if (!(in.get("newPassword") instanceof String) || ((String) in.get("newPassword")).isBlank())
                    throw new ApiError(400, 1004, "New password is blank");
                user.put("password", in.get("newPassword"));
                return null;
            case "GET project":
                return picks(projects, x -> true, PROJECT);
            case "GET project/alert": {
                int type = q.containsKey("type") ? intOf(q.get("type")) : 0;
                int site = q.containsKey("site") ? intOf(q.get("site")) : -1;
                return page(a -> (type == 0 || num(a.get("type")) == type) && (site < 0 || num(a.get("site")) == site), q.get("start"));
            }
            case "GET project/{id}/employee": {
                int site = (Integer) project(intOf(id)).get("id");
                return picks(employees, e -> ((List<Integer>) e.get("projects")).contains(site), EMPLOYEE);
            }
            case "GET shift/{id}/employee": {
                List<Object> staff = (List<Object>) shift(intOf(id)).get("employees");
                return picks(employees, e -> staff.contains(e.get("uuid")), EMPLOYEE);
            }
            case "GET employee": {
                String keyword = q.getOrDefault("keyword", "").replace(" ", "").toLowerCase();
                int type = q.containsKey("type") ? intOf(q.get("type")) : 0;
                return picks(employees, e -> (type != 2 && type != 3 || num(e.get("type")) == type)
                        && ((String) e.get("name")).replace(" ", "").toLowerCase().contains(keyword), EMPLOYEE);
            }
            case "GET employee/{id}/alert": {
                String uuid = (String) employee(id).get("uuid");
                return page(a -> uuid.equals(a.get("employee")), q.get("start"));
            }
            case "PUT employee/{id}/project": {
                Map<String, Object> e = employee(id);
                if (!(body instanceof List)) throw new ApiError(400, 1004, "Body must be a list of project ids");
                List<Integer> ids = new ArrayList<>();
                for (Object o : (List<Object>) body) ids.add((Integer) project(o instanceof Number ? num(o) : -1).get("id"));
                e.put("projects", ids);
            }
            // fall through: answer the new list
            case "GET employee/{id}/project": {
                List<Integer> ids = (List<Integer>) employee(id).get("projects");
                return picks(projects, x -> ids.contains(x.get("id")), PROJECT);
            }
            case "GET shift/ongoing":
                return picks(shifts, s -> ((String) s.get("startDate")).compareTo(today) <= 0 && ((String) s.get("endDate")).compareTo(today) >= 0, SHIFT);
            case "GET shift/upcoming":
                return picks(shifts, s -> ((String) s.get("startDate")).compareTo(today) > 0, SHIFT);
            case "GET shift/past":
                return picks(shifts, s -> ((String) s.get("endDate")).compareTo(today) < 0, SHIFT);
            case "POST shift": {
                int next = shifts.stream().mapToInt(s -> (Integer) s.get("id")).max().orElse(0) + 1;
                return pick(saveShift(next, in, LocalDateTime.now().format(STAMP)), SHIFT);
            }
            case "PUT shift/{id}": {
                Map<String, Object> old = shift(intOf(id));
                return pick(saveShift((Integer) old.get("id"), in, (String) old.get("createdDate")), SHIFT);
            }
            case "DELETE shift/{id}":
                shifts.remove(shift(intOf(id)));
                return null;
            case "GET report/options":
                return picks(options, x -> true, OPTION);
            default:
                throw new ApiError(404, 1005, "No endpoint " + key);
        }
    }

    private Map<String, Object> issue(Map<String, Object> user) {
        String access = "Bearer " + token(), refresh = token();
        accessTokens.put(access, new Session(user, tenant, System.currentTimeMillis() + tokenLifetimeMillis));
        refreshTokens.put(refresh, new Session(user, tenant, Long.MAX_VALUE));
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("tenantId", tenant);
        u.put("accessToken", access);
        u.put("refreshToken", refresh);
        return u;
    }

    private String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Stores a shift under id from a Shift-shaped body; areaName comes from the site. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> saveShift(int id, Map<String, Object> in, String created) throws ApiError {
        Map<String, Object> site = project(in.get("area") instanceof Number ? num(in.get("area")) : -1), s = new LinkedHashMap<>();
        s.put("id", id);
        s.put("area", site.get("id"));
        s.put("areaName", site.get("name"));
        for (String f : Arrays.asList("name", "startDate", "endDate", "startTime", "endTime")) {
            if (!(in.get(f) instanceof String)) throw new ApiError(400, 1004, f + " is required");
            s.put(f, in.get(f));
        }
        s.put("recurringDay", in.get("recurringDay") instanceof Number ? num(in.get("recurringDay")) : 0);
        s.put("createdDate", created);
        s.put("modifiedDate", LocalDateTime.now().format(STAMP));
        s.put("employees", in.get("employees") instanceof List ? new ArrayList<>((List<Object>) in.get("employees")) : new ArrayList<>());
        shifts.removeIf(x -> x.get("id").equals(id));
        shifts.add(s);
        shifts.sort(Comparator.comparing((Map<String, Object> x) -> (String) x.get("startDate")));
        return s;
    }

    /** One page of alerts, newest first, older than the cursor start when given. */
    private List<Object> page(Predicate<Map<String, Object>> keep, String start) {
        return alerts.stream().filter(keep)
                .filter(a -> start == null || start.isEmpty() || ((String) a.get("startTime")).compareTo(start) < 0)
                .limit(PAGE_SIZE).map(a -> pick(a, ALERT)).collect(Collectors.toList());
    }

    private Map<String, Object> project(int id) throws ApiError { return find(projects, "id", id, "site"); }
    private Map<String, Object> shift(int id) throws ApiError { return find(shifts, "id", id, "shift"); }
    private Map<String, Object> employee(String uuid) throws ApiError { return find(employees, "uuid", uuid, "employee"); }

    private static Map<String, Object> find(List<Map<String, Object>> list, String field, Object value, String what) throws ApiError {
        for (Map<String, Object> x : list) if (value.equals(x.get(field))) return x;
        throw new ApiError(404, 1005, "No " + what + " " + value);
    }

    private static List<Object> picks(List<Map<String, Object>> list, Predicate<Map<String, Object>> keep, List<String> fields) {
        return list.stream().filter(keep).map(x -> pick(x, fields)).collect(Collectors.toList());
    }

    /** The public JSON of a record: only the model's fields, none missing. */
    private static Map<String, Object> pick(Map<String, Object> record, List<String> fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) out.put(f, record.getOrDefault(f, ""));
        return out;
    }

    private static int num(Object o) { return ((Number) o).intValue(); }

    private static int intOf(String s) throws ApiError {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, 1004, "Not a number: " + s);
        }
    }
}
