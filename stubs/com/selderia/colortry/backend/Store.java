// Stand-in for the app's backend server (the real one cannot be had): the data it holds.
// The catalogue, hot words, daily cards, ads, update and messages come from seed.json (a classpath resource beside
// this class); what the app posts (users, codes, avatars, saved shades, makeup-bag choices, footprints, card likes,
// push registrations, feedback, orders) is kept here in memory, so that later reads return it.
// All calls are made under the lock of this object (ColorTryBackend dispatches one request at a time under it).
package com.selderia.colortry.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {

    final JsonObject seed;
    final JsonObject config;

    // catalogue, in seed order; each series carries brandId, each shade brandId and seriesId
    final List<JsonObject> brands = new ArrayList<>();
    final List<JsonObject> series = new ArrayList<>();
    final List<JsonObject> shades = new ArrayList<>();
    final Map<String, JsonObject> brandById = new HashMap<>();
    final Map<String, JsonObject> seriesById = new HashMap<>();
    final Map<String, JsonObject> shadeById = new HashMap<>();

    // stored state
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> userIdByMobile = new HashMap<>();
    private final Map<String, String> userIdByUnionId = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();           // mobile -> {type, code}
    private final Map<String, byte[]> uploads = new HashMap<>();           // relative image path -> bytes
    private final Map<String, LinkedHashSet<String>> saved = new HashMap<>();   // 草单: userId -> shade ids
    private final Map<String, LinkedHashSet<String>> bag = new HashMap<>();     // 化妆包: userId -> shade ids
    private final Map<String, LinkedHashMap<String, Long>> foot = new HashMap<>(); // userId -> seriesId -> time
    private final Map<String, Set<String>> joinedDays = new HashMap<>();   // userId -> dates (yyyy-MM-dd)
    private final Map<String, LinkedHashMap<String, Boolean>> cardChoices = new HashMap<>(); // userId -> dayCardId -> isLike
    private final Map<String, JsonObject> pushRegistrations = new LinkedHashMap<>(); // deviceToken -> registration
    private final Map<String, Set<String>> readMessages = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private JsonObject latestUpdate;
    private final Random random = new Random();
    private int nextUserNo = 100001;
    private int nextUploadNo = 1;
    private long lastFootTime;

    Store(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            JsonObject brand = b.getAsJsonObject();
            brands.add(brand);
            brandById.put(str(brand, "Id"), brand);
            for (JsonElement s : brand.getAsJsonArray("series")) {
                JsonObject ser = s.getAsJsonObject();
                ser.addProperty("brandId", str(brand, "Id"));
                ser.addProperty("sort", series.size() + 1);
                series.add(ser);
                seriesById.put(str(ser, "Id"), ser);
                for (JsonElement c : ser.getAsJsonArray("shades")) {
                    JsonObject shade = c.getAsJsonObject();
                    shade.addProperty("brandId", str(brand, "Id"));
                    shade.addProperty("seriesId", str(ser, "Id"));
                    shade.addProperty("sort", shades.size() + 1);
                    shades.add(shade);
                    shadeById.put(str(shade, "Id"), shade);
                }
            }
        }
        latestUpdate = seed.getAsJsonObject("update").deepCopy();
    }

    static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not found beside " + Store.class.getName());
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] blankPng() {
        try (InputStream in = Store.class.getResourceAsStream("blank.png")) {
            return ColorTryBackend.readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    int configInt(String key) {
        return config.get(key).getAsInt();
    }

    // ---- users and login codes ----

    /** Makes and keeps a new code for the mobile (it cannot be sent by SMS: read it with {@link #codeFor}). */
    public synchronized String newCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{type, code});
        return code;
    }

    /** The last code made for this mobile, or null. */
    public synchronized String codeFor(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[1];
    }

    /** True (and the code is used up) when it is the last login code (type 2) made for the mobile. */
    synchronized boolean useLoginCode(String mobile, String code) {
        String[] c = codes.get(mobile);
        if (c != null && "2".equals(c[0]) && c[1].equals(code)) {
            codes.remove(mobile);
            return true;
        }
        return false;
    }

    /** The stored user (live; read it under this object's lock), or null. */
    public synchronized JsonObject user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized JsonObject userByMobile(String mobile) {
        return user(userIdByMobile.get(mobile));
    }

    synchronized JsonObject userByUnionId(String unionId) {
        return user(userIdByUnionId.get(unionId));
    }

    synchronized JsonObject newUser(String mobile, String unionId, String nickname, int gender, String avatar) {
        String id = "u" + (nextUserNo++);
        long now = System.currentTimeMillis();
        JsonObject u = new JsonObject();
        u.addProperty("Id", id);
        u.addProperty("soaId", "soa" + id);
        if (mobile != null) {
            u.addProperty("mobile", mobile);
            userIdByMobile.put(mobile, id);
        }
        if (unionId != null) {
            u.addProperty("unionId", unionId);
            userIdByUnionId.put(unionId, id);
        }
        u.addProperty("nickname", nickname);
        u.addProperty("gender", gender);
        u.addProperty("avatar", avatar != null ? avatar : str(config, "defaultAvatar"));
        u.addProperty("birthday", 0L);
        u.addProperty("createDate", now);
        u.addProperty("updateDate", now);
        u.addProperty("footprintShow", true);
        u.addProperty("cosmeticPackShow", true);
        u.addProperty("completeInfo", false);
        u.addProperty("scene", 0);
        u.addProperty("level", 1);
        JsonObject integral = new JsonObject();
        integral.addProperty("integralNum", "0");
        integral.addProperty("integralInfo", "");
        u.add("integral", integral);
        users.put(id, u);
        return u;
    }

    // ---- uploaded images ----

    /** Keeps the bytes under a new relative path (served back under /img/) and returns the path. */
    synchronized String upload(String folder, String owner, byte[] bytes) {
        String path = "img/" + folder + "/" + owner + "-" + (nextUploadNo++) + ".jpg";
        uploads.put(path, bytes);
        return path;
    }

    public synchronized byte[] uploaded(String path) {
        return uploads.get(path);
    }

    // ---- 草单 (saved shades) and 化妆包 (makeup-bag choice) ----

    /** The live set of the user's saved shade ids (草单); for a null user an empty, unkept set. */
    synchronized Set<String> savedOf(String userId) {
        return set(saved, userId);
    }

    /** The live set of the user's makeup-bag shade ids (化妆包, cosmetics/saveOrCancel). */
    synchronized Set<String> bagOf(String userId) {
        return set(bag, userId);
    }

    /** A copy of the user's saved shade ids (草单), in the order saved. */
    public synchronized Set<String> saved(String userId) {
        return new LinkedHashSet<>(savedOf(userId));
    }

    /** A copy of the user's makeup-bag shade ids. */
    public synchronized Set<String> bag(String userId) {
        return new LinkedHashSet<>(bagOf(userId));
    }

    private static LinkedHashSet<String> set(Map<String, LinkedHashSet<String>> map, String userId) {
        return userId == null ? new LinkedHashSet<String>() : map.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    // ---- footprints ----

    synchronized void addFoot(String userId, List<String> seriesIds) {
        LinkedHashMap<String, Long> f = foot.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        for (String id : seriesIds) {
            lastFootTime = Math.max(System.currentTimeMillis(), lastFootTime + 1);
            f.remove(id);
            f.put(id, lastFootTime);
        }
    }

    /** The user's footprints, newest first: {seriesId, time}. */
    public synchronized List<Object[]> footprints(String userId) {
        List<Object[]> list = new ArrayList<>();
        LinkedHashMap<String, Long> f = userId == null ? null : foot.get(userId);
        if (f != null) {
            for (Map.Entry<String, Long> e : f.entrySet()) {
                list.add(0, new Object[]{e.getKey(), e.getValue()});
            }
        }
        return list;
    }

    // ---- daily cards ----

    synchronized boolean hasJoined(String userId, String date) {
        Set<String> days = joinedDays.get(userId);
        return days != null && days.contains(date);
    }

    synchronized void join(String userId, String date) {
        joinedDays.computeIfAbsent(userId, k -> new HashSet<>()).add(date);
    }

    synchronized void choose(String userId, String dayCardId, boolean like) {
        LinkedHashMap<String, Boolean> c = cardChoices.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        c.remove(dayCardId);
        c.put(dayCardId, like);
    }

    /** A copy of the user's like/dislike choices on cards: dayCardId -> isLike, in the order made. */
    public synchronized Map<String, Boolean> cardChoices(String userId) {
        LinkedHashMap<String, Boolean> c = cardChoices.get(userId);
        return c == null ? new LinkedHashMap<String, Boolean>() : new LinkedHashMap<>(c);
    }

    // ---- push registrations ----

    synchronized void register(JsonObject registration) {
        pushRegistrations.put(str(registration, "deviceToken"), registration);
    }

    synchronized boolean unregister(String deviceToken) {
        return pushRegistrations.remove(deviceToken) != null;
    }

    /** Push registrations, keyed by deviceToken. */
    public synchronized Map<String, JsonObject> pushRegistrations() {
        return new LinkedHashMap<>(pushRegistrations);
    }

    // ---- messages, feedback, orders, update ----

    synchronized Set<String> readMessages(String userId) {
        return readMessages.computeIfAbsent(userId, k -> new HashSet<>());
    }

    synchronized void addFeedback(JsonObject reply) {
        feedback.add(reply);
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized JsonObject order(String orderId, boolean create) {
        JsonObject o = orders.get(orderId);
        if (o == null && create) {
            o = new JsonObject();
            o.addProperty("orderId", orderId);
            o.addProperty("prepayId", "wx" + Long.toHexString(System.nanoTime()) + orders.size());
            orders.put(orderId, o);
        }
        return o;
    }

    synchronized JsonObject latestUpdate() {
        return latestUpdate;
    }

    /** Publishes a newer version (as a test would): the update reply then offers it to older clients. */
    public synchronized void setLatestVersion(String version, boolean forced, String content, String apkPath) {
        latestUpdate.addProperty("version", version);
        latestUpdate.addProperty("isUpdate", forced);
        latestUpdate.addProperty("updateContent", content);
        latestUpdate.addProperty("updateUrl", apkPath);
    }

    synchronized JsonArray array(String key) {
        return seed.getAsJsonArray(key);
    }
}
