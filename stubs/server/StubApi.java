// Stand-in for the app's backend server: the in-memory store and the answer to every call the
// app makes (routed by path, whatever host the URL names). Every answer is computed from the
// request and the store. Replies are JSON with status 1 on success and a non-null info on
// failure; StubServer carries them over the wire.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class StubApi {

    static final int PERSON = 10;              // invited people needed to become an agent
    static final String TAKE_RATE = "0.03";    // yuan per M when flow is taken as cash
    static final String FLOW_RATE = "0.05";    // yearly rate of the flow bank
    static final String MONEY_FLOW_CHANGE = "20"; // M put into the flow bank per yuan paid
    static final String PHONE = "4000000000";  // the hotline shown by the app
    static final int INVITE_REWARD = 5;        // M to the inviter per registered friend
    static final int COMMENT_REWARD = 10;      // M for the first rating

    private static final String[] CARRIERS = {"", "中国移动", "中国联通", "中国电信"};
    private static final String[] PROVINCES = {"北京", "上海", "广东", "江苏", "浙江", "山东", "四川", "湖北", "河南", "福建"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOYsGQdVsQwtCQADgl4gYyqfGwAAAAASUVORK5CYII=");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static final class User {
        String userid, mobile, password, code;
        int invited, isNew = 1, draws;
        double flowbank;
        boolean rated;
        String lastDrawDay;
    }

    static final class Note {
        String id, userid, reason, create_time, month;
        int addflow;
        double before, after;
    }

    static final class Pkg {
        String id, tid, type, path, advise;
        int size;
        double price, original;
    }

    static final class Card {
        String no, password, tid;
        int size;
        boolean used;
    }

    static final class Order {
        String no, uid, mobile, name, detail;
        double price;
        int size;
        boolean paid;
    }

    static final class RechargeRec {
        String uid, mobile, order_no, create_time;
        int type, status;
        double size;
    }

    static final class ExtractRec {
        String id, userid, create_time, take_num, take_account;
        int take_type, status;
        double flow;
    }

    static final class RedPacket {
        String order, uid, type, create_time;
        int num, size;
        List<Integer> left = new ArrayList<>();
        List<Map<String, Object>> grabs = new ArrayList<>();
    }

    static final class Special {
        String fid, area;
        int size;
        double price, original;
    }

    static final class Active {
        String imagepath, range, operatortype;
        int size;
        double price, discount;
    }

    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final List<Note> notes = new ArrayList<>();
    private static final List<Pkg> packages = new ArrayList<>();
    private static final List<String> banners = new ArrayList<>();
    private static final List<Special> specials = new ArrayList<>();
    private static final List<Active> actives = new ArrayList<>();
    private static final Map<String, Card> cards = new LinkedHashMap<>();
    private static final Map<String, Order> orders = new LinkedHashMap<>();
    private static final List<RechargeRec> recharges = new ArrayList<>();
    private static final List<ExtractRec> extracts = new ArrayList<>();
    private static final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    private static final List<Map<String, String>> cooperations = new ArrayList<>();
    private static Random random;
    private static int seq, draws, version;

    static {
        reset();
    }

    private StubApi() {
    }

    // ---- store ----

    static synchronized void reset() {
        users.clear();
        smsCodes.clear();
        notes.clear();
        packages.clear();
        banners.clear();
        specials.clear();
        actives.clear();
        cards.clear();
        orders.clear();
        recharges.clear();
        extracts.clear();
        redPackets.clear();
        cooperations.clear();
        // The fixed seed makes the SMS codes come out in the same order after every reset. A real
        // service issues codes that cannot be foreseen.
        random = new Random(7);
        seq = 0;
        draws = 0;
        version = 1;
        int[][] sizes = {{}, {10, 30, 100, 200, 500, 1024, 2048}, {20, 50, 100, 200, 500, 1024}, {5, 10, 30, 50, 100, 200, 500, 1024}};
        for (int tid = 1; tid <= 3; tid++) {
            for (int size : sizes[tid]) {
                double original = Math.round(Math.sqrt(size) * 2.2 + 1);
                addPackage(String.valueOf(tid), "0", size, original * 0.8, original);
                addPackage(String.valueOf(tid), "1", size, original * 0.95, original);
                addPackage(String.valueOf(tid), "2", size, original * 0.9, original);
            }
        }
        banners.add("http://backend.example/Uploads/banner/novice.png");
        banners.add("http://backend.example/Uploads/banner/contact.png");
        banners.add("http://backend.example/Uploads/banner/lottery.png");
        Special s = new Special();
        s.fid = "901";
        s.area = PROVINCES[0];
        s.size = 500;
        s.price = 20;
        s.original = original(500);
        specials.add(s);
        for (int tid = 1; tid <= 3; tid++) {
            addActive(String.valueOf(tid - 1), "0", 1024);
        }
        addActive("0", "1", 2048);
        addCard("8800000001", "123456", "1", 100);
        addCard("8800000002", "123456", "2", 100);
        addCard("8800000003", "123456", "3", 100);
        addCard("8800000004", "654321", "1", 500);
        String demo = addUser("13800138000", "123456");
        users.get(demo).flowbank = 120;
    }

    private static void addPackage(String tid, String type, int size, double price, double original) {
        Pkg p = new Pkg();
        p.id = String.valueOf(packages.size() + 1);
        p.tid = tid;
        p.type = type;
        p.size = size;
        p.price = Math.round(price * 100) / 100.0;
        p.original = original;
        p.advise = size == 100 ? "1" : "0";
        p.path = "http://backend.example/Uploads/package/" + size + ".png";
        packages.add(p);
    }

    /** An activity package: operatortype 0 移动 / 1 联通 / 2 电信, range 0 全国 / 1 省内, at 60% of the original price. */
    private static void addActive(String operatortype, String range, int size) {
        Active a = new Active();
        a.operatortype = operatortype;
        a.range = range;
        a.size = size;
        a.price = original(size);
        a.discount = Math.round(a.price * 0.6);
        a.imagepath = "http://backend.example/Uploads/active/" + (actives.size() + 1) + ".png";
        actives.add(a);
    }

    private static double original(int size) {
        for (Pkg p : packages) {
            if (p.size == size) {
                return p.original;
            }
        }
        return size / 10.0;
    }

    static synchronized String issueSmsCode(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    static synchronized String peekSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    static synchronized String addUser(String mobile, String password) {
        User u = new User();
        u.userid = String.valueOf(users.size() + 1);
        u.mobile = mobile;
        u.password = password;
        u.code = String.format(Locale.ROOT, "TJ%04d", users.size() + 1);
        users.put(u.userid, u);
        return u.userid;
    }

    static synchronized void setBalance(String mobile, double flowbank) {
        User u = byMobile(mobile);
        if (u != null) {
            u.flowbank = flowbank;
        }
    }

    static synchronized void setVersion(int v) {
        version = v;
    }

    static synchronized void sellOnly(String tid, String type, int size) {
        packages.removeIf(k -> k.tid.equals(tid) && !(k.type.equals(type) && k.size == size));
    }

    static synchronized void endSpecials() {
        specials.clear();
    }

    static synchronized void addCard(String no, String password, String tid, int size) {
        Card c = new Card();
        c.no = no;
        c.password = password;
        c.tid = tid;
        c.size = size;
        cards.put(no, c);
    }

    static synchronized double grabRedPacket(String order, String mobile) {
        RedPacket r = redPackets.get(order);
        if (r == null || !orders.get(order).paid || r.left.isEmpty()) {
            return -1;
        }
        int flow = r.left.remove(0);
        r.grabs.add(obj("id", String.valueOf(r.grabs.size() + 1), "mobile", mobile, "c_flow", (double) flow,
                "create_time", now()));
        return flow;
    }

    static synchronized boolean payOrder(String no) {
        Order o = no == null ? null : orders.get(no);
        if (o == null || o.paid) {
            return false;
        }
        o.paid = true;
        User u = users.get(o.uid);
        if (u != null) {
            u.isNew = 0;
        }
        if (o.mobile != null) {
            addRecharge(o.uid, 0, o.mobile, o.size, o.no);
        }
        return true;
    }

    private static void addRecharge(String uid, int type, String mobile, double size, String orderNo) {
        RechargeRec r = new RechargeRec();
        r.uid = uid;
        r.type = type;
        r.mobile = mobile;
        r.size = size;
        r.order_no = orderNo;
        r.create_time = now();
        r.status = 1;
        recharges.add(r);
    }

    private static void addNote(User u, int flow, String reason) {
        Note n = new Note();
        n.id = String.valueOf(notes.size() + 1);
        n.userid = u.userid;
        n.before = u.flowbank;
        u.flowbank += flow;
        n.after = u.flowbank;
        n.addflow = flow;
        n.reason = reason;
        n.create_time = now();
        n.month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        notes.add(n);
    }

    static synchronized void addNote(String mobile, int flow, String reason, String createTime) {
        addNote(byMobile(mobile), flow, reason);
        Note n = notes.get(notes.size() - 1);
        n.create_time = createTime;
        n.month = String.valueOf(Integer.parseInt(createTime.substring(5, 7)));
    }

    private static User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static User byCode(String code) {
        for (User u : users.values()) {
            if (u.code.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private static String nextNo(String prefix) {
        seq++;
        return prefix + new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", seq);
    }

    /** 1 移动, 2 联通, 3 电信, 0 for a number no carrier owns. */
    static int carrierOf(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return 0;
        }
        int p = Integer.parseInt(mobile.substring(0, 3));
        if ((p >= 134 && p <= 139) || p == 147 || (p >= 150 && p <= 152) || (p >= 157 && p <= 159) || p == 178
                || (p >= 182 && p <= 184) || p == 187 || p == 188 || p == 198) {
            return 1;
        }
        if ((p >= 130 && p <= 132) || p == 145 || p == 155 || p == 156 || p == 166 || p == 175 || p == 176
                || p == 185 || p == 186) {
            return 2;
        }
        if (p == 133 || p == 149 || p == 153 || p == 173 || p == 177 || p == 180 || p == 181 || p == 189 || p == 199) {
            return 3;
        }
        return 0;
    }

    /** The province is read from the fourth digit of the number. */
    static String provinceOf(String mobile) {
        return PROVINCES[mobile.charAt(3) - '0'];
    }

    private static double sumNotes(User u, String reason, boolean thisMonth) {
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        double sum = 0;
        for (Note n : notes) {
            if (n.userid.equals(u.userid) && (reason == null || reason.equals(n.reason))
                    && (!thisMonth || month.equals(n.month))) {
                sum += n.addflow;
            }
        }
        return sum;
    }

    // ---- the wire ----

    static synchronized Reply handle(String method, String target, String contentType, byte[] body) {
        String path = target;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash < 0 ? "/" : path.substring(slash);
        }
        Map<String, String> p = new HashMap<>();
        int q = path.indexOf('?');
        if (q >= 0) {
            parseForm(path.substring(q + 1), p);
            path = path.substring(0, q);
        }
        if (body.length > 0 && (contentType == null || contentType.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        String key = path.replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
        if (key.endsWith("index.php") && p.get("s") != null) {
            key = p.get("s").replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
        }
        // Every image path, whatever its name, gets this same fixed PNG, where the real backend
        // would send the stored picture for that path.
        if (key.matches(".*\\.(png|jpg|jpeg|gif)")) {
            return new Reply(200, "image/png", PNG);
        }
        if (key.endsWith("version.xml")) {
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><version>" + version
                    + "</version><name>traffic</name><url>http://traffic-api.example/traffic-" + version
                    + ".apk</url></update>";
            return new Reply(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }
        // Any .apk path gets a short text body naming the path, not an installable package like
        // the real update download.
        if (key.endsWith(".apk")) {
            return new Reply(200, "application/vnd.android.package-archive", ("stub apk " + key).getBytes(StandardCharsets.UTF_8));
        }
        Object answer = route(key, p);
        if (answer == null) {
            return new Reply(404, "application/json; charset=utf-8",
                    GSON.toJson(msg(0, "未知接口：" + key)).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e);
            String v = e < 0 ? "" : pair.substring(e + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static Object route(String key, Map<String, String> p) {
        switch (key) {
            case "app/user/login": return login(p);
            case "app/user/register": return register(p);
            case "app/yun/send": return smsSend(p);
            case "app/yun/resettingpassword": return resetPassword(p);
            case "app/user/getmy": return getMy(p);
            case "app/index/getturn": return banners();
            case "app/index/share_invite": return shareInvite(p);
            case "app/index/share":
            case "app/index/share_tao": return shareRedPacket(p);
            case "app/user/comment": return comment(p);
            case "app/rechargecard/code": return p.containsKey("CardNo") || !p.containsKey("cardnumber") ? cardRecharge(p) : cardInfo(p);
            case "app/rechargecard/recharge": return onlineRecharge(p);
            case "app/rechargecard/belong": return belong(p);
            case "app/rechargecard/get_detail": return rechargeLog(p);
            case "app/cash/getflow": return extractFlow(p);
            case "app/cash/getcash": return extractCash(p);
            case "app/cash/get_info": return extractInfo(p);
            case "app/cash/takecashlog": return extractLog(p);
            case "app/task/luckdraw": return luckDraw(p);
            case "app/task/dis": return specialShow();
            case "app/task/prefectures": return specialOrder(p);
            case "app/task/activitys": return activities();
            case "app/agent/agent": return agent(p);
            case "app/agent/cooperate": return cooperate(p);
            case "app/agent/cooperateinfo":
            case "app/agent/linkmeagent":
            case "app/user/us": return ok("", obj("phone", PHONE, "cooperations", cooperations.size()));
            case "app/sendpacket/gets_type": return packagesFor(p);
            case "app/sendpacket/type_info": return redPacketPackages();
            case "app/sendpacket/send_reds": return sendReds(p);
            case "app/sendpacket/get_detailed": return redPacketLog(p);
            case "app/sendpacket/red_detail": return redPacketGrabs(p);
            case "app/sendpacket/upload": return ok("上传成功", obj("path", "http://backend.example/Uploads/upload/" + (++seq) + ".png"));
            case "app/userinfo/flowtoflowbankapi":
            case "app/userinfo/onlinepayflowapi": return addToBank(p, "flow", 1);
            case "app/userinfo/onlinepaymoneyapi": return addToBank(p, "money", Double.parseDouble(MONEY_FLOW_CHANGE));
            case "app/userinfo/flowbanktoflowapi": return bankToFlow(p);
            case "app/charge/getchargeapi": return history(p);
            case "app/flowbanklog/getflowbankapi": return bank(p);
            case "app/index/setting": return setting();
            case "app/user/commentary":
            case "app/user/invite":
            case "app/index/info": return invite(p);
            case "app/wxpay/pay":
            case "app/alipay/pay": return payNotify(p);
            default: return null;
        }
    }

    // ---- answers ----

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> msg(int status, String info) {
        return obj("status", status, "info", info);
    }

    private static Map<String, Object> ok(String info, Object data) {
        Map<String, Object> m = obj("status", 1, "info", info);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static String fmt2(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : fmt2(d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static User user(Map<String, String> p, String name) {
        String id = p.get(name);
        return id == null ? null : users.get(id);
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> userEntity(User u) {
        return obj("userid", u.userid, "mobile", u.mobile, "code", u.code, "counts", u.invited, "person", PERSON,
                "y_flow", num(sumNotes(u, null, true)), "commentary", num(sumNotes(u, "评价奖励", false)),
                "invite_rate", String.valueOf(INVITE_REWARD), "commission", (int) sumNotes(u, "邀请奖励", false),
                "phone", PHONE, "takerate", TAKE_RATE, "is_new", u.isNew);
    }

    private static Object login(Map<String, String> p) {
        User u = byMobile(String.valueOf(p.get("username")));
        if (u == null || !u.password.equals(p.get("password"))) {
            return msg(0, "用户名或密码错误");
        }
        return ok("登录成功", userEntity(u));
    }

    private static Object register(Map<String, String> p) {
        String mobile = p.get("username");
        String password = p.get("password");
        String becode = p.get("becode");
        if (carrierOf(mobile) == 0) {
            return msg(0, "手机号码有误");
        }
        if (password == null || password.length() < 6 || password.length() > 15) {
            return msg(0, "密码长度6-15位");
        }
        if (byMobile(mobile) != null) {
            return msg(0, "该号码已注册");
        }
        User inviter = null;
        if (becode != null && !becode.isEmpty()) {
            inviter = byCode(becode);
            if (inviter == null) {
                return msg(0, "邀请码不存在");
            }
        }
        addUser(mobile, password);
        if (inviter != null) {
            inviter.invited++;
            addNote(inviter, INVITE_REWARD, "邀请奖励");
        }
        return msg(1, "注册成功");
    }

    private static Object smsSend(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (carrierOf(mobile) == 0) {
            return msg(0, "手机号码有误");
        }
        // The code is only kept in smsCodes for resetPassword and peekSmsCode to read. No text
        // message goes out, unlike the real service, even though the reply says the code was sent.
        issueSmsCode(mobile);
        return msg(1, "验证码已发送");
    }

    private static Object resetPassword(Map<String, String> p) {
        String mobile = p.get("mobile");
        String code = smsCodes.get(mobile);
        String password = p.get("password");
        if (code == null || !code.equals(p.get("code"))) {
            return msg(0, "验证码错误");
        }
        if (password == null || password.length() < 6 || password.length() > 15) {
            return msg(-1, "密码长度6-15位");
        }
        User u = byMobile(mobile);
        if (u == null) {
            return msg(-2, "该号码未注册");
        }
        u.password = password;
        smsCodes.remove(mobile);
        return msg(1, "重置成功");
    }

    private static Object getMy(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "用户不存在");
        }
        double rate = Double.parseDouble(FLOW_RATE);
        return ok("", obj("userid", u.userid, "count", u.invited, "person", PERSON, "mobile", u.mobile, "code", u.code,
                "flowbank", fmt2(u.flowbank), "commission", fmt2(sumNotes(u, "邀请奖励", false)) + "M",
                "flow_rate", FLOW_RATE, "take_rate", TAKE_RATE, "zong", fmt2(sumNotes(u, null, false)),
                "commission_rate", fmt2(u.flowbank * rate / 365), "phone", PHONE));
    }

    private static Object banners() {
        List<Object> data = new ArrayList<>();
        for (String b : banners) {
            data.add(obj("path", b));
        }
        return ok("", data);
    }

    private static Object shareInvite(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "用户不存在");
        }
        Map<String, Object> m = msg(1, "");
        m.put("url", "http://share.flowapp.example/app/index/invite?code=" + u.code);
        return m;
    }

    private static Object shareRedPacket(Map<String, String> p) {
        User u = user(p, "userid");
        RedPacket r = p.get("order") == null ? null : redPackets.get(p.get("order"));
        if (u == null || r == null || !r.uid.equals(u.userid)) {
            return msg(0, "红包不存在");
        }
        Map<String, Object> m = msg(1, "");
        m.put("url", "http://server.example/app/sendPacket/grab?order=" + r.order + "&type=" + p.get("type"));
        return m;
    }

    private static Object comment(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(-1, "请先登录");
        }
        if (u.rated) {
            return msg(-1, "您已经评价过了");
        }
        Double rank = number(p.get("rank"));
        String text = p.get("comment");
        if ((rank == null || rank <= 0) && (text == null || text.trim().isEmpty())) {
            return msg(-1, "请输入评分或评论");
        }
        u.rated = true;
        addNote(u, COMMENT_REWARD, "评价奖励");
        return msg(1, "感谢评价，已赠送" + COMMENT_REWARD + "M流量");
    }

    private static Object cardInfo(Map<String, String> p) {
        Card c = cards.get(p.get("cardnumber"));
        if (c == null) {
            return msg(0, "卡号不存在");
        }
        Map<String, Object> m = msg(1, "");
        m.put("cardOperator", CARRIERS[Integer.parseInt(c.tid)]);
        return m;
    }

    private static Object cardRecharge(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "请先登录");
        }
        Card c = cards.get(p.get("CardNo"));
        if (c == null || c.used || !c.password.equals(p.get("CardPassword"))) {
            return msg(207, "卡号或密码错误");
        }
        String mobile = p.get("Mobile");
        if (!c.tid.equals(String.valueOf(carrierOf(mobile)))) {
            return msg(-1, "流量卡仅适用于相对应的运营商号码");
        }
        c.used = true;
        addRecharge(u.userid, 1, mobile, c.size, "K" + c.no);
        return msg(1, "充值成功");
    }

    private static Pkg pkg(String id) {
        for (Pkg k : packages) {
            if (k.id.equals(id)) {
                return k;
            }
        }
        return null;
    }

    private static Order newOrder(String prefix, User u, String mobile, double price, int size, String name, String detail) {
        Order o = new Order();
        o.no = nextNo(prefix);
        o.uid = u.userid;
        o.mobile = mobile;
        o.price = price;
        o.size = size;
        o.name = name;
        o.detail = detail;
        orders.put(o.no, o);
        return o;
    }

    private static Map<String, Object> orderData(Order o) {
        return obj("order_no", o.no, "order", o.no, "price", fmt2(o.price), "pay_price", fmt2(o.price),
                "name", o.name, "detail", o.detail);
    }

    private static Object onlineRecharge(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "请先登录");
        }
        String mobile = p.get("mobile");
        int tid = carrierOf(mobile);
        if (tid == 0) {
            return msg(0, "手机号码有误");
        }
        Pkg k = pkg(String.valueOf(p.get("fid")));
        if (k == null) {
            return msg(0, "请选择流量包");
        }
        if (!k.tid.equals(String.valueOf(tid))) {
            return msg(0, "该流量包不适用于此号码");
        }
        String kind = k.type.equals("0") ? "本地" : "全国";
        Order o = newOrder("R", u, mobile, k.price, k.size, k.size + "M", k.size + "M" + kind + "流量");
        return ok("", orderData(o));
    }

    private static Object belong(Map<String, String> p) {
        String mobile = p.get("mobile");
        int tid = carrierOf(mobile);
        if (tid == 0) {
            return msg(0, "手机号码有误");
        }
        return ok("", obj("province", provinceOf(mobile), "carrier", CARRIERS[tid]));
    }

    private static Object rechargeLog(Map<String, String> p) {
        User u = user(p, "uid");
        List<Object> rows = new ArrayList<>();
        double total = 0;
        for (RechargeRec r : recharges) {
            if (u != null && r.uid.equals(u.userid)) {
                rows.add(obj("uid", r.uid, "type", r.type, "mobile", r.mobile, "size", r.size, "order_no", r.order_no,
                        "create_time", r.create_time, "status", r.status));
                if (r.status == 1) {
                    total += r.size;
                }
            }
        }
        if (rows.isEmpty()) {
            Map<String, Object> m = msg(0, u == null ? "请先登录" : "暂无充值记录");
            m.put("count", "0");
            return m;
        }
        Map<String, Object> m = msg(1, "");
        m.put("count", num(total));
        m.put("data", rows);
        return m;
    }

    private static ExtractRec addExtract(User u, int type, String num, String account, double flow) {
        ExtractRec e = new ExtractRec();
        e.id = String.valueOf(extracts.size() + 1);
        e.userid = u.userid;
        e.take_type = type;
        e.take_num = num;
        e.take_account = account;
        e.flow = flow;
        e.create_time = now();
        e.status = 1;
        extracts.add(e);
        u.flowbank -= flow;
        return e;
    }

    private static Object extractFlow(Map<String, String> p) {
        User u = user(p, "userid");
        Double flow = number(p.get("flow"));
        String mobile = p.get("mobile");
        if (u == null || flow == null || flow <= 0 || carrierOf(mobile) == 0) {
            return msg(0, "提取失败");
        }
        if (flow > u.flowbank) {
            return msg(-1, "余额不足");
        }
        addExtract(u, 1, num(flow), mobile, flow);
        return msg(1, "提取成功");
    }

    private static Object extractCash(Map<String, String> p) {
        User u = user(p, "userid");
        Double money = number(p.get("money"));
        String account = p.get("account");
        if (u == null || money == null || money < 30 || account == null || account.isEmpty()) {
            Map<String, Object> m = msg(0, "提取失败");
            m.put("data", obj());
            return m;
        }
        double flow = money / Double.parseDouble(TAKE_RATE);
        if (flow > u.flowbank + 1e-9) {
            Map<String, Object> m = msg(-1, "余额不足");
            m.put("data", obj());
            return m;
        }
        ExtractRec e = addExtract(u, 2, num(money), account, flow);
        return ok("提取成功", obj("id", e.id, "money", e.take_num, "flowbank", fmt2(u.flowbank)));
    }

    private static Object extractInfo(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "用户不存在");
        }
        double rate = Double.parseDouble(TAKE_RATE);
        double money = Math.floor(u.flowbank * rate * 100 + 1e-6) / 100;
        return ok("", obj("takemoney", num(money), "flowbank", fmt2(u.flowbank), "takerate", rate));
    }

    private static Object extractLog(Map<String, String> p) {
        User u = user(p, "userid");
        List<Object> rows = new ArrayList<>();
        double total = 0;
        for (ExtractRec e : extracts) {
            if (u != null && e.userid.equals(u.userid)) {
                rows.add(obj("id", e.id, "userid", e.userid, "take_type", e.take_type, "create_time", e.create_time,
                        "take_num", e.take_num, "take_account", e.take_account, "status", e.status));
                total += e.flow;
            }
        }
        if (rows.isEmpty()) {
            Map<String, Object> m = msg(0, u == null ? "请先登录" : "暂无提取记录");
            m.put("count", "0");
            return m;
        }
        Map<String, Object> m = msg(1, "");
        m.put("count", num(Math.floor(total)));
        m.put("data", rows);
        return m;
    }

    private static Object luckDraw(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return obj("status", 0, "liwu", -1, "info", "请先登录");
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        if (day.equals(u.lastDrawDay)) {
            return obj("status", -2, "liwu", -1, "info", "今天已经抽过了");
        }
        u.lastDrawDay = day;
        u.draws++;
        if (++draws % 10 == 0) {
            addNote(u, 10, "抽奖奖励");
            return obj("status", 1, "liwu", 10, "info", "恭喜获得10M流量");
        }
        return obj("status", -1, "liwu", -1, "info", "未中奖");
    }

    private static Object specialShow() {
        List<Object> data = new ArrayList<>();
        for (Special s : specials) {
            data.add(obj("fid", s.fid, "size", String.valueOf(s.size), "y_prices", num(s.price),
                    "p_prices", num(s.original), "area", s.area));
        }
        return ok("", data);
    }

    private static Object activities() {
        List<Object> body = new ArrayList<>();
        for (Active a : actives) {
            body.add(obj("imagepath", a.imagepath, "range", a.range, "operatortype", a.operatortype,
                    "packagesize", String.valueOf(a.size), "packageprice", num(a.price), "discountprice", num(a.discount)));
        }
        Map<String, Object> m = msg(1, "");
        m.put("body", body);
        return m;
    }

    private static Object specialOrder(Map<String, String> p) {
        if (p.get("userid") == null || p.get("mobile") == null || p.get("id") == null) {
            return msg(-2, "参数不全");
        }
        User u = user(p, "userid");
        Special s = null;
        for (Special x : specials) {
            if (x.fid.equals(p.get("id"))) {
                s = x;
            }
        }
        if (u == null || s == null) {
            return msg(0, "充值失败");
        }
        String mobile = p.get("mobile");
        if (carrierOf(mobile) == 0 || !provinceOf(mobile).equals(s.area)) {
            return msg(-1, "号码不属于活动归属地");
        }
        Order o = newOrder("A", u, mobile, s.price, s.size, s.size + "M", "区域特价" + s.size + "M");
        return ok("", orderData(o));
    }

    private static Object agent(Map<String, String> p) {
        User u = user(p, "userid");
        List<Object> rows = new ArrayList<>();
        if (u != null) {
            for (Note n : notes) {
                if (n.userid.equals(u.userid)) {
                    rows.add(obj("id", n.id, "userid", n.userid, "originalflow", fmt2(n.before),
                            "addflow", String.valueOf(n.addflow), "packagesize", fmt2(n.after),
                            "create_time", n.create_time, "reason", n.reason, "month", n.month));
                }
            }
        }
        Map<String, Object> data = obj("count", u == null ? 0 : u.invited,
                "commission", u == null ? 0.0 : sumNotes(u, "邀请奖励", false),
                "y_commission", u == null ? 0 : (int) sumNotes(u, "邀请奖励", true),
                "zong", u == null ? 0 : (int) sumNotes(u, null, false), "notes", rows);
        Map<String, Object> m = u == null ? msg(0, "请先登录") : msg(1, "");
        m.put("data", data);
        return m;
    }

    private static Object cooperate(Map<String, String> p) {
        String phone = p.get("link_type");
        if (phone == null || phone.isEmpty()) {
            return msg(0, "请填写联系电话");
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String k : new String[]{"c_name", "business_no", "link_man", "link_type"}) {
            form.put(k, p.get(k));
        }
        cooperations.add(form);
        return msg(1, "提交成功");
    }

    private static Map<String, Object> pkgJson(Pkg k) {
        return obj("id", k.id, "size", String.valueOf(k.size), "tid", k.tid, "type", k.type, "p_prices", k.price,
                "p_price", fmt2(k.price), "y_prices", num(k.original), "path", k.path, "is_advise", k.advise);
    }

    private static Object packagesFor(Map<String, String> p) {
        int tid = carrierOf(p.get("mobile"));
        List<Object> data = new ArrayList<>();
        for (Pkg k : packages) {
            if (k.tid.equals(String.valueOf(tid))) {
                data.add(pkgJson(k));
            }
        }
        Map<String, Object> m = tid == 0 ? msg(0, "手机号码有误") : msg(1, "");
        m.put("data", data);
        return m;
    }

    private static Object redPacketPackages() {
        List<Object> data = new ArrayList<>();
        for (Pkg k : packages) {
            if (k.type.equals("2")) {
                data.add(pkgJson(k));
            }
        }
        return ok("", data);
    }

    private static Object sendReds(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null) {
            return msg(0, "请先登录");
        }
        String ids = p.get("ids");
        String nums = p.get("num");
        if (ids == null || nums == null || ids.isEmpty()) {
            return msg(0, "请先添加红包");
        }
        String[] id = ids.split(",");
        String[] n = nums.split(",");
        if (id.length != n.length) {
            return msg(0, "红包数据有误");
        }
        RedPacket r = new RedPacket();
        double price = 0;
        for (int i = 0; i < id.length; i++) {
            Pkg k = pkg(id[i].trim());
            Double count = number(n[i]);
            if (k == null || count == null || count <= 0 || count != Math.rint(count)) {
                return msg(0, "红包数据有误");
            }
            for (int c = 0; c < count; c++) {
                r.left.add(k.size);
            }
            r.num += count.intValue();
            r.size += k.size * count.intValue();
            price += k.price * count;
        }
        Order o = newOrder("H", u, null, price, r.size, "流量红包", r.num + "个红包共" + r.size + "M");
        r.order = o.no;
        r.uid = u.userid;
        r.type = "0";
        r.create_time = now();
        redPackets.put(r.order, r);
        return ok("", orderData(o));
    }

    private static Object redPacketLog(Map<String, String> p) {
        User u = user(p, "uid");
        List<Object> rows = new ArrayList<>();
        int num = 0;
        int size = 0;
        for (RedPacket r : redPackets.values()) {
            if (u != null && r.uid.equals(u.userid) && orders.get(r.order).paid) {
                rows.add(obj("create_time", r.create_time, "size", String.valueOf(r.size), "order_no", r.order,
                        "type", r.type));
                num += r.num;
                size += r.size;
            }
        }
        if (rows.isEmpty()) {
            return msg(0, u == null ? "请先登录" : "暂无红包");
        }
        Map<String, Object> m = msg(1, "");
        m.put("num", String.valueOf(num));
        m.put("c_size", String.valueOf(size));
        m.put("data", rows);
        return m;
    }

    private static Object redPacketGrabs(Map<String, String> p) {
        RedPacket r = p.get("order") == null ? null : redPackets.get(p.get("order"));
        Map<String, Object> m = r == null ? msg(0, "红包不存在") : msg(1, "");
        m.put("count", String.valueOf(r == null ? 0 : r.grabs.size()));
        m.put("data", r == null ? new ArrayList<>() : new ArrayList<>(r.grabs));
        return m;
    }

    private static Object addToBank(Map<String, String> p, String field, double flowPerUnit) {
        User u = user(p, "userid");
        Double amount = number(p.get(field));
        if (u == null) {
            return msg(0, "用户不存在");
        }
        if (amount == null || amount <= 0) {
            return msg(0, "输入错误");
        }
        u.flowbank += amount * flowPerUnit;
        return msg(1, "充值成功");
    }

    private static Object bankToFlow(Map<String, String> p) {
        User u = user(p, "userid");
        Double amount = number(p.get("flowbank"));
        if (u == null) {
            return msg(0, "用户不存在");
        }
        if (amount == null || amount <= 0) {
            return msg(0, "输入错误");
        }
        if (amount > u.flowbank) {
            return msg(0, "余额不足");
        }
        u.flowbank -= amount;
        return msg(1, "提取成功");
    }

    private static Object history(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "用户不存在");
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<Object> body = new ArrayList<>();
        try {
            Date from = f.parse(String.valueOf(p.get("startime")));
            Date to = f.parse(String.valueOf(p.get("endtime")));
            for (RechargeRec r : recharges) {
                Date t = f.parse(r.create_time);
                if (r.uid.equals(u.userid) && !t.before(from) && !t.after(to)) {
                    body.add(obj("mobile", r.mobile, "size", r.size, "order_no", r.order_no, "type", r.type,
                            "create_time", r.create_time, "status", r.status));
                }
            }
        } catch (ParseException e) {
            return msg(0, "时间格式错误");
        }
        Map<String, Object> m = msg(1, "");
        m.put("body", body);
        return m;
    }

    private static Object bank(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "用户不存在");
        }
        double rate = Double.parseDouble(FLOW_RATE);
        Map<String, Object> m = msg(1, "");
        m.put("body", obj("flowbankrate", num(rate * 100), "addflow", fmt2(u.flowbank * rate / 365),
                "allAddFlow", fmt2(sumNotes(u, null, false)), "packagesize", fmt2(u.flowbank)));
        return m;
    }

    private static Object setting() {
        Map<String, Object> m = msg(1, "");
        m.put("body", obj("moneyflowchange", MONEY_FLOW_CHANGE, "flowbankrate", num(Double.parseDouble(FLOW_RATE) * 100)));
        return m;
    }

    private static Object invite(Map<String, String> p) {
        User u = user(p, "userid");
        if (u == null) {
            return msg(0, "用户不存在");
        }
        return ok("", obj("code", u.code, "count", u.invited, "commission", fmt2(sumNotes(u, "邀请奖励", false))));
    }

    private static Object payNotify(Map<String, String> p) {
        String no = p.get("out_trade_no") != null ? p.get("out_trade_no") : p.get("order") != null ? p.get("order") : p.get("order_no");
        return payOrder(no) ? msg(1, "success") : msg(0, "订单不存在或已支付");
    }
}
