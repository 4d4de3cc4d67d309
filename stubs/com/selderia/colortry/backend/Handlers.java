// Stand-in for the app's backend server (the real one cannot be had): one method per path that the app's request
// classes post to, each reply computed from the posted params and the Store, in the JSON shape that request's
// parseData and beans read ({"status":0,"info":..,"data":..}; an error is {"status":<non-zero>,"info":"message"}).
package com.selderia.colortry.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Handlers {

    /** A reply with a non-zero status. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    private static final Gson GSON = new Gson();

    private final Store store;
    private final String baseUrl;

    Handlers(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    JsonObject handle(String path, Map<String, String> p, Map<String, byte[]> files) {
        try {
            switch (path) {
                case "/makeup/makeup/user/getCaptcha": return getCaptcha(p);
                case "/makeup/makeup/user/loginBySMSCode": return loginBySmsCode(p);
                case "/makeup/makeup/user/loginByWebchat": return loginByWechat(p);
                case "/makeup/makeup/user/infoNew": return userInfo(p);
                case "/makeup/makeup/user/updateInfo": return updateInfo(p, files);
                case "/makeup/makeup/user/privacySet": return privacySet(p);
                case "/makeup/makeup/portrait/uploafirm": return portraitUpload(p, files);
                case "/makeup/message/token/update/dinosaur": return pushToken(p);
                case "/makeup/ad/resource/getOne": return adGetOne(p);
                case "/makeup/dinosaur/applyupdate/read": return updateRead(p);
                case "/makeup/dinosaur/tryCosmetics/listBrand": return listBrand(p);
                case "/makeup/dinosaur/tryCosmetics/listSeriesOfBrand": return listSeriesOfBrand(p);
                case "/makeup/dinosaur/tryCosmetics/cosmeticsDetail": return cosmeticsDetail(p);
                case "/makeup/dinosaur/tryCosmetics/hotLipIndex": return hotLipIndex(p);
                case "/makeup/dinosaur/tryCosmetics/listDefault": return listDefault(p);
                case "/makeup/dinosaur/tryCosmetics/addFoot": return addFoot(p);
                case "/makeup/dinosaur/tryCosmetics/save": return save(p);
                case "/makeup/dinosaur/tryCosmetics/batchSave": return batchSave(p);
                case "/makeup/dinosaur/tryCosmetics/batchCancel": return batchCancel(p);
                case "/makeup/dinosaur/tryCosmetics/listCosmeticsOfUser": return listCosmeticsOfUser(p);
                case "/makeup/dinosaur/card/flip/list": return cardList(p);
                case "/makeup/dinosaur/card/flip/isJoin": return cardIsJoin(p);
                case "/makeup/dinosaur/card/flip/isLike": return cardIsLike(p);
                case "/makeup/dinosaur/card/flip/unread": return cardUnread(p);
                case "/makeup/solr/search/dinosaur/search/get": return search(p);
                case "/makeup/solr/search/dinosaur/associate/get": return associate(p);
                case "/makeup/makeup/homePage/recommend_hot": return recommendHot(p);
                case "/makeup/cosmetics/listBrandOfChoosed": return listBrandOfChoosed(p);
                case "/makeup/cosmetics/listCosmeticsOfSeries": return listCosmeticsOfSeries(p);
                case "/makeup/cosmetics/saveOrCancel": return saveOrCancel(p);
                case "/makeup/message/user/info": return messageInfo(p);
                case "/makeup/feedback/save": return feedbackSave(p, files);
                case "/makeup/pay/wechat/getPrepayId": return getPrepayId(p);
                case "/makeup/pay/wechat/paySuccess": return paySuccess(p);
                default: throw new Fail(404, "没有这个接口: " + path);
            }
        } catch (Fail f) {
            return object("status", f.status, "info", f.getMessage());
        }
    }

    // ---------------------------------------------------------------- user / login / profile / push

    private JsonObject getCaptcha(Map<String, String> p) {
        String mobile = need(p, "mobile", "手机号不能为空");
        String type = p.containsKey("type") ? p.get("type") : "2";
        String code = store.newCode(mobile, type);
        System.out.println("[backend] code for " + mobile + " (type " + type + "): " + code);
        // seconds until a new code may be asked for (LoginActivity.startCountdown(int seconds))
        return ok(new JsonPrimitive(store.configInt("captchaWaitSeconds")));
    }

    private JsonObject loginBySmsCode(Map<String, String> p) {
        String mobile = need(p, "mobile", "手机号不能为空");
        String code = need(p, "code", "验证码不能为空");
        if (!store.useLoginCode(mobile, code)) {
            throw new Fail(1, "验证码错误");
        }
        JsonObject u = store.userByMobile(mobile);
        if (u == null) {
            u = store.newUser(mobile, null, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), 0, null);
        }
        return ok(userJson(u));
    }

    private JsonObject loginByWechat(Map<String, String> p) {
        String unionId = need(p, "unionId", "微信授权失败");
        JsonObject u = store.userByUnionId(unionId);
        if (u == null) {
            u = store.newUser(null, unionId, p.get("nickname"), toInt(p.get("gender"), 0), p.get("avatar"));
        }
        return ok(userJson(u));
    }

    private JsonObject userInfo(Map<String, String> p) {
        JsonObject u = needUser(p);
        int unread = 0;
        Set<String> read = store.readMessages(Store.str(u, "Id"));
        for (JsonElement m : store.array("messages")) {
            if (!read.contains(Store.str(m.getAsJsonObject(), "Id"))) {
                unread++;
            }
        }
        return ok(object("user", userJson(u), "messagesUnreadCount", unread));
    }

    private JsonObject updateInfo(Map<String, String> p, Map<String, byte[]> files) {
        JsonObject u = needUser(p);
        if (p.containsKey("nickname")) {
            u.addProperty("nickname", p.get("nickname"));
        }
        if (p.containsKey("birthday")) {
            u.addProperty("birthday", toLong(p.get("birthday"), 0));
        }
        if (p.containsKey("gender")) {
            u.addProperty("gender", toInt(p.get("gender"), 0));
        }
        if (p.containsKey("intro")) {
            u.addProperty("intro", p.get("intro"));
        }
        byte[] avatar = files.get("avatar");
        if (avatar != null && avatar.length > 0) {
            u.addProperty("avatar", store.upload("avatar", Store.str(u, "Id"), avatar));
        }
        u.addProperty("completeInfo", u.has("nickname") && !u.get("nickname").isJsonNull());
        u.addProperty("updateDate", System.currentTimeMillis());
        return ok(userJson(u));
    }

    private JsonObject privacySet(Map<String, String> p) {
        JsonObject u = needUser(p);
        if (!p.containsKey("footprintShow") && !p.containsKey("cosmeticPackShow")) {
            throw new Fail(1, "参数错误");
        }
        for (String key : new String[]{"footprintShow", "cosmeticPackShow"}) {
            if (p.containsKey(key)) {
                u.addProperty(key, Boolean.parseBoolean(p.get(key)));
            }
        }
        return ok(userJson(u));
    }

    // the user's portrait (open or closed eyes) with its face points: kept as the user's portrait of that kind
    private JsonObject portraitUpload(Map<String, String> p, Map<String, byte[]> files) {
        JsonObject u = needUser(p);
        byte[] image = files.get("portraitFile");
        if (image == null || image.length == 0) {
            throw new Fail(1, "照片不能为空");
        }
        String mark = need(p, "markData", "五官点位不能为空");
        boolean openEyes = Boolean.parseBoolean(p.get("isOpenEyes"));
        String path = store.upload("portrait", Store.str(u, "Id"), image);
        u.addProperty(openEyes ? "openEyePortrait" : "closeEyePortrait", url(path));
        u.addProperty(openEyes ? "openEyeIcon" : "closeEyeIcon", url(path));
        return ok(object("Id", path, "userId", Store.str(u, "Id"), "url", url(path), "iconUrl", url(path),
                "dlibMark", mark, "isOpenEyes", openEyes));
    }

    private JsonObject pushToken(Map<String, String> p) {
        String deviceToken = need(p, "deviceToken", "参数错误");
        String type = p.get("type");
        JsonObject d = new JsonObject();
        d.addProperty("deviceToken", deviceToken);
        if ("0".equals(type)) {
            JsonObject r = new JsonObject();
            for (String key : new String[]{"userId", "platform", "deviceToken", "pushToken", "isPlaySound", "city",
                    "longitude", "latitude"}) {
                r.addProperty(key, p.get(key));
            }
            r.addProperty("updateTime", System.currentTimeMillis());
            store.register(r);
            d.addProperty("registered", true);
        } else if ("2".equals(type)) {
            store.unregister(deviceToken);
            d.addProperty("registered", false);
        } else {
            throw new Fail(1, "参数错误");
        }
        return ok(d);
    }

    // ---------------------------------------------------------------- config / ads / update

    private JsonObject adGetOne(Map<String, String> p) {
        int w = toInt(p.get("screenWidth"), 0);
        int h = toInt(p.get("screenHeight"), 0);
        JsonObject best = null;
        double want = w > 0 ? (double) h / w : 0, bestDiff = Double.MAX_VALUE;
        for (JsonElement e : store.array("ads")) {
            JsonObject ad = e.getAsJsonObject();
            double diff = Math.abs(ad.get("height").getAsDouble() / ad.get("width").getAsDouble() - want);
            if (diff < bestDiff) {
                best = ad;
                bestDiff = diff;
            }
        }
        if (best == null) {
            throw new Fail(1, "暂无广告");
        }
        return ok(object("Id", Store.str(best, "Id"),
                "image", image(Store.str(best, "image"), best.get("width").getAsInt(), best.get("height").getAsInt()),
                "resolutionType", best.get("resolutionType").getAsInt(),
                "redirectUrl", Store.str(best, "redirectUrl")));
    }

    private JsonObject updateRead(Map<String, String> p) {
        String current = p.get("version");
        JsonObject latest = store.latestUpdate();
        JsonObject d = new JsonObject();
        String version = Store.str(latest, "version");
        boolean newer = version != null && !version.isEmpty() && (current == null || compareVersions(version, current) > 0);
        if (newer) {
            d.addProperty("version", version);
            d.addProperty("isUpdate", latest.get("isUpdate").getAsBoolean());
            d.addProperty("updateContent", Store.str(latest, "updateContent"));
            String apk = Store.str(latest, "updateUrl");
            d.addProperty("updateUrl", apk == null || apk.isEmpty() || apk.startsWith("http") ? apk : url(apk));
        } else {
            // nothing newer than what the app runs: answer its own version, so it shows no dialog
            d.addProperty("version", current != null ? current : "");
            d.addProperty("isUpdate", false);
            d.addProperty("updateContent", "");
            d.addProperty("updateUrl", "");
        }
        d.addProperty("VerUpdateIntervalDayCount", Store.str(latest, "VerUpdateIntervalDayCount"));
        d.addProperty("clientType", toInt(p.get("clientType"), 1));
        return ok(d);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? toInt(x[i].replaceAll("\\D", ""), 0) : 0;
            int n = i < y.length ? toInt(y[i].replaceAll("\\D", ""), 0) : 0;
            if (m != n) {
                return m < n ? -1 : 1;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- lip try-on catalogue (dinosaur/tryCosmetics)

    private JsonObject listBrand(Map<String, String> p) {
        Set<String> chosen = store.savedOf(userIdOrNull(p));
        JsonArray all = new JsonArray(), hot = new JsonArray();
        for (JsonObject b : store.brands) {
            all.add(brandJson(b, chosen));
            if (b.get("isHot").getAsBoolean()) {
                hot.add(brandJson(b, chosen));
            }
        }
        return ok(object("allBrandList", all, "hotBrandList", hot));
    }

    private JsonObject listSeriesOfBrand(Map<String, String> p) {
        JsonObject brand = store.brandById.get(need(p, "brandId", "品牌不能为空"));
        if (brand == null) {
            throw new Fail(1, "品牌不存在");
        }
        Set<String> chosen = store.savedOf(userIdOrNull(p));
        JsonArray list = new JsonArray();
        for (JsonObject s : store.series) {
            if (Store.str(brand, "Id").equals(Store.str(s, "brandId"))) {
                list.add(seriesJson(s, chosen, true));
            }
        }
        return ok(object("seriesList", list));
    }

    private JsonObject cosmeticsDetail(Map<String, String> p) {
        JsonObject s = null;
        if (p.get("seriesId") != null) {
            s = store.seriesById.get(p.get("seriesId"));
        } else if (p.get("cosmeticsId") != null) {
            JsonObject shade = store.shadeById.get(p.get("cosmeticsId"));
            s = shade == null ? null : store.seriesById.get(Store.str(shade, "seriesId"));
        }
        if (s == null) {
            throw new Fail(1, "化妆品不存在");
        }
        return ok(object("seriesEntity", seriesJson(s, store.savedOf(userIdOrNull(p)), true),
                "usedCourseList", new JsonArray(), "hotCourseList", new JsonArray()));
    }

    private JsonObject hotLipIndex(Map<String, String> p) {
        String userId = userIdOrNull(p);
        Set<String> chosen = store.savedOf(userId);
        long cursor = toLong(p.get("updateTime"), 0);
        JsonArray hotSeries = new JsonArray(), hotBrands = new JsonArray(), footList = new JsonArray();
        if (cursor == 0) {
            for (JsonObject s : store.series) {
                if (s.get("isHot").getAsBoolean()) {
                    hotSeries.add(seriesJson(s, chosen, true));
                }
            }
            for (JsonObject b : store.brands) {
                if (b.get("isHot").getAsBoolean()) {
                    hotBrands.add(brandJson(b, chosen));
                }
            }
        }
        // footprints, newest first, a page at a time; updateTime is the cursor of the next page
        long next = cursor;
        int size = store.configInt("footPageSize");
        for (Object[] f : store.footprints(userId)) {
            long time = (Long) f[1];
            if ((cursor == 0 || time < cursor) && footList.size() < size) {
                footList.add(seriesJson(store.seriesById.get((String) f[0]), chosen, true));
                next = time;
            }
        }
        return ok(object("updateTime", next, "hotSeriesList", hotSeries, "hotBrandList", hotBrands,
                "footList", footList));
    }

    private JsonObject listDefault(Map<String, String> p) {
        Set<String> chosen = store.savedOf(userIdOrNull(p));
        JsonArray list = new JsonArray(), chosenIds = new JsonArray();
        for (JsonElement id : store.array("defaultCosmeticsIds")) {
            list.add(shadeJson(store.shadeById.get(id.getAsString()), chosen));
            if (chosen.contains(id.getAsString())) {
                chosenIds.add(id.getAsString());
            }
        }
        return ok(object("cosmeticsList", list, "chooseCosmeticsIdList", chosenIds));
    }

    private JsonObject addFoot(Map<String, String> p) {
        JsonObject u = needUser(p);
        List<String> ids = idList(p, "seriesIds", store.seriesById);
        store.addFoot(Store.str(u, "Id"), ids);
        return ok(count(store.footprints(Store.str(u, "Id")).size()));
    }

    // ---------------------------------------------------------------- 草单, the user's saved shades

    private JsonObject save(Map<String, String> p) {
        JsonObject u = needUser(p);
        String id = need(p, "cosmeticsId", "色号不能为空");
        JsonObject shade = store.shadeById.get(id);
        if (shade == null) {
            throw new Fail(1, "色号不存在");
        }
        Set<String> saved = store.savedOf(Store.str(u, "Id"));
        saved.add(id);
        return ok(shadeJson(shade, saved));
    }

    private JsonObject batchSave(Map<String, String> p) {
        JsonObject u = needUser(p);
        Set<String> saved = store.savedOf(Store.str(u, "Id"));
        saved.addAll(idList(p, "cosmeticsIds", store.shadeById));
        return ok(count(saved.size()));
    }

    private JsonObject batchCancel(Map<String, String> p) {
        JsonObject u = needUser(p);
        Set<String> saved = store.savedOf(Store.str(u, "Id"));
        saved.removeAll(idList(p, "cosmeticsIds", store.shadeById));
        return ok(count(saved.size()));
    }

    private JsonObject listCosmeticsOfUser(Map<String, String> p) {
        JsonObject u = needUser(p);
        Set<String> saved = store.savedOf(Store.str(u, "Id"));
        JsonArray brands = new JsonArray();
        for (JsonObject b : store.brands) {
            JsonArray seriesList = new JsonArray();
            for (JsonObject s : store.series) {
                if (!Store.str(b, "Id").equals(Store.str(s, "brandId"))) {
                    continue;
                }
                JsonArray shades = new JsonArray();
                for (JsonObject c : store.shades) {
                    if (Store.str(s, "Id").equals(Store.str(c, "seriesId")) && saved.contains(Store.str(c, "Id"))) {
                        shades.add(shadeJson(c, saved));
                    }
                }
                if (shades.size() > 0) {
                    JsonObject sj = seriesJson(s, saved, false);
                    sj.add("cosmeticsList", shades);
                    seriesList.add(sj);
                }
            }
            if (seriesList.size() > 0) {
                JsonObject bj = brandJson(b, saved);
                bj.add("seriesList", seriesList);
                brands.add(bj);
            }
        }
        return ok(brands);
    }

    // ---------------------------------------------------------------- daily cards (dinosaur/card/flip)

    private JsonObject cardList(Map<String, String> p) {
        JsonObject u = needUser(p);
        String today = today();
        boolean joined = store.hasJoined(Store.str(u, "Id"), today);
        store.join(Store.str(u, "Id"), today);
        return ok(object("isJoin", joined, "cardList", dayCards(today)));
    }

    private JsonObject cardIsJoin(Map<String, String> p) {
        JsonObject u = needUser(p);
        return ok(object("isJoin", store.hasJoined(Store.str(u, "Id"), today())));
    }

    private JsonObject cardIsLike(Map<String, String> p) {
        JsonObject u = needUser(p);
        String dayCardId = need(p, "dayCardId", "参数错误");
        String[] parts = dayCardId.split("_", 2);
        if (parts.length != 2 || card(parts[1]) == null) {
            throw new Fail(1, "卡片不存在");
        }
        boolean like = Boolean.parseBoolean(p.get("isLike"));
        store.choose(Store.str(u, "Id"), dayCardId, like);
        store.join(Store.str(u, "Id"), today());
        return ok(object("dayCardId", dayCardId, "isLike", like));
    }

    /** UnReadBadge: each card the user liked is an unread entry of the prize draw (its pages are the H5 host's). */
    private JsonObject cardUnread(Map<String, String> p) {
        JsonObject u = needUser(p);
        int liked = 0;
        for (boolean like : store.cardChoices(Store.str(u, "Id")).values()) {
            if (like) {
                liked++;
            }
        }
        return ok(object("prizeUnread", liked));
    }

    /** The cards of a day: cardsPerDay of the seed cards, turning with the day. Id = yyyyMMdd_cardId. */
    private JsonArray dayCards(String date) {
        JsonArray cards = store.array("cards");
        int per = Math.min(store.configInt("cardsPerDay"), cards.size());
        long dayStart = startOfToday();
        long day = dayStart / 86400000L;
        JsonArray list = new JsonArray();
        for (int i = 0; i < per; i++) {
            JsonObject c = cards.get((int) ((day + i) % cards.size())).getAsJsonObject();
            JsonObject card = new JsonObject();
            for (String key : new String[]{"Id", "name", "intr", "price", "colorName", "cosmeticsId"}) {
                card.addProperty(key, Store.str(c, key));
            }
            card.add("image", image(Store.str(c, "image"), 600, 800));
            list.add(object("Id", date.replace("-", "") + "_" + Store.str(c, "Id"), "cardId", Store.str(c, "Id"),
                    "time", dayStart, "date", date, "sort", i + 1, "card", card));
        }
        return list;
    }

    private JsonObject card(String cardId) {
        for (JsonElement e : store.array("cards")) {
            if (cardId.equals(Store.str(e.getAsJsonObject(), "Id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- search

    private JsonObject search(Map<String, String> p) {
        int page = Math.max(1, toInt(p.get("page"), 1));
        int size = store.configInt("searchPageSize");
        List<JsonObject> found = matchingSeries(p);
        JsonArray docs = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject s = found.get(i);
            JsonObject b = store.brandById.get(Store.str(s, "brandId"));
            docs.add(object("brand_zh", Store.str(b, "name"), "brand_en", Store.str(b, "ename"),
                    "brand_image", url(Store.str(b, "image")), "series_zh", Store.str(s, "name"),
                    "series_image", url(Store.str(s, "image")), "keywords_ik", keywords(s),
                    "mongo_id", Store.str(s, "Id")));
        }
        return ok(object("resultsDocumentList", docs));
    }

    private JsonObject associate(Map<String, String> p) {
        int limit = store.configInt("associateLimit");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject s : matchingSeries(p)) {
            String k = keywords(s);
            if (!seen.contains(k) && seen.size() < limit) {
                seen.add(k);
                list.add(object("keywords_ik", k));
            }
        }
        return ok(list);
    }

    /** Series whose brand, series, shade names or keywords hold every word of the keyword (none for an empty one). */
    private List<JsonObject> matchingSeries(Map<String, String> p) {
        String word = p.containsKey("word") ? p.get("word").trim().toLowerCase(Locale.ROOT) : "";
        List<JsonObject> found = new ArrayList<>();
        if (word.isEmpty()) {
            return found;
        }
        for (JsonObject s : store.series) {
            JsonObject b = store.brandById.get(Store.str(s, "brandId"));
            StringBuilder text = new StringBuilder();
            text.append(Store.str(b, "name")).append('\n').append(Store.str(b, "ename")).append('\n')
                    .append(Store.str(s, "name")).append('\n').append(Store.str(s, "ename")).append('\n');
            for (JsonElement k : s.getAsJsonArray("keywords")) {
                text.append(k.getAsString()).append('\n');
            }
            for (JsonElement c : s.getAsJsonArray("shades")) {
                text.append(Store.str(c.getAsJsonObject(), "colorName")).append('\n');
            }
            String lower = text.toString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String part : word.split("\\s+")) {
                all &= lower.contains(part);
            }
            if (all) {
                found.add(s);
            }
        }
        return found;
    }

    private String keywords(JsonObject s) {
        JsonObject b = store.brandById.get(Store.str(s, "brandId"));
        return Store.str(b, "name") + " " + Store.str(s, "name");
    }

    private JsonObject recommendHot(Map<String, String> p) {
        JsonArray words = new JsonArray();
        for (JsonElement e : store.array("hotWords")) {
            words.add(e.deepCopy());
        }
        Set<String> chosen = store.savedOf(userIdOrNull(p));
        JsonArray series = new JsonArray();
        for (JsonObject s : store.series) {
            if (s.get("isHot").getAsBoolean()) {
                series.add(seriesJson(s, chosen, true));
            }
        }
        return ok(object("hotWordList", words, "seriesList", series));
    }

    // ---------------------------------------------------------------- makeup-bag choice (cosmetics/*)

    private JsonObject listBrandOfChoosed(Map<String, String> p) {
        String type = need(p, "cosmeticsPackType", "参数错误");
        Set<String> bag = store.bagOf(userIdOrNull(p));
        JsonArray brands = new JsonArray(), chosen = new JsonArray();
        for (JsonObject b : store.brands) {
            for (JsonObject s : store.series) {
                if (Store.str(b, "Id").equals(Store.str(s, "brandId")) && type.equals(Store.str(s, "cosmeticsPackType"))) {
                    brands.add(brandJson(b, bag));
                    break;
                }
            }
        }
        for (JsonObject c : store.shades) {
            JsonObject s = store.seriesById.get(Store.str(c, "seriesId"));
            if (bag.contains(Store.str(c, "Id")) && type.equals(Store.str(s, "cosmeticsPackType"))) {
                chosen.add(shadeJson(c, bag));
            }
        }
        return ok(object("brandList", brands, "cosmeticsList", chosen));
    }

    private JsonObject listCosmeticsOfSeries(Map<String, String> p) {
        JsonObject s = store.seriesById.get(need(p, "cosmeticsSeriesId", "参数错误"));
        if (s == null) {
            throw new Fail(1, "系列不存在");
        }
        Set<String> bag = store.bagOf(userIdOrNull(p));
        return ok(object("cosmeticList", seriesJson(s, bag, true).remove("cosmeticsList"),
                "seriesEntity", seriesJson(s, bag, false)));
    }

    private JsonObject saveOrCancel(Map<String, String> p) {
        JsonObject u = needUser(p);
        String id = need(p, "cosmeticsId", "色号不能为空");
        if (!store.shadeById.containsKey(id)) {
            throw new Fail(1, "色号不存在");
        }
        Set<String> bag = store.bagOf(Store.str(u, "Id"));
        boolean isSave = Boolean.parseBoolean(p.get("isSave"));
        if (isSave) {
            bag.add(id);
        } else {
            bag.remove(id);
        }
        return ok(object("count", bag.size(), "cosmeticsId", id, "isSave", isSave));
    }

    // ---------------------------------------------------------------- messages, feedback, pay

    private JsonObject messageInfo(Map<String, String> p) {
        String id = need(p, "messageId", "参数错误");
        JsonObject m = null;
        for (JsonElement e : store.array("messages")) {
            if (id.equals(Store.str(e.getAsJsonObject(), "Id"))) {
                m = e.getAsJsonObject();
            }
        }
        if (m == null) {
            throw new Fail(1, "消息不存在");
        }
        String userId = userIdOrNull(p);
        if (userId != null) {
            store.readMessages(userId).add(id);
        }
        JsonObject d = m.deepCopy();
        d.addProperty("userId", userId);
        d.addProperty("status", 1);
        d.add("extra", new JsonObject());
        return ok(d);
    }

    private JsonObject feedbackSave(Map<String, String> p, Map<String, byte[]> files) {
        JsonObject u = needUser(p);
        byte[] image = files.get("image");
        boolean hasImage = image != null && image.length > 0;
        if (!hasImage && (p.get("content") == null || p.get("content").isEmpty())) {
            throw new Fail(1, "反馈内容不能为空");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", "f" + (store.feedback().size() + 1));
        r.addProperty("userId", Store.str(u, "Id"));
        r.addProperty("content", p.get("content"));
        r.addProperty("replyUserId", "");
        r.addProperty("createTime", System.currentTimeMillis());
        r.addProperty("feedbackType", hasImage ? 1 : 0);
        r.addProperty("messageType", hasImage ? 1 : 0);
        r.addProperty("from", true);
        if (hasImage) {
            String path = store.upload("feedback", Store.str(u, "Id"), image);
            r.addProperty("imagePath", path);
        }
        store.addFeedback(r);
        JsonObject d = r.deepCopy();
        d.remove("imagePath");
        if (hasImage) {
            d.add("image", image(Store.str(r, "imagePath"), 0, 0));
            d.add("thumbnail", image(Store.str(r, "imagePath"), 0, 0));
        }
        return ok(d);
    }

    private JsonObject getPrepayId(Map<String, String> p) {
        JsonObject o = store.order(need(p, "orderId", "订单不存在"), true);
        return ok(object("weChatPrepayId", Store.str(o, "prepayId")));
    }

    /** The client's word is no payment: nothing is recorded paid (a payment stand-in answers unpaid). */
    private JsonObject paySuccess(Map<String, String> p) {
        JsonObject o = store.order(need(p, "orderId", "订单不存在"), false);
        if (o == null) {
            throw new Fail(1, "订单不存在");
        }
        return ok(object("orderId", Store.str(o, "orderId"), "status", "unpaid"));
    }

    // ---------------------------------------------------------------- JSON of the beans

    /** UserInfoEntry. */
    private JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("unionId");
        String avatar = Store.str(o, "avatar");
        o.addProperty("avatar", avatar == null || avatar.startsWith("http") ? avatar : url(avatar));
        return o;
    }

    /** MImage and Thumbnail in one object (Gson leaves the keys a bean lacks). */
    private JsonObject image(String path, int w, int h) {
        return object("image", url(path), "thumbnail", url(path), "width", w, "height", h, "thumbnailWidth", w,
                "thumbnailHeight", h);
    }

    /** BrandType / MakeupCosmeticsBrandEntity / CosmeticsBrandMapEntity; isChoosed = the user holds a shade of it. */
    private JsonObject brandJson(JsonObject b, Set<String> chosen) {
        JsonObject o = brandBase(b);
        int num = 0;
        boolean has = false;
        for (JsonObject c : store.shades) {
            if (Store.str(b, "Id").equals(Store.str(c, "brandId"))) {
                num++;
                has |= chosen.contains(Store.str(c, "Id"));
            }
        }
        o.addProperty("cosmeticsNum", num);
        o.addProperty("isChoosed", has);
        return o;
    }

    private JsonObject brandBase(JsonObject b) {
        return object("Id", Store.str(b, "Id"), "name", Store.str(b, "name"), "ename", Store.str(b, "ename"),
                "image", image(Store.str(b, "image"), 200, 200), "createTime", b.get("createTime").getAsLong(),
                "isPublish", true, "isHot", b.get("isHot").getAsBoolean(), "isDefault", false, "type", 1);
    }

    private JsonObject seriesBase(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"Id", "brandId", "name", "ename", "desc", "price", "specifications",
                "cosmeticsPackType"}) {
            o.addProperty(key, Store.str(s, key));
        }
        o.addProperty("sort", s.get("sort").getAsInt());
        o.addProperty("isPublish", true);
        o.addProperty("createTime", store.brandById.get(Store.str(s, "brandId")).get("createTime").getAsLong());
        o.add("image", image(Store.str(s, "image"), 400, 400));
        return o;
    }

    /** CosmeticsSeriesMapEntity (and its footprint / v2.5 / SeriesEntity twins). */
    private JsonObject seriesJson(JsonObject s, Set<String> chosen, boolean withShades) {
        JsonObject o = seriesBase(s);
        o.add("cosmeticsBrand", brandBase(store.brandById.get(Store.str(s, "brandId"))));
        o.add("homePageImage", image(Store.str(s, "image"), 750, 400));
        JsonArray colors = new JsonArray(), list = new JsonArray();
        int chosenNum = 0;
        for (JsonObject c : store.shades) {
            if (Store.str(s, "Id").equals(Store.str(c, "seriesId"))) {
                colors.add(color(c));
                list.add(shadeJson(c, chosen));
                chosenNum += chosen.contains(Store.str(c, "Id")) ? 1 : 0;
            }
        }
        o.add("colors", colors);
        o.addProperty("choosedNum", chosenNum);
        o.addProperty("isChoosed", chosenNum > 0);
        if (withShades) {
            o.add("cosmeticsList", list);
        }
        return o;
    }

    /** CosmeticsMapEntity and CosmeticsOfSeries in one object. */
    private JsonObject shadeJson(JsonObject c, Set<String> chosen) {
        JsonObject s = store.seriesById.get(Store.str(c, "seriesId"));
        JsonObject b = store.brandById.get(Store.str(c, "brandId"));
        JsonObject o = new JsonObject();
        for (String key : new String[]{"Id", "brandId", "seriesId", "colorName", "lightSensation"}) {
            o.addProperty(key, Store.str(c, key));
        }
        o.addProperty("colorNum", c.get("colorNum").getAsInt());
        o.addProperty("sort", c.get("sort").getAsInt());
        JsonArray colors = new JsonArray();
        colors.add(color(c));
        o.add("colors", colors);
        o.addProperty("name", Store.str(s, "name"));
        o.addProperty("ename", Store.str(s, "ename"));
        o.addProperty("price", Store.str(s, "price"));
        o.addProperty("cosmeticsPackType", Store.str(s, "cosmeticsPackType"));
        o.addProperty("brandName", Store.str(b, "name"));
        o.addProperty("brandEname", Store.str(b, "ename"));
        o.addProperty("Brandname", Store.str(b, "name"));
        o.addProperty("Brandename", Store.str(b, "ename"));
        o.addProperty("seriesName", Store.str(s, "name"));
        o.addProperty("seriesEname", Store.str(s, "ename"));
        o.add("seriesImage", image(Store.str(s, "image"), 400, 400));
        o.add("image", image(Store.str(s, "image"), 400, 400));
        o.addProperty("createTime", b.get("createTime").getAsLong());
        o.addProperty("isPublish", true);
        o.addProperty("isChoosed", chosen.contains(Store.str(c, "Id")));
        o.add("cosmeticsSeries", seriesBase(s));
        o.add("cosmeticsBrand", brandBase(b));
        return o;
    }

    private static int color(JsonObject shade) {
        return Integer.parseInt(Store.str(shade, "color").substring(1), 16);
    }

    // ---------------------------------------------------------------- helpers

    private String url(String path) {
        return path == null ? null : baseUrl + "/" + path;
    }

    private static JsonObject ok(JsonElement data) {
        return object("status", 0, "info", "成功", "data", data);
    }

    private static JsonObject count(int n) {
        return object("count", n);
    }

    /** A JSON object of the given keys and values (JsonElement, String, number, boolean or null). */
    static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    private static String need(Map<String, String> p, String key, String info) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(1, info);
        }
        return v.trim();
    }

    private String userIdOrNull(Map<String, String> p) {
        String id = p.get("userId");
        return id != null && store.user(id) != null ? id : null;
    }

    private JsonObject needUser(Map<String, String> p) {
        String id = need(p, "userId", "请先登录");
        JsonObject u = store.user(id);
        if (u == null) {
            throw new Fail(1301, "用户不存在");
        }
        return u;
    }

    /** A JSON array of ids (as the app posts them), each of which must be in the catalogue. */
    private static List<String> idList(Map<String, String> p, String key, Map<String, JsonObject> known) {
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(need(p, key, "参数错误")).getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        } catch (RuntimeException e) {
            if (e instanceof Fail) {
                throw e;
            }
            throw new Fail(1, "参数错误");
        }
        if (ids.isEmpty()) {
            throw new Fail(1, "参数错误");
        }
        for (String id : ids) {
            if (!known.containsKey(id)) {
                throw new Fail(1, "不存在: " + id);
            }
        }
        return ids;
    }

    private static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static long toLong(String s, long dflt) {
        try {
            return s == null ? dflt : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static long startOfToday() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(today()).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
