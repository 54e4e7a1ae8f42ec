// Stand-in for the app's own server: the chat WebSocket (sign-in frame, heartbeats, one-to-one chat frames).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Frames are JSON. Client to server: {type, from, to, data, msgType, flag}; type 1 signs in (from = appKey),
 * 3 is a heartbeat, 2 a chat message to {@code to}. Server to client: type 0 (signed in / heartbeat ack),
 * 1 (your message flag delivered, data.msgNum = chats left), -1 (refused, data.msg = reason), 2 (incoming).
 */
final class ChatSocket extends WebSocketServer {
    private final ServerState state;
    private final Map<WebSocket, String> keyOf = new ConcurrentHashMap<>();
    private final Map<String, WebSocket> socketOf = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    ChatSocket(ServerState state, InetSocketAddress address) {
        super(address);
        this.state = state;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("chat socket did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    boolean isOnline(String appKey) {
        WebSocket ws = socketOf.get(appKey);
        return ws != null && ws.isOpen();
    }

    /** Sends a frame to the user's open socket; false when the user is not connected. */
    boolean push(String appKey, Map<String, Object> frame) {
        WebSocket ws = socketOf.get(appKey);
        if (ws == null || !ws.isOpen()) return false;
        ws.send(MeetYouServer.GSON.toJson(frame));
        return true;
    }

    void drop(String appKey) {
        WebSocket ws = socketOf.remove(appKey);
        if (ws != null) ws.close();
    }

    /** Cuts the user's connection with no closing handshake, as a lost network does. */
    void cut(String appKey) {
        WebSocket ws = socketOf.remove(appKey);
        if (ws != null) ws.closeConnection(1006, "connection lost");
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        // identity arrives in the first frame (type 1)
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String key = keyOf.remove(conn);
        if (key != null) socketOf.remove(key, conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        int type = in.has("type") ? in.get("type").getAsInt() : -1;
        synchronized (state) {
            switch (type) {
                case 1 -> signIn(conn, str(in, "from"));
                case 3 -> {
                    String key = keyOf.get(conn);
                    if (key == null) key = signInKey(conn, str(in, "from"));
                    if (key == null) break;
                    ServerState.User u = state.usersByKey.get(key);
                    u.lastActive = System.currentTimeMillis(); // a heartbeat keeps the user active
                    ack(conn, 0, key, "", "", u.chatChances, 1);
                }
                case 2 -> chat(conn, in);
                default -> {
                    // other frame types are server-to-client only
                }
            }
        }
    }

    private void signIn(WebSocket conn, String appKey) {
        String key = signInKey(conn, appKey);
        if (key != null) ack(conn, 0, key, "", "登录成功", state.usersByKey.get(key).chatChances, 1);
    }

    /** Binds the connection to a live user; unknown keys get no answer (the client retries later). */
    private String signInKey(WebSocket conn, String appKey) {
        ServerState.User u = state.usersByKey.get(appKey);
        if (u == null || u.cancelled) return null;
        WebSocket old = socketOf.put(appKey, conn);
        if (old != null && old != conn) keyOf.remove(old);
        keyOf.put(conn, appKey);
        u.lastActive = System.currentTimeMillis();
        return appKey;
    }

    private void chat(WebSocket conn, JsonObject in) {
        String key = keyOf.get(conn);
        String flag = str(in, "flag");
        if (key == null) {
            ack(conn, -1, "", flag, "请先登录", 0, 1);
            return;
        }
        ServerState.User from = state.usersByKey.get(key);
        ServerState.User to = state.find(str(in, "to"));
        int msgType = in.has("msgType") ? in.get("msgType").getAsInt() : 1;
        String refusal = state.chatRefusal(from, to);
        if (refusal != null) {
            ack(conn, -1, str(in, "to"), flag, refusal, from.chatChances, msgType);
            return;
        }
        ServerState.ChatMsg m = state.deliver(from, to, str(in, "data"), msgType, flag);
        ack(conn, 1, to.appKey, m.flag, "", from.chatChances, msgType);
    }

    private void ack(WebSocket conn, int type, String to, String flag, String msg, int msgNum, int msgType) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", type);
        f.put("to", to);
        f.put("data", Endpoints.o("msg", msg, "msgNum", msgNum));
        f.put("msgType", msgType);
        f.put("sendTime", ServerState.now());
        f.put("flag", flag);
        conn.send(MeetYouServer.GSON.toJson(f));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
