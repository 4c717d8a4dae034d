/*
 * Stand-in for the app's server (DefineUtil.URLHOST), for runs and tests on this machine only.
 * It serves every address of DefineUtil under /index.php/ and works on in-memory data read at
 * start from data.json in its folder (stubs/server). Each reply is
 * {"status": 1 or 0, "msg": text, "content": ...}. Relative picture and page paths of the data
 * become absolute addresses built from the request's Host. SMS codes are printed, not sent.
 * Besides the API it serves img/<file> (the placeholders in stubs/server/img), upload/<file> (the
 * uploaded heads), qrcode/<user id>.png (made with zxing) and page/<name> (the data's pages).
 *
 * Alone: java -cp <test classes>:<gson jar>:<zxing core jar> stubserver.StubServer [port]
 * In tests: StubServer s = StubServer.start(0); ... s.url() ... s.lastCode(mobile) ... s.stop();
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer implements HttpHandler {
    /** Fields whose relative paths become absolute addresses in every reply. */
    private static final Set<String> ADDRESSES = new HashSet<>(Arrays.asList("pic", "pictures",
            "head", "qrcode", "party_icon", "party_url", "sta_page", "scan_img_url", "scan_url", "url"));
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    private final HttpServer http;
    private final Path dir;
    private JsonObject db;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** "http://host:port/" of the request being handled. */
    private String base;

    private StubServer(int port) throws IOException {
        dir = folder();
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts a server on fresh data; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The value for DefineUtil.URLHOST: http://127.0.0.1:PORT/index.php/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/index.php/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the data of data.json, with no codes or uploads: each test starts from it. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")), UTF_8))
                .getAsJsonObject();
        codes.clear();
        uploads.clear();
    }

    /** The last SMS code sent to this number, or null. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer: " + server.url() + " (data in " + server.dir + ")");
    }

    /** stubs/server: from -Dstubserver.dir, the working folder, or above the compiled classes. */
    private static Path folder() {
        if (System.getProperty("stubserver.dir") != null) {
            return Paths.get(System.getProperty("stubserver.dir"));
        }
        Path here = Paths.get("stubs", "server");
        try {
            for (Path p = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                 p != null && !Files.exists(here.resolve("data.json")); p = p.getParent()) {
                here = p.resolve("stubs").resolve("server");
            }
        } catch (Exception e) {
            // no code source: keep the working folder's stubs/server
        }
        return here;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("index.php/")) {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                readParams(ex, p, files);
                JsonObject reply = api(path.substring("index.php/".length()), p, files).deepCopy();
                absolute(reply);
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(UTF_8));
            } else {
                byte[] body = file(path);
                if (body == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                } else {
                    send(ex, 200, path.startsWith("page/") ? "text/html; charset=utf-8" : "image/png", body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private JsonObject api(String name, Map<String, String> p, Map<String, byte[]> files) {
        switch (name) {
            case "user/getAuth":
            case "wechat/getAuth": {
                String mobile = p.getOrDefault("mobile", "");
                boolean taken = find("users", "number", mobile) != null;
                if (mobile.length() != 11) return fail("请输入正确手机号");
                if ("0".equals(p.get("type")) && taken) return fail("该手机号已注册");
                if ("1".equals(p.get("type")) && !taken) return fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[StubServer SMS] to " + mobile + ": 验证码 " + code);
                return ok("验证码已发送", "");
            }
            case "user/register": {
                String mobile = p.getOrDefault("username", "");
                if (find("users", "number", mobile) != null) return fail("该手机号已注册");
                if (!codeMatches(mobile, p.get("authcode"))) return fail("验证码错误");
                if (empty(p.get("password"))) return fail("密码不能为空");
                JsonObject u = newUser(mobile, p.get("password"), mobile, "img/head.png", "");
                JsonObject referrer = find("users", "id", p.get("recommend_id"));
                if (referrer != null) u.addProperty("recommend_id", str(referrer, "id"));
                return ok("注册成功", flow(addFlow(u, "注册赠送", award("register"))));
            }
            case "user/login": {
                JsonObject u = find("users", "number", p.get("username"));
                if (u == null || empty(p.get("password")) || !str(u, "password").equals(p.get("password"))) {
                    return fail("用户名或密码错误");
                }
                return ok("登录成功", login(u));
            }
            case "user/forgetpwd": {
                JsonObject u = find("users", "number", p.get("tel"));
                if (u == null) return fail("该手机号未注册");
                if (!codeMatches(p.get("tel"), p.get("authcode"))) return fail("验证码错误");
                if (empty(p.get("pwd"))) return fail("密码不能为空");
                u.addProperty("password", p.get("pwd"));
                return ok("密码已重置", "");
            }
            case "user/changepwd": {
                JsonObject u = find("users", "id", p.get("id"));
                if (u == null) return fail("用户不存在");
                if (!str(u, "password").equals(p.get("oldpassword"))) return fail("原密码错误");
                if (empty(p.get("newpassword"))) return fail("新密码不能为空");
                u.addProperty("password", p.get("newpassword"));
                return ok("密码已修改", "");
            }
            case "user/sign": {
                JsonObject u = find("users", "id", p.get("id"));
                if (u == null) return fail("请先登录");
                if (today().equals(str(u, "sign_day"))) return fail("今天已签到");
                u.addProperty("sign_day", today());
                return ok("签到成功", flow(addFlow(u, "签到", award("sign"))));
            }
            case "user/upload": {
                JsonObject u = find("users", "id", p.get("id"));
                if (u == null) return fail("请先登录");
                for (String key : new String[]{"nickname", "idcard", "email"}) {
                    u.addProperty(key, p.getOrDefault(key, ""));
                }
                int earned = 0;
                if (num(u, "is_getflow") == 0) {
                    u.addProperty("is_getflow", 1);
                    earned = addFlow(u, "完善资料", award("profile"));
                }
                return ok("保存成功", flow(earned));
            }
            case "user/updateHead": {
                JsonObject u = find("users", "id", p.get("id"));
                if (u == null) return fail("请先登录");
                if (files.get("img") == null) return fail("请选择图片");
                String file = "head-" + str(u, "id") + "-" + System.currentTimeMillis() + ".png";
                uploads.put(file, files.get("img"));
                u.addProperty("head", "upload/" + file);
                return ok("上传成功", abs("upload/" + file));
            }
            case "user/getUserInfo": {
                JsonObject u = find("users", "id", p.get("id"));
                return u == null ? fail("用户不存在") : ok("", profile(u));
            }
            case "user/connect": {
                JsonObject me = find("users", "id", p.get("my_id"));
                JsonObject referrer = find("users", "id", p.get("recommend_id"));
                if (me == null) return fail("请先登录");
                if (referrer == null) return fail("该用户不存在");
                if (me == referrer) return fail("不能绑定自己");
                if (!str(me, "recommend_id").isEmpty()) return fail("已绑定过推荐人");
                me.addProperty("recommend_id", str(referrer, "id"));
                return ok("绑定成功", "");
            }
            case "user/question": {
                if (empty(p.get("question")) || empty(p.get("contact"))) return fail("请填写问题和联系方式");
                JsonObject q = new JsonObject();
                for (String key : new String[]{"user_id", "question", "contact"}) {
                    q.addProperty(key, p.getOrDefault(key, ""));
                }
                q.addProperty("time", now());
                table("questions").add(q);
                return ok("提交成功", "");
            }
            case "user/getpic": {
                List<JsonObject> pics = rows("pictures");
                pics.sort(Comparator.comparingInt(o -> num(o, "order")));
                return ok("", array(pics));
            }
            case "user/getpush": {
                long since = number(p.get("id"));
                long max = 0;
                JsonArray newer = new JsonArray();
                for (JsonObject push : rows("pushes")) {
                    max = Math.max(max, number(str(push, "id")));
                    if (number(str(push, "id")) > since) newer.add(push);
                }
                JsonObject content = new JsonObject();
                content.addProperty("max", String.valueOf(max));
                content.add("content", newer);
                return ok("", content);
            }
            case "user/getPushDetail": {
                JsonObject push = find("pushes", "id", p.get("id"));
                return push == null ? fail("消息不存在") : ok("", push);
            }
            case "wechat/login": {
                if (empty(p.get("openid"))) return fail("微信授权失败");
                JsonObject u = find("users", "openid", p.get("openid"));
                if (u == null) {
                    u = newUser("", "", p.getOrDefault("nickname", ""), p.getOrDefault("head", ""), p.get("openid"));
                }
                return ok("登录成功", login(u));
            }
            case "wechat/mobile": {
                JsonObject u = find("users", "id", p.get("id"));
                JsonObject owner = find("users", "number", p.get("mobile"));
                if (u == null) return fail("请先登录");
                if (owner != null && owner != u) return fail("该手机号已被绑定");
                if (!codeMatches(p.get("mobile"), p.get("authcode"))) return fail("验证码错误");
                if (empty(p.get("password"))) return fail("密码不能为空");
                boolean first = str(u, "number").isEmpty();
                u.addProperty("number", p.get("mobile"));
                u.addProperty("password", p.get("password"));
                return ok("绑定成功", flow(first ? addFlow(u, "注册赠送", award("register")) : 0));
            }
            case "scan/record":
                return scan(find("products", "id", p.get("goods")), find("users", "id", p.get("user_id")),
                        "0".equals(p.get("is_record")));
            case "scan/show": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject r : rows("records")) {
                    JsonObject goods = find("products", "id", str(r, "goods"));
                    if (goods == null || !str(r, "user_id").equals(p.get("user_id"))) continue;
                    JsonObject o = goodsRow(goods);
                    o.addProperty("id", str(r, "id"));
                    o.addProperty("scan_userid", str(r, "user_id"));
                    o.addProperty("scan_time", str(r, "time"));
                    o.addProperty("count", str(r, "count"));
                    o.addProperty("scan_num", str(goods, "scans"));
                    mine.add(0, o);
                }
                return ok("", array(mine));
            }
            case "scan/delrec": {
                JsonObject r = find("records", "id", p.get("record_id"));
                if (r == null) return fail("记录不存在");
                table("records").remove(r);
                return ok("删除成功", "");
            }
            case "scan/most":
            case "scan/mostid": {
                List<JsonObject> scanned = new ArrayList<>();
                for (JsonObject goods : rows("products")) {
                    if (num(goods, "scans") > 0) scanned.add(goods);
                }
                scanned.sort(Comparator.comparingInt(o -> -num(o, "scans")));
                JsonArray out = new JsonArray();
                for (JsonObject goods : scanned) {
                    JsonObject o = name.equals("scan/most") ? goodsRow(goods) : new JsonObject();
                    o.addProperty("count", str(goods, "scans"));
                    o.addProperty("scan_goodsid", str(goods, "id"));
                    out.add(o);
                }
                return ok("", out);
            }
            case "scan/material": {
                JsonObject goods = find("products", "id", p.get("goods"));
                if (goods == null) return fail("未找到该商品");
                JsonObject circle = new JsonObject();
                circle.addProperty("pic", str(goods, "pic"));
                circle.add("material", new JsonArray());
                for (JsonElement id : goods.getAsJsonArray("materials")) {
                    circle.getAsJsonArray("material").add(find("materials", "material_id", id.getAsString()));
                }
                circle.add("relation", new JsonArray());
                for (JsonElement id : goods.getAsJsonArray("relations")) {
                    JsonObject other = find("products", "id", id.getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("material_product_id", str(other, "id"));
                    o.addProperty("product_name", str(other, "product_name"));
                    circle.getAsJsonArray("relation").add(o);
                }
                return ok("", circle);
            }
            case "scan/getUpMaterial": {
                JsonArray batches = new JsonArray();
                for (JsonObject m : rows("materials")) {
                    if (str(m, "pid").equals(p.get("material"))) batches.add(m);
                }
                return ok("", batches);
            }
            case "scan/getNode": {
                List<JsonObject> nodes = new ArrayList<>();
                for (JsonObject n : rows("nodes")) {
                    if (!str(n, "material_id").equals(p.get("material"))) continue;
                    JsonObject node = n.deepCopy();
                    node.remove("standards");
                    nodes.add(node);
                }
                nodes.sort(Comparator.comparingLong(o -> number(str(o, "begin_time"))));
                return ok("", array(nodes));
            }
            case "scan/getNodeDetail": {
                JsonObject node = find("nodes", "node_id", p.get("node"));
                if (node == null) return fail("节点不存在");
                JsonObject detail = node.deepCopy();
                JsonArray sta = new JsonArray();
                for (JsonElement id : node.getAsJsonArray("standards")) {
                    sta.add(find("standards", "sta_id", id.getAsString()));
                }
                detail.remove("standards");
                detail.add("sta", sta);
                detail.addProperty("sta_name", sta.size() == 0 ? "" : str(sta.get(0).getAsJsonObject(), "sta_name"));
                detail.addProperty("sta_id", sta.size() == 0 ? "" : str(sta.get(0).getAsJsonObject(), "sta_id"));
                return ok("", detail);
            }
            case "scan/buygood": {
                JsonObject goods = find("products", "id", p.get("goods_id"));
                if (goods == null) return fail("未找到该商品");
                JsonArray sellers = new JsonArray();
                for (JsonElement id : goods.getAsJsonArray("sellers")) {
                    sellers.add(find("sellers", "id", id.getAsString()));
                }
                return ok("", sellers);
            }
            case "sign/record": {
                JsonObject u = find("users", "id", p.get("user_id"));
                if (u == null) return fail("请先登录");
                JsonArray list = new JsonArray();
                JsonArray flows = u.getAsJsonArray("flows");
                for (int i = flows.size() - 1; i >= 0; i--) {
                    JsonObject f = flows.get(i).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("name", str(f, "name"));
                    row.addProperty("flow", num(f, "flow"));
                    row.addProperty("create_time", str(f, "time"));
                    list.add(row);
                }
                JsonObject content = new JsonObject();
                content.addProperty("total", str(u, "flow"));
                content.add("content", list);
                return ok("", content);
            }
            case "check/getCode":
                return ok("", db.getAsJsonObject("version"));
            default:
                return fail("未知接口: " + name);
        }
    }

    /** scan/record: the product's chart; a recorded scan of a known user counts and may earn flow. */
    private JsonObject scan(JsonObject goods, JsonObject u, boolean record) {
        if (goods == null) return fail("未找到该商品");
        int earned = 0;
        if (record && u != null) {
            goods.addProperty("scans", num(goods, "scans") + 1);
            JsonObject r = null;
            for (JsonObject row : rows("records")) {
                if (str(row, "user_id").equals(str(u, "id")) && str(row, "goods").equals(str(goods, "id"))) r = row;
            }
            if (r == null) {
                r = new JsonObject();
                r.addProperty("id", nextId("records", "id"));
                r.addProperty("user_id", str(u, "id"));
                r.addProperty("goods", str(goods, "id"));
            } else {
                table("records").remove(r);
            }
            r.addProperty("count", num(r, "count") + 1);
            r.addProperty("time", now());
            table("records").add(r);
            if (!u.getAsJsonArray("scanned").contains(goods.get("id"))) {
                u.getAsJsonArray("scanned").add(goods.get("id"));
                earned = addFlow(u, "扫码：" + str(goods, "product_name"), num(goods, "flow"));
            }
        }
        JsonObject chart = new JsonObject();
        for (String key : new String[]{"product_name", "note", "remark", "component"}) {
            chart.add(key, goods.get(key));
        }
        chart.addProperty("flow", earned);
        return ok("", chart);
    }

    /** The shared fields of scan/show and scan/most rows. */
    private static JsonObject goodsRow(JsonObject goods) {
        JsonObject o = new JsonObject();
        o.addProperty("scan_goodsid", str(goods, "id"));
        o.addProperty("scan_goodsname", str(goods, "product_name"));
        o.addProperty("scan_url", "index.php/scan/record?goods=" + str(goods, "id"));
        o.addProperty("scan_img_url", str(goods, "pic"));
        return o;
    }

    /** Information: the user as others and the profile screens see it. */
    private static JsonObject profile(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "head", "nickname", "idcard", "number", "email"}) {
            o.addProperty(key, str(u, key));
        }
        o.addProperty("flow", num(u, "flow"));
        o.addProperty("qrcode", "qrcode/" + str(u, "id") + ".png");
        o.addProperty("is_sign", today().equals(str(u, "sign_day")) ? 1 : 0);
        return o;
    }

    /** Login: the profile and whether the profile award was taken. */
    private static JsonObject login(JsonObject u) {
        JsonObject o = profile(u);
        o.addProperty("is_getflow", num(u, "is_getflow"));
        return o;
    }

    private JsonObject newUser(String number, String password, String nickname, String head, String openid) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId("users", "id"));
        u.addProperty("number", number);
        u.addProperty("password", password);
        u.addProperty("nickname", nickname);
        u.addProperty("head", head);
        u.addProperty("openid", openid);
        u.addProperty("flow", 0);
        u.addProperty("is_getflow", 0);
        u.add("flows", new JsonArray());
        u.add("scanned", new JsonArray());
        table("users").add(u);
        return u;
    }

    /** Adds an award to the user's total and flow records; returns the amount. */
    private static int addFlow(JsonObject u, String what, int amount) {
        JsonObject row = new JsonObject();
        row.addProperty("name", what);
        row.addProperty("flow", amount);
        row.addProperty("time", now());
        u.getAsJsonArray("flows").add(row);
        u.addProperty("flow", num(u, "flow") + amount);
        return amount;
    }

    private int award(String what) {
        return num(db.getAsJsonObject("awards"), what);
    }

    private boolean codeMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    // --- data helpers ---

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        if (empty(value)) return null;
        for (JsonObject o : rows(table)) {
            if (value.equals(str(o, key))) return o;
        }
        return null;
    }

    private String nextId(String table, String key) {
        long max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, number(str(o, key)));
        return String.valueOf(max + 1);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return (int) number(str(o, key));
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static JsonObject flow(int flow) {
        JsonObject o = new JsonObject();
        o.addProperty("flow", flow);
        return o;
    }

    private static JsonObject ok(String msg, Object content) {
        return reply(1, msg, content);
    }

    private static JsonObject fail(String msg) {
        return reply(0, msg, "");
    }

    private static JsonObject reply(int status, String msg, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("content", content instanceof JsonElement ? (JsonElement) content : new JsonPrimitive((String) content));
        return o;
    }

    // --- addresses and files ---

    private String abs(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    /** Makes the relative paths under ADDRESSES keys absolute, through the whole reply. */
    private void absolute(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) absolute(child);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (ADDRESSES.contains(entry.getKey()) && entry.getValue().isJsonPrimitive()) {
                    entry.setValue(new JsonPrimitive(abs(entry.getValue().getAsString())));
                } else {
                    absolute(entry.getValue());
                }
            }
        }
    }

    private byte[] file(String path) throws Exception {
        String name = path.substring(path.indexOf('/') + 1);
        if (!name.matches("[\\w.-]+")) return null;
        if (path.startsWith("img/") && Files.exists(dir.resolve("img").resolve(name))) {
            return Files.readAllBytes(dir.resolve("img").resolve(name));
        } else if (path.startsWith("upload/")) {
            return uploads.get(name);
        } else if (path.startsWith("qrcode/") && find("users", "id", name.replace(".png", "")) != null) {
            BitMatrix m = new QRCodeWriter().encode("recommend_id=" + name.replace(".png", ""),
                    BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } else if (path.startsWith("page/") && db.getAsJsonObject("pages").has(name)) {
            String text = db.getAsJsonObject("pages").get(name).getAsString();
            return ("<html><head><meta charset=\"utf-8\"><title>" + text + "</title></head><body><p>" + text
                    + "</p></body></html>").getBytes(UTF_8);
        }
        return null;
    }

    // --- HTTP ---

    /** Query and body parameters: form-urlencoded, or multipart with files kept apart. */
    private static void readParams(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files)
            throws IOException {
        if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data")) {
            form(new String(buffer.toByteArray(), UTF_8), p);
            return;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
        for (String part : new String(buffer.toByteArray(), ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find() || !part.endsWith("\r\n")) continue;
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                files.put(m.group(1), value);
            } else {
                p.put(m.group(1), new String(value, UTF_8));
            }
        }
    }

    private static void form(String body, Map<String, String> p) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
