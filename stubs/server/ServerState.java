// Stand-in for the app's own server: the state it keeps (users, codes, content, chats, orders), all in memory.
// Every method here is called while holding the lock on this object.
package server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

final class ServerState {
    static final SecureRandom RANDOM = new SecureRandom();
    static final String FOREVER = "0000-00-00 00:00:00";

    String baseUrl;
    ChatSocket socket;
    final Path uploadDir;

    final Map<String, User> usersByKey = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, Sms> smsCodes = new HashMap<>();
    final Map<String, String> oneTapTokens = new HashMap<>();
    final Set<String> oneTapVerified = new HashSet<>();
    Map<String, Object> appUpdate = Endpoints.o("path", "", "version", "3.9.1", "versionCode", 391, "updateType", 0); // newest version offered
    final Map<String, Long> signInLimits = new HashMap<>(); // phone -> when the day's sign-in quota comes back
    int payType = 2; // the payment methods offered: 1 Alipay, 2 WeChat, 3 Alipay with WeChat behind "more"
    final List<Album> albums = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    final List<Invitation> invitations = new ArrayList<>();
    final List<Clock> clocks = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Black> blacks = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> errorReports = new ArrayList<>();
    final List<ChatMsg> messages = new ArrayList<>();
    final Set<String> chatPairs = new HashSet<>();     // pair(a,b): the two may chat
    final Set<String> paidChats = new HashSet<>();     // dir(a,b): a paid to greet b
    final Set<String> wxUnlocked = new HashSet<>();    // dir(a,b): a may see b's weixin ID
    final Set<String> albumUnlocked = new HashSet<>(); // dir(a,b): a unlocked b's album
    final List<OneInv> oneInvs = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Exchange> exchanges = new ArrayList<>();
    final List<Withdraw> withdrawals = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextId = 1;

    ServerState(Path uploadDir) {
        this.uploadDir = uploadDir;
    }

    // ---------------------------------------------------------------- entities

    static final class User {
        String id, appKey, appSecret, phone;
        String nick = "", image = "", imageMask = "", weixin = "", weixinStatus = "0", sign = "", location = "",
                province = "", birthday = "", tripsCity = "", from = "1", source = "", idCard = "",
                facePhoto = "", goddessIntro = "", goddessVideo = "", goddessType = "";
        String vip; // no membership: null, which the app reads as "not in time"
        String withdrawalAccount, withdrawalUser, withdrawalIDCard, withdrawalFace;
        int sex, height, figure, occupation, education, isShowWeixin, isFace, vipLevel, whoSeeInfo = 1;
        int goddessStatus, richStatus, openMaskAuto, examine;
        int pushMsg = 1, pushVisitor = 1, pushInvitation = 1, pushClock = 1;
        double lat, lng, money, candy, integral, recharge, seeAlbumAmount, seeWeixinAmount;
        boolean paid, cancelled;
        int chatChances = 3, signChances = 3, publishCredits;
        List<String> richPhotos = new ArrayList<>();
        final Map<String, String> match = new LinkedHashMap<>();
        long created = System.currentTimeMillis(), lastActive = created;
    }

    static final class Sms {
        String code;
        long time;
    }

    record Album(int id, String uid, String image, String imageMask, int type, String size, int isFace, long time) {
    }

    static final class Route {
        int id;
        String uid, from, to, toTime, time, cover;
        int type; // 1 business trip, 2 holiday
        final Set<String> joined = new HashSet<>();
    }

    static final class Invitation {
        int id, type, isSame;
        String uid, time, name, gdCode, address, budget, cityName, image, created;
        double lat, lng;
        final Set<String> signed = new HashSet<>();
    }

    static final class Clock {
        int id, type;
        String uid, gdCode, name, address, pname, cityName, adName, time;
        double lat, lng;
    }

    static final class Task {
        int id, type, num, status = 2; // 2 open, 4 all claimed, 5 blocked, 6 not completed
        String uid, content, city, appointUid, created, endTime;
        double money; // per packet
        final List<Claim> claims = new ArrayList<>();
    }

    static final class Claim {
        String uid, time;
        boolean done, confirmed, reported;
    }

    static final class Review {
        int id, tid, pid, type, audioDuration;
        String uid, content, time;
        final Set<String> praisedBy = new HashSet<>();
    }

    static final class Notice {
        int id, type;
        String toUid, fromUid, nuid, msg, time; // nuid: what a tap opens, the sender or (type 16) the task
        long at;
        boolean read;
    }

    record Black(int id, String uid, String blackUid, String time) {
    }

    static final class ChatMsg {
        int id, msgType;
        String from, to, data, sendTime, flag;
        boolean delivered;
    }

    static final class OneInv {
        int id, type, status; // 0 pending, 1 accepted, 2 declined
        String fromUid, toUid, date, address, payType, time;
    }

    static final class Order {
        String no, kind, userKey;
        double money;
        boolean paid;
        final Map<String, String> params = new HashMap<>();
    }

