// Stand-in for the app's own server (HTTP API + chat WebSocket), run on 127.0.0.1 for the app and its tests.
// It is not the real backend: it keeps its state in memory, sends no SMS (codes are printed here) and never
// takes a payment (orders stay unpaid unless a test calls payOrder / markPaid / markVip).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The server stand-in. Start it with {@link #start(int, int)} (0 = a free port), point the app at it with the
 * system properties {@code meetyou.baseUrl} = {@link #baseUrl()} and {@code meetyou.socketUrl} =
 * {@link #socketUrl()}, and {@link #stop()} it at the end.
 */
public final class MeetYouServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final ServerState state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final ChatSocket socket;
    private final Map<String, Endpoints.Handler> routes = new LinkedHashMap<>();

    private MeetYouServer(int httpPort, int wsPort) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
        state = new ServerState(Files.createTempDirectory("meetyou-uploads"));
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        socket = new ChatSocket(state, new InetSocketAddress(lo, wsPort));
        state.socket = socket;
        Endpoints.register(routes);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts both listeners on 127.0.0.1; a port of 0 picks a free one. */
    public static MeetYouServer start(int httpPort, int wsPort) throws IOException {
        MeetYouServer s = new MeetYouServer(httpPort, wsPort);
        s.http.start();
        s.socket.startAndWait();
        return s;
    }

    /** Starts on two free ports. */
    public static MeetYouServer start() throws IOException {
        return start(0, 0);
    }

    /** Base URL for the app's Retrofit (ends in '/'), e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return state.baseUrl;
    }

    /** Chat socket URL, e.g. ws://127.0.0.1:8090/ */
    public String socketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/";
    }

    /** Sets the system properties the app's RetrofitFactory reads. */
    public MeetYouServer exportSystemProperties() {
        System.setProperty("meetyou.baseUrl", baseUrl());
        System.setProperty("meetyou.socketUrl", socketUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        state.deleteUploads();
    }

    // ---------------------------------------------------------------- plain Java API for tests (same JVM)

    /** Issues a sign-in code for the phone (as POST sendCode does) and returns it. */
    public String sendCode(String phone) {
        synchronized (state) {
            return state.issueCode(phone);
        }
    }

    /** The last sign-in code issued for this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            ServerState.Sms s = state.smsCodes.get(phone);
            return s == null ? null : s.code;
        }
    }

    /** Signs a phone in (creating the account if new) as the code flow does; returns {appKey, appSecret, id}. */
    public Account signIn(String phone) {
        synchronized (state) {
            ServerState.User u = state.signIn(phone);
            return new Account(u.appKey, u.appSecret, u.id);
        }
    }

    /** Same as signIn, then sets the sex (1 man, 2 woman) and a nickname so the user shows in lists. */
    public Account signIn(String phone, int sex, String nick) {
        synchronized (state) {
            ServerState.User u = state.signIn(phone);
            u.sex = sex;
            u.nick = nick;
            return new Account(u.appKey, u.appSecret, u.id);
        }
    }

    /** Uses up the day's sign-in quota of this phone for some seconds: sendCode answers with the time left, no code. */
    public void limitSignIn(String phone, int seconds) {
        synchronized (state) {
            state.signInLimits.put(phone, System.currentTimeMillis() + seconds * 1000L);
        }
    }

    /** A one-tap login token that POST v1/getMobile will turn into this phone number. */
    public String oneTapToken(String phone) {
        synchronized (state) {
            String token = ServerState.randomHex(16);
            state.oneTapTokens.put(token, phone);
            return token;
        }
    }

    /** Marks the user as having paid the entry fee (isPayUser succeeds; a man becomes a normal member). */
    public void markPaid(String appKey) {
        synchronized (state) {
            state.applyEntryFee(state.user(appKey));
        }
    }

    /** Sets the membership: level 1 normal, 2 diamond; until "yyyy-MM-dd HH:mm:ss" or "0000-00-00 00:00:00". */
    public void markVip(String appKey, int level, String until) {
        synchronized (state) {
            ServerState.User u = state.user(appKey);
            u.vipLevel = level;
            u.vip = until;
            if (level > 0) u.paid = true;
        }
    }

    /** Offers a newer app version: POST appUpdate answers with it, and its apk is served at the path it gives. */
    public void publishUpdate(String version, int versionCode, int updateType, byte[] apk) throws IOException {
        synchronized (state) {
            String path = state.store(new Endpoints.Upload("meetyou-" + version + ".apk", "application/vnd.android.package-archive", apk));
            state.appUpdate = Endpoints.o("path", state.abs(path), "version", version, "versionCode", versionCode, "updateType", updateType);
        }
    }

    /** Passes the user's goddess certification, as the operators' review does. */
    public void markGoddess(String appKey) {
        synchronized (state) {
            state.user(appKey).goddessStatus = 2;
        }
    }

    /** Sets the payment methods offered, as POST getPayType answers: 1 Alipay, 2 WeChat (the default), 3 both. */
    public void offerPayType(int payType) {
        synchronized (state) {
            state.payType = payType;
        }
    }

    /** Marks the user's face verification as passed. */
    public void markFaceVerified(String appKey) {
        synchronized (state) {
            state.user(appKey).isFace = 1;
        }
    }

    /** Marks an order paid and applies it: the prepayid of a .../wxpay order, or the out_trade_no in an .../alipay order string. */
    public boolean payOrder(String orderNo) {
        synchronized (state) {
            return state.payOrder(orderNo);
        }
    }

    /** Order numbers created for this user, oldest first. */
    public List<String> orders(String appKey) {
        synchronized (state) {
            return state.orders.stream().filter(o -> o.userKey.equals(appKey)).map(o -> o.no).toList();
        }
    }

    /** Cuts the user's chat socket from the server side, as a lost connection does. */
    public void dropChat(String appKey) {
        synchronized (state) {
            if (state.socket != null) state.socket.cut(appKey);
        }
    }

    /** Whether the user's chat socket is signed in on the server. */
    public boolean chatOnline(String appKey) {
        synchronized (state) {
            return state.socket != null && state.socket.isOnline(appKey);
        }
    }

    /** Bans the account for good, as the operators do: its requests are refused from now on. */
    public void ban(String appKey) {
        synchronized (state) {
            state.cancel(state.user(appKey));
        }
    }

    /** What the stand-in keeps, as JSON for tests: "user:<appKey>", or one of its lists by name ("routes", "feedback"...). */
    public String stateJson(String what) {
        synchronized (state) {
            try {
                Object o = what.startsWith("user:") ? state.user(what.substring(5))
                        : ServerState.class.getDeclaredField(what).get(state);
                return GSON.toJson(o);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(what, e);
            }
        }
    }

    public record Account(String appKey, String appSecret, String id) {
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
                return;
            }
            Endpoints.Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Endpoints.Req req = parse(ex);
            Endpoints.Reply reply;
            synchronized (state) {
                reply = authenticate(ex, req, Endpoints.OPEN.contains(path));
                if (reply == null) reply = h.run(req);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("errCode", reply.code());
            body.put("msg", reply.msg());
            body.put("data", reply.data());
            sendJson(ex, GSON.toJson(body));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        switch (path) {
            case "city.json" -> sendJson(ex, GSON.toJson(StaticData.provinces()));
            case "TravelAddress.json" -> sendJson(ex, GSON.toJson(StaticData.travel()));
            default -> {
                Path f = state.uploadFile(path);
                if (f == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String type = Files.probeContentType(f);
                    send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
                }
            }
        }
    }

    /**
     * Checks the signature the app's SignHttpInterceptor adds and finds the signed-in user. Returns a refusal,
     * or null when the request may go on. Before sign-in appkey/appsecret are empty: only OPEN paths accept that.
     */
    private Endpoints.Reply authenticate(HttpExchange ex, Endpoints.Req req, boolean open) {
        String rancode = header(ex, "rancode");
        String appkey = header(ex, "appkey");
        String appsecret = header(ex, "appsecret");
        String appsign = header(ex, "appsign");
        String inner;
        if (req.p.isEmpty()) {
            inner = md5("&" + rancode);
        } else {
            StringBuilder sb = new StringBuilder();
            new TreeMap<>(req.p).forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
            inner = md5(sb.append(rancode).toString());
        }
        String expected = md5(appkey + "&" + inner.toUpperCase(Locale.ROOT) + "&" + appsecret);
        if (rancode.isEmpty() || !expected.equalsIgnoreCase(appsign)) {
            return Endpoints.fail(1, "签名错误");
        }
        if (appkey.isEmpty()) {
            return open ? null : Endpoints.fail(1, "请先登录");
        }
        ServerState.User u = state.usersByKey.get(appkey);
        if (u == null || !u.appSecret.equals(appsecret)) {
            return open ? null : Endpoints.fail(234, "登录已失效，请重新登录");
        }
        if (u.cancelled) {
            return open ? null : Endpoints.fail(3, "该账号已注销或因违规使用已被永久封禁");
        }
        req.me = u;
        u.lastActive = System.currentTimeMillis();
        return null;
    }

    private Endpoints.Req parse(HttpExchange ex) throws IOException {
        Endpoints.Req req = new Endpoints.Req(state);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            String text = new String(body, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                req.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        } else if (lower.startsWith("multipart/")) {
            int b = lower.indexOf("boundary=");
            if (b >= 0) {
                String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
                parseMultipart(body, boundary, req);
            }
        }
        return req;
    }

    private static void parseMultipart(byte[] body, String boundary, Endpoints.Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary line
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd + 4);
            if (next < 0) break;
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next);
            String disposition = "";
            String partType = "";
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) disposition = line;
                if (l.startsWith("content-type:")) partType = line.substring(13).trim();
            }
            String name = attr(disposition, "name");
            String filename = attr(disposition, "filename");
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, new Endpoints.Upload(filename, partType, content));
                } else {
                    req.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String disposition, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(disposition);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Usage: server.MeetYouServer [httpPort [wsPort]] (defaults 8089 and 8090; 0 = a free port). */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        MeetYouServer s = start(httpPort, wsPort);
        System.out.println("MeetYou server stand-in running (Ctrl+C stops it)");
        System.out.println("  -Dmeetyou.baseUrl=" + s.baseUrl());
        System.out.println("  -Dmeetyou.socketUrl=" + s.socketUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
