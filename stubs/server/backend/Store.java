// Stand-in for the app's backend server: the in-memory state (loaded from seed.json) and what each call does to it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    public static class User {
        public int id, sex;
        public String mobile, password, username, header, province, city, birthday, unionid;
        public List<Integer> follows = new ArrayList<>(), follow_categories = new ArrayList<>(), views = new ArrayList<>();
    }

    static class Shop {
        int id, category_id, comment_count, order_count, brand_id, seat_num, room_num;
        double lat, lng, comment_score;
        String name, logo, city, address, business_time, kf_mobile, content;
        List<String> activity = new ArrayList<>(), photos = new ArrayList<>();
    }

    static class Category {
        int id;
        String name, icon;
    }

    static class Group {
        String name;
        List<Category> t_category;
    }

    static class IndexCategory {
        String name;
        List<Integer> ids;
    }

    static class Coupon {
        int id, shop_id, total_num, left_num, use_limit, tag;
        String content, desc, start_time, end_time, template_tag;
        List<String> rule_text = new ArrayList<>();
    }

    /** state: 1 unused, 2 used and waiting for a review, 3 reviewed, 4 expired. */
    public static class UserCoupon {
        public int id, user_id, coupon_id, state;
        public String code, receipt_at, expired_at;
    }

    static class Review {
        int id, user_id, shop_id, user_coupon_id, attitude, whole, coincidence;
        String client_description, content, shop_reply, created_at;
    }

    /** type: 1 invite to claim, 2 redeem at the shop, 3 share with friends. */
    static class Task {
        int id, shop_id, type, total_num, shop_coupon_id, get_num, complete_num;
        String title, present_content, reward_content, end_time;
    }

    static class UserTask {
        int id, user_id, task_id, complete_num;
    }

    public static class Message {
        public int id, user_id, notice_time;
        public String title, content, created_at;
        public Link params;
        public boolean read;
    }

    public static class Link {
        public String scheme_url;
    }

    public static class Feedback {
        public int user_id;
        public String contact_name, contact_mobile, description, created_at;
    }

    public static class Version {
        public int version_code, update;
        public String version_name, description, apk;
    }

    static class City {
        String name, letter, province;
    }

    static class Page {
        String title, body;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final int[] DISTANCES = {500, 1000, 3000};
    private static final String[] ACTIVITY_TYPES = {"全民优享", "卖集专享"};

    // Seeded state.
    List<User> users = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<Group> categories = new ArrayList<>();
    List<IndexCategory> index_categories = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<UserCoupon> user_coupons = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Task> tasks = new ArrayList<>();
    List<UserTask> user_tasks = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Feedback> feedback = new ArrayList<>();
    List<City> cities = new ArrayList<>();
    List<String> hot_cities, search_info;
    Map<String, Integer> hot_words = new LinkedHashMap<>();
    JsonObject banners, service;
    JsonArray coupon_types;
    Version version;
    String agreement, faq;
    Map<String, Page> pages = new HashMap<>();

    // Run-time state.
    final transient Map<String, String> sent = new HashMap<>();
    private final transient Map<String, String> codes = new HashMap<>();
    private final transient Map<String, Integer> tokens = new HashMap<>();
    private final transient Map<String, String> wechatTokens = new HashMap<>();
    final transient Map<String, byte[]> uploads = new HashMap<>();
    private final transient Random random = new Random();
    private transient int seq = 10000;

    static Store load(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Store.class);
        }
    }

    Object call(String name, JsonObject p, String token) {
        User u;
        switch (name) {
            case "sendCode": {
                String m = mobile(p);
                String c = String.format("%04d", random.nextInt(10000));
                codes.put(m, c);
                sent.put(m, c);
                System.out.println("[backend] SMS code for " + m + ": " + c);
                return map();
            }
            case "login": {
                u = byMobile(mobile(p));
                if (u == null) throw fail("该手机号未注册");
                if (empty(u.password)) throw fail("该账号未设置密码,请使用验证码登录");
                if (!u.password.equals(s(p, "password"))) throw fail("密码错误");
                return session(u);
            }
            case "codeLogin": {
                String m = mobile(p);
                checkCode(m, s(p, "code"));
                u = byMobile(m);
                return session(u != null ? u : newUser(m, null));
            }
            case "wechatLogin": {
                String code = s(p, "code");
                if (code.isEmpty()) throw fail("微信授权失败");
                String unionid = "wx_" + code;
                for (User x : users) if (unionid.equals(x.unionid)) return session(x);
                String wt = UUID.randomUUID().toString().replace("-", "");
                wechatTokens.put(wt, unionid);
                return map("token", "", "mobile", "", "wechat_token", wt, "wx_unionid", unionid);
            }
            case "register":
                return register(p);
            case "resetPassword": {
                String m = mobile(p);
                u = byMobile(m);
                if (u == null) throw fail("该手机号未注册");
                if (p.has("comfirm_password") && !s(p, "comfirm_password").equals(s(p, "password")))
                    throw fail("两次输入的密码不一致");
                checkPassword(s(p, "password"));
                checkCode(m, s(p, "code"));
                u.password = s(p, "password");
                return map();
            }
            case "setPasswd": {
                u = user(token);
                String m = mobile(p);
                if (!m.equals(u.mobile)) throw fail("请输入当前账号绑定的手机号");
                checkPassword(s(p, "password"));
                checkCode(m, s(p, "code"));
                u.password = s(p, "password");
                return map();
            }
            case "getUserInfo":
                return profile(user(token));
            case "updateUser":
                return updateUser(user(token), p);
            case "getHotCity":
                return hot_cities;
            case "provinceList":
                return cities.stream().map(c -> c.province).distinct().collect(Collectors.toList());
            case "cityList":
                return cities.stream().filter(c -> c.province.equals(s(p, "name"))).map(c -> c.name).collect(Collectors.toList());
            case "getSortCity": {
                Map<String, List<Object>> groups = new TreeMap<>();
                for (City c : cities) groups.computeIfAbsent(c.letter, k -> new ArrayList<>()).add(map("name", c.name));
                List<Object> out = new ArrayList<>();
                groups.forEach((letter, list) -> out.add(map("prefix", letter, "list", list)));
                return out;
            }
            case "getSearchInfo":
                return search_info;
            case "getRecommend":
                return hotWords(8);
            case "getIndexRecommend":
                return hotWords(4);
            case "getAllBanner":
                return banners;
            case "getCouponType":
                return coupon_types;
            case "getAllCategory":
                return categories;
            case "getIndexCategory":
                return index_categories.stream().map(ic -> map("name", ic.name,
                        "s_category", ic.ids.stream().map(this::category).collect(Collectors.toList())))
                        .collect(Collectors.toList());
            case "getRecommendShop":
                return shopList(p, s -> true);
            case "getCategoryShop": {
                int id = i(p, "category_id", 0);
                return shopList(p, s -> s.category_id == id);
            }
            case "getBrandShop":
                return shopList(p, s -> s.brand_id != 0);
            case "getSearchShop": {
                String word = s(p, "key_word").trim(), kw = word.toLowerCase();
                if (!word.isEmpty()) hot_words.merge(word, 1, Integer::sum);
                return shopList(p, s -> s.name.toLowerCase().contains(kw) || s.address.contains(kw) || s.content.contains(kw)
                        || category(s.category_id).name.toLowerCase().contains(kw));
            }
            case "getFollow":
                u = user(token);
                return u.follows.stream().map(id -> shopRow(shop(id), p)).collect(Collectors.toList());
            case "getShopViewLog":
                u = user(token);
                return page(u.views.stream().map(id -> shopRow(shop(id), p)).collect(Collectors.toList()), p);
            case "getShopDetail": {
                u = optUser(token);
                Shop s = shop(i(p, "shop_id", 0));
                if (u != null) {
                    u.views.remove((Integer) s.id);
                    u.views.add(0, s.id);
                }
                return detail(s, p, u);
            }
            case "addFollow":
                u = user(token);
                if (!u.follows.contains(shop(i(p, "shop_id", 0)).id)) u.follows.add(0, i(p, "shop_id", 0));
                return map();
            case "delFollow":
                user(token).follows.remove((Integer) i(p, "shop_id", 0));
                return map();
            case "getFollowCategory":
                return user(token).follow_categories.stream()
                        .map(id -> map("name", category(id).name, "category_id", String.valueOf(id))).collect(Collectors.toList());
            case "addFollowCategory": {
                u = user(token);
                List<Integer> ids = new ArrayList<>();
                for (JsonElement e : p.has("category_id") ? p.getAsJsonArray("category_id") : new JsonArray())
                    ids.add(category(e.getAsInt()).id);
                u.follow_categories = ids;
                return map();
            }
            case "getShopCoupon":
                return shopCoupons(p, optUser(token));
            case "getCoupon": {
                u = user(token);
                int status = i(p, "status", 1);
                List<Object> rows = new ArrayList<>();
                for (UserCoupon uc : mine(u)) if (state(uc) == status) rows.add(couponRow(coupon(uc.coupon_id), uc, p, true));
                return map("list", page(rows, p));
            }
            case "getCouponInfo": {
                u = optUser(token);
                UserCoupon uc = u == null ? null : mine(u).stream().filter(x -> x.id == i(p, "id", 0)).findFirst()
                        .orElse(held(u, i(p, "shop_coupon_id", 0)));
                return couponInfo(coupon(uc != null ? uc.coupon_id : i(p, "shop_coupon_id", 0)), uc);
            }
            case "addCoupon":
                return addCoupon(user(token), coupon(i(p, "shop_coupon_id", 0)));
            case "getUseInfo": {
                UserCoupon uc = userCoupon(i(p, "coupon_id", 0));
                if (state(uc) != 1) throw fail("该优惠券已使用或已过期");
                Shop s = shop(coupon(uc.coupon_id).shop_id);
                return map("shop_logo", s.logo, "shop_name", s.name, "code", uc.code);
            }
            case "getCommentInfo": {
                u = user(token);
                Coupon c = coupon(own(u, userCoupon(i(p, "coupon_id", 0))).coupon_id);
                Map<String, Object> d = detail(shop(c.shop_id), p, u);
                d.put("content", c.content);
                return d;
            }
            case "comment":
                return comment(user(token), p);
            case "getShopComment": {
                int shopId = i(p, "shop_id", 0);
                return map("list", page(reviewRows(r -> r.shop_id == shopId, false), p));
            }
            case "getComment": {
                int uid = user(token).id;
                return map("list", page(reviewRows(r -> r.user_id == uid, true), p));
            }
            case "getActivityReward": {
                int type = i(p, "type", 0);
                List<Object> rows = new ArrayList<>();
                for (Task t : byEndTime(tasks, p, t -> t)) {
                    if (!ended(t) && (type == 0 || t.type == type)) rows.add(taskRow(t, t.id, 1, t.complete_num));
                }
                return map("list", rows);
            }
            case "getReward": {
                u = user(token);
                int status = i(p, "status", 0);
                List<Object> rows = new ArrayList<>();
                for (UserTask ut : byEndTime(mineTasks(u), p, ut -> task(ut.task_id))) {
                    Task t = task(ut.task_id);
                    if (status == 0 || status(ut, t) == status) rows.add(taskRow(t, ut.id, status(ut, t), ut.complete_num));
                }
                return map("list", rows);
            }
            case "getShopRewardInfo": {
                Task t = task(i(p, "shop_reward_id", 0));
                return rewardInfo(t, ended(t) ? 3 : 1, t.complete_num);
            }
            case "getRewardInfo": {
                UserTask ut = userTask(user(token), i(p, "user_reward_id", 0));
                Task t = task(ut.task_id);
                return rewardInfo(t, status(ut, t), ut.complete_num);
            }
            case "addReward": {
                u = user(token);
                Task t = task(i(p, "shop_reward_id", 0));
                if (ended(t)) throw fail("任务已结束");
                for (UserTask ut : mineTasks(u)) if (ut.task_id == t.id) throw fail("您已领取过该任务");
                UserTask ut = new UserTask();
                ut.id = ++seq;
                ut.user_id = u.id;
                ut.task_id = t.id;
                user_tasks.add(ut);
                t.get_num++;
                return map();
            }
            case "shareReward": {
                u = user(token);
                UserTask ut = userTask(u, i(p, "user_reward_id", 0));
                Task t = task(ut.task_id);
                // Sharing is the progress of a share task; reaching the goal hands out its reward coupon.
                if (t.type == 3 && status(ut, t) == 1 && ++ut.complete_num >= t.total_num) {
                    t.complete_num++;
                    if (t.shop_coupon_id > 0) grant(u, coupon(t.shop_coupon_id));
                }
                return map();
            }
            case "getMessageStatus": {
                u = optUser(token);
                int uid = u == null ? -1 : u.id;
                return map("status", messages.stream().filter(m -> m.user_id == uid && !m.read).count());
            }
            case "getUserMessage": {
                int uid = user(token).id;
                return map("list", page(messages.stream().filter(m -> m.user_id == uid)
                        .sorted(Comparator.comparingInt((Message m) -> m.notice_time).reversed()).collect(Collectors.toList()), p));
            }
            case "readAllUserMessage": {
                int uid = user(token).id;
                messages.stream().filter(m -> m.user_id == uid).forEach(m -> m.read = true);
                return map();
            }
            case "suggestion": {
                u = optUser(token);
                if (s(p, "contact_name").trim().isEmpty()) throw fail("姓名不能为空");
                if (!s(p, "contact_mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
                if (s(p, "description").trim().isEmpty()) throw fail("反馈内容不能为空");
                Feedback f = new Feedback();
                f.user_id = u == null ? 0 : u.id;
                f.contact_name = s(p, "contact_name");
                f.contact_mobile = s(p, "contact_mobile");
                f.description = s(p, "description");
                f.created_at = now();
                feedback.add(f);
                System.out.println("[backend] feedback from " + f.contact_mobile + ": " + f.description);
                return map();
            }
            case "getSuggestionInfo":
                return service;
            case "versionInfo":
                return version;
            case "userAgreement":
                return map("src", agreement);
            case "userQuestions":
                return map("src", faq);
            default:
                throw new Fail(404, "未知接口: " + name);
        }
    }

    Object upload(String token, byte[] data, String fileName) {
        user(token);
        if (data.length == 0) throw fail("上传失败");
        String key = ++seq + (fileName.endsWith(".png") ? ".png" : ".jpg");
        uploads.put(key, data);
        return map("image", "{base}upload/" + key);
    }

    // ---- accounts

    private Object register(JsonObject p) {
        String m = mobile(p), wt = s(p, "wechat_token");
        String unionid = null;
        if (!wt.isEmpty()) {
            // The password screen hands back the wechat_token, the code screen the union id itself.
            unionid = wechatTokens.containsKey(wt) ? wechatTokens.get(wt) : wechatTokens.containsValue(wt) ? wt : null;
            if (unionid == null) throw fail("微信授权已失效,请重新登录");
        }
        User u = byMobile(m);
        if (u != null && unionid == null) throw fail("该手机号已注册");
        checkPassword(s(p, "password"));
        checkCode(m, s(p, "code"));
        if (u == null) u = newUser(m, s(p, "password"));
        else u.password = s(p, "password");
        if (unionid != null) {
            u.unionid = unionid;
            wechatTokens.values().remove(unionid);
        }
        return session(u);
    }

    private User newUser(String mobile, String password) {
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.password = password;
        u.username = "用户" + mobile.substring(7);
        u.header = "{base}img/avatar_default.png";
        u.province = "";
        u.city = "";
        u.birthday = "0000-00-00";
        users.add(u);
        return u;
    }

    String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private Object session(User u) {
        String t = token(u);
        return map("token", t, "mobile", u.mobile, "wechat_token", "", "wx_unionid", u.unionid == null ? "" : u.unionid);
    }

    private Object profile(User u) {
        return map("id", u.id, "username", u.username, "mobile", u.mobile, "sex", u.sex, "header", u.header,
                "province", u.province, "city", u.city, "birthday", u.birthday, "is_password", empty(u.password) ? 0 : 1);
    }

    private Object updateUser(User u, JsonObject p) {
        if (p.has("username") && s(p, "username").trim().isEmpty()) throw fail("昵称不能为空");
        if (p.has("username")) u.username = s(p, "username");
        if (p.has("sex")) u.sex = i(p, "sex", 0);
        if (p.has("header")) u.header = s(p, "header");
        if (p.has("province")) u.province = s(p, "province");
        if (p.has("city")) u.city = s(p, "city");
        if (p.has("birthday")) u.birthday = s(p, "birthday");
        return map();
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw fail("验证码错误");
        codes.remove(mobile);
    }

    private static void checkPassword(String pw) {
        if (!pw.matches("^(?![0-9]+$)[0-9A-Za-z]{8,20}$")) throw fail("密码须为8-20位数字字母组合,不能纯数字");
    }

    private static String mobile(JsonObject p) {
        String m = s(p, "mobile").trim();
        if (!m.matches("1[3-9]\\d{9}")) throw fail("请输入正确的手机号");
        return m;
    }

    User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private User user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) throw new Fail(401, "token失效");
        for (User u : users) if (u.id == id) return u;
        throw new Fail(401, "token失效");
    }

    /** Calls the app also makes logged out: no token means nobody, a stale one still fails. */
    private User optUser(String token) {
        return empty(token) ? null : user(token);
    }

    // ---- shops

    private Object shopList(JsonObject p, Predicate<Shop> filter) {
        String city = s(p, "city");
        int dist = i(p, "distance", -1), act = i(p, "activity_type", -1);
        List<Shop> list = shops.stream()
                .filter(s -> city.isEmpty() || city.equals(s.city))
                .filter(filter)
                .filter(s -> dist < 0 || dist >= DISTANCES.length || meters(s, p) <= DISTANCES[dist])
                .filter(s -> act < 0 || act >= ACTIVITY_TYPES.length || s.activity.contains(ACTIVITY_TYPES[act]))
                .collect(Collectors.toList());
        switch (i(p, "sort_type", 0)) {
            case 1: // 好评优先
                list.sort(Comparator.comparingDouble((Shop s) -> -s.comment_score).thenComparingInt(s -> -s.order_count));
                break;
            case 3: // 单量最高
                list.sort(Comparator.comparingInt(s -> -s.order_count));
                break;
            default: // 综合排序 and 距离最近: nearest first
                list.sort(Comparator.comparingDouble(s -> meters(s, p)));
        }
        return page(list.stream().map(s -> shopRow(s, p)).collect(Collectors.toList()), p);
    }

    private Map<String, Object> shopRow(Shop s, JsonObject p) {
        return map("shop_id", s.id, "shop_name", s.name, "shop_logo", s.logo, "distance", distance(s, p),
                "category_name", category(s.category_id).name, "comment_score", round1(s.comment_score),
                "brand_id", s.brand_id, "activity", s.activity,
                "is_reward", tasks.stream().anyMatch(t -> t.shop_id == s.id && !ended(t)) ? 1 : 0);
    }

    private Map<String, Object> detail(Shop s, JsonObject p, User u) {
        return map("shop_id", s.id, "shop_logo", s.logo, "shop_name", s.name, "business_time", s.business_time,
                "address", s.address, "distance_text", distance(s, p), "kf_mobile", s.kf_mobile, "content", s.content,
                "lat", String.valueOf(s.lat), "lng", String.valueOf(s.lng), "comment_score", String.valueOf(round1(s.comment_score)),
                "shop_inside", s.photos, "status", u != null && u.follows.contains(s.id) ? 1 : 0,
                "seat_num", s.seat_num, "room_num", s.room_num);
    }

    /** Great-circle metres from the request's lat/lng; -1 when the request has no location (0,0). */
    private static double meters(Shop s, JsonObject p) {
        double lat = d(p, "lat"), lng = d(p, "lng");
        if (lat == 0 && lng == 0) return -1;
        double f1 = Math.toRadians(lat), f2 = Math.toRadians(s.lat);
        double h = Math.pow(Math.sin((f2 - f1) / 2), 2)
                + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(Math.toRadians(s.lng - lng) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String distance(Shop s, JsonObject p) {
        double m = meters(s, p);
        return m < 0 ? "" : m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }

    Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        throw new Fail(1001, "商家不存在");
    }

    private Category category(int id) {
        if (id == 0) {
            Category all = new Category();
            all.name = "全部";
            all.icon = "{base}img/cat_all.png";
            return all;
        }
        for (Group g : categories) for (Category c : g.t_category) if (c.id == id) return c;
        throw new Fail(1001, "分类不存在");
    }

    private List<String> hotWords(int n) {
        return hot_words.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .limit(n).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    // ---- coupons

    private Object shopCoupons(JsonObject p, User u) {
        List<Coupon> list;
        if (p.has("shop_id")) {
            list = coupons.stream().filter(c -> c.shop_id == i(p, "shop_id", 0)).collect(Collectors.toList());
        } else if (p.has("template_tag")) {
            list = coupons.stream().filter(c -> s(p, "template_tag").equals(c.template_tag)).collect(Collectors.toList());
            if (i(p, "sort_type", 0) == 0) list.sort(Comparator.comparingDouble(c -> meters(shop(c.shop_id), p)));
            else list.sort(Comparator.comparingInt(c -> c.left_num - c.total_num));
        } else {
            list = coupons.stream().filter(c -> c.tag == i(p, "tag", 0)).collect(Collectors.toList());
        }
        return map("list", list.stream().map(c -> couponRow(c, u == null ? null : held(u, c.id), p, false)).collect(Collectors.toList()));
    }

    /** A row of CouponBean; status follows the list it is in (the user's coupons or a shop's coupons). */
    private Map<String, Object> couponRow(Coupon c, UserCoupon uc, JsonObject p, boolean mine) {
        Shop s = shop(c.shop_id);
        int status;
        if (mine) status = state(uc) == 1 && today().compareTo(c.start_time) < 0 ? 5 : state(uc);
        else if (uc != null) status = new int[]{0, 1, 3, 3, 6}[state(uc)];
        else status = today().compareTo(c.end_time) > 0 ? 6 : c.left_num <= 0 ? 2 : 0;
        return map("id", uc == null ? 0 : uc.id, "coupon_id", c.id, "status", status, "shop_name", s.name,
                "content", c.content, "distance", distance(s, p), "start_time", c.start_time, "end_time", c.end_time,
                "receipt_at", uc == null ? c.start_time : uc.receipt_at, "expired_at", uc == null ? c.end_time : uc.expired_at);
    }

    /** CouponInfo: coupon_id and user_coupon_id name the user's own coupon (0 when not claimed). */
    private Object couponInfo(Coupon c, UserCoupon uc) {
        Shop s = shop(c.shop_id);
        int status;
        if (uc == null) status = today().compareTo(c.end_time) > 0 ? 6 : c.left_num <= 0 ? 2 : 0;
        else if (state(uc) == 1) status = today().compareTo(c.start_time) < 0 ? 7 : 1;
        else status = state(uc) == 4 ? 6 : 3;
        int id = uc == null ? 0 : uc.id;
        return map("coupon_id", id, "user_coupon_id", id, "shop_coupon_id", c.id, "shop_id", s.id,
                "shop_name", s.name, "shop_logo", s.logo, "content", c.content, "desc", c.desc, "total_num", c.total_num,
                "use_limit", c.use_limit, "start_time", c.start_time, "end_time", c.end_time,
                "receipt_at", uc == null ? c.start_time : uc.receipt_at, "expired_at", uc == null ? c.end_time : uc.expired_at,
                "business_time", s.business_time, "rule_text", c.rule_text, "shop_inside", s.photos, "coupon_status", status);
    }

    private Object addCoupon(User u, Coupon c) {
        if (held(u, c.id) != null) throw fail("您已领取过该优惠券");
        if (today().compareTo(c.end_time) > 0) throw fail("活动已结束");
        if (c.left_num <= 0) throw fail("优惠券已抢光");
        c.left_num--;
        return couponInfo(c, grant(u, c));
    }

    private UserCoupon grant(User u, Coupon c) {
        UserCoupon uc = new UserCoupon();
        uc.id = ++seq;
        uc.user_id = u.id;
        uc.coupon_id = c.id;
        uc.state = 1;
        uc.code = String.format("%06d%06d", random.nextInt(1000000), random.nextInt(1000000));
        LocalDate from = LocalDate.now().isBefore(LocalDate.parse(c.start_time)) ? LocalDate.parse(c.start_time) : LocalDate.now();
        uc.receipt_at = today();
        uc.expired_at = from.plusDays(c.use_limit).toString();
        user_coupons.add(uc);
        return uc;
    }

    /** Moves an unused coupon to "to review" when the shop takes its use code. */
    boolean redeem(String code) {
        for (UserCoupon uc : user_coupons) {
            if (uc.code.equals(code) && state(uc) == 1 && today().compareTo(coupon(uc.coupon_id).start_time) >= 0) {
                uc.state = 2;
                shop(coupon(uc.coupon_id).shop_id).order_count++;
                return true;
            }
        }
        return false;
    }

    /** An unused coupon past its expiry date becomes expired. */
    int state(UserCoupon uc) {
        if (uc.state == 1 && today().compareTo(uc.expired_at) > 0) uc.state = 4;
        return uc.state;
    }

    List<UserCoupon> mine(User u) {
        List<UserCoupon> list = user_coupons.stream().filter(uc -> uc.user_id == u.id).collect(Collectors.toList());
        list.sort(Comparator.comparingInt((UserCoupon uc) -> uc.id).reversed());
        return list;
    }

    private UserCoupon held(User u, int couponId) {
        return mine(u).stream().filter(uc -> uc.coupon_id == couponId).findFirst().orElse(null);
    }

    private UserCoupon userCoupon(int id) {
        for (UserCoupon uc : user_coupons) if (uc.id == id) return uc;
        throw new Fail(1001, "优惠券不存在");
    }

    private static UserCoupon own(User u, UserCoupon uc) {
        if (uc.user_id != u.id) throw new Fail(1001, "优惠券不存在");
        return uc;
    }

    private Coupon coupon(int id) {
        for (Coupon c : coupons) if (c.id == id) return c;
        throw new Fail(1001, "优惠券不存在");
    }

    // ---- reviews

    private Object comment(User u, JsonObject p) {
        UserCoupon uc = own(u, userCoupon(i(p, "coupon_id", 0)));
        if (state(uc) != 2) throw fail("该优惠券不能评价");
        if (s(p, "client_description").isEmpty()) throw fail("不能提交空白评论");
        Coupon c = coupon(uc.coupon_id);
        Shop s = shop(c.shop_id);
        Review r = new Review();
        r.id = ++seq;
        r.user_id = u.id;
        r.shop_id = s.id;
        r.user_coupon_id = uc.id;
        r.attitude = i(p, "attitude", 5);
        r.whole = i(p, "whole", 5);
        r.coincidence = i(p, "coincidence", 5);
        r.client_description = s(p, "client_description");
        r.content = c.content;
        r.shop_reply = "";
        r.created_at = now();
        reviews.add(r);
        s.comment_score = (s.comment_score * s.comment_count + r.whole) / ++s.comment_count;
        uc.state = 3;
        return map();
    }

    /** The user's own reviews carry no author, so each row names its shop. */
    private List<Object> reviewRows(Predicate<Review> filter, boolean own) {
        List<Object> rows = new ArrayList<>();
        reviews.stream().filter(filter).sorted(Comparator.comparing((Review r) -> r.created_at).reversed()).forEach(r -> {
            User a = own ? new User() : users.stream().filter(x -> x.id == r.user_id).findFirst().orElse(new User());
            Shop s = shop(r.shop_id);
            rows.add(map("id", r.id, "client_description", r.client_description, "header", a.header, "username", a.username,
                    "shop_logo", s.logo, "shop_name", s.name, "shop_reply", r.shop_reply, "created_at", r.created_at,
                    "content", r.content, "attitude", r.attitude, "whole", r.whole, "coincidence", r.coincidence));
        });
        return rows;
    }

    // ---- reward tasks

    private Map<String, Object> taskRow(Task t, int id, int status, int complete) {
        return map("id", id, "status", status, "total_num", t.total_num, "complete_num", complete, "get_num", t.get_num,
                "title", t.title, "present_content", t.present_content, "reward_content", t.reward_content,
                "end_time", t.end_time, "shop_logo", shop(t.shop_id).logo);
    }

    private Object rewardInfo(Task t, int status, int complete) {
        Shop s = shop(t.shop_id);
        return map("title", t.title, "present_content", t.present_content, "reward_content", t.reward_content,
                "shop_name", s.name, "shop_logo", s.logo, "shop_content", s.content, "status", status,
                "total_num", t.total_num, "complete_num", complete, "shop_coupon_id", t.shop_coupon_id);
    }

    /** 1 in progress, 2 completed, 3 ended before completion. */
    private static int status(UserTask ut, Task t) {
        return ut.complete_num >= t.total_num ? 2 : ended(t) ? 3 : 1;
    }

    private static boolean ended(Task t) {
        return today().compareTo(t.end_time) > 0;
    }

    /** order_type 2 lists the earliest end time first, 1 the latest. */
    private static <T> List<T> byEndTime(List<T> list, JsonObject p, Function<T, Task> task) {
        Comparator<T> c = Comparator.comparing(x -> task.apply(x).end_time);
        list = new ArrayList<>(list);
        list.sort(i(p, "order_type", 1) == 2 ? c : c.reversed());
        return list;
    }

    private List<UserTask> mineTasks(User u) {
        return user_tasks.stream().filter(ut -> ut.user_id == u.id).collect(Collectors.toList());
    }

    private UserTask userTask(User u, int id) {
        for (UserTask ut : user_tasks) if (ut.id == id && ut.user_id == u.id) return ut;
        throw new Fail(1001, "任务不存在");
    }

    private Task task(int id) {
        for (Task t : tasks) if (t.id == id) return t;
        throw new Fail(1001, "任务不存在");
    }

    // ---- helpers

    /** page starts at 1; no page means the whole list. */
    private static <T> List<T> page(List<T> list, JsonObject p) {
        int page = i(p, "page", 0), size = i(p, "page_size", 10);
        if (page <= 0 || size <= 0) return list;
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static Fail fail(String msg) {
        return new Fail(1002, msg);
    }

    private static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject p, String key, int def) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static double d(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
