/*
 * Answers the app's HTTP calls on loopback, one at a time, because handle is synchronized. Each
 * request's query, form or multipart fields are merged into one map and dispatched by controller
 * and action; actions other than sign-in and shared content first look the user up by token.
 * Generated PDFs and photos are written to a temp folder that the same server serves back.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stand-in for the résumé app's server (app.php), plus a plain stand-in for the WeChat sign-in
 * endpoints. All state lives in memory; articles, categories, templates, colours, VIP plans and
 * the app version come from data.json. No request marks an order paid: only {@link #markPaid}.
 * Replies use the envelope {"code": int, "msg": string, "data": ...}, code 0 meaning success.
 */
public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** UserInfoBean fields that editUserMsg sets and clearUserDetailmsg empties. */
    private static final String[] EDITABLE = {"truename", "sex", "phone", "province", "city", "county",
            "nativeprovince", "nativecity", "nativecounty", "age", "email", "qq", "birthday", "weixin",
            "blood", "is_marry", "countryposition", "nation", "weight", "height"};
    /**
     * Résumé sections by controller: {key in getUserAllMsg, id key, stored fields...}. Keys ending
     * in "list" hold many records (the single getter answers "<x>msg"); the others hold one.
     */
    private static final Map<String, String[]> SECTIONS = new LinkedHashMap<>();
    private static final String[] QUESTION_KEYS = {"article_id", "cat_id", "keywords", "description", "title",
            "author", "img", "bigimg", "clicknum", "pubtime", "content"};
    private static final String[] SEX = {"", "男", "女"}, MARRY = {"", "未婚", "已婚", "保密"},
            PARTY = {"", "中共党员", "预备党员", "共青团员", "群众", "民主党派", "其他"},
            EDU = {"", "博士", "硕士", "本科", "大专", "中专", "高中", "其他"},
            SCHOOL = {"", "社团经历", "学生职务", "奖学金", "获奖经历", "竞赛经历"},
            WORK = {"", "全职", "实习", "社会实践", "兼职"};
    private static final Pattern PAIR = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"");

    static {
        SECTIONS.put("UserJob", new String[]{"jobmsg", "job_id", "position", "start_salary", "end_salary", "address"});
        SECTIONS.put("UserEdu", new String[]{"edulist", "edu_id", "start_time", "end_time", "edu_level",
                "school_name", "major", "gpa", "course", "paper_title", "paper_content"});
        SECTIONS.put("SchoolExperience", new String[]{"schoollist", "school_id", "start_time", "end_time",
                "school_type", "title", "content"});
        SECTIONS.put("WorkExperience", new String[]{"worklist", "work_id", "start_time", "end_time",
                "company_name", "work_position", "work_type", "content"});
        SECTIONS.put("UserProject", new String[]{"projectlist", "project_id", "start_time", "end_time",
                "project_name", "content"});
        SECTIONS.put("UserSkill", new String[]{"skillmsg", "skill_id", "skill_str"});
        SECTIONS.put("UserHonor", new String[]{"honormsg", "honor_id", "honor_str"});
        SECTIONS.put("UserHobby", new String[]{"hobbymsg", "hobby_id", "hobby_str", "content"});
        SECTIONS.put("UserComment", new String[]{"commentmsg", "comment_id", "content"});
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Path dir = Files.createTempDirectory("apistub");
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private int seq;

    private static class User {
        String uid, openid;
        final Map<String, String> detail = new LinkedHashMap<>();
        /** Section key to a record (Map) or a list of records; absent means none. */
        final Map<String, Object> sections = new HashMap<>();
        final List<Map<String, Object>> templateLog = new ArrayList<>();
    }

    /** A refused request: its code, msg and data go into the envelope. */
    private static class Refusal extends RuntimeException {
        final int code;
        final Object data;

        Refusal(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Refusal(String msg) {
            this(1, msg, new ArrayList<>());
        }
    }

    private ApiServer(int port) throws IOException {
        try (InputStreamReader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/apistub/data.json"),
                StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL for the app's api.url. It carries the path "/api/" because the app keeps its
     * "//app.php" paths, and HttpServer reads a request target starting with "//" as a host with
     * an empty path, which matches no context; "/api//app.php" is routed like "/app.php".
     */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() throws IOException {
        server.stop(0);
        try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    /**
     * Marks an order paid, by its order number or id; the only way an order gets paid. A paid VIP
     * order extends the user's endtime by the plan's days.
     */
    public synchronized void markPaid(String orderNo) {
        for (Map<String, String> o : orders.values()) {
            if (!orderNo.equals(o.get("order_num")) && !orderNo.equals(o.get("id"))) continue;
            o.put("status", "1");
            o.put("pay_time", now());
            if (!"vip".equals(o.get("type"))) return;
            for (User u : users.values()) {
                if (!u.uid.equals(o.get("user_id"))) continue;
                String end = u.detail.get("endtime");
                LocalDateTime from = vip(u) ? LocalDateTime.parse(end, TIME) : LocalDateTime.now();
                u.detail.put("endtime", from.plusDays(Long.parseLong(plan(o.get("price_id")).get("days").getAsString())).format(TIME));
            }
            return;
        }
        throw new IllegalArgumentException("no order " + orderNo);
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/api/", "/");
        Map<String, String> f = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), f);
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), f, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), f);
        }
        if (path.startsWith("/sns/")) {
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(wechat(path, f)));
            return;
        }
        if (!path.startsWith("/app.php")) {
            Path p = dir.resolve(path.substring(1)).normalize();
            if (p.startsWith(dir) && Files.isRegularFile(p)) {
                send(x, 200, path.endsWith(".pdf") ? "application/pdf" : "image/png", Files.readAllBytes(p));
            } else {
                send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String[] seg = path.split("/");
        String c = seg.length > 3 ? seg[2] : f.get("c"), a = seg.length > 3 ? seg[3] : f.get("a");
        if (f.get("token") == null && x.getRequestHeaders().getFirst("token") != null) {
            f.put("token", x.getRequestHeaders().getFirst("token"));
        }
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", 0);
        env.put("msg", "");
        try {
            if ("Jianli".equals(c) && "jlShow".equals(a)) {
                send(x, 200, "text/html; charset=utf-8", html(user(f), f).getBytes(StandardCharsets.UTF_8));
                return;
            }
            env.put("data", route(c + "/" + a, f, files, "http://" + x.getRequestHeaders().getFirst("Host") + "/"));
        } catch (Refusal r) {
            env.put("code", r.code);
            env.put("msg", r.getMessage());
            env.put("data", r.data);
        }
        send(x, 200, "application/json; charset=utf-8", GSON.toJson(env));
    }

    private Object route(String ca, Map<String, String> f, Map<String, byte[]> files, String host) throws IOException {
        switch (ca) {
            case "UserAccount/loginOauth": return login(f);
            case "Article/getArticleMsg":
                for (JsonElement e : data.getAsJsonArray("articles")) {
                    if (e.getAsJsonObject().get("article_id").getAsString().equals(f.get("article_id"))) {
                        return map("article_msg", question(e.getAsJsonObject()));
                    }
                }
                throw new Refusal("文章不存在");
            case "Article/getArticleList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("articles")) {
                    if (e.getAsJsonObject().get("cat_id").getAsString().equals(f.get("cat_id"))) list.add(question(e.getAsJsonObject()));
                }
                return map("list", list);
            }
            case "Article/getArticleCat": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("cats")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("parent_id").getAsString().equals(f.get("parent_id"))) {
                        list.add(map("cat_id", o.get("cat_id").getAsString(), "cat_name", o.get("cat_name").getAsString()));
                    }
                }
                return map("catlist", list);
            }
            case "Article/getKfMsg": return data.get("kf");
            case "Article/version": return data.get("version");
            case "Banner/getBannerList": return map("list", data.get("banners"));
            case "SpecialityTemplate/getList": return map("list", data.get("specialities"));
            case "SpecialityTemplate/getColorList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("colors")) list.add(map("color", e.getAsString()));
                return map("colorList", list);
            }
            case "SystemPrice/getMembersKind": return map("list", data.get("vip"));
            case "User/getFreeTimes": return map("times", data.get("free_times").getAsString());
            case "Jianli/delPdf": {
                Path p = dir.resolve(String.valueOf(f.get("url"))).normalize();
                if (p.startsWith(dir.resolve("pdf"))) Files.deleteIfExists(p);
                return new ArrayList<>();
            }
            default: return userRoute(ca, user(f), f, files, host);
        }
    }

    private Object userRoute(String ca, User u, Map<String, String> f, Map<String, byte[]> files, String host) throws IOException {
        switch (ca) {
            case "UserAccount/logout":
                u.detail.put("token", UUID.randomUUID().toString().replace("-", ""));
                return new ArrayList<>();
            case "User/getUserMsg": return map("user_msg", userMsg(u), "user_detail", u.detail);
            case "User/editUserMsg":
                for (String k : EDITABLE) if (f.containsKey(k)) u.detail.put(k, f.get(k));
                return u.detail;
            case "User/clearUserDetailmsg":
                u.sections.clear();
                for (String k : EDITABLE) u.detail.put(k, "");
                return new ArrayList<>();
            case "User/getUserAllMsg": {
                Map<String, Object> all = map("user_msg", userMsg(u), "user_detail", u.detail);
                for (String[] s : SECTIONS.values()) all.put(s[0], u.sections.getOrDefault(s[0], new ArrayList<>()));
                return all;
            }
            case "User/getDownAuth": {
                // The trial check: past the free count a non-VIP is refused with code 12 (never a
                // member) or 13 (membership ended). BaseEntity turns this into the failure text
                // "msg(12)", and ResumeOneActivity.errorMsg opens the recharge dialog when that text
                // contains "12" or "13". data.count is always sent: the loopj caller reads it
                // whatever the code.
                String used = u.detail.get("down_time");
                if (vip(u)) return map("count", "0");
                if (Integer.parseInt(used) < data.get("free_times").getAsInt()) return map("count", used);
                if (u.detail.get("endtime") == null) {
                    throw new Refusal(12, "免费下载次数已用完，开通会员后可无限次下载", map("count", used));
                }
                throw new Refusal(13, "会员已到期，续费后可继续下载", map("count", used));
            }
            case "User/addDownTimes":
                // down_time counts free downloads only: a VIP's download is not one.
                if (!vip(u)) u.detail.put("down_time", String.valueOf(Integer.parseInt(u.detail.get("down_time")) + 1));
                return map("count", u.detail.get("down_time"));
            case "Jianli/htmltopdf": {
                // A renderer's plain stand-in: the résumé's text lines and the chosen template in a minimal PDF.
                Files.createDirectories(dir.resolve("pdf"));
                String name = "pdf/" + u.uid + "_" + (++seq) + ".pdf";
                Map<String, List<String>> b = blocks(u, "1".equals(f.get("fm")));
                b.put("模板 " + f.getOrDefault("type", "1"), new ArrayList<>());
                Files.write(dir.resolve(name), pdf(b, rgb(color(f))));
                return name;
            }
            case "Jianli/addSpecialityLog":
                u.templateLog.add(map("s_id", f.getOrDefault("s_id", ""), "createtime", now()));
                return new ArrayList<>();
            case "Photo/koutu": {
                // An image processor's plain stand-in: the upload is kept as it is.
                if (files.get("img") == null) throw new Refusal("请上传图片");
                Files.createDirectories(dir.resolve("photo"));
                String name = "photo/" + (++seq) + ".png";
                Files.write(dir.resolve(name), files.get("img"));
                return map("url", host + name);
            }
            case "UserPay/OrderApply": {
                Map<String, String> o = vipOrder(u, f.get("price_id"));
                return map("payment_no", o.get("order_num"), "order_money", o.get("allprice"));
            }
            case "UserPay/OrderPay1": {
                Map<String, String> o = orders.get(String.valueOf(f.get("pay_num")));
                return pay(o != null && o.get("user_id").equals(u.uid) ? o : vipOrder(u, f.get("price_id")), f.get("paymethod"));
            }
            case "PicOrder/order":
                return order(u, "photo", f.getOrDefault("title", "证件照"), f.getOrDefault("allprice", "0"), f.getOrDefault("photo_url", ""));
            case "PicOrder/getOrderList": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> o : orders.values()) if (o.get("user_id").equals(u.uid)) list.add(o);
                return map("list", list);
            }
            case "PicOrder/getPayForm1":
                for (Map<String, String> o : orders.values()) {
                    if (o.get("id").equals(f.get("order_id")) && o.get("user_id").equals(u.uid)) return pay(o, f.get("pay_method"));
                }
                throw new Refusal("订单不存在");
            default:
                String[] s = SECTIONS.get(ca.substring(0, ca.indexOf('/')));
                if (s == null) throw new Refusal("未知接口：" + ca);
                return section(s, ca.substring(ca.indexOf('/') + 1), u, f);
        }
    }

    @SuppressWarnings("unchecked")
    private Object section(String[] s, String a, User u, Map<String, String> f) {
        boolean many = s[0].endsWith("list");
        String idKey = s[1];
        List<Map<String, Object>> rows = many ? (List<Map<String, Object>>) u.sections.computeIfAbsent(s[0], k -> new ArrayList<>()) : null;
        Map<String, Object> row = many ? null : (Map<String, Object>) u.sections.get(s[0]);
        if (many && f.get(idKey) != null) {
            for (Map<String, Object> r : rows) if (r.get(idKey).equals(f.get(idKey))) row = r;
        }
        if (a.startsWith("add") || a.startsWith("edit")) {
            if (row == null || many && a.startsWith("add")) {
                if (many && a.startsWith("edit")) throw new Refusal("记录不存在");
                row = new LinkedHashMap<>();
                row.put(idKey, String.valueOf(++seq));
                row.put("user_id", u.uid);
                row.put("createtime", now());
                for (int i = 2; i < s.length; i++) row.put(s[i], "");
                if (many) rows.add(row); else u.sections.put(s[0], row);
            }
            if (f.containsKey("job")) f.put("position", f.get("job"));
            for (int i = 2; i < s.length; i++) if (f.containsKey(s[i])) row.put(s[i], f.get(s[i]));
            // skill_str and honor_str hold items like {"name":"熟练","percent":"80","skill":"Java"} joined by "|".
            String str = (String) row.getOrDefault("skill_str", row.get("honor_str"));
            if (str != null) row.put("list", items(str));
            return row;
        }
        if (a.startsWith("del")) {
            if (many) rows.remove(row); else u.sections.remove(s[0]);
            return new ArrayList<>();
        }
        if (a.endsWith("List")) return map("list", rows);
        if (!a.startsWith("get")) throw new Refusal("未知接口：" + a);
        if (many && row == null) throw new Refusal("记录不存在");
        return map(many ? s[0].replace("list", "msg") : s[0], row == null ? new ArrayList<>() : row);
    }

    private Object login(Map<String, String> f) {
        String openid = f.get("openid");
        if (openid == null || openid.isEmpty()) throw new Refusal("缺少openid");
        User u = users.get(openid);
        if (u == null) {
            u = new User();
            u.uid = String.valueOf(++seq);
            u.openid = openid;
            for (String k : new String[]{"nickname", "avatar", "resume_avatar"}) u.detail.put(k, "");
            for (String k : EDITABLE) u.detail.put(k, "");
            u.detail.put("down_time", "0");
            u.detail.put("endtime", null);
            u.detail.put("token", UUID.randomUUID().toString().replace("-", ""));
            users.put(openid, u);
        }
        if (f.get("nickname") != null) u.detail.put("nickname", f.get("nickname"));
        if (f.get("avatar") != null) u.detail.put("avatar", f.get("avatar"));
        return map("uid", u.uid, "token", u.detail.get("token"));
    }

    private User user(Map<String, String> f) {
        for (User u : users.values()) if (u.detail.get("token").equals(f.get("token"))) return u;
        throw new Refusal(10, "登录已失效，请重新登录", new ArrayList<>());
    }

    private static Map<String, Object> userMsg(User u) {
        return map("uid", u.uid, "openid", u.openid, "nickname", u.detail.get("nickname"), "phone", u.detail.get("phone"));
    }

    private boolean vip(User u) {
        String end = u.detail.get("endtime");
        return end != null && end.compareTo(now()) > 0;
    }

    private JsonObject plan(String priceId) {
        for (JsonElement e : data.getAsJsonArray("vip")) {
            if (e.getAsJsonObject().get("price_id").getAsString().equals(priceId)) return e.getAsJsonObject();
        }
        throw new Refusal("套餐不存在");
    }

    private Map<String, String> vipOrder(User u, String priceId) {
        JsonObject p = plan(priceId);
        Map<String, String> o = order(u, "vip", p.get("price_name").getAsString(), p.get("price_val").getAsString(), "");
        o.put("price_id", priceId);
        return o;
    }

    /** A new unpaid order (OrderListBean fields). */
    private Map<String, String> order(User u, String type, String title, String price, String photo) {
        Map<String, String> o = new LinkedHashMap<>();
        o.put("id", String.valueOf(++seq));
        o.put("user_id", u.uid);
        o.put("title", title);
        o.put("remark", "");
        o.put("order_num", "JL" + System.currentTimeMillis() + seq);
        o.put("pay_time", "");
        o.put("create_time", now());
        o.put("status", "0");
        o.put("allprice", price);
        o.put("pay_method", "");
        o.put("photo_url", photo);
        o.put("type", type);
        orders.put(o.get("order_num"), o);
        return o;
    }

    /** Pay parameters for the client SDKs; nothing here completes a payment. */
    private static Object pay(Map<String, String> o, String method) {
        o.put("pay_method", String.valueOf(method));
        if ("wxpay".equals(method)) {
            return map("pay_parameters", map("partnerid", "0000000000", "prepayid", "wx" + o.get("order_num"),
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "UNSIGNED"));
        }
        return "out_trade_no=" + o.get("order_num") + "&total_amount=" + o.get("allprice") + "&subject=" + o.get("title") + "&sign=UNSIGNED";
    }

    /** WeChat OAuth's access_token and userinfo, answered as a plain sign-in stand-in. */
    private static Map<String, Object> wechat(String path, Map<String, String> f) {
        // Any non-null code is accepted here and the openid is derived from it, so the same code
        // always maps to the same user; WeChat's own endpoint issues a fixed openid per user and
        // rejects codes it did not issue or that were already used.
        if (path.endsWith("/access_token")) {
            if (f.get("code") == null) return map("errcode", 40029, "errmsg", "invalid code");
            return map("access_token", "at_" + f.get("code"), "expires_in", 7200, "openid", "wx_" + f.get("code"), "scope", "snsapi_userinfo");
        }
        // Userinfo echoes the requested openid with a fixed nickname and an empty avatar and
        // checks no access token, whereas WeChat returns the signed-in user's own profile and
        // refuses an invalid token.
        return map("openid", String.valueOf(f.get("openid")), "nickname", "微信用户", "headimgurl", "");
    }

    private static JsonObject question(JsonObject a) {
        JsonObject q = new JsonObject();
        for (String k : QUESTION_KEYS) q.addProperty(k, a.has(k) ? a.get(k).getAsString() : "");
        return q;
    }

    /** The stored résumé as titled blocks of text lines, shared by the HTML page and the PDF. */
    @SuppressWarnings("unchecked")
    private static Map<String, List<String>> blocks(User u, boolean cover) {
        Map<String, List<String>> b = new LinkedHashMap<>();
        Map<String, String> d = u.detail;
        String name = d.get("truename").isEmpty() ? d.get("nickname") : d.get("truename");
        Map<String, Object> job = u.sections.get("jobmsg") instanceof Map ? (Map<String, Object>) u.sections.get("jobmsg") : null;
        if (cover) add(b, "个人简历", name, d.get("phone"), job == null ? "" : "求职意向：" + job.get("position"));
        add(b, "基本信息", "姓名：" + name, pair("性别", label(SEX, d.get("sex"))), pair("年龄", d.get("age")),
                pair("电话", d.get("phone")), pair("邮箱", d.get("email")), pair("民族", d.get("nation")),
                pair("婚姻", label(MARRY, d.get("is_marry"))), pair("政治面貌", label(PARTY, d.get("countryposition"))),
                pair("现居", d.get("province") + d.get("city") + d.get("county")),
                pair("籍贯", d.get("nativeprovince") + d.get("nativecity") + d.get("nativecounty")));
        if (job != null) add(b, "求职意向", pair("职位", job.get("position")), pair("地点", job.get("address")),
                pair("薪资", job.get("start_salary") + " - " + job.get("end_salary")));
        for (Map<String, Object> r : rows(u, "edulist")) add(b, "教育经历", span(r) + r.get("school_name") + "  " + r.get("major")
                + "  " + label(EDU, r.get("edu_level")), pair("GPA", r.get("gpa")), pair("主修课程", r.get("course")));
        for (Map<String, Object> r : rows(u, "schoollist")) add(b, "在校经历", span(r) + label(SCHOOL, r.get("school_type"))
                + "  " + r.get("title"), (String) r.get("content"));
        for (Map<String, Object> r : rows(u, "worklist")) add(b, "工作经历", span(r) + r.get("company_name") + "  "
                + r.get("work_position") + "  " + label(WORK, r.get("work_type")), ((String) r.get("content")).replaceAll("[;；]", "\n"));
        for (Map<String, Object> r : rows(u, "projectlist")) add(b, "项目经历", span(r) + r.get("project_name"), (String) r.get("content"));
        for (String[] s : new String[][]{{"skillmsg", "专业技能"}, {"honormsg", "荣誉证书"}}) {
            if (!(u.sections.get(s[0]) instanceof Map)) continue;
            for (Map<String, String> i : (List<Map<String, String>>) ((Map<String, Object>) u.sections.get(s[0])).get("list")) {
                add(b, s[1], (i.getOrDefault("skill", "") + "  " + i.getOrDefault("name", "")).trim());
            }
        }
        if (u.sections.get("hobbymsg") instanceof Map) {
            add(b, "兴趣爱好", ((String) ((Map<String, Object>) u.sections.get("hobbymsg")).get("hobby_str")).replace(",", "、"));
        }
        if (u.sections.get("commentmsg") instanceof Map) {
            add(b, "自我评价", (String) ((Map<String, Object>) u.sections.get("commentmsg")).get("content"));
        }
        return b;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(User u, String key) {
        return (List<Map<String, Object>>) u.sections.getOrDefault(key, new ArrayList<>());
    }

    private static void add(Map<String, List<String>> b, String title, String... lines) {
        for (String l : lines) {
            for (String s : l.split("\n")) if (!s.trim().isEmpty()) b.computeIfAbsent(title, k -> new ArrayList<>()).add(s.trim());
        }
    }

    private static String pair(String k, Object v) {
        return v == null || v.toString().trim().isEmpty() || v.toString().trim().equals("-") ? "" : k + "：" + v;
    }

    private static String span(Map<String, Object> r) {
        return r.get("start_time") + " - " + r.get("end_time") + "  ";
    }

    private static String label(String[] labels, Object code) {
        try {
            return labels[Integer.parseInt(String.valueOf(code))];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** "#RRGGBB" from the request ("%23RRGGBB" after a palette pick, "" for none). */
    private static String color(Map<String, String> f) {
        String c = f.getOrDefault("color", "").replace("%23", "#");
        return c.matches("#[0-9A-Fa-f]{6}") ? c : "#2D3844";
    }

    private static float[] rgb(String c) {
        int v = Integer.parseInt(c.substring(1), 16);
        return new float[]{(v >> 16) / 255f, (v >> 8 & 255) / 255f, (v & 255) / 255f};
    }

    /**
     * A renderer's plain stand-in: the résumé as a simple HTML page in the chosen colour. Even
     * template numbers get filled headings, odd ones underlined headings.
     */
    private static String html(User u, Map<String, String> f) {
        String c = color(f), type = f.getOrDefault("type", "1");
        String h2 = type.matches("\\d*[02468]") ? "background:" + c + ";color:#fff;padding:4px 8px" : "color:" + c + ";border-bottom:2px solid " + c;
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>简历</title><style>body{font-family:sans-serif;margin:24px}h2{" + h2 + "}p{margin:4px 0}</style></head><body class=\"t" + esc(type) + "\">");
        for (Map.Entry<String, List<String>> e : blocks(u, "1".equals(f.get("fm"))).entrySet()) {
            h.append("<h2>").append(esc(e.getKey())).append("</h2>");
            for (String l : e.getValue()) h.append("<p>").append(esc(l)).append("</p>");
        }
        return h.append("<p style=\"color:#999\">模板 ").append(esc(type)).append("</p></body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A minimal PDF: A4 pages of text lines in the standard Chinese font STSong-Light (UCS-2
     * codes, not embedded), headings in the chosen colour.
     */
    private static byte[] pdf(Map<String, List<String>> blocks, float[] color) {
        List<String> ops = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : blocks.entrySet()) {
            ops.add(String.format(Locale.ROOT, "%.3f %.3f %.3f rg", color[0], color[1], color[2]) + hex(e.getKey()));
            for (String l : e.getValue()) {
                for (int i = 0; i < l.length(); i += 42) ops.add("0 g" + hex("  " + l.substring(i, Math.min(l.length(), i + 42))));
            }
            ops.add("0 g" + hex(""));
        }
        List<String> objs = new ArrayList<>(Arrays.asList("<< /Type /Catalog /Pages 2 0 R >>", null,
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >>"
                        + " /FontDescriptor 5 0 R /DW 1000 /W [1 95 500] >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0"
                        + " /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"));
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i == 0 || i < ops.size(); i += 46) {
            StringBuilder s = new StringBuilder("BT /F1 11 Tf 16 TL 50 790 Td\n");
            for (String op : ops.subList(i, Math.min(ops.size(), i + 46))) s.append(op).append(" Tj T*\n");
            s.append("ET");
            kids.append(objs.size() + 1).append(" 0 R ");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objs.size() + 2) + " 0 R >>");
            objs.add("<< /Length " + s.length() + " >>\nstream\n" + s + "\nendstream");
        }
        objs.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + (objs.size() - 5) / 2 + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String hex(String s) {
        StringBuilder h = new StringBuilder(" <");
        for (char ch : s.toCharArray()) h.append(String.format(Locale.ROOT, "%04X", (int) ch));
        return h.append(">").toString();
    }

    /** The "k":"v" pairs of each "|"-separated item. */
    private static List<Map<String, String>> items(String str) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String item : str.split("\\|")) {
            Map<String, String> m = new LinkedHashMap<>();
            for (Matcher p = PAIR.matcher(item); p.find(); ) m.put(p.group(1), p.group(2));
            if (!m.isEmpty()) list.add(m);
        }
        return list;
    }

    private static void form(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: file parts go to files, the others to f. */
    private static void multipart(byte[] body, String boundary, Map<String, String> f, Map<String, byte[]> files) {
        byte[] b = ("\r\n" + new String(body, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        for (int p = indexOf(b, delim, 0); p >= 0 && p + delim.length + 1 < b.length && b[p + delim.length] != '-'; ) {
            int head = p + delim.length + 2, start = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head) + 4;
            int end = indexOf(b, delim, start);
            if (start < 4 || end < 0) return;
            String h = new String(b, head, start - head, StandardCharsets.UTF_8);
            String name = h.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (h.contains("filename=")) files.put(name, Arrays.copyOfRange(b, start, end));
            else f.put(name, new String(b, start, end - start, StandardCharsets.UTF_8));
            p = end;
        }
    }

    private static int indexOf(byte[] b, byte[] sub, int from) {
        outer:
        for (int i = from; i <= b.length - sub.length; i++) {
            for (int j = 0; j < sub.length; j++) if (b[i + j] != sub[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange x, int status, String type, String json) throws IOException {
        send(x, status, type, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A map from alternating keys and values. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
