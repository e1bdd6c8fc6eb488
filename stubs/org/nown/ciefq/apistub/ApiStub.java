package org.nown.ciefq.apistub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server, which can't be had: a small local HTTP server on 127.0.0.1.
 *
 * <p>The app sends every call to one endpoint (ApiService: GET with a query map, or POST with a form
 * map) and names the call in the method parameter {@link #METHOD}. This server reads the parameters
 * from the query string and the body, keys each answer on that parameter exactly as the app sends it
 * (hidden strings stay as they are), and answers in the envelope that the app's parsers read
 * (SessionManager3.loginPost, RequestCoroutine, ProfileCacheManager): an object with a status part
 * {@link #STATUS} and a data part {@link #DATA}. A success has no code in its status part; an error
 * carries a code {@link #CODE} and a message {@link #MESSAGE}. An unknown call answers an error.
 *
 * <p>It keeps in memory what the app sends (the logged-in users and their sessions); read-only
 * answers come from the data file api-stub.json beside this class.
 *
 * <p>Settings (system properties): {@code apistub.port} (0 or unset: any free port) and
 * {@code apistub.data} (path of the data file; default: the classpath resource beside this class,
 * else stubs/org/nown/ciefq/apistub/api-stub.json under the working directory).
 */
public final class ApiStub {
    public static final String PORT_PROPERTY = "apistub.port";
    public static final String DATA_PROPERTY = "apistub.data";

    // The envelope, as the app's parsers read it.
    static final String STATUS = "HRcUXgEBBAtxEB0EEgQc=";
    static final String DATA = "HRcUXgEBBAtxBwgRBw===";
    static final String CODE = "DB0DSw===";
    static final String MESSAGE = "CgAVQRw==";

    // Parameters, as the app's callers put them.
    static final String METHOD = "DhETRwEB=";
    static final String TOKEN = "Gx0MSwA==";
    static final String UID = "GhsD=";
    static final String PHONE = "Ah0FRwIK=";
    static final String ACCOUNT = "DhEEQRsBAw===";
    static final String SECRET = "HxMUXRkL=";
    static final String TYPE = "GwsXSw===";
    static final String TARGET_UID = "Gx0SRwo==";

    // Methods, as the app's callers send them.
    /** OCOCRPointActivity.requestLogin: is the phone registered. */
    static final String M_PHONE_CHECK = "Ax0ARwBBFAZLAAIoCRMGHgI==";
    /** SessionManager3.loginVerify (account + secret) and doLogin (token). */
    static final String M_LOGIN = "Ax0ARwBBFA9CDw===";
    /** ProfileCacheManager.fetchCurrentRecord / fetchRemoteRecord: the user's info. */
    static final String M_USER_INFO = "GgECXEAIEhp7EAwXDx8JHQ===";
    /** ImSessionManager.fetchConfig: the IM identifier and user signature. */
    static final String M_IM_SIG = "LhETRwEBWC9eCkciAwU6AQJcPQYQ=";
    /** WalletManager.requestBalance: the user's wallet (a new one is empty). */
    static final String M_WALLET = "walletBalance";
    /** SearchRequester.send: a page of the held rooms whose name holds the keyword. */
    static final String M_SEARCH_ROOM = "searchRoom";

    // Fields of the answers, as the app's callers read them.
    static final String F_REGISTERED = "CgoOXRo==";
    static final String F_IM_ID = "BhYCQBoGEQdLEQ===";
    static final String F_IM_SIG = "GgECXD0GEA===";
    static final String F_LOGIN_KIND = "Ax0ARwA/FglL=";

    /** Error codes that OCOCRPointActivity.onLoginFailure tells apart. */
    static final int E_BAD_SECRET = 401;
    static final int E_NO_ACCOUNT = 410;
    static final int E_UNKNOWN = 404;
    static final int E_BAD_REQUEST = 400;

    private static ApiStub running;

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonObject> wallets = new ConcurrentHashMap<>();

    /** A held account. */
    static final class User {
        final int uid;
        final String account;
        final String password;
        final JsonObject profile;

        User(int uid, String account, String password, JsonObject profile) {
            this.uid = uid;
            this.account = account;
            this.password = password;
            this.profile = profile;
        }
    }

    /** A login: the token the app holds and the IM signature issued with it. */
    static final class Session {
        final User user;
        final String token;
        final String imSig;
        final String loginKind;

        Session(User user, String token, String imSig, String loginKind) {
            this.user = user;
            this.token = token;
            this.imSig = imSig;
            this.loginKind = loginKind;
        }
    }

    /** One call: its parameters, and the session its token names, if any. */
    static final class Call {
        final Map<String, String> params;
        final Session session;

        Call(Map<String, String> params, Session session) {
            this.params = params;
            this.session = session;
        }

        String get(String key) {
            return params.get(key);
        }

        Session requireSession() throws Failure {
            if (session == null) throw new Failure(E_BAD_SECRET, "not logged in");
            return session;
        }
    }

    /** An error answer in the app's envelope. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        /** Returns the data part of a success. */
        JsonElement handle(Call call) throws Failure;
    }

    private ApiStub(int port) throws IOException {
        data = loadData();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User(u.get("uid").getAsInt(), u.get("account").getAsString(),
                    u.get("password").getAsString(), u.getAsJsonObject("profile"));
            users.put(user.uid, user);
        }
        handlers.put(M_PHONE_CHECK, this::phoneCheck);
        handlers.put(M_LOGIN, this::login);
        handlers.put(M_USER_INFO, this::userInfo);
        handlers.put(M_IM_SIG, this::imSig);
        handlers.put(M_WALLET, this::wallet);
        handlers.put(M_SEARCH_ROOM, this::searchRoom);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Starts the stand-in (once; a second call returns the running one) on the port that
     * {@link #PORT_PROPERTY} names, and returns its base URL, e.g. http://127.0.0.1:43123/.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new ApiStub(Integer.getInteger(PORT_PROPERTY, 0));
        }
        return baseUrl();
    }

    /** Stops the stand-in and drops what it kept in memory. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The base URL of the running stand-in, or null when it is not running. */
    public static synchronized String baseUrl() {
        if (running == null) return null;
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    /** Runs the stand-in until the process ends. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            InputStream in = ApiStub.class.getResourceAsStream("api-stub.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            path = "stubs/org/nown/ciefq/apistub/api-stub.json";
        }
        Path file = Paths.get(path);
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> params = new HashMap<>();
            readParams(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if ((type != null && type.contains("json")) || text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                readParams(text, params);
            }
            reply = success(answer(params));
        } catch (Failure f) {
            reply = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            reply = error(E_BAD_REQUEST, String.valueOf(e));
        }
        byte[] out = new GsonBuilder().disableHtmlEscaping().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void readParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(Map<String, String> params) throws Failure {
        String method = params.get(METHOD);
        if (method == null || method.isEmpty()) throw new Failure(E_BAD_REQUEST, "no method parameter");
        String token = params.get(TOKEN);
        Call call = new Call(params, token == null ? null : sessions.get(token));
        Handler handler = handlers.get(method);
        if (handler != null) {
            synchronized (this) {
                return handler.handle(call);
            }
        }
        JsonObject catalogues = data.getAsJsonObject("catalogues");
        if (catalogues != null && catalogues.has(method)) {
            return catalogues.get(method).deepCopy();
        }
        throw new Failure(E_UNKNOWN, "unknown method " + method);
    }

    static JsonObject success(JsonElement payload) {
        JsonObject status = new JsonObject();
        status.addProperty(MESSAGE, "");
        JsonObject reply = new JsonObject();
        reply.add(STATUS, status);
        reply.add(DATA, payload);
        return reply;
    }

    static JsonObject error(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty(CODE, code);
        status.addProperty(MESSAGE, message);
        JsonObject reply = new JsonObject();
        reply.add(STATUS, status);
        return reply;
    }

    private User byAccount(String account) {
        for (User user : users.values()) {
            if (user.account.equals(account)) return user;
        }
        return null;
    }

    private JsonElement phoneCheck(Call call) throws Failure {
        String phone = call.get(PHONE);
        if (phone == null) throw new Failure(E_BAD_REQUEST, "no phone");
        JsonObject out = new JsonObject();
        out.addProperty(F_REGISTERED, byAccount(phone) != null);
        return out;
    }

    /**
     * Type 4 logs in with the user id as account and the token as secret; any other type with the
     * held account and password. A call with only a token (SessionManager3.doLogin) continues the
     * login that issued it. Each answers the login data: user id, token, IM identifier and
     * signature, and the fixed fields of the data file.
     */
    private JsonElement login(Call call) throws Failure {
        String account = call.get(ACCOUNT);
        String secret = call.get(SECRET);
        Session session;
        if (account != null && secret != null) {
            String type = call.get(TYPE) == null ? "" : call.get(TYPE);
            if (type.equals("4")) {
                session = sessions.get(secret);
                if (session == null || !String.valueOf(session.user.uid).equals(account)) {
                    throw new Failure(E_BAD_SECRET, "token expired");
                }
            } else {
                User user = byAccount(account);
                if (user == null) throw new Failure(E_NO_ACCOUNT, "no such account");
                if (!user.password.equals(secret)) throw new Failure(E_BAD_SECRET, "wrong password");
                session = new Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), type);
                sessions.put(session.token, session);
            }
        } else {
            session = call.requireSession();
        }
        JsonObject out = data.getAsJsonObject("loginData").deepCopy();
        out.addProperty(UID, String.valueOf(session.user.uid));
        out.addProperty(TOKEN, session.token);
        out.addProperty(F_IM_ID, String.valueOf(session.user.uid));
        out.addProperty(F_IM_SIG, session.imSig);
        out.addProperty(F_LOGIN_KIND, session.loginKind);
        return out;
    }

    private JsonElement userInfo(Call call) throws Failure {
        Session session = call.requireSession();
        String target = call.get(TARGET_UID);
        User user = session.user;
        if (target != null) {
            try {
                user = users.get(Integer.parseInt(target));
            } catch (NumberFormatException e) {
                user = null;
            }
            if (user == null) throw new Failure(E_UNKNOWN, "no such user " + target);
        }
        JsonObject out = user.profile.deepCopy();
        out.addProperty(UID, String.valueOf(user.uid));
        return out;
    }

    private JsonElement imSig(Call call) throws Failure {
        Session session = call.requireSession();
        JsonObject out = new JsonObject();
        out.addProperty(F_IM_ID, String.valueOf(session.user.uid));
        out.addProperty(F_IM_SIG, session.imSig);
        return out;
    }

    private JsonElement wallet(Call call) {
        String owner = call.session != null ? String.valueOf(call.session.user.uid) : String.valueOf(call.get(UID));
        return wallets.computeIfAbsent(owner, k -> {
            JsonObject w = new JsonObject();
            w.addProperty("coins", 0);
            w.addProperty("diamonds", 0);
            w.addProperty("balance", 0);
            w.addProperty("rechargeCount", 0);
            return w;
        }).deepCopy();
    }

    /** The rooms of the data file (RoomInfo2's fields) whose name holds the keyword, from the offset, in the list field the search page reads. */
    private JsonElement searchRoom(Call call) {
        String keyword = call.get("keyword") == null ? "" : call.get("keyword").toLowerCase();
        int offset = call.get("offset") == null ? 0 : Integer.parseInt(call.get("offset"));
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            JsonElement name = room.getAsJsonObject().get("GxMLRTEbGB5HAA===");
            if (name != null && name.getAsString().toLowerCase().contains(keyword)) found.add(room.deepCopy());
        }
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (int i = offset; i < found.size() && i < offset + 20; i++) page.add(found.get(i));
        JsonObject out = new JsonObject();
        out.add("HR4OXRo==", page);
        return out;
    }
}
