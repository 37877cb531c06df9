/*
 * Stand-in for the app's backend (tasks, score, sign-in, app update, mall, wallet, withdraw, quiz,
 * circle reward and rule (config) services). One small stateful HTTP server on the loopback interface; ApiClient reaches it through
 * the system property obvadex.api.base. Every answer is computed from the state the requests so far
 * have built: {"code":0,"msg":"ok","data":...}, or another code and a reason.
 */
package com.obvadex.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendServer {

    /** A business error: its code and reason go into the envelope. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private static final String[] GAMES = {"王者", "和平", "原神"};
    private static final int[][] WITHDRAW_OPTIONS = {{1, 30, 300}, {2, 100, 1000}, {3, 500, 5000}};

    private static final int BONUS = 30;

    private final HttpServer http;

    // user state
    private int coins;
    private int active;
    private int diamonds;
    private int coupons;
    private String inviteCode;
    private boolean bonusTaken;
    // tasks: by group, and every task by id
    private Map<String, List<JsonObject>> groups;
    private Map<Integer, JsonObject> tasks;
    // tasks with a step appended (is_append 1) not yet booked
    private Set<Integer> appending;
    // mall
    private List<JsonObject> skins;
    private List<JsonObject> exchanges;
    private int rewardId;
    // wallet
    private List<JsonObject> withdrawals;
    private Map<String, Integer> conversions;
    private int circles;
    // quiz: progress and claimed award per day
    private Map<Integer, Integer> quizProgress;
    private Map<Integer, Boolean> quizAwarded;
    // configs by name, as the rule service answers them
    private Map<String, JsonObject> configs;

    private BackendServer(int port) throws IOException {
        reset();
        // Only the loopback address is bound, so only this machine can connect. Every caller
        // shares the one in-memory user, and none of its state outlives the process.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Back to a new user: no balances, no tasks done, the skin catalogue in full stock. */
    public synchronized void reset() {
        coins = 0;
        active = 0;
        diamonds = 0;
        coupons = 0;
        inviteCode = null;
        bonusTaken = false;
        signRemind = 0;
        groups = new LinkedHashMap<>();
        tasks = new LinkedHashMap<>();
        appending = new HashSet<>();
        skins = new ArrayList<>();
        exchanges = new ArrayList<>();
        rewardId = 1;
        withdrawals = new ArrayList<>();
        conversions = new LinkedHashMap<>();
        circles = 0;
        quizProgress = new LinkedHashMap<>();
        quizAwarded = new LinkedHashMap<>();
        configs = new LinkedHashMap<>();
        configs.put("qmlfl-appConfig-prod", obj("requestPermissionsMaxNum", 3, "rtbRandomValues", "30",
                "feedTemplateAdPreloadSwitch", true, "csjFeedRvbValues", "30", "bdFeedRvbValues", "30",
                "ksFeedRvbValues", "30", "ylhFeedRvbValues", "30", "mtgFeedRvbValues", "30",
                "initMSManager", true, "lineUpMinNum", 5, "lineUpMaxNum", 20, "customerServiceQQ", "800100200"));
        configs.put("qmlfl-notifytip-prod", obj("tip", "完成任务可领取积分"));
        configs.put("qmlfl-adPopupConfig-prod", obj("popupSwitch", true));
        configs.put("qmlfl-outAdSwitch-prod", obj("outAdSwitch", true));
        int id = 1;
        for (int g = 0; g < GAMES.length; g++) {
            for (int i = 1; i <= 4; i++) {
                JsonObject skin = new JsonObject();
                skin.addProperty("id", id++);
                skin.addProperty("game_id", g + 1);
                skin.addProperty("game", GAMES[g]);
                skin.addProperty("name", GAMES[g] + "皮肤" + i);
                skin.addProperty("price", 100 * i);
                skin.addProperty("stock", 6 - i);
                skin.addProperty("like_num", 0);
                skin.addProperty("liked", false);
                skins.add(skin);
            }
        }
    }

    /** Starts a server on the loopback port given; 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (APK_PATH.equals(exchange.getRequestURI().getPath())) {
            sendApk(exchange);
            return;
        }
        String answer;
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonObject body = parseBody(exchange.getRequestBody());
            JsonElement data;
            synchronized (this) {
                data = route(exchange.getRequestURI().getPath(), query, body);
            }
            answer = envelope(0, "ok", data);
        } catch (Fail f) {
            answer = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            answer = envelope(400, "bad request: " + e.getMessage(), null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return GSON.toJson(o);
    }

    private JsonElement route(String path, Map<String, String> q, JsonObject b) throws Fail {
        if (path.startsWith("/rule/v1/calculate/")) {
            return rule(path.substring("/rule/v1/calculate/".length()));
        }
        switch (path) {
            // tasks and score
            case "/xtasks/task/list":
                return taskList(q.get("group_name"));
            case "/xtasks/task/update": {
                JsonObject t = task(b);
                if (b.has("is_append") && b.get("is_append").getAsInt() == 1) {
                    appending.add(t.get("id").getAsInt());
                }
                return updateTask(t);
            }
            case "/xtasks/score/add":
                return addScore(task(b));
            case "/xtasks/score/query":
                return obj("score", coins, "active", active, "diamond", diamonds, "coupon", coupons);
            case "/xtasks/apk/info":
                return obj("package_name", q.get("package_name"), "channel", q.get("channel"),
                        "apk_url", "https://tasks.api.example" + APK_PATH, "version_name", APK_VERSION);
            case "/xtasks/sign/list":
                return signList();
            case "/xtasks/sign/remind":
                signRemind = b.get("remind").getAsInt();
                return obj("remind", signRemind);
            // mall
            case "/v10mogul/getGames":
                return games();
            case "/v10mogul/v3/getSkinsByGame":
                return skinsByGame(b);
            case "/v10mogul/like":
                return like(skin(b));
            case "/v10mogul/v3/exchangeSkin":
                return exchangeSkin(skin(b), b.has("source") ? b.get("source").getAsInt() : 0);
            case "/v10mogul/panicbuy":
                return panicBuy();
            case "/v10mogul/notify":
                return notifyList(q.get("game"));
            case "/v10mogul/getReward":
                return obj("id", rewardId, "reward", rewardAmount(), "isSeeVideo", rewardId <= DAILY_REWARDS);
            case "/v10mogul/receive":
                return receive(b.get("id").getAsInt());
            case "/v10mogul/getUserBalance":
                return obj("balance", coins, "active", active, "diamond", diamonds);
            case "/v10mogul/getUserActive":
                return GSON.toJsonTree(diamonds);
            case "/v10mogul/active/detect":
                return detect(Integer.parseInt(q.get("type")));
            case "/v10mogul/exchangeUserActive":
                return exchangeActive(b.get("type").getAsInt());
            // wallet
            case "/app/v2/wallet/currency":
                return currency();
            case "/app/v10/v1/active/convert/currency":
                return convert(b.get("convert_type").getAsInt(), b.get("ecpm").getAsInt());
            case "/app/v2/wallet/withdraw/manage":
                return withdrawManage();
            case "/app/v2/wallet/withdraw/pre/check":
                return withdraw(b, false);
            case "/app/v2/wallet/withdraw":
                return withdraw(b, true);
            case "/app/v2/wallet/withdraw/logs":
                return GSON.toJsonTree(withdrawals);
            case "/app/v2/wall/app/integral/conversion":
                return integral(b);
            case "/app/v2/wall/app/completed/number":
                return obj("currency", q.get("currency"), "num", conversions.getOrDefault(q.get("currency"), 0));
            case "/app/v2/third/resource/config/all":
                return thirdConfigs();
            case "/app/v2/third/event/report":
                diamonds += b.get("score").getAsInt();
                return obj("diamond", diamonds, "ad_type", b.get("ad_type").getAsInt());
            case "/app/v1/circle/config":
                return circleConfig();
            case "/app/v1/circle/report":
            case "/app/v1/circle/report/double":
                return circleReport(b, path.endsWith("double"));
            // quiz
            case "/new/v1/home":
                return quizHome();
            case "/new/v1/process":
                return quizProcess(b.get("id").getAsInt(), b.get("day").getAsInt());
            case "/new/v1/award":
                return quizAward(b.get("id").getAsInt(), b.get("day").getAsInt());
            case "/new/v1/init":
                return boxInit();
            // invitation
            case "/share/v1/code":
                inviteCode = b.get("invite_code").getAsString();
                return obj("invite_code", inviteCode);
            // award screen: the small bonus, once per user
            case "/award/v1/get/bonus":
                if (bonusTaken) {
                    throw new Fail(301, "bonus already received");
                }
                bonusTaken = true;
                coins += BONUS;
                return obj("money", BONUS);
            default:
                throw new Fail(404, "no such endpoint: " + path);
        }
    }

    // ---- sign-in and update ----

    private static final String APK_PATH = "/xtasks/apk/file";
    private static final String APK_VERSION = "2.0.0";
    private int signRemind;

    private JsonElement signList() {
        JsonObject o = new JsonObject();
        // The sign-in table is the same on every call. No request ever records a sign-in, so days,
        // is_sign and each day's status stay 0, and only remind follows the requests; a working
        // sign-in list reflects the user's sign-ins.
        o.add("sign_title", obj("days", 0, "is_doubled", 0, "remind", signRemind, "is_sign", 0));
        JsonArray body = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            body.add(obj("id", day, "day", day, "score", 10 * day, "status", 0, "name", "第" + day + "天"));
        }
        o.add("sign_body", body);
        return o;
    }

    /** The update package: a file of the current version's bytes. */
    private static void sendApk(HttpExchange exchange) throws IOException {
        // The body is the line "apk " plus the version, repeated to fill 64 KiB and sent with the
        // package-archive content type. It is not a valid APK archive, so the Android package
        // installer cannot parse it.
        byte[] unit = ("apk " + APK_VERSION + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = unit[i % unit.length];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, apk.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(apk);
        }
    }

    // ---- tasks ----

    private List<JsonObject> group(String name) {
        List<JsonObject> list = groups.get(name);
        if (list == null) {
            list = new ArrayList<>();
            Object[][] seed = {
                    {"填写邀请码", 0, 200, 1, "", ""},
                    {"观看视频", 1, 100, 5, "", ""},
                    {"浏览页面", 2, 50, 1, "tuia", "https://web.example/task"},
                    {"每日视频", 1, 30, -1, "", ""}};
            for (Object[] s : seed) {
                int id = tasks.size() + 1;
                JsonObject t = obj("id", id, "name", s[0], "action", s[1], "status", 0,
                        "award_num", s[2], "total_num", s[3], "done_num", 0, "tag", s[4],
                        "location", s[5], "interval", 15, "group_name", name);
                tasks.put(id, t);
                list.add(t);
            }
            groups.put(name, list);
        }
        return list;
    }

    private JsonElement taskList(String groupName) {
        List<JsonObject> list = group(groupName == null ? "" : groupName);
        for (JsonObject t : list) {
            appending.remove(t.get("id").getAsInt());
        }
        JsonObject o = new JsonObject();
        o.add("tasks", GSON.toJsonTree(list));
        return o;
    }

    private JsonObject task(JsonObject b) throws Fail {
        int id = b.get("id").getAsInt();
        JsonObject t = tasks.get(id);
        if (t == null) {
            throw new Fail(300, "task " + id + " not found");
        }
        return t;
    }

    /**
     * A step of the task is done; a finished task (or each step of an endless one) can be claimed.
     * A claimed task with a fixed total stays claimed.
     */
    private JsonElement updateTask(JsonObject t) {
        int done = t.get("done_num").getAsInt() + 1;
        int total = t.get("total_num").getAsInt();
        t.addProperty("done_num", done);
        if (total == -1 || (done >= total && t.get("status").getAsInt() != 1)) {
            t.addProperty("status", 2);
        }
        active++;
        return obj("id", t.get("id").getAsInt(), "done_num", done, "status", t.get("status").getAsInt());
    }

    /**
     * Claims a finished task; a claim on a running video task (action 1) counts the view watched first.
     * An appended step is booked by the next list read or the next claim, which answers 201: try again.
     */
    private JsonElement addScore(JsonObject t) throws Fail {
        int id = t.get("id").getAsInt();
        if (appending.remove(id)) {
            throw new Fail(201, "task " + id + " is being updated, try again");
        }
        if (t.get("status").getAsInt() == 0 && t.get("action").getAsInt() == 1) {
            updateTask(t);
        }
        int status = t.get("status").getAsInt();
        if (status == 1) {
            throw new Fail(202, "task " + id + " already claimed");
        }
        if (status != 2) {
            throw new Fail(203, "task " + id + " not finished");
        }
        int award = t.get("award_num").getAsInt();
        coins += award;
        t.addProperty("status", t.get("total_num").getAsInt() == -1 ? 0 : 1);
        return obj("id", id, "score", award, "total_score", coins);
    }

    // ---- mall ----

    private JsonElement games() {
        JsonArray a = new JsonArray();
        for (int g = 0; g < GAMES.length; g++) {
            a.add(obj("id", g + 1, "title", GAMES[g]));
        }
        return a;
    }

    private JsonElement skinsByGame(JsonObject b) {
        int by = b.get("by").getAsInt();
        String content = b.has("content") ? b.get("content").getAsString() : null;
        int skip = b.get("skip").getAsInt();
        int take = b.get("take").getAsInt();
        JsonArray a = new JsonArray();
        int seen = 0;
        for (JsonObject s : skins) {
            if ((by > 0 && s.get("game_id").getAsInt() != by)
                    || (content != null && !s.get("name").getAsString().contains(content))) {
                continue;
            }
            if (seen++ >= skip && a.size() < take) {
                a.add(s);
            }
        }
        return a;
    }

    private JsonObject skin(JsonObject b) throws Fail {
        int id = b.get("skinId").getAsInt();
        for (JsonObject s : skins) {
            if (s.get("id").getAsInt() == id) {
                return s;
            }
        }
        throw new Fail(300, "skin " + id + " not found");
    }

    private JsonElement like(JsonObject s) {
        boolean liked = !s.get("liked").getAsBoolean();
        s.addProperty("liked", liked);
        s.addProperty("like_num", s.get("like_num").getAsInt() + (liked ? 1 : -1));
        return obj("skinId", s.get("id").getAsInt(), "liked", liked, "like_num", s.get("like_num").getAsInt());
    }

    private JsonElement exchangeSkin(JsonObject s, int source) throws Fail {
        int price = s.get("price").getAsInt();
        if (s.get("stock").getAsInt() <= 0) {
            throw new Fail(302, s.get("name").getAsString() + " sold out");
        }
        if (coins < price) {
            throw new Fail(301, "coins short by " + (price - coins));
        }
        coins -= price;
        s.addProperty("stock", s.get("stock").getAsInt() - 1);
        exchanges.add(0, obj("game", s.get("game").getAsString(), "text", "兑换了" + s.get("name").getAsString()));
        return obj("skinId", s.get("id").getAsInt(), "source", source, "cost", price, "balance", coins,
                "stock", s.get("stock").getAsInt());
    }

    /** The scarcest skin still in stock, at half price. */
    private JsonElement panicBuy() {
        JsonObject best = null;
        for (JsonObject s : skins) {
            int stock = s.get("stock").getAsInt();
            if (stock > 0 && (best == null || stock < best.get("stock").getAsInt())) {
                best = s;
            }
        }
        if (best == null) {
            return new JsonObject();
        }
        return obj("skinId", best.get("id").getAsInt(), "name", best.get("name").getAsString(),
                "price", best.get("price").getAsInt() / 2, "stock", best.get("stock").getAsInt());
    }

    private JsonElement notifyList(String game) {
        JsonArray a = new JsonArray();
        for (JsonObject exchange : exchanges) {
            if (game == null || game.equals(exchange.get("game").getAsString())) {
                a.add(exchange.get("text").getAsString());
            }
        }
        return a;
    }

    /** Rewards a user may earn (by watching a video) per day. */
    private static final int DAILY_REWARDS = 5;

    private int rewardAmount() {
        return 40 + 10 * rewardId;
    }

    /**
     * No counter here rolls over with the day. rewardId, circles and quiz progress return to their
     * start only through reset(), so once DAILY_REWARDS claims are made, every later claim gets
     * 303 until reset() runs, whereas a daily limit renews each day.
     */
    private JsonElement receive(int id) throws Fail {
        if (id != rewardId) {
            throw new Fail(300, "reward " + id + " not found");
        }
        if (rewardId > DAILY_REWARDS) {
            throw new Fail(303, "daily reward limit reached");
        }
        int reward = rewardAmount();
        coins += reward;
        rewardId++;
        return obj("id", id, "reward", reward, "balance", coins);
    }

    private int activeCost(int type) {
        return 10 * type;
    }

    private JsonElement detect(int type) {
        return obj("type", type, "active", active, "need", activeCost(type), "enough", active >= activeCost(type));
    }

    private JsonElement exchangeActive(int type) throws Fail {
        int cost = activeCost(type);
        if (active < cost) {
            throw new Fail(304, "active short by " + (cost - active));
        }
        active -= cost;
        coins += cost * 10;
        return obj("type", type, "active", active, "reward", cost * 10, "balance", coins);
    }

    // ---- wallet ----

    private JsonElement currency() {
        JsonArray list = new JsonArray();
        list.add(obj("currency", "gold", "balance", coins));
        list.add(obj("currency", "diamond", "balance", diamonds));
        list.add(obj("currency", "coupon", "balance", coupons));
        return obj("coin", coins, "diamond", diamonds, "coupon", coupons, "list", list);
    }

    /** Gold (type 1, ten for one) or diamonds (type 2, one for one) into coupons. */
    private JsonElement convert(int type, int amount) throws Fail {
        if (amount <= 0) {
            throw new Fail(22, "nothing to convert");
        }
        if (type == 1) {
            if (coins < amount) {
                throw new Fail(21, "coins short by " + (amount - coins));
            }
            coins -= amount;
            coupons += amount / 10;
        } else if (type == 2) {
            if (diamonds < amount) {
                throw new Fail(21, "diamonds short by " + (amount - diamonds));
            }
            diamonds -= amount;
            coupons += amount;
        } else {
            throw new Fail(23, "unknown convert type " + type);
        }
        return obj("convert_type", type, "coupon", coupons, "coin", coins, "diamond", diamonds);
    }

    private JsonElement withdrawManage() {
        JsonArray list = new JsonArray();
        for (int[] o : WITHDRAW_OPTIONS) {
            list.add(obj("id", o[0], "amount", o[1], "need", o[2], "can", coupons >= o[2]));
        }
        return obj("coupon", coupons, "list", list);
    }

    private JsonElement withdraw(JsonObject b, boolean commit) throws Fail {
        int id = b.get("reward_id").getAsInt();
        String currency = b.get("currency").getAsString();
        for (int[] o : WITHDRAW_OPTIONS) {
            if (o[0] == id) {
                if (coupons < o[2]) {
                    throw new Fail(20, "balance short by " + (o[2] - coupons));
                }
                if (!commit) {
                    return obj("reward_id", id, "amount", o[1]);
                }
                coupons -= o[2];
                JsonObject record = obj("id", withdrawals.size() + 1, "reward_id", id, "amount", o[1],
                        "currency", currency, "status", 0, "time", System.currentTimeMillis() / 1000);
                withdrawals.add(0, record);
                return obj("id", record.get("id").getAsInt(), "amount", o[1], "coupon", coupons);
            }
        }
        throw new Fail(300, "withdraw option " + id + " not found");
    }

    /** Each ad's ecpm becomes coupons (one per ten), counted per currency. */
    private JsonElement integral(JsonObject b) {
        String currency = b.get("currency").getAsString();
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonElement item : b.getAsJsonArray("list")) {
            JsonObject ad = item.getAsJsonObject();
            int price = (int) (ad.get("ecpm").getAsDouble() / 10);
            total += price;
            list.add(obj("req_id", ad.get("req_id").getAsString(), "price", price));
        }
        coupons += total;
        conversions.merge(currency, list.size(), Integer::sum);
        return obj("currency", currency, "total", total, "list", list);
    }

    private JsonElement thirdConfigs() {
        JsonArray a = new JsonArray();
        a.add(obj("resource_id", "voice", "currency_name", "coupon", "exchange_rate", 10,
                "share_proportion", 0.5, "app_id", "local", "app_secret", "local"));
        return a;
    }

    private static final int CIRCLE_MAX = 10;

    private JsonElement circleConfig() {
        return obj("max", CIRCLE_MAX, "done", circles, "left", Math.max(0, CIRCLE_MAX - circles),
                "active", active, "coupon", coupons);
    }

    private JsonElement circleReport(JsonObject b, boolean twice) throws Fail {
        if (!twice && circles >= CIRCLE_MAX) {
            throw new Fail(305, "no circle left today");
        }
        int coupon = b.get("coupon").getAsInt() + b.get("default").getAsInt();
        int act = b.get("active").getAsInt();
        if (!twice) {
            circles++;
            active += act;
        }
        coupons += coupon;
        return obj("coupon", coupons, "active", active, "done", circles, "double", twice);
    }

    // ---- quiz ----

    private static final int QUIZ_STEPS = 3;

    private JsonElement quizHome() {
        JsonArray days = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            int p = quizProgress.getOrDefault(d, 0);
            days.add(obj("day", d, "progress", p, "need", QUIZ_STEPS, "awarded", quizAwarded.containsKey(d)));
        }
        return obj("list", days);
    }

    private JsonElement quizProcess(int id, int day) {
        int p = Math.min(QUIZ_STEPS, quizProgress.getOrDefault(day, 0) + 1);
        quizProgress.put(day, p);
        return obj("id", id, "day", day, "progress", p);
    }

    private JsonElement quizAward(int id, int day) throws Fail {
        if (quizProgress.getOrDefault(day, 0) < QUIZ_STEPS) {
            throw new Fail(310, "day " + day + " not finished");
        }
        if (quizAwarded.put(day, true) != null) {
            throw new Fail(311, "day " + day + " already awarded");
        }
        int reward = 100 * day;
        coins += reward;
        return obj("id", id, "day", day, "reward", reward, "balance", coins);
    }

    private JsonElement boxInit() {
        JsonArray boxes = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            boxes.add(obj("id", i, "need", i * 3, "open", circles >= i * 3));
        }
        return obj("done", circles, "boxes", boxes);
    }

    // ---- rules: configuration held by the server ----

    private JsonElement rule(String name) {
        switch (name) {
            case "qmlfl-ruleCopy-prod": {
                StringBuilder text = new StringBuilder();
                for (int[] o : WITHDRAW_OPTIONS) {
                    text.append(o[2]).append(" coupons -> ").append(o[1]).append("\n");
                }
                return obj("rule", text.toString());
            }
            case "qmlfl-yypackageconfig-prod":
                return thirdConfigs().getAsJsonArray().get(0);
            default:
                return configs.getOrDefault(name, new JsonObject());
        }
    }

    // ---- helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
}
