/*
 * Stand-in for the app's own backend (AppConfig.baseUrl),
 * which can't be had here. It is a small replacement written from the app's calls: an HTTP server
 * on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that serves the paths the app's request classes
 * (ApiRequests, HomeRequests, UpdateChecker) call, keeps its state in memory, seeded from
 * backend-seed.json on the class path, and computes every reply from the request and that state.
 * Replies use the app's envelope {"returnCode", "returnMsg", "data"}; 0 is success, -1 means a
 * missing or unknown "token" header on a call that needs a user. SMS codes are printed to
 * System.out ("SMS to <mobile>: <code>") as a gateway would send them. Besides BACKEND.md's table it
 * serves the activity-link address its seed links point at (v1/activity/page/detail?appActivityId=)
 * and the authorisation page a 14/110 reply sends the user to (v1/auth/callback), and draws the
 * pictures its seed links as {base}img/... (every picture of the seed) so the app can load them. Paths
 * listed in the state's "unavailable" array (none by default) answer HTTP 503, as during an outage.
 * Start: BackendStub.start(port) in tests, or main(port) from the command line.
 */
package com.braberio.backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class BackendStub {

    private static final long DAY = 24L * 3600 * 1000;
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final JsonObject state;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    private final Map<String, Function<Req, String>> pages = new HashMap<>();

    /** A reply other than plain success: returnCode, returnMsg and optional data (code 0 gives success with its own message). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonElement data;

        Fail(int code, String msg) {
            this(code, msg, JsonNull.INSTANCE);
        }

        Fail(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its path (no leading slash), merged query/body/form fields, token and uploaded files. */
    record Req(String path, JsonObject p, String token, List<JsonObject> files) {
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seed;
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IOException("backend-seed.json not on the class path");
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Links to the stand-in itself are written {base} in the seed.
        seed = seed.replace("{base}", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        state = JsonParser.parseString(seed).getAsJsonObject();
        resolveTimes(state);
        for (String k : new String[]{"sms", "pending"}) if (!state.has(k)) state.add(k, new JsonObject());
        if (!state.has("feedback")) state.add("feedback", new JsonArray());
        registerRoutes();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
    }

    // ------------------------------------------------------------------ public API

    public static BackendStub start(int port) {
        try {
            BackendStub stub = new BackendStub(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code the gateway log showed for this number, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (state) {
            JsonObject sms = state.getAsJsonObject("sms").getAsJsonObject(mobile);
            return sms == null ? null : str(sms, "code");
        }
    }

    /** The live state; synchronize on it while reading or changing it. */
    public JsonObject state() {
        return state;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendStub stub = start(port);
        System.out.println("Backend stand-in listening on " + stub.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/img/")) {
            picture(ex);
            return;
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            Req req = parse(ex);
            Function<Req, JsonElement> route = routes.get(req.path());
            Function<Req, String> page = pages.get(req.path());
            if (page != null) {
                type = "text/html; charset=utf-8";
                synchronized (state) {
                    body = page.apply(req);
                }
            } else if (unavailable(req.path())) {
                status = 503;
                body = GSON.toJson(envelope(-503, "service unavailable: /" + req.path(), JsonNull.INSTANCE));
            } else if (route == null) {
                status = 404;
                body = GSON.toJson(envelope(-404, "no such path: /" + req.path(), JsonNull.INSTANCE));
            } else {
                JsonObject reply;
                synchronized (state) {
                    try {
                        JsonElement data = route.apply(req);
                        reply = envelope(0, "success", data == null ? JsonNull.INSTANCE : data);
                    } catch (Fail f) {
                        reply = envelope(f.code, f.getMessage(), f.data);
                    }
                }
                body = GSON.toJson(reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(envelope(-500, "server error: " + e, JsonNull.INSTANCE));
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A PNG drawn on request, one plain colour per path: a picture the seed links to. */
    private static void picture(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(300, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(ex.getRequestURI().getPath().hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    /** An outage: paths listed in the state's "unavailable" array answer HTTP 503 until removed. */
    private boolean unavailable(String path) {
        synchronized (state) {
            return state.has("unavailable") && state.getAsJsonArray("unavailable").contains(new JsonPrimitive(path));
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", code);
        o.addProperty("returnMsg", msg);
        o.add("data", data);
        return o;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).trim();
        while (path.startsWith("/")) path = path.substring(1).trim();
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String rawType = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        String type = rawType.toLowerCase(Locale.ROOT);
        List<JsonObject> files = new ArrayList<>();
        if (type.startsWith("multipart/")) {
            multipart(body, rawType, p, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), p);
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> p.add(en.getKey(), en.getValue()));
        }
        return new Req(path, p, ex.getRequestHeaders().getFirst("token"), files);
    }

    private static void form(String raw, JsonObject p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.addProperty(k, v);
        }
    }

    /** Text parts become fields (a JSON-typed part is unwrapped), parts with a file name are counted as files. */
    private static void multipart(byte[] body, String type, JsonObject p, List<JsonObject> files) {
        int b = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                JsonObject f = new JsonObject();
                f.addProperty("field", name);
                f.addProperty("fileName", fileName);
                f.addProperty("size", content.length());
                files.add(f);
            } else if (name != null && !name.isEmpty()) {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (head.toLowerCase(Locale.ROOT).contains("application/json")) {
                    JsonElement e = JsonParser.parseString(value);
                    p.add(name, e);
                } else {
                    p.addProperty(name, value);
                }
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ------------------------------------------------------------------ JSON and state helpers

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null || s.isBlank() ? def : s;
    }

    static int num(JsonObject o, String k, int def) {
        String s = str(o, k);
        try {
            return s == null || s.isBlank() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return "true".equals(s) || "1".equals(s);
    }

    /** Builds an object from key/value pairs; values may be null, String, Number, Boolean, JsonElement or a List. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof List<?> l) {
            JsonArray a = new JsonArray();
            l.forEach(x -> a.add(el(x)));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        throw new IllegalArgumentException("not JSON: " + v);
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    static String moneyStr(double v) {
        return money(v).toPlainString();
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (state.has(key)) state.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private JsonArray array(String key) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    private JsonObject find(String key, Predicate<JsonObject> test) {
        return list(key).stream().filter(test).findFirst().orElse(null);
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private String next(String kind) {
        JsonObject seq = state.has("seq") ? state.getAsJsonObject("seq") : new JsonObject();
        state.add("seq", seq);
        int n = num(seq, kind, 1000) + 1;
        seq.addProperty(kind, n);
        return String.valueOf(n);
    }

    static <T> List<T> page(List<T> all, int currentPage, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = (Math.max(currentPage, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZONE));
    }

    static String time(long t) {
        return fmt(t, "yyyy-MM-dd HH:mm:ss");
    }

    static LocalDate date(long t) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZONE).toLocalDate();
    }

    static long at(LocalDate d, int hour) {
        return d.atTime(hour, 0).atZone(ZONE).toInstant().toEpochMilli();
    }

    /**
     * The seed dates things relative to today: "daysAgo" (0 = now) or "monthsAgo" with "day", plus
     * an optional "hour". Each becomes a "time" in epoch milliseconds; "settleDaysAgo" becomes
     * "settleTime" the same way.
     */
    private static void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(BackendStub::resolveTimes);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("daysAgo") || o.has("monthsAgo")) o.addProperty("time", relTime(o, num(o, "daysAgo", -1)));
        if (o.has("settleDaysAgo")) o.addProperty("settleTime", relTime(o, num(o, "settleDaysAgo", 0)));
        o.entrySet().forEach(en -> resolveTimes(en.getValue()));
    }

    private static long relTime(JsonObject o, int daysAgo) {
        LocalDate today = LocalDate.now(ZONE);
        // "Today" stays today just after midnight too.
        if (daysAgo == 0) return Math.max(at(today, 0), now() - 60_000L * num(o, "minutesAgo", 1));
        LocalDate d = daysAgo > 0 ? today.minusDays(daysAgo)
                : today.withDayOfMonth(1).minusMonths(num(o, "monthsAgo", 0)).plusDays(num(o, "day", 1) - 1);
        return at(d, num(o, "hour", 10));
    }

    // ------------------------------------------------------------------ users

    private JsonObject userByNum(String userNum) {
        return userNum == null ? null : find("users", u -> userNum.equals(str(u, "userNum")));
    }

    private JsonObject userOrNull(Req r) {
        String token = r.token() == null ? "" : r.token().trim();
        return token.isEmpty() ? null : find("users", u -> arrayOf(u, "tokens").contains(new JsonPrimitive(token)));
    }

    /** The caller; -1 when the token header is missing or matches no one. */
    private JsonObject user(Req r) {
        JsonObject u = userOrNull(r);
        if (u == null) throw new Fail(-1, r.token() == null || r.token().isBlank() ? "请先登录" : "登录已失效,请重新登录");
        return u;
    }

    private int level(JsonObject u) {
        return u == null ? 1 : num(u, "userLevel", 1);
    }

    private String levelName(int level) {
        return str(state.getAsJsonObject("config").getAsJsonObject("levelNames"), String.valueOf(level), "");
    }

    private double selfRate(JsonObject u) {
        return dbl(state.getAsJsonObject("config").getAsJsonObject("selfRate"), String.valueOf(level(u)));
    }

    private List<JsonObject> children(String userNum) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : list("users")) if (userNum.equals(str(u, "parentUserNum"))) l.add(u);
        return l;
    }

    /** A new session token; earlier ones (other devices) stay valid. */
    private String issueToken(JsonObject u) {
        String token = "tk" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(now());
        arrayOf(u, "tokens").add(token);
        u.addProperty("activated", true);
        u.addProperty("lastLoginTime", now());
        return token;
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    // ------------------------------------------------------------------ orders and earnings

    private static double commission(JsonObject order) {
        return dbl(order, "orderPayAmount") * dbl(order, "commissionRate") / 100;
    }

    /** The share of an order's commission that goes to this user: own order, a direct fan's or an indirect fan's. */
    private double rate(JsonObject u, JsonObject order) {
        String me = str(u, "userNum");
        JsonObject buyer = userByNum(str(order, "userNum"));
        if (buyer == null) return 0;
        JsonObject config = state.getAsJsonObject("config");
        if (me.equals(str(buyer, "userNum"))) return selfRate(u);
        if (me.equals(str(buyer, "parentUserNum"))) return dbl(config, "parentRate");
        JsonObject parent = userByNum(str(buyer, "parentUserNum"));
        if (parent != null && me.equals(str(parent, "parentUserNum"))) return dbl(config, "grandRate");
        return 0;
    }

    private double earning(JsonObject u, JsonObject order) {
        return num(order, "orderState", 1) == 3 ? 0 : commission(order) * rate(u, order);
    }

    /** Orders this user earns from (own and fans'), paid or settled, whose time falls in [from, to). */
    private List<JsonObject> earningOrders(JsonObject u, long from, long to) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject order : list("orders")) {
            long t = order.get("time").getAsLong();
            if (t >= from && t < to && num(order, "orderState", 1) != 3 && rate(u, order) > 0) l.add(order);
        }
        return l;
    }

    private double sumEarnings(JsonObject u, long from, long to) {
        return earningOrders(u, from, to).stream().mapToDouble(o -> earning(u, o)).sum();
    }

    private static long monthStart(int monthsAgo) {
        return at(LocalDate.now(ZONE).withDayOfMonth(1).minusMonths(monthsAgo), 0);
    }

    private static long dayStart(int daysAgo) {
        return at(LocalDate.now(ZONE).minusDays(daysAgo), 0);
    }

    private double totalWithdrawn(JsonObject u) {
        return list("withdrawals").stream().filter(w -> str(u, "userNum").equals(str(w, "userNum")) && num(w, "roamStatus", 0) != 2 && num(w, "roamStatus", 0) != 4)
                .mapToDouble(w -> dbl(w, "withDrawPrice")).sum();
    }

    // ------------------------------------------------------------------ goods

    private JsonObject goods(String goodsId) {
        return goodsId == null ? null : find("goods", g -> goodsId.equals(str(g, "goodsId")));
    }

    private String channelName(String ecType) {
        JsonObject c = find("channels", ch -> Objects.equals(ecType, str(ch, "ecType")));
        return c == null ? "" : str(c, "name");
    }

    private static double price(JsonObject g) {
        return Math.max(0, dbl(g, "originalPrice") - dbl(g, "couponAmount"));
    }

    private double income(JsonObject g, JsonObject viewer) {
        return price(g) * dbl(g, "commissionRate") / 100 * selfRate(viewer == null ? o("userLevel", 1) : viewer);
    }

    private JsonObject needParam(JsonObject g) {
        boolean coupon = dbl(g, "couponAmount") > 0;
        return o("commissionRate", str(g, "commissionRate"), "commissionRatePrecision", str(g, "commissionRate"),
                "couponAmount", coupon ? money(dbl(g, "couponAmount")) : null, "couponId", coupon ? "C" + str(g, "goodsId") : null,
                "couponStartTime", coupon ? time(dayStart(3)) : null, "couponEndTime", coupon ? time(dayStart(-7)) : null,
                "hasCoupon", coupon, "promotionRate", str(g, "commissionRate"));
    }

    /** A goods item as CommodityListItemEntity, with the viewer's income. */
    private JsonObject goodsItem(JsonObject g, JsonObject viewer) {
        double coupon = dbl(g, "couponAmount");
        double income = income(g, viewer);
        JsonArray images = arrayOf(g, "images");
        return o("goodsId", str(g, "goodsId"), "searchId", str(g, "goodsId"), "goodsName", str(g, "goodsName"),
                "goodsImageUrl", images.size() > 0 ? images.get(0).getAsString() : null, "whiteImage", str(g, "whiteImage"),
                "originalPrice", moneyStr(dbl(g, "originalPrice")), "goodsPrice", moneyStr(price(g)),
                "couponPrice", coupon > 0 ? moneyStr(coupon) : "", "couponStr", coupon > 0 ? money(coupon).stripTrailingZeros().toPlainString() + "元券" : "",
                "discount", dbl(g, "originalPrice") > 0 ? money(price(g) / dbl(g, "originalPrice")) : 1,
                "goodsChannel", str(g, "platformType"), "goodsChannelLabel", channelName(str(g, "platformType")),
                "mallName", str(g, "mallName"), "salesTip", str(g, "sales"), "estimateIncome", moneyStr(income),
                "selfPurchaseSaveMoney", moneyStr(income), "shareEarnMoney", moneyStr(income), "detailNeedParam", needParam(g));
    }

    /** A goods item as CommodityDetailResEntity for this viewer. */
    private JsonObject goodsDetail(JsonObject g, JsonObject viewer) {
        double coupon = dbl(g, "couponAmount");
        double income = income(g, viewer);
        JsonObject cat = find("categories", c -> Objects.equals(str(c, "catId"), str(g, "catId")));
        boolean collected = viewer != null && arrayOf(viewer, "collects").asList().stream()
                .anyMatch(c -> Objects.equals(str(c.getAsJsonObject(), "goodsId"), str(g, "goodsId")));
        JsonObject need = needParam(g);
        JsonArray images = arrayOf(g, "images");
        return o("goodsId", str(g, "goodsId"), "searchId", str(g, "goodsId"), "categoryId", str(g, "catId"),
                "categoryName", cat == null ? null : str(cat, "catName"), "goodsName", str(g, "goodsName"),
                "goodsImageUrl", images.size() > 0 ? images.get(0).getAsString() : null, "goodsGalleryUrls", images.deepCopy(),
                "goodsDetailPics", arrayOf(g, "detailPics").deepCopy(), "originalPrice", moneyStr(dbl(g, "originalPrice")),
                "goodsPrice", moneyStr(price(g)), "couponPrice", coupon > 0 ? money(coupon) : null,
                "couponStr", coupon > 0 ? money(coupon).stripTrailingZeros().toPlainString() + "元券" : null,
                "couponStartTime", str(need, "couponStartTime"), "couponEndTime", str(need, "couponEndTime"),
                "hasCoupon", coupon > 0, "discount", dbl(g, "originalPrice") > 0 ? money(price(g) / dbl(g, "originalPrice")) : 1,
                "goodsChannel", str(g, "platformType"), "goodsChannelLabel", channelName(str(g, "platformType")),
                "mallName", str(g, "mallName"), "salesTip", str(g, "sales"), "estimateIncome", moneyStr(income),
                "selfPurchaseSaveMoney", moneyStr(income), "shareEarnMoney", moneyStr(income),
                "purchaseCashBackMoney", moneyStr(viewer == null ? income : 0), "platformAllowanceMoney", moneyStr(dbl(g, "allowance")),
                "maxSaveMoney", moneyStr(coupon + income + dbl(g, "allowance")), "promotionType", 1,
                "inviteCode", viewer == null ? null : str(viewer, "inviteCode"), "isCollect", collected ? 1 : 0,
                "login", viewer != null, "detailNeedParam", need, "shareSource", 0, "collectType", collected ? 1 : 0);
    }

    /** Goods filtered by platform, category and keyword, then sorted by sortType. */
    private List<JsonObject> searchGoods(String platform, String catId, String key, int sortType) {
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : list("goods")) {
            if (platform != null && !platform.isBlank() && !platform.equals(str(g, "platformType"))) continue;
            if (catId != null && !catId.isBlank() && !"0".equals(catId) && !catId.equals(str(g, "catId"))) continue;
            if (!k.isEmpty() && !str(g, "goodsName", "").toLowerCase(Locale.ROOT).contains(k)
                    && !str(g, "mallName", "").toLowerCase(Locale.ROOT).contains(k)) continue;
            l.add(g);
        }
        Comparator<JsonObject> c = switch (sortType) {
            case 1 -> Comparator.comparingInt((JsonObject g) -> num(g, "sales", 0)).reversed();
            case 2 -> Comparator.comparingDouble(BackendStub::price);
            case 3 -> Comparator.comparingDouble(BackendStub::price).reversed();
            case 4 -> Comparator.comparingDouble((JsonObject g) -> price(g) * dbl(g, "commissionRate"));
            case 5 -> Comparator.comparingDouble((JsonObject g) -> price(g) * dbl(g, "commissionRate")).reversed();
            default -> null;
        };
        if (c != null) l.sort(c);
        return l;
    }

    // ------------------------------------------------------------------ routes

    private void route(String path, Function<Req, JsonElement> f) {
        routes.put(path, f);
    }

    private void registerRoutes() {
        loginRoutes();
        userRoutes();
        goodsRoutes();
        contentRoutes();
        moneyRoutes();
        teamAndOrderRoutes();
        cmsRoutes();
    }

    // ---- login

    private void loginRoutes() {
        route("login/smscode", r -> sendSms(r, null));
        route("login/smscodes", r -> sendSms(r, str(r.p(), "suffix")));
        route("login/mobile", r -> {
            String mobile = str(r.p(), "mobile", "").trim();
            checkCode(mobile, str(r.p(), "verifyCode"), null);
            JsonObject u = find("users", x -> mobile.equals(str(x, "mobile")));
            String thirdId = str(r.p(), "thirdId");
            if (u == null) {
                // A new number: the app asks for an invitation code, then user/bind makes the account.
                state.getAsJsonObject("pending").add(mobile, o("thirdId", thirdId, "time", now()));
                return o("mobileLoginStatus", 1, "token", null);
            }
            linkWeChat(thirdId, u);
            return o("mobileLoginStatus", 0, "token", issueToken(u));
        });
        route("login/code", r -> {
            String code = str(r.p(), "code", "").trim();
            if (code.isEmpty()) throw new Fail(400, "微信授权失败");
            // The authorization code stands for the WeChat account here.
            JsonObject acc = find("wxAccounts", a -> code.equals(str(a, "code")));
            if (acc == null) {
                acc = o("thirdId", Integer.parseInt(next("thirdId")), "code", code, "userNum", null);
                array("wxAccounts").add(acc);
            }
            JsonObject u = userByNum(str(acc, "userNum"));
            if (u == null) return o("wxLoginStatus", 1, "token", null, "thirdId", acc.get("thirdId"));
            return o("wxLoginStatus", 0, "token", issueToken(u), "thirdId", acc.get("thirdId"));
        });
        route("user/bind", r -> {
            String mobile = str(r.p(), "mobile", "").trim();
            JsonObject pending = state.getAsJsonObject("pending").getAsJsonObject(mobile);
            if (pending == null) throw new Fail(400, "请先验证手机号");
            String invite = str(r.p(), "inviteCode", "").trim();
            JsonObject parent = null;
            if (!invite.isEmpty()) {
                parent = find("users", x -> invite.equalsIgnoreCase(str(x, "inviteCode")));
                if (parent == null) throw new Fail(400, "邀请码不存在");
            }
            String userNum = next("userNum");
            JsonObject u = o("userNum", userNum, "mobile", mobile, "inviteCode", newInviteCode(),
                    "parentUserNum", parent == null ? null : str(parent, "userNum"), "wxNickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                    "wxHeadPortrait", baseUrl() + "img/avatar/default.png", "wxNumber", null, "userLevel", 1, "sex", 0,
                    "birthday", null, "balance", 0, "time", now(), "activated", true, "alipay", null, "authorized", new JsonArray(),
                    "eleAuthorized", false, "remarks", new JsonObject(), "collects", new JsonArray(), "footprints", new JsonArray(),
                    "searchHistory", new JsonArray());
            array("users").add(u);
            state.getAsJsonObject("pending").remove(mobile);
            linkWeChat(str(pending, "thirdId"), u);
            return o("token", issueToken(u));
        });
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
            String code = sb.toString();
            if (find("users", u -> code.equalsIgnoreCase(str(u, "inviteCode"))) == null) return code;
        }
    }

    private void linkWeChat(String thirdId, JsonObject u) {
        if (thirdId == null || thirdId.isBlank()) return;
        JsonObject acc = find("wxAccounts", a -> thirdId.equals(String.valueOf(num(a, "thirdId", -1))));
        if (acc != null) acc.addProperty("userNum", str(u, "userNum"));
    }

    private JsonElement sendSms(Req r, String suffix) {
        String mobile = str(r.p(), "mobile", "").replace(" ", "");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        state.getAsJsonObject("sms").add(mobile, o("code", code, "suffix", suffix, "time", now()));
        System.out.println("SMS to " + mobile + ": " + code);
        return null;
    }

    /** The code must be the last one sent to this number (and, for login/smscodes, with this suffix); it is used up. */
    private void checkCode(String mobile, String code, String suffix) {
        JsonObject sms = state.getAsJsonObject("sms").getAsJsonObject(mobile);
        if (sms == null || bool(sms, "used")) throw new Fail(400, "请先获取验证码");
        if (now() - sms.get("time").getAsLong() > 10 * 60_000L) throw new Fail(400, "验证码已过期");
        if (code == null || !code.trim().equals(str(sms, "code")) || (suffix != null && !suffix.equals(str(sms, "suffix"))))
            throw new Fail(400, "验证码错误");
        sms.addProperty("used", true);
    }

    // ---- user

    private void userRoutes() {
        route("v1/user/mine", r -> {
            JsonObject u = user(r);
            JsonObject parent = userByNum(str(u, "parentUserNum"));
            return o("userNum", str(u, "userNum"), "wxHeadPortrait", str(u, "wxHeadPortrait"), "wxNickName", str(u, "wxNickName"),
                    "userLevel", level(u), "userLevelStr", levelName(level(u)),
                    "currentMonthEstimateIncome", money(sumEarnings(u, monthStart(0), Long.MAX_VALUE)),
                    "todayEstimateIncome", money(sumEarnings(u, dayStart(0), Long.MAX_VALUE)),
                    "canWithdrawMoney", money(dbl(u, "balance")), "totalWithdrawMoney", money(totalWithdrawn(u)),
                    "totalPredictProfit", money(sumEarnings(u, 0, Long.MAX_VALUE)), "inviteCode", str(u, "inviteCode"),
                    "wxNumber", str(u, "wxNumber"), "parentWxNumber", parent == null ? null : str(parent, "wxNumber"));
        });
        route("user/getUserInfo", r -> {
            JsonObject u = user(r);
            return o("nickname", str(u, "wxNickName"), "birthday", str(u, "birthday"), "wxGender", num(u, "sex", 0),
                    "wxHeadPortrait", str(u, "wxHeadPortrait"));
        });
        route("user/update/headPortrait", r -> {
            JsonObject u = user(r);
            if (r.files().isEmpty()) throw new Fail(400, "请选择图片");
            JsonArray out = new JsonArray();
            for (JsonObject f : r.files()) {
                String name = str(f, "fileName", "image.jpg");
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
                String url = baseUrl() + "img/upload/" + str(u, "userNum") + "-" + next("upload") + ext;
                out.add(o("showPath", url));
            }
            u.addProperty("wxHeadPortrait", str(out.get(0).getAsJsonObject(), "showPath"));
            return out;
        });
        route("user/update/info", r -> {
            JsonObject u = user(r);
            // The app resends fields of earlier edits; updateType names the one being changed.
            switch (num(r.p(), "updateType", 0)) {
                case 2 -> {
                    String nick = str(r.p(), "nickName", "").trim();
                    if (nick.isEmpty() || nick.length() > 16) throw new Fail(400, "请输入1-16个字的昵称");
                    u.addProperty("wxNickName", nick);
                }
                case 3 -> {
                    int sex = num(r.p(), "wxGender", 0);
                    if (sex != 1 && sex != 2) throw new Fail(400, "请选择性别");
                    u.addProperty("sex", sex);
                }
                case 4 -> {
                    String birthday = str(r.p(), "birthday", "");
                    try {
                        if (LocalDate.parse(birthday).isAfter(LocalDate.now(ZONE))) throw new Fail(400, "生日不能晚于今天");
                    } catch (java.time.format.DateTimeParseException e) {
                        throw new Fail(400, "生日格式不正确");
                    }
                    u.addProperty("birthday", birthday);
                }
                default -> throw new Fail(400, "未知的修改类型");
            }
            return null;
        });
        route("v1/user/updateWxNumber", r -> {
            JsonObject u = user(r);
            String wx = str(r.p(), "wxNumber", "").trim();
            if (!wx.matches("[a-zA-Z0-9_-]{5,20}")) throw new Fail(400, "请输入正确的微信号");
            u.addProperty("wxNumber", wx);
            return null;
        });
        route("v1/user/levelInfo", r -> {
            JsonObject u = user(r);
            JsonObject parent = userByNum(str(u, "parentUserNum"));
            String me = str(u, "userNum");
            List<JsonObject> direct = children(me);
            List<JsonObject> indirect = new ArrayList<>();
            direct.forEach(c -> indirect.addAll(children(str(c, "userNum"))));
            Predicate<JsonObject> active = x -> bool(x, "activated");
            Predicate<JsonObject> partner = x -> level(x) >= 3;
            JsonObject target = state.getAsJsonObject("config").getAsJsonObject("levelTasks").getAsJsonObject(String.valueOf(level(u)));
            JsonObject info = o("completeOrder", list("orders").stream().filter(x -> me.equals(str(x, "userNum")) && num(x, "orderState", 1) != 3).count(),
                    "completeCountDirectFans", direct.stream().filter(active).count(),
                    "completeCountIndirectFans", indirect.stream().filter(active).count(),
                    "completeCountDirectPartner", direct.stream().filter(partner).count(),
                    "completeCountTotalPartner", direct.stream().filter(partner).count() + indirect.stream().filter(partner).count(),
                    "completeTotalCommission", money(sumEarnings(u, 0, Long.MAX_VALUE)));
            if (target != null) target.entrySet().forEach(en -> info.add(en.getKey(), en.getValue()));
            JsonObject levelInfo = new JsonObject();
            levelInfo.add(String.valueOf(level(u)), info);
            return o("wxHeadPortrait", str(u, "wxHeadPortrait"), "inviteCode", str(u, "inviteCode"), "wxNickName", str(u, "wxNickName"),
                    "monthProfit", money(sumEarnings(u, monthStart(0), Long.MAX_VALUE)), "totalProfit", money(sumEarnings(u, 0, Long.MAX_VALUE)),
                    "levelInfo", levelInfo, "parentWxNumber", parent == null ? null : str(parent, "wxNumber"));
        });
        // The page a 14/110 reply's url opens: it records the authorisation and, in the app's web
        // view, tells the app through the JumpToAndroid bridge.
        pages.put("v1/auth/callback", r -> {
            JsonObject st = state.has("authStates") ? state.getAsJsonObject("authStates").getAsJsonObject(str(r.p(), "state", "")) : null;
            JsonObject u = st == null ? null : userByNum(str(st, "userNum"));
            if (u == null) return "<html><body><p>授权已失效,请重新发起</p></body></html>";
            JsonArray done = arrayOf(u, "authorized");
            if (!done.contains(new JsonPrimitive(str(st, "channel")))) done.add(str(st, "channel"));
            state.getAsJsonObject("authStates").remove(str(r.p(), "state"));
            return "<html><body><p>授权成功</p><script>if(window.JumpToAndroid){window.JumpToAndroid.aliAuthAction();}</script></body></html>";
        });
        route("v1/user/judgeIfAuthorized", r -> {
            requireAuthorized(user(r), "4");
            return null;
        });
    }

    /** Taobao (4) answers 14 and PDD (1) answers 110 until the user has authorised that channel. */
    private void requireAuthorized(JsonObject u, String channel) {
        if (!"4".equals(channel) && !"1".equals(channel)) return;
        if (arrayOf(u, "authorized").asList().stream().anyMatch(e -> channel.equals(e.getAsString()))) return;
        boolean tb = "4".equals(channel);
        // The authorisation page is played by the stand-in too: opening the url authorises the user.
        String authState = Long.toHexString(RANDOM.nextLong());
        if (!state.has("authStates")) state.add("authStates", new JsonObject());
        state.getAsJsonObject("authStates").add(authState, o("userNum", str(u, "userNum"), "channel", channel));
        String url = baseUrl() + "v1/auth/callback?state=" + authState;
        JsonObject data = o("url", url, "schemaUrl", tb ? null : "pinduoduo://com.xunmeng.pinduoduo/duo_auth.html?url=" + java.net.URLEncoder.encode(url, StandardCharsets.UTF_8),
                "goodsChannel", Integer.parseInt(channel), "goodsChannelShortName", channelName(channel));
        throw new Fail(tb ? 14 : 110, tb ? "请先完成淘宝授权" : "请先完成拼多多授权", data);
    }

    // ---- goods, search, favourites, footprints

    private void goodsRoutes() {
        route("commodity/cats", r -> {
            String platform = str(r.p(), "platformType", "");
            JsonArray out = new JsonArray();
            for (JsonObject c : list("categories"))
                if (platform.isEmpty() || arrayOf(c, "platforms").asList().stream().anyMatch(e -> platform.equals(e.getAsString())))
                    out.add(o("catId", str(c, "catId"), "catName", str(c, "catName")));
            return out;
        });
        route("commodity/sorts", r -> array("sorts").deepCopy());
        route("commodity/search/basic", r -> {
            JsonObject viewer = userOrNull(r);
            String platform = str(r.p(), "platformType");
            String catId = str(r.p(), "catId");
            // A category's list (catId given) sends the category's name as its keyword: the category decides.
            String key = catId == null || catId.isBlank() ? str(r.p(), "searchKey", "").trim() : "";
            int sort = num(r.p(), "sortType", 0);
            int currentPage = num(r.p(), "currentPage", 1);
            if (!key.isEmpty() && currentPage <= 1) recordSearch(viewer, key);
            List<JsonObject> found = searchGoods(platform, catId, key, sort);
            JsonArray items = new JsonArray();
            page(found, currentPage, num(r.p(), "pageSize", 10)).forEach(g -> items.add(goodsItem(g, viewer)));
            String listId = str(r.p(), "listId", "L" + Integer.toHexString(Objects.hash(platform, catId, key, sort)));
            return o("list", items, "listId", listId);
        });
        route("commodity/searchKey", r -> {
            JsonObject u = userOrNull(r);
            return o("isLogin", u != null, "popularKeys", hotKeywords(), "historyKeys", u == null ? new JsonArray() : arrayOf(u, "searchHistory").deepCopy());
        });
        route("commodity/searchKey/clear", r -> {
            user(r).add("searchHistory", new JsonArray());
            return null;
        });
        route("v66/dataoke/search-keyword", r -> hotKeywords());
        route("commodity/categoryList", r -> array("categoryTree").deepCopy());
        route("commodity/detail", r -> {
            JsonObject viewer = userOrNull(r);
            JsonObject g = goods(str(r.p(), "goodsId"));
            if (g == null) throw new Fail(120, "商品不存在或已下架");
            if (bool(g, "offSale")) throw new Fail(6, "该商品已下架");
            if (viewer != null) {
                // Viewing records a footprint; viewing the same goods again moves it to now.
                JsonArray steps = arrayOf(viewer, "footprints");
                for (int i = steps.size() - 1; i >= 0; i--)
                    if (Objects.equals(str(steps.get(i).getAsJsonObject(), "goodsId"), str(g, "goodsId"))) steps.remove(i);
                steps.add(o("id", "F" + next("footprint"), "goodsId", str(g, "goodsId"), "time", now()));
            }
            return goodsDetail(g, viewer);
        });
        route("collect/commodity", r -> {
            JsonObject u = user(r);
            JsonObject g = goods(str(r.p(), "goodsId"));
            if (g == null) throw new Fail(400, "商品不存在");
            JsonArray collects = arrayOf(u, "collects");
            for (int i = collects.size() - 1; i >= 0; i--)
                if (Objects.equals(str(collects.get(i).getAsJsonObject(), "goodsId"), str(g, "goodsId"))) collects.remove(i);
            if (num(r.p(), "collectType", 1) == 1) {
                collects.add(o("id", "S" + next("collect"), "goodsId", str(g, "goodsId"), "time", now()));
                throw new Fail(0, "收藏成功");
            }
            throw new Fail(0, "已取消收藏");
        });
        route("commodity/jumplink", r -> {
            JsonObject u = user(r);
            JsonObject g = goods(str(r.p(), "goodsId"));
            if (g == null) throw new Fail(400, "商品不存在");
            if (bool(g, "offSale")) throw new Fail(6, "该商品已下架");
            String channel = str(g, "platformType");
            requireAuthorized(u, channel);
            String id = str(g, "goodsId");
            String rid = str(u, "userNum");
            String[] urls = switch (channel) {
                case "4" -> new String[]{"https://uland.taobao.example/coupon?itemId=" + id + "&relationId=" + rid, "tbopen://m.taobao.com/tbopen/index.html?itemId=" + id};
                case "2" -> new String[]{"https://item.m.jd.example/product/" + id + ".html?unionId=" + rid, "openapp.jdmobile://virtual?params=" + id};
                case "1" -> new String[]{"https://mobile.yangkeduo.example/goods.html?goods_id=" + id + "&pid=" + rid, "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + id};
                default -> new String[]{"https://m.vip.example/product-" + id + ".html?uid=" + rid, "vipshop://showGoodsDetail?goodsId=" + id};
            };
            return o("goodsChannel", Integer.parseInt(channel), "goodsChannelShortName", channelName(channel), "mobileUrl", urls[0], "schemaUrl", urls[1]);
        });
        route("share/commodity", r -> {
            JsonObject u = user(r);
            JsonObject g = goods(str(r.p(), "goodsId"));
            if (g == null) throw new Fail(400, "商品不存在");
            if (bool(g, "offSale")) throw new Fail(6, "该商品已下架");
            String link = "https://s.buy.example/g/" + str(g, "goodsId") + "?ic=" + str(u, "inviteCode");
            JsonObject detail = goodsDetail(g, u);
            String command = "4".equals(str(g, "platformType")) ? "￥" + Integer.toString(Math.abs((str(g, "goodsId") + str(u, "inviteCode")).hashCode()), 36).toUpperCase(Locale.ROOT) + "￥" : null;
            return o("commandWord", command, "inviteCode", str(u, "inviteCode"), "shortLinkUrl", link, "goodsDetailResp", detail,
                    "shareSentence", str(g, "goodsName") + "\n【原价】" + str(detail, "originalPrice") + "元\n【券后价】" + str(detail, "goodsPrice") + "元\n"
                            + (command != null ? "复制口令" + command + "打开淘宝" : "下单链接:" + link) + "\n邀请码:" + str(u, "inviteCode"));
        });
        route("v1/clipboard/search", r -> {
            String content = str(r.p(), "content", "").trim();
            if (content.isEmpty()) throw new Fail(400, "剪贴板为空");
            JsonObject viewer = userOrNull(r);
            for (JsonObject g : list("goods"))
                if (content.contains(str(g, "goodsId")) || (content.length() >= 4 && str(g, "goodsName", "").contains(content))
                        || content.contains(str(g, "goodsName", "\u0000")))
                    return goodsItem(g, viewer);
            return null;
        });
        route("v1/collect/search", r -> {
            JsonObject u = user(r);
            List<JsonObject> records = new ArrayList<>();
            arrayOf(u, num(r.p(), "searchType", 1) == 2 ? "collects" : "footprints").forEach(e -> records.add(e.getAsJsonObject()));
            records.sort(Comparator.comparingLong((JsonObject x) -> x.get("time").getAsLong()).reversed());
            List<JsonObject> pageItems = page(records, num(r.p(), "currentPage", 1), num(r.p(), "pageSize", 10));
            JsonObject listMap = new JsonObject();
            for (JsonObject rec : pageItems) {
                JsonObject g = goods(str(rec, "goodsId"));
                if (g == null) continue;
                LocalDate d = date(rec.get("time").getAsLong());
                LocalDate today = LocalDate.now(ZONE);
                String label = d.equals(today) ? "今日" : d.equals(today.minusDays(1)) ? "昨日" : d.toString();
                JsonObject item = goodsItem(g, u);
                item.addProperty("deleteId", str(rec, "id"));
                arrayOf(listMap, label).add(item);
            }
            return o("listMap", listMap, "pageCount", pageItems.size());
        });
        route("collect/delete", r -> {
            JsonObject u = user(r);
            List<String> ids = new ArrayList<>();
            if (r.p().has("deleteIds") && r.p().get("deleteIds").isJsonArray())
                r.p().getAsJsonArray("deleteIds").forEach(e -> ids.add(e.getAsString()));
            if (ids.isEmpty()) throw new Fail(400, "请选择要删除的商品");
            JsonArray records = arrayOf(u, num(r.p(), "searchType", 1) == 2 ? "collects" : "footprints");
            for (int i = records.size() - 1; i >= 0; i--)
                if (ids.contains(str(records.get(i).getAsJsonObject(), "id"))) records.remove(i);
            return null;
        });
    }

    private void recordSearch(JsonObject u, String key) {
        JsonObject hot = find("hotKeywords", h -> key.equals(str(h, "word")));
        if (hot == null) array("hotKeywords").add(o("word", key, "count", 1));
        else hot.addProperty("count", num(hot, "count", 0) + 1);
        if (u == null) return;
        JsonArray history = arrayOf(u, "searchHistory");
        for (int i = history.size() - 1; i >= 0; i--) if (key.equals(history.get(i).getAsString())) history.remove(i);
        JsonArray fresh = new JsonArray();
        fresh.add(key);
        for (int i = 0; i < history.size() && fresh.size() < 10; i++) fresh.add(history.get(i));
        u.add("searchHistory", fresh);
    }

    private JsonArray hotKeywords() {
        JsonArray out = new JsonArray();
        list("hotKeywords").stream().sorted(Comparator.comparingInt((JsonObject h) -> num(h, "count", 0)).reversed())
                .limit(10).forEach(h -> out.add(str(h, "word")));
        return out;
    }

    // ---- articles, academy, feedback, service, posters, coupons, activities

    private void contentRoutes() {
        route("business/businessArticles", r -> {
            // The body is a category (CommerceAcademyCategoryResEntity): its id picks one, none means all.
            String id = str(r.p(), "id");
            int pageSize = num(r.p(), "pageSize", 10);
            int currentPage = num(r.p(), "currentPage", 1);
            JsonArray out = new JsonArray();
            for (JsonObject c : list("academyCategories")) {
                if (id != null && !id.isBlank() && !id.equals(str(c, "id"))) continue;
                List<JsonObject> found = new ArrayList<>(list("academyArticles").stream().filter(a -> Objects.equals(str(a, "categoryId"), str(c, "id")))
                        .sorted(Comparator.comparingLong((JsonObject a) -> a.get("time").getAsLong()).reversed()).toList());
                JsonArray articles = new JsonArray();
                page(found, currentPage, pageSize).forEach(a -> articles.add(o("id", str(a, "id"), "articleTitle", str(a, "articleTitle"),
                        "showImage", str(a, "showImage"), "date", fmt(a.get("time").getAsLong(), "yyyy-MM-dd"), "readNumber", num(a, "readNumber", 0),
                        "articleTypePath", str(a, "articleTypePath"))));
                out.add(o("id", str(c, "id"), "articleTypeName", str(c, "articleTypeName"), "pageSize", pageSize, "currentPage", currentPage, "articles", articles));
            }
            if (out.size() == 0) throw new Fail(400, "分类不存在");
            return out;
        });
        route("business/insertReadNumber", r -> {
            JsonObject a = find("academyArticles", x -> Objects.equals(str(x, "id"), str(r.p(), "id")));
            if (a == null) throw new Fail(400, "文章不存在");
            a.addProperty("readNumber", num(a, "readNumber", 0) + 1);
            return null;
        });
        route("v2/community/goodThingsArticleTreeList", r -> array("articleClassifies").deepCopy());
        route("v2/community/goodThingsArticles", r -> {
            JsonObject viewer = userOrNull(r);
            // "type" is a top menu (its "all" page), "subType" one of its children.
            String type = str(r.p(), "type");
            String subType = str(r.p(), "subType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : list("goodArticles"))
                if ((type == null || type.equals(str(a, "type"))) && (subType == null || subType.equals(str(a, "subType")))) found.add(a);
            found.sort(Comparator.comparingLong((JsonObject a) -> a.get("time").getAsLong()).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject a : page(found, num(r.p(), "currentPage", 1), num(r.p(), "pageSize", 10))) {
                JsonObject g = goods(str(a, "goodsId"));
                // An article without goods has no shop (channel "0"); its copy text is the article itself.
                JsonObject item = g == null ? o("goodsChannel", "0", "goodsChannelLabel", "", "shareText", str(a, "articleContent")) : goodsItem(g, viewer);
                JsonArray pictures = arrayOf(a, "articlePictureUrls");
                long age = now() - a.get("time").getAsLong();
                item.addProperty("nickName", str(a, "nickName"));
                item.addProperty("iconUrl", str(a, "iconUrl"));
                item.addProperty("timeShowText", age < 3600_000L ? Math.max(1, age / 60_000L) + "分钟前"
                        : age < DAY ? age / 3600_000L + "小时前" : fmt(a.get("time").getAsLong(), "MM-dd"));
                item.addProperty("articleContent", str(a, "articleContent"));
                item.add("articlePictureUrls", pictures.deepCopy());
                item.addProperty("articlePicturePath", pictures.size() == 1 ? pictures.get(0).getAsString() : null);
                items.add(item);
            }
            return o("list", items);
        });
        route("common/feedback", r -> {
            JsonObject u = user(r);
            String content = str(r.p(), "feedbackContent", "").trim();
            if (content.isEmpty()) throw new Fail(400, "请输入反馈内容");
            array("feedback").add(o("userNum", str(u, "userNum"), "feedbackContent", content, "files", r.files().size(), "time", now()));
            return null;
        });
        route("customer/service", r -> state.getAsJsonObject("customerService").deepCopy());
        route("common/businessCooperation", r -> state.getAsJsonObject("businessCooperation").deepCopy());
        route("v2/businessBanner/posterList", r -> {
            JsonObject u = user(r);
            JsonObject posters = state.getAsJsonObject("posters").deepCopy();
            posters.addProperty("content", str(posters, "content", "").replace("{inviteCode}", str(u, "inviteCode")));
            return posters;
        });
        route("v2/mt/getLink", r -> {
            JsonObject u = user(r);
            JsonObject mt = state.getAsJsonObject("coupons").getAsJsonObject("meituan").deepCopy();
            String sid = "&sid=" + str(u, "userNum");
            mt.addProperty("selfShortLink", str(mt, "selfShortLink") + sid);
            mt.addProperty("shareShortLink", str(mt, "shareShortLink") + sid);
            mt.addProperty("miniProgramPath", str(mt, "miniProgramPath") + sid);
            return mt;
        });
        route("v2/ele/getLink", r -> elm(user(r)));
        // ApiRequests writes " v2/ele/auth"; Retrofit trims the space, so this path arrives.
        route("v2/ele/auth", r -> {
            JsonObject u = user(r);
            u.addProperty("eleAuthorized", true);
            return elm(u);
        });
        route("v1/activity/page/detail", r -> {
            user(r);
            JsonObject a = activity(str(r.p(), "appActivityId"));
            return o("goodsChannel", num(a, "goodsChannel", 0), "goodsChannelName", str(a, "goodsChannelName"), "linkUrl", str(a, "linkUrl"),
                    "pageInfo", a.get("pageInfo").deepCopy());
        });
        // ApiRequests writes " v1/activity/page/genLinkOrCommand"; the space is trimmed likewise.
        route("v1/activity/page/genLinkOrCommand", r -> {
            JsonObject u = user(r);
            JsonObject a = activity(str(r.p(), "appActivityId"));
            int type = num(r.p(), "promotionType", 1);
            String link = str(a, "linkUrl") + (str(a, "linkUrl", "").contains("?") ? "&" : "?") + "rid=" + str(u, "userNum");
            JsonObject page = a.has("pageInfo") && a.get("pageInfo").isJsonObject() ? a.getAsJsonObject("pageInfo") : new JsonObject();
            // promotionType 1 asks for the text to copy, 2 for the link to open.
            String command = type == 1 ? str(page, "title", "") + " " + link + " 邀请码:" + str(u, "inviteCode") : null;
            String scheme = str(a, "schemaPrefix") == null ? null : str(a, "schemaPrefix") + java.net.URLEncoder.encode(link, StandardCharsets.UTF_8);
            return o("commandWord", command, "mobileUrl", link, "schemaUrl", scheme);
        });
    }

    private JsonObject activity(String id) {
        JsonObject a = id == null ? null : find("activities", x -> id.equals(str(x, "appActivityId")));
        if (a == null) throw new Fail(400, "活动不存在或已结束");
        return a;
    }

    private JsonObject elm(JsonObject u) {
        JsonObject e = state.getAsJsonObject("coupons").getAsJsonObject("elm").deepCopy();
        boolean authorized = bool(u, "eleAuthorized");
        e.addProperty("authorizationFlag", authorized);
        if (!authorized) {
            for (String k : new String[]{"bigRedEnvelopePath", "bigRedEnvelopeUrl", "bigRedEnvelopeQrCode", "luckyRedEnvelopePath", "luckyRedEnvelopeUrl", "luckyRedEnvelopeQrCode"})
                e.add(k, JsonNull.INSTANCE);
        } else {
            for (String k : new String[]{"bigRedEnvelopePath", "bigRedEnvelopeUrl", "luckyRedEnvelopePath", "luckyRedEnvelopeUrl"})
                e.addProperty(k, str(e, k) + "&sid=" + str(u, "userNum"));
        }
        return e;
    }

    // ---- earnings, bills, Alipay, withdrawals

    private void moneyRoutes() {
        route("predict/myProfitDate", r -> {
            user(r);
            return state.getAsJsonObject("profitDates").deepCopy();
        });
        route("predict/myProfitList", r -> {
            JsonObject u = user(r);
            long[] range = switch (str(r.p(), "dateType", "1")) {
                case "2" -> new long[]{dayStart(1), dayStart(0)};
                case "3" -> new long[]{monthStart(0), Long.MAX_VALUE};
                case "4" -> new long[]{monthStart(1), monthStart(0)};
                default -> new long[]{dayStart(0), Long.MAX_VALUE};
            };
            List<JsonObject> orders = earningOrders(u, range[0], range[1]);
            JsonArray rows = new JsonArray();
            for (JsonObject ch : list("channels")) {
                List<JsonObject> mine = orders.stream().filter(x -> Objects.equals(str(ch, "ecType"), str(x, "ecType"))).toList();
                rows.add(o("ecType", str(ch, "ecType"), "orderEcTypeName", str(ch, "name"), "orderCount", String.valueOf(mine.size()),
                        "totalPredictProfit", moneyStr(mine.stream().mapToDouble(x -> earning(u, x)).sum()),
                        "balanceAccountPrice", moneyStr(mine.stream().filter(x -> num(x, "orderState", 1) == 2).mapToDouble(x -> earning(u, x)).sum())));
            }
            return o("totalPredictProfit", money(orders.stream().mapToDouble(x -> earning(u, x)).sum()),
                    "userBalanceAccounts", moneyStr(dbl(u, "balance")),
                    "balanceAccountPrice", money(orders.stream().filter(x -> num(x, "orderState", 1) == 2).mapToDouble(x -> earning(u, x)).sum()),
                    "orderCount", String.valueOf(orders.size()), "myEcProfitDtos", rows);
        });
        route("predict/myProfitBillDetails", r -> {
            JsonObject u = user(r);
            String month = str(r.p(), "startTime", fmt(now(), "yyyy-MM"));
            String infoType = str(r.p(), "infoType", "0");
            String ecType = str(r.p(), "ecType", "");
            List<JsonObject> bills = new ArrayList<>();
            double income = 0, withdrawn = 0;
            for (JsonObject w : list("withdrawals")) {
                long t = w.get("time").getAsLong();
                if (!str(u, "userNum").equals(str(w, "userNum")) || !fmt(t, "yyyy-MM").equals(month)) continue;
                withdrawn += dbl(w, "withDrawPrice");
                if (infoType.equals("2") || !ecType.isEmpty()) continue;
                // A withdrawal row carries its withdrawal number in ecType: the app opens its detail with it.
                bills.add(o("title", "佣金提现", "showPrice", "-" + moneyStr(dbl(w, "withDrawPrice")), "time", time(t), "typeName", "提现",
                        "ecType", str(w, "withDrawNum"), "infoType", 1, "sortTime", t));
            }
            for (JsonObject order : list("orders")) {
                if (num(order, "orderState", 1) != 2 || !order.has("settleTime") || rate(u, order) == 0) continue;
                long t = order.get("settleTime").getAsLong();
                if (!fmt(t, "yyyy-MM").equals(month) || (!ecType.isEmpty() && !ecType.equals(str(order, "ecType")))) continue;
                income += earning(u, order);
                if (infoType.equals("1")) continue;
                bills.add(o("title", str(order, "goodsName"), "showPrice", "+" + moneyStr(earning(u, order)), "time", time(t),
                        "typeName", "收益", "ecType", str(order, "ecType"), "infoType", 2, "sortTime", t));
            }
            bills.sort(Comparator.comparingLong((JsonObject b) -> b.get("sortTime").getAsLong()).reversed());
            JsonArray rows = new JsonArray();
            page(bills, num(r.p(), "currentPage", 1), num(r.p(), "pageSize", 10)).forEach(b -> {
                b.remove("sortTime");
                rows.add(b);
            });
            return o("balanceAccountsPrice", money(income), "withDrawPrice", money(withdrawn), "billListDetailsDtos", rows);
        });
        route("withdraw/queryAuthThirdParty", r -> {
            JsonObject u = user(r);
            JsonObject account = account(u);
            if (!u.has("alipay") || !u.get("alipay").isJsonObject()) throw new Fail(21, "您还未绑定支付宝,请先绑定", account);
            return account;
        });
        route("withdraw/insertAuthThirdParty", r -> {
            JsonObject u = user(r);
            JsonObject p = r.p();
            String phone = str(p, "mobile", "").replace(" ", "");
            String alipayNo = str(p, "alipayNo", "").trim();
            String name = str(p, "alipayUesrName", "").trim();
            if (name.isEmpty() || alipayNo.isEmpty()) throw new Fail(400, "请填写支付宝账号和真实姓名");
            checkCode(phone, str(p, "verifyCode"), str(p, "suffix"));
            u.add("alipay", o("alipayNo", alipayNo, "alipayUesrName", name, "phone", phone));
            return account(u);
        });
        route("withdraw/thirdPartyPay", r -> {
            JsonObject u = user(r);
            if (!u.has("alipay") || !u.get("alipay").isJsonObject()) throw new Fail(21, "您还未绑定支付宝,请先绑定", account(u));
            String raw = str(r.p(), "withDrawPrice", "").trim();
            BigDecimal amount;
            try {
                amount = new BigDecimal(raw);
            } catch (NumberFormatException e) {
                throw new Fail(400, "请输入提现金额");
            }
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) throw new Fail(400, "提现只能以元为单位");
            BigDecimal balance = money(dbl(u, "balance"));
            if (amount.compareTo(balance) > 0) throw new Fail(400, "提现金额超出可提现余额(" + balance.toPlainString() + "元)");
            u.addProperty("balance", balance.subtract(amount));
            JsonObject alipay = u.getAsJsonObject("alipay");
            String number = "W" + fmt(now(), "yyyyMMddHHmmss") + next("withdraw");
            array("withdrawals").add(o("withDrawNum", number, "userNum", str(u, "userNum"), "withDrawPrice", amount, "time", now(),
                    "roamStatus", 0, "paySource", str(r.p(), "paySource", "1"), "paySourceName", "支付宝", "alipayNo", str(alipay, "alipayNo")));
            return null;
        });
        route("withdraw/queryWithdrawInfo", r -> {
            JsonObject u = user(r);
            String month = str(r.p(), "startDate", "");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject w : list("withdrawals"))
                if (str(u, "userNum").equals(str(w, "userNum")) && (month.isEmpty() || fmt(w.get("time").getAsLong(), "yyyy-MM").equals(month))) mine.add(w);
            mine.sort(Comparator.comparingLong((JsonObject w) -> w.get("time").getAsLong()).reversed());
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject w : page(mine, num(r.p(), "currentPage", 1), num(r.p(), "pageSize", 10))) {
                String ym = fmt(w.get("time").getAsLong(), "yyyy-MM");
                JsonObject g = groups.computeIfAbsent(ym, k -> o("classifyTime", k, "totalPrice", money(mine.stream()
                        .filter(x -> fmt(x.get("time").getAsLong(), "yyyy-MM").equals(k)).mapToDouble(x -> dbl(x, "withDrawPrice")).sum()), "withDrawInfoDtos", new JsonArray()));
                g.getAsJsonArray("withDrawInfoDtos").add(o("roamStatus", num(w, "roamStatus", 0), "withDrawNum", str(w, "withDrawNum"),
                        "withDrawPrice", money(dbl(w, "withDrawPrice")), "paySource", str(w, "paySource"), "paySourceName", str(w, "paySourceName"),
                        "createTime", time(w.get("time").getAsLong())));
            }
            return el(new ArrayList<>(groups.values()));
        });
        route("v1/withdraw/queryWithdrawDetails", r -> {
            JsonObject u = user(r);
            String number = str(r.p(), "withDrawNum", "");
            JsonObject w = find("withdrawals", x -> number.equals(str(x, "withDrawNum")) && str(u, "userNum").equals(str(x, "userNum")));
            if (w == null) throw new Fail(400, "提现记录不存在");
            long t = w.get("time").getAsLong();
            int status = num(w, "roamStatus", 0);
            // Steps: submitted, reviewed, then paid out (or failed).
            int place = status == 0 ? 1 : status == 1 ? 2 : 3;
            String last = status == 2 ? "审核不通过" : status == 4 ? "提现失败" : "提现成功";
            JsonArray steps = new JsonArray();
            steps.add(o("createTime", time(t), "withStatusName", "提交申请"));
            steps.add(o("createTime", place >= 2 ? time(t + 3600_000L) : "", "withStatusName", "审核通过"));
            steps.add(o("createTime", place >= 3 ? time(t + 2 * 3600_000L) : "", "withStatusName", last));
            return o("number", number, "thirdPartyPicture", baseUrl() + "img/icon/alipay.png", "paySource", str(w, "paySource"),
                    "paySourceName", str(w, "paySourceName"), "withDrawPrice", money(dbl(w, "withDrawPrice")), "createTime", time(t),
                    "withDrawTime", place >= 3 ? time(t + 2 * 3600_000L) : "", "circulationPlace", place, "withDrawInfoDetailDtos", steps);
        });
    }

    /** ThirdPartAccountResEntity: the bound Alipay account (if any) and the balance. */
    private JsonObject account(JsonObject u) {
        JsonObject a = u.has("alipay") && u.get("alipay").isJsonObject() ? u.getAsJsonObject("alipay") : new JsonObject();
        return o("alipayNo", str(a, "alipayNo"), "alipayUesrName", str(a, "alipayUesrName"), "phone", str(a, "phone", str(u, "mobile")),
                "userBalanceAccount", money(dbl(u, "balance")));
    }

    // ---- team and orders

    private void teamAndOrderRoutes() {
        route("v2/team", r -> {
            JsonObject u = user(r);
            int type = num(r.p(), "type", 1);
            List<JsonObject> fans = fans(u, type);
            int levelFilter = num(r.p(), "userLevel", 0);
            List<JsonObject> shown = new ArrayList<>(fans.stream().filter(f -> levelFilter == 0 || level(f) == levelFilter).toList());
            Comparator<JsonObject> c = switch (num(r.p(), "sortType", 2)) {
                case 1 -> Comparator.comparingLong((JsonObject f) -> f.get("time").getAsLong());
                case 3 -> Comparator.comparingInt((JsonObject f) -> children(str(f, "userNum")).size());
                case 4 -> Comparator.comparingInt((JsonObject f) -> children(str(f, "userNum")).size()).reversed();
                default -> Comparator.comparingLong((JsonObject f) -> f.get("time").getAsLong()).reversed();
            };
            shown.sort(c);
            JsonArray rows = new JsonArray();
            page(shown, num(r.p(), "currentPage", 1), num(r.p(), "pageSize", 10)).forEach(f -> rows.add(fanRow(u, f)));
            int total = fans(u, 1).size() + fans(u, 2).size() + fans(u, 3).size();
            return o("totalFans", total, "classifyTotalFans", fans.size(), "validClassifyTotalFans", fans.stream().filter(this::hasOrders).count(),
                    "userFansResp", rows);
        });
        route("v2/team/searchFansInfo", r -> {
            JsonObject u = user(r);
            String words = str(r.p(), "searchWords", "").trim();
            int searchType = num(r.p(), "searchType", 1);
            JsonObject remarks = u.has("remarks") ? u.getAsJsonObject("remarks") : new JsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject f : fans(u, num(r.p(), "type", 1))) {
                String field = switch (searchType) {
                    case 2 -> str(remarks, str(f, "userNum"), "");
                    case 3 -> str(f, "mobile", "");
                    case 4 -> str(f, "inviteCode", "");
                    default -> str(f, "wxNickName", "");
                };
                if (!words.isEmpty() && field.toLowerCase(Locale.ROOT).contains(words.toLowerCase(Locale.ROOT))) found.add(f);
            }
            JsonArray rows = new JsonArray();
            page(found, num(r.p(), "currentPage", 1), num(r.p(), "pageSize", 10)).forEach(f -> rows.add(fanRow(u, f)));
            return o("list", rows);
        });
        route("team/getFansDetail", r -> {
            JsonObject u = user(r);
            JsonObject f = myFan(u, str(r.p(), "fansUserNum"));
            List<JsonObject> direct = children(str(f, "userNum"));
            List<JsonObject> indirect = new ArrayList<>();
            direct.forEach(c -> indirect.addAll(children(str(c, "userNum"))));
            JsonObject parent = userByNum(str(f, "parentUserNum"));
            long lastOrder = list("orders").stream().filter(x -> Objects.equals(str(x, "userNum"), str(f, "userNum")))
                    .mapToLong(x -> x.get("time").getAsLong()).max().orElse(0);
            long lastInvite = direct.stream().mapToLong(x -> x.get("time").getAsLong()).max().orElse(0);
            JsonObject remarks = u.has("remarks") ? u.getAsJsonObject("remarks") : new JsonObject();
            return o("totalEstimateIncome", money(sumEarnings(f, 0, Long.MAX_VALUE)), "todayEstimateIncome", money(sumEarnings(f, dayStart(0), Long.MAX_VALUE)),
                    "lastMonthEstimateIncome", money(sumEarnings(f, monthStart(1), monthStart(0))),
                    "currentMonthEstimateIncome", money(sumEarnings(f, monthStart(0), Long.MAX_VALUE)),
                    "lastOrderTime", lastOrder == 0 ? "" : time(lastOrder), "userLevel", level(f), "userLevelStr", levelName(level(f)),
                    "userNum", str(f, "userNum"), "wxHeadPortrait", str(f, "wxHeadPortrait"), "wxNickName", str(f, "wxNickName"),
                    "mobile", mask(str(f, "mobile")), "wxNumber", str(f, "wxNumber"), "remarkName", str(remarks, str(f, "userNum")),
                    "inviteCode", str(f, "inviteCode"), "directlyFansNum", direct.size(), "recommendFansNum", indirect.size(),
                    "lastDirectlyInviteTime", lastInvite == 0 ? "" : time(lastInvite),
                    "lastLoginTime", f.has("lastLoginTime") ? time(f.get("lastLoginTime").getAsLong()) : "",
                    "parentMobile", parent == null ? "" : mask(str(parent, "mobile")));
        });
        route("team/updateRemark", r -> {
            JsonObject u = user(r);
            String owner = str(r.p(), "userNum");
            if (owner != null && !owner.isBlank() && !owner.equals(str(u, "userNum"))) throw new Fail(400, "无权修改");
            JsonObject f = myFan(u, str(r.p(), "fansUserNum"));
            String remark = str(r.p(), "remarkName", "").trim();
            if (remark.length() > 10) throw new Fail(400, "备注最多10个字");
            if (!u.has("remarks")) u.add("remarks", new JsonObject());
            if (remark.isEmpty()) u.getAsJsonObject("remarks").remove(str(f, "userNum"));
            else u.getAsJsonObject("remarks").addProperty(str(f, "userNum"), remark);
            JsonArray rows = new JsonArray();
            rows.add(fanRow(u, f));
            return o("totalFans", fans(u, 1).size() + fans(u, 2).size() + fans(u, 3).size(), "classifyTotalFans", 1, "validClassifyTotalFans", hasOrders(f) ? 1 : 0, "userFansResp", rows);
        });
        route("order/findOrderInfo", r -> {
            JsonObject u = user(r);
            String me = str(u, "userNum");
            JsonObject p = r.p();
            int who = num(p, "isMeOrder", 0);
            String status = str(p, "orderTypes", "全部");
            String ecType = str(p, "ecType", "");
            String key = str(p, "searchKey", "").trim();
            int searchType = num(p, "searchType", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : list("orders")) {
                double rate = rate(u, order);
                boolean own = me.equals(str(order, "userNum"));
                if (rate == 0 || (who == 1 && !own) || (who == 2 && own)) continue;
                if (!ecType.isEmpty() && !ecType.equals(str(order, "ecType"))) continue;
                if (!status.isEmpty() && !status.equals("全部") && !status.equals(stateLabel(num(order, "orderState", 1)))) continue;
                if (!key.isEmpty() && !(searchType == 1 ? str(order, "orderId", "").contains(key) : str(order, "goodsName", "").contains(key))) continue;
                found.add(order);
            }
            found.sort(Comparator.comparingLong((JsonObject x) -> x.get("time").getAsLong()).reversed());
            int currentPage = num(p, "currentPage", 1);
            int pageSize = num(p, "pageSize", 10);
            JsonArray rows = new JsonArray();
            for (JsonObject order : page(found, currentPage, pageSize)) {
                int st = num(order, "orderState", 1);
                long t = order.get("time").getAsLong();
                JsonObject goods = goods(str(order, "goodsId"));
                rows.add(o("ecName", channelName(str(order, "ecType")), "ecType", str(order, "ecType"), "orderId", str(order, "orderId"),
                        "orderState", st, "orderStateLabel", stateLabel(st), "orderPayAmount", moneyStr(dbl(order, "orderPayAmount")),
                        "orderPayTime", time(t), "selfOrderCommission", moneyStr(commission(order) * rate(u, order)),
                        "goodsId", str(order, "goodsId"), "goodsName", str(order, "goodsName"),
                        "goodsImageUrl", goods != null && arrayOf(goods, "images").size() > 0 ? arrayOf(goods, "images").get(0).getAsString() : str(order, "goodsImageUrl"),
                        "estimateBalanceTime", st == 1 ? fmt(t + 30 * DAY, "yyyy-MM-dd")
                                : st == 2 && order.has("settleTime") ? fmt(order.get("settleTime").getAsLong(), "yyyy-MM-dd") : "", "invalidReason", str(order, "invalidReason"),
                        "priceCompared", bool(order, "priceCompared")));
            }
            Map<String, String> ecTypes = new LinkedHashMap<>();
            list("channels").forEach(ch -> ecTypes.put(str(ch, "ecType"), str(ch, "name")));
            Map<String, String> orderTypes = new LinkedHashMap<>();
            for (int s = 1; s <= 3; s++) orderTypes.put(String.valueOf(s), stateLabel(s));
            return o("total", found.size(), "pageSize", pageSize, "currentPage", currentPage, "orderList", rows,
                    "type", o("ecType", ecTypes, "orderType", orderTypes));
        });
        route("v1/order/searchAtMissing", r -> {
            JsonObject u = user(r);
            String id = str(r.p(), "unionOrderId", "").trim();
            JsonObject order = find("orders", x -> id.equals(str(x, "orderId")));
            if (order == null) throw new Fail(400, "未查询到该订单,请确认订单号是否正确");
            String owner = str(order, "userNum");
            if (owner != null && !owner.isBlank())
                throw new Fail(400, owner.equals(str(u, "userNum")) ? "该订单已在您的订单中" : "该订单已被其他用户找回");
            return retrieveInfo(order);
        });
        route("v1/order/retrieveMissingOrder", r -> {
            JsonObject u = user(r);
            String id = str(r.p(), "unionOrderId", "").trim();
            JsonObject order = find("orders", x -> id.equals(str(x, "orderId")));
            if (order == null) throw new Fail(400, "未查询到该订单");
            String owner = str(order, "userNum");
            if (owner != null && !owner.isBlank()) throw new Fail(400, "该订单已被找回");
            order.addProperty("userNum", str(u, "userNum"));
            return new JsonPrimitive("订单找回成功");
        });
    }

    private JsonObject retrieveInfo(JsonObject order) {
        JsonObject g = goods(str(order, "goodsId"));
        return o("orderId", str(order, "orderId"), "goodsName", str(order, "goodsName"),
                "goodsImageUrl", g != null && arrayOf(g, "images").size() > 0 ? arrayOf(g, "images").get(0).getAsString() : str(order, "goodsImageUrl"),
                "mallName", g == null ? str(order, "mallName", "") : str(g, "mallName"), "ecName", channelName(str(order, "ecType")),
                "orderPayAmount", moneyStr(dbl(order, "orderPayAmount")), "orderPayTime", time(order.get("time").getAsLong()));
    }

    private static String stateLabel(int state) {
        return switch (state) {
            case 2 -> "已结算";
            case 3 -> "已失效";
            default -> "已付款";
        };
    }

    /** Type 1: direct fans who use the app; 2: their fans; 3: direct fans registered but never logged in. */
    private List<JsonObject> fans(JsonObject u, int type) {
        List<JsonObject> direct = children(str(u, "userNum"));
        if (type == 3) return new ArrayList<>(direct.stream().filter(f -> !bool(f, "activated")).toList());
        if (type == 1) return new ArrayList<>(direct.stream().filter(f -> bool(f, "activated")).toList());
        List<JsonObject> indirect = new ArrayList<>();
        direct.forEach(c -> children(str(c, "userNum")).stream().filter(f -> bool(f, "activated")).forEach(indirect::add));
        return indirect;
    }

    private JsonObject myFan(JsonObject u, String fansUserNum) {
        for (int t = 1; t <= 3; t++)
            for (JsonObject f : fans(u, t)) if (Objects.equals(fansUserNum, str(f, "userNum"))) return f;
        throw new Fail(400, "该用户不是您的粉丝");
    }

    private boolean hasOrders(JsonObject f) {
        return list("orders").stream().anyMatch(x -> Objects.equals(str(x, "userNum"), str(f, "userNum")) && num(x, "orderState", 1) != 3);
    }

    private JsonObject fanRow(JsonObject u, JsonObject f) {
        List<JsonObject> kids = children(str(f, "userNum"));
        long t = f.get("time").getAsLong();
        JsonObject parent = userByNum(str(f, "parentUserNum"));
        JsonObject remarks = u.has("remarks") ? u.getAsJsonObject("remarks") : new JsonObject();
        return o("wxNickName", str(f, "wxNickName"), "userLevel", level(f), "userLevelStr", levelName(level(f)),
                "parentUserName", parent == null ? null : str(parent, "wxNickName"), "createTime", time(t), "createTimeStr", fmt(t, "yyyy-MM-dd"),
                "fansNumDaily", kids.stream().filter(k -> k.get("time").getAsLong() >= dayStart(0)).count(),
                "fansNumMonthly", kids.stream().filter(k -> k.get("time").getAsLong() >= monthStart(0)).count(), "fansNum", kids.size(),
                "remarkName", str(remarks, str(f, "userNum")), "wxHeadPortrait", str(f, "wxHeadPortrait"), "userNum", str(f, "userNum"),
                "currentMonthEstimateIncome", money(sumEarnings(f, monthStart(0), Long.MAX_VALUE)));
    }

    // ---- home CMS, channels, recommendations, boot ad, version

    private void cmsRoutes() {
        route("v1/cms/banners", r -> byPosition("banners", r));
        route("v1/cms/operationPositions", r -> byPosition("operationPositions", r));
        route("v1/cms/waistbands", r -> byPosition("waistbands", r));
        route("v2/cms/icons", r -> byPosition("icons", r));
        route("picture/buoy", r -> {
            JsonArray a = byPosition("floatButtons", r);
            return a.size() == 0 ? null : a.get(0);
        });
        route("v1/cms/popWindows", r -> {
            String platform = str(r.p(), "platformType", "");
            JsonArray out = new JsonArray();
            for (JsonObject w : list("popWindows"))
                if (bool(w, "enabled") && (platform.isEmpty() || "0".equals(str(w, "platformType")) || platform.equals(str(w, "platformType"))))
                    out.add(strip(w));
            return out;
        });
        route("mock/40/v66/channel/icon-list", r -> channelList("channelIcons", r));
        route("mock/40/v66/channel/banner-list", r -> channelList("channelBanners", r));
        route("mock/40/v66/channel/waist-seal-list", r -> channelList("channelWaistSeals", r));
        route("v1/recommend/home/icon/getRecommendPageList", r -> {
            JsonObject viewer = userOrNull(r);
            String channel = str(r.p(), "goodsChannel", "");
            List<JsonObject> found = searchGoods(channel, null, null, 1);
            found.removeIf(g -> bool(g, "offSale"));
            JsonArray items = new JsonArray();
            page(found, num(r.p(), "currentPage", 1), num(r.p(), "pageSize", 10)).forEach(g -> items.add(goodsItem(g, viewer)));
            return o("list", items, "listId", "R" + channel);
        });
        route("v1/app/boot-ad/fetchValidOne", r -> {
            JsonObject ad = find("bootAds", a -> bool(a, "enabled"));
            return ad == null ? null : o("image", str(ad, "image"), "jumpLink", str(ad, "jumpLink"));
        });
        route("v2/app/version/getNewVersion", r -> {
            int os = num(r.p(), "osType", 2);
            JsonObject v = list("versions").stream().filter(x -> num(x, "osType", 2) == os)
                    .max(Comparator.comparingInt((JsonObject x) -> num(x, "versionNum", 0))).orElse(null);
            if (v == null) return null;
            JsonObject out = v.deepCopy();
            out.remove("daysAgo");
            out.remove("time");
            out.addProperty("createTime", time(v.get("time").getAsLong()));
            return out;
        });
    }

    /** A copy without the stand-in's own bookkeeping keys. */
    private static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : new String[]{"position", "enabled", "channel", "sort", "daysAgo", "time"}) c.remove(k);
        return c;
    }

    private JsonArray byPosition(String key, Req r) {
        String position = str(r.p(), "position", "0");
        JsonArray out = new JsonArray();
        list(key).stream().filter(x -> position.equals(str(x, "position", "0")) && !"false".equals(str(x, "enabled")))
                .sorted(Comparator.comparingInt((JsonObject x) -> num(x, "sort", 0))).forEach(x -> {
                    JsonObject item = strip(x);
                    if (x.has("time")) item.addProperty("createTime", time(x.get("time").getAsLong()));
                    out.add(item);
                });
        return out;
    }

    private JsonObject channelList(String key, Req r) {
        String channel = str(r.p(), "channel", "");
        List<JsonObject> found = new ArrayList<>(list(key).stream().filter(x -> channel.equals(str(x, "channel"))).toList());
        JsonArray content = new JsonArray();
        page(found, num(r.p(), "page", 1), num(r.p(), "pageSize", 10)).forEach(x -> content.add(strip(x)));
        return o("content", content, "totalElements", found.size());
    }
}