    record Bill(int id, String uid, String money, String msg, String time) {
    }

    record Exchange(int id, String uid, int goodsId, String integral, String name, int type, int status, String time) {
    }

    record Withdraw(int id, String uid, double money, int status, String time) {
    }

    // ---------------------------------------------------------------- helpers

    int newId() {
        return nextId++;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static String plusHours(int hours) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, hours);
        return format(c.getTime());
    }

    static boolean isPast(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() < System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }

    static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    static String dir(String a, String b) {
        return a + ">" + b;
    }

    /** Absolute URL for a stored upload path; absolute URLs and blanks pass through. */
    String abs(String path) {
        if (path == null || path.isBlank() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    User user(String appKey) {
        User u = usersByKey.get(appKey);
        if (u == null) throw new IllegalArgumentException("no user with appKey " + appKey);
        return u;
    }

    /** Finds a live user by id or appkey. */
    User find(String idOrKey) {
        if (idOrKey == null || idOrKey.isBlank()) return null;
        User u = usersByKey.get(idOrKey);
        if (u == null) u = usersByKey.values().stream().filter(x -> x.id.equals(idOrKey)).findFirst().orElse(null);
        return u == null || u.cancelled ? null : u;
    }

    Stream<User> liveUsers() {
        return usersByKey.values().stream().filter(u -> !u.cancelled);
    }

    boolean blocked(User a, User b) {
        return blacks.stream().anyMatch(x -> (x.uid().equals(a.id) && x.blackUid().equals(b.id))
                || (x.uid().equals(b.id) && x.blackUid().equals(a.id)));
    }

    boolean online(User u) {
        return socket != null && socket.isOnline(u.appKey);
    }

    boolean diamond(User u) {
        if (u.vipLevel != 2) return false;
        return FOREVER.equals(u.vip) || !isPast(u.vip);
    }

    boolean member(User u) {
        return u.vipLevel >= 1 && (u.vipLevel == 1 || diamond(u));
    }

    static int age(String birthday) {
        try {
            Calendar b = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            Calendar n = Calendar.getInstance();
            int age = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
            if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
            return Math.max(age, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    static long distance(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) return 0;
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    // ---------------------------------------------------------------- sign-in

    String issueCode(String phone) {
        Sms s = new Sms();
        s.code = String.format("%04d", RANDOM.nextInt(10000));
        s.time = System.currentTimeMillis();
        smsCodes.put(phone, s);
        // The sign-in code is printed to standard output here instead of being sent to the phone
        // by text message, so signing in needs no SMS service.
        System.out.println("[sms stand-in] sign-in code for " + phone + ": " + s.code);
        return s.code;
    }

    /** Checks the code once: a matching code within 10 minutes is consumed. */
    boolean checkCode(String phone, String code) {
        Sms s = smsCodes.get(phone);
        if (s == null || !s.code.equals(code) || System.currentTimeMillis() - s.time > 10 * 60_000L) return false;
        smsCodes.remove(phone);
        return true;
    }

    User signIn(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            u.appKey = randomHex(16);
            u.appSecret = randomHex(16);
            u.phone = phone;
            usersByKey.put(u.appKey, u);
            usersByPhone.put(phone, u);
        }
        u.lastActive = System.currentTimeMillis();
        return u;
    }

    void cancel(User u) {
        u.cancelled = true;
        usersByPhone.remove(u.phone);
        if (socket != null) socket.drop(u.appKey);
    }

    // ---------------------------------------------------------------- notices, bills

    void notice(User to, User from, int type, String msg) {
        notice(to, from, type, msg, from == null ? "" : from.id);
    }

    void notice(User to, User from, int type, String msg, String nuid) {
        if (to == null || (from != null && to.id.equals(from.id))) return;
        Notice n = new Notice();
        n.id = newId();
        n.type = type;
        n.toUid = to.id;
        n.fromUid = from == null ? "" : from.id;
        n.nuid = nuid;
        n.msg = msg;
        n.time = now();
        n.at = System.currentTimeMillis();
        notices.add(n);
    }

    void bill(User u, double delta, String msg) {
        bills.add(new Bill(newId(), u.id, (delta >= 0 ? "+" : "") + money(delta), msg, now()));
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    // ---------------------------------------------------------------- chat

    /** Whether a may send to b without unlocking first. */
    boolean mayChat(User a, User b) {
        return a.sex == 2 || diamond(a) || chatPairs.contains(pair(a.id, b.id));
    }

    /** Refusal text for a chat from a to b, or null when it may go. */
    String chatRefusal(User a, User b) {
        if (b == null) return "对方账号不存在";
        if (a.id.equals(b.id)) return "不能给自己发消息";
        if (blacks.stream().anyMatch(x -> x.uid().equals(b.id) && x.blackUid().equals(a.id))) return "对方已将你拉黑";
        if (blacks.stream().anyMatch(x -> x.uid().equals(a.id) && x.blackUid().equals(b.id))) return "你已将对方拉黑，请先移出黑名单";
        if (!mayChat(a, b)) return "请先和对方打招呼";
        return null;
    }

    /** Stores a chat message and hands it to the recipient's socket when online; otherwise it waits offline. */
    ChatMsg deliver(User from, User to, String data, int msgType, String flag) {
        ChatMsg m = new ChatMsg();
        m.id = newId();
        m.from = from.appKey;
        m.to = to.appKey;
        m.data = data == null ? "" : data;
        m.msgType = msgType;
        m.sendTime = now();
        m.flag = flag == null || flag.isEmpty() ? randomHex(8) : flag;
        messages.add(m);
        chatPairs.add(pair(from.id, to.id));
        if (socket != null) m.delivered = socket.push(to.appKey, incomingFrame(from, to, m));
        return m;
    }

    Map<String, Object> incomingFrame(User from, User to, ChatMsg m) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", 2);
        f.put("from", Endpoints.o("nick", from.nick, "image", abs(from.image), "image_mask", abs(from.imageMask), "appkey", from.appKey));
        f.put("to", to.appKey);
        f.put("data", Endpoints.o("msg", m.data, "msgNum", to.chatChances));
        f.put("msgType", m.msgType);
        f.put("sendTime", m.sendTime);
        f.put("flag", m.flag);
        return f;
    }

    // ---------------------------------------------------------------- orders

    Order order(User u, String kind, double money, Map<String, String> params) {
        Order o = new Order();
        o.no = "SO" + System.currentTimeMillis() + randomHex(3);
        o.kind = kind;
        o.userKey = u.appKey;
        o.money = money;
        o.params.putAll(params);
        orders.add(o);
        return o;
    }

    void applyEntryFee(User u) {
        u.paid = true;
        if (u.vipLevel == 0) {
            u.vipLevel = 1;
            u.vip = FOREVER;
        }
    }

    boolean payOrder(String no) {
        Order o = orders.stream().filter(x -> x.no.equals(no)).findFirst().orElse(null);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = user(o.userKey);
        String target = o.params.getOrDefault("target", "");
        switch (o.kind) {
            case "user" -> applyEntryFee(u);
            case "vip" -> {
                int months = switch (o.params.getOrDefault("index", "1")) {
                    case "2" -> 3;
                    case "3" -> 12;
                    default -> 1;
                };
                Calendar c = Calendar.getInstance();
                if (diamond(u) && !FOREVER.equals(u.vip)) {
                    try {
                        c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(u.vip));
                    } catch (Exception ignored) {
                        // keep now
                    }
                }
                c.add(Calendar.MONTH, months);
                u.vipLevel = 2;
                u.vip = format(c.getTime());
                u.paid = true;
            }
            case "recharge" -> {
                double add = parse(o.params.get("amount")) + parse(o.params.get("give"));
                u.candy += add;
                u.recharge += o.money;
                bill(u, add, "充值糖果");
            }
            case "seeWx" -> wxUnlocked.add(dir(u.id, target));
            case "msgUser" -> paidChats.add(dir(u.id, target));
            case "invitationSign" -> invitations.stream().filter(i -> String.valueOf(i.id).equals(target))
                    .forEach(i -> i.signed.add(u.id));
            case "routeJoin" -> routes.stream().filter(r -> String.valueOf(r.id).equals(target))
                    .forEach(r -> r.joined.add(u.id));
            case "publishInvitation" -> u.publishCredits++;
            default -> {
                return false;
            }
        }
        return true;
    }

    static double parse(String s) {
        try {
            return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- uploads

    String store(Endpoints.Upload up) throws IOException {
        String name = up.filename();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 6 ? name.substring(dot).toLowerCase() : "";
        String stored = randomHex(8) + ext.replaceAll("[^a-z0-9.]", "");
        Files.write(uploadDir.resolve(stored), up.bytes());
        return "uploads/" + stored;
    }

    Path uploadFile(String path) {
        if (!path.startsWith("uploads/")) return null;
        String name = path.substring("uploads/".length());
        if (name.isEmpty() || name.contains("/") || name.contains("..")) return null;
        Path f = uploadDir.resolve(name);
        return Files.isRegularFile(f) ? f : null;
    }

    void deleteUploads() {
        try (Stream<Path> files = Files.list(uploadDir)) {
            files.forEach(f -> f.toFile().delete());
            Files.deleteIfExists(uploadDir);
        } catch (IOException ignored) {
            // temp dir, best effort
        }
    }

    // ---------------------------------------------------------------- paging

    /** One page of 10; first is the number of the first page (0 or 1, as the app counts). */
    static <T> List<T> page(List<T> all, int page, int first) {
        int size = 10;
        int from = Math.max(page - first, 0) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> Comparator<T> newestFirst(java.util.function.ToIntFunction<T> id) {
        return Comparator.comparingInt(id).reversed();
    }
}
