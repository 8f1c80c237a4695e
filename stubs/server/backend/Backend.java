// Stand-in for the app's backend, written for this project: the app's API
// (http://api.example/dentistry/app/{controller}/{method}.htm) on the JDK's HTTP server at
// 127.0.0.1:80, answering from an in-memory Store seeded from seed.json, plus the images and the
// update file the app downloads. Hosts: stubs/hosts, given as -Djdk.net.hosts.file=stubs/hosts.
// Seeded user: username "test" (mobile 13800138000), password "123456", 20 yaBi, document id 1.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Store.*;

public class Backend {
    public static final String SALT = "SIGN_SALT_PLACEHOLDER";
    /** 当前数据，测试可直接读写 */
    public static volatile Store store;

    private static final Gson GSON = new Gson();
    private static final Map<String, String> SIGN_NAMES = new HashMap<String, String>();
    private static final Random RANDOM = new Random();
    private static final byte[] APK = new byte[64 * 1024]; // 更新包（占位内容）
    private static HttpServer server;
    private static byte[] upload; // 本次请求上传的图片

    static {
        SIGN_NAMES.put("user", "UserAppController");
        SIGN_NAMES.put("document", "DocumentAppController");
        SIGN_NAMES.put("clinic", "ClinicAppController");
        SIGN_NAMES.put("case", "CaseAppController");
        SIGN_NAMES.put("mouth", "MouthAppController");
        SIGN_NAMES.put("yabi", "YabiMallAppController");
        SIGN_NAMES.put("task", "TaskAppController");
        SIGN_NAMES.put("sys", "SysAppController");
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[backend] listening on http://127.0.0.1:80");
        Thread.sleep(Long.MAX_VALUE);
    }

    /** 启动一次，之后再调用无作用 */
    public static synchronized void start() throws IOException, InterruptedException {
        if (server != null) {
            return;
        }
        if (store == null) {
            reset();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        // 在守护线程里启动，服务线程也是守护线程，不妨碍 JVM 退出
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        });
        t.setDaemon(true);
        t.start();
        t.join();
    }

    /** 从 seed.json 重新载入数据 */
    public static synchronized void reset() throws IOException {
        store = GSON.fromJson(new String(read("seed.json"), StandardCharsets.UTF_8), Store.class);
    }

    /** 最后一次发到该手机的短信内容（验证码或新密码） */
    public static synchronized String lastCode(String mobile) {
        return store.sms.get(mobile);
    }

    private static byte[] read(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream(name);
        if (in == null) {
            in = new FileInputStream("stubs/server/backend/" + name);
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    private static synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI());
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        if (path.startsWith("/dentistry/app/") && path.endsWith(".htm")) {
            String out;
            try {
                out = api(path.substring(15, path.length() - 4), params(ex));
            } catch (Exception e) {
                e.printStackTrace();
                out = fail(4003, "系统繁忙，请稍后再试");
            }
            body = out.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(URI.create(store.version.downLoadUrl).getPath())) {
            type = "application/vnd.android.package-archive";
            body = APK;
        } else if (path.startsWith("/dentistry/phone/") || path.startsWith("/admin") || path.startsWith("/portal_admin")) {
            type = "image/png";
            body = read("img" + (path.hashCode() & 0x7fffffff) % 3 + ".png");
        } else if (path.endsWith("/promotion.html")) {
            int id = num(params(ex), "id", -1);
            status = 404;
            body = new byte[0];
            for (Promotion p : store.promotions) {
                if (p.id == id) {
                    status = 200;
                    type = "text/html; charset=UTF-8";
                    body = ("<html><head><title>" + p.shared_title + "</title></head><body><h1>" + p.shared_title
                            + "</h1><p>" + p.shared_content + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
        } else if (path.endsWith(".html")) {
            type = "text/html; charset=UTF-8";
            body = "<html><body><p>牙医助手</p></body></html>".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    // ---- 请求参数：查询串、表单或 multipart ----

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        upload = null;
        form(ex.getRequestURI().getRawQuery(), q);
        if ("POST".equals(ex.getRequestMethod())) {
            byte[] b = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) {
                multipart(b, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), q);
            } else {
                form(new String(b, StandardCharsets.UTF_8), q);
            }
        }
        return q;
    }

    private static void form(String s, Map<String, String> q) {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] b, String boundary, Map<String, String> q) {
        String s = new String(b, StandardCharsets.ISO_8859_1); // 逐字节对应
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                q.put(name, file);
                upload = data.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                q.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- 接口 ----

    private static String api(String name, Map<String, String> q) throws Exception {
        int slash = name.indexOf('/');
        String signController = slash < 0 ? null : SIGN_NAMES.get(name.substring(0, slash));
        if (signController == null) {
            return fail(4009, "接口不存在");
        }
        String sign = md5(md5(signController + "_" + name.substring(slash + 1)) + SALT);
        if (!sign.equalsIgnoreCase(q.get("sign"))) {
            return fail(4002, "签名错误");
        }
        Store s = store;
        switch (name) {
            case "user/login": {
                if (empty(q.get("userName")) || empty(q.get("passWord"))) {
                    return fail(4007, "用户名和密码不能为空");
                }
                User u = findUser(q.get("userName"));
                if (u == null || !u.password.equalsIgnoreCase(q.get("passWord"))) {
                    return fail(4006, "用户名或密码错误");
                }
                return ok(userJson(u));
            }
            case "user/register": {
                String mobile = q.get("mobile");
                if (empty(mobile) || empty(q.get("password")) || empty(q.get("verifyCode"))) {
                    return fail(4007, "手机号、密码和验证码不能为空");
                }
                if (findUser(mobile) != null) {
                    return fail(4004, "该手机号已注册");
                }
                if (!q.get("verifyCode").equals(s.sms.get(mobile))) {
                    return fail(4005, "验证码错误");
                }
                return ok(userJson(newUser(mobile, mobile, q.get("password").toLowerCase())));
            }
            case "user/regis": {
                if (empty(q.get("userName")) || empty(q.get("passWord"))) {
                    return fail(4007, "用户名和密码不能为空");
                }
                if (findUser(q.get("userName")) != null) {
                    return fail(4004, "用户名已存在");
                }
                return ok(userJson(newUser(q.get("userName"), null, md5(q.get("passWord")))));
            }
            case "user/sendCode": {
                String mobile = q.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return fail(4009, "手机号码格式不正确");
                }
                User other = findUser(mobile);
                if (other != null && other.userId != num(q, "id", -1)) {
                    return fail(4004, "该手机号已被使用");
                }
                sms(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
                return ok("验证码已发送，请注意查收短信");
            }
            case "user/bindEmail": {
                User u = user(num(q, "id", -1));
                if (u == null) {
                    return fail(4009, "用户不存在");
                }
                if (empty(q.get("email"))) {
                    return fail(4007, "邮箱不能为空");
                }
                u.userEMail = q.get("email");
                return ok("邮箱绑定成功");
            }
            case "user/bindMobile": {
                User u = user(num(q, "id", -1));
                String mobile = q.get("mobile");
                if (u == null || empty(mobile)) {
                    return fail(4009, "参数错误");
                }
                User other = findUser(mobile);
                if (other != null && other != u) {
                    return fail(4004, "该手机号已被使用");
                }
                if (empty(q.get("code")) || !q.get("code").equals(s.sms.get(mobile))) {
                    return fail(4009, "验证码错误");
                }
                u.mobile = mobile;
                return ok("手机绑定成功");
            }
            case "user/updatePWD": {
                User u = user(num(q, "id", -1));
                if (u == null) {
                    return fail(4009, "用户不存在");
                }
                if (empty(q.get("oldPassWord")) || empty(q.get("newPassWord"))) {
                    return fail(4007, "密码不能为空");
                }
                if (!md5(q.get("oldPassWord")).equalsIgnoreCase(u.password)) {
                    return fail(4008, "原密码错误");
                }
                u.password = md5(q.get("newPassWord"));
                return ok("密码修改成功");
            }
            case "user/forgetPWD": {
                User u = empty(q.get("userName")) ? null : findUser(q.get("userName"));
                if (u == null) {
                    return fail(4006, "用户不存在");
                }
                if (empty(u.mobile)) {
                    return fail(4008, "您未绑定手机，请拨打客服电话400-555-0100重置密码。");
                }
                String pwd = String.format("%06d", RANDOM.nextInt(1000000));
                u.password = md5(pwd);
                sms(u.mobile, pwd);
                return ok("新密码已通过短信发送到您的手机" + u.mobile + "，请登录后修改密码。");
            }
            case "user/messageFilterList": {
                Document d = doc(num(q, "cusId", -1));
                if (d == null) {
                    return fail(4009, "档案不存在");
                }
                LinkedHashSet<Integer> ids = new LinkedHashSet<Integer>();
                for (Visit r : s.records) if (r.documentId == d.id) ids.add(r.clinicId);
                for (Booking b : s.bookings) if (b.documentId == d.id) ids.add(b.clinicId);
                for (Consult c : s.consults) if (c.cusId == d.id) ids.add(c.clinicId);
                for (Advice a : s.advices) if (a.cusId == d.id) ids.add(a.clinicId);
                JsonArray list = new JsonArray();
                for (int id : ids) {
                    Clinic c = clinic(id);
                    Filter f = filter(d.id, id);
                    JsonObject o = new JsonObject();
                    o.addProperty("cId", id);
                    o.addProperty("name", c == null ? "" : c.clinicName);
                    o.addProperty("status", f == null ? 0 : f.status);
                    list.add(o);
                }
                return ok(list);
            }
            case "user/messageFilterSet": {
                Document d = doc(num(q, "cusId", -1));
                Clinic c = clinic(num(q, "cliId", -1));
                if (d == null || c == null) {
                    return fail(4009, "参数错误");
                }
                Filter f = filter(d.id, c.id);
                if (f == null) {
                    f = new Filter();
                    f.cusId = d.id;
                    f.cId = c.id;
                    s.filters.add(f);
                }
                f.status = f.status == 0 ? 1 : 0;
                return ok(f.status == 0 ? "已恢复接收" + c.clinicName + "的消息" : "已暂停接收" + c.clinicName + "的消息");
            }
            case "document/list": {
                User u = user(num(q, "id", -1));
                if (u == null) {
                    return fail(4009, "用户不存在");
                }
                return ok(docs(u.userId));
            }
            case "document/edit": {
                User u = user(num(q, "userId", -1));
                if (u == null) {
                    return fail(4009, "用户不存在");
                }
                if (empty(q.get("name")) || empty(q.get("mobile")) || empty(q.get("homeAddress"))) {
                    return fail(4007, "姓名、手机号和家庭住址不能为空");
                }
                int id = num(q, "id", -1);
                Document d = doc(id);
                if (id != -1 && (d == null || d.userId != u.userId)) {
                    return fail(4009, "档案不存在");
                }
                if (d == null) {
                    d = new Document();
                    d.id = s.seq++;
                    d.userId = u.userId;
                    d.createTime = now();
                    d.registrationTime = d.createTime;
                    s.documents.add(d);
                }
                String birth = q.get("birth");
                d.name = q.get("name");
                d.sex = num(q, "sex", 1);
                d.birthday = birth != null && birth.length() == 10 ? birth + " 00:00:00" : birth;
                d.country = q.get("country");
                d.work = q.get("work");
                d.mobile = q.get("mobile");
                d.eMail = q.get("email");
                d.homeAddress = q.get("homeAddress");
                d.workAddress = q.get("workAddress");
                d.anamnesis = q.get("anamnesis");
                d.notice = q.get("notice");
                d.isMachine = num(q, "default", 0) == 1 ? 1 : 0;
                if (d.isMachine == 1) {
                    for (Document o : s.documents) if (o.userId == u.userId && o != d) o.isMachine = 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("code", 4000);
                o.addProperty("result", id == -1 ? "档案创建成功" : "档案修改成功");
                o.addProperty("yabi", u.yaBi);
                return o.toString();
            }
            case "clinic/list": {
                final double lat = dbl(q.get("latitude"), 39.952096);
                final double lon = dbl(q.get("longitude"), 116.432299);
                List<Clinic> list = inArea(q.get("address"));
                Collections.sort(list, new Comparator<Clinic>() {
                    @Override
                    public int compare(Clinic a, Clinic b) {
                        return Double.compare(distance(a, lat, lon), distance(b, lat, lon));
                    }
                });
                int size = num(q, "pageSize", 10);
                return ok(page(list, (Math.max(num(q, "page", 1), 1) - 1) * size, size));
            }
            case "clinic/detail": {
                Clinic c = clinic(num(q, "id", -1));
                if (c == null) {
                    return fail(4009, "诊所不存在");
                }
                JsonObject d = new JsonObject();
                d.addProperty("cliId", c.id);
                d.addProperty("name", c.clinicName);
                d.addProperty("address", c.address);
                d.addProperty("phone", c.tel);
                d.addProperty("fei", c.fei);
                d.addProperty("cliDes", c.clinicIntroduction);
                d.addProperty("lat", c.latitude);
                d.addProperty("lon", c.longitude);
                d.addProperty("ping", c.ping);
                d.addProperty("good", c.good);
                d.addProperty("bad", c.bad);
                List<Photo> photos = new ArrayList<Photo>();
                for (Photo p : s.photos) if (p.clinicId == c.id) photos.add(p);
                Map<String, List<Service>> services = new LinkedHashMap<String, List<Service>>();
                for (Service service : s.services) {
                    if (service.clinicId == c.id) {
                        if (!services.containsKey(service.category)) {
                            services.put(service.category, new ArrayList<Service>());
                        }
                        services.get(service.category).add(service);
                    }
                }
                List<Doctor> doctors = new ArrayList<Doctor>();
                for (Doctor doctor : s.doctors) if (doctor.clinicId == c.id) doctors.add(doctor);
                List<Off> offs = new ArrayList<Off>();
                for (Off o : currentOffs()) if (o.clinicId == c.id) offs.add(o);
                d.add("environmentList", GSON.toJsonTree(photos));
                d.add("serviceList", GSON.toJsonTree(services));
                d.add("pingList", GSON.toJsonTree(page(remarks(c.id, 0), 0, 5)));
                d.add("doctorList", GSON.toJsonTree(doctors));
                d.add("discountList", GSON.toJsonTree(offs));
                return ok(d);
            }
            case "clinic/pingList": {
                Clinic c = clinic(num(q, "id", -1));
                if (c == null) {
                    return fail(4009, "诊所不存在");
                }
                int size = num(q, "pageSize", 10);
                return ok(page(remarks(c.id, num(q, "filter", 0)), Math.max(num(q, "page", 0), 0) * size, size));
            }
            case "clinic/discountList": {
                List<Clinic> area = inArea(q.get("address"));
                List<Off> list = new ArrayList<Off>();
                for (Off o : currentOffs()) if (area.contains(clinic(o.clinicId))) list.add(o);
                int size = num(q, "pageSize", 10);
                return ok(page(list, Math.max(num(q, "page", 0), 0) * size, size));
            }
            case "clinic/guaHao": {
                Clinic c = clinic(num(q, "id", -1));
                Document d = doc(num(q, "documentId", -1));
                if (c == null || d == null) {
                    return fail(4009, "诊所或档案不存在");
                }
                Booking b = new Booking();
                b.id = s.seq++;
                b.clinicId = c.id;
                b.documentId = d.id;
                b.text = q.get("text");
                b.price = q.get("price");
                b.from = num(q, "from", 2);
                b.createTime = now();
                s.bookings.add(b);
                return ok("挂号成功，" + c.clinicName + "将尽快与您联系");
            }
            case "clinic/ziXun": {
                if (empty(q.get("text"))) {
                    return fail(4007, "咨询内容不能为空");
                }
                Clinic c = clinic(num(q, "id", -1));
                Document d = doc(num(q, "cusId", -1));
                if (c == null || d == null) {
                    return fail(4009, "诊所或档案不存在");
                }
                Consult z = new Consult();
                z.id = s.seq++;
                z.clinicId = c.id;
                z.cusId = d.id;
                z.userId = num(q, "userId", 0);
                z.text = q.get("text");
                z.imgName = q.get("img");
                z.img = upload;
                z.createTime = now();
                s.consults.add(z);
                return ok("咨询已提交，请等待医生回复");
            }
            case "clinic/promotionActivityList":
                return ok(s.promotions);
            case "case/list": {
                User u = user(num(q, "id", -1));
                if (u == null) {
                    return fail(4009, "用户不存在");
                }
                JsonArray list = new JsonArray();
                for (Document d : docs(u.userId)) {
                    List<Visit> rs = records(d.id);
                    JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
                    o.addProperty("csum", rs.size()); // 记录总数
                    o.add("medicalRecordList", caseRecords(page(rs, 0, 5)));
                    list.add(o);
                }
                return ok(list);
            }
            case "case/list2": {
                int size = num(q, "pageSize", 5);
                List<Visit> rs = records(num(q, "id", -1));
                return ok(caseRecords(page(rs, (Math.max(num(q, "page", 1), 1) - 1) * size, size)));
            }
            case "case/detail": {
                Visit r = record(num(q, "id", -1));
                if (r == null) {
                    return fail(4009, "病历不存在");
                }
                Document d = doc(r.documentId);
                Clinic c = clinic(r.clinicId);
                JsonObject o = GSON.toJsonTree(r).getAsJsonObject();
                o.addProperty("medicalStructure", c == null ? "" : c.clinicName);
                o.addProperty("customerId", r.documentId);
                o.addProperty("customer", d == null ? "" : d.name);
                o.addProperty("annex", "");
                return ok(o);
            }
            case "case/ping": {
                Visit r = record(num(q, "id", -1));
                int rating = num(q, "result", -1);
                if (r == null) {
                    return fail(4009, "病历不存在");
                }
                if (rating != 0 && rating != 1) {
                    return fail(4009, "请选择好评或差评");
                }
                String comment = q.get("comment") == null ? "" : q.get("comment");
                Clinic c = clinic(r.clinicId);
                if (r.ping == 1) {
                    c.good--;
                } else if (r.ping == 0) {
                    c.bad--;
                }
                if (rating == 1) {
                    c.good++;
                } else {
                    c.bad++;
                }
                r.ping = rating;
                r.userEvaluation = comment;
                Remark remark = null;
                for (Remark x : s.remarks) if (x.recordId == r.id) remark = x;
                if (remark == null) {
                    Document d = doc(r.documentId);
                    User u = d == null ? null : user(d.userId);
                    remark = new Remark();
                    remark.pingId = s.seq++;
                    remark.clinicId = c.id;
                    remark.recordId = r.id;
                    remark.userName = u == null ? "" : u.userName;
                    s.remarks.add(remark);
                    c.ping++;
                }
                remark.pingLevel = rating;
                remark.pingContent = comment;
                remark.pingTime = now();
                return ok("评价成功，感谢您的反馈");
            }
            case "mouth/info": {
                Document d = doc(num(q, "dId", -1));
                if (d == null) {
                    return fail(4009, "档案不存在");
                }
                Mouth m = mouth(d.id);
                return ok(m == null ? new Mouth() : m);
            }
            case "mouth/setCycle": {
                Document d = doc(num(q, "dId", -1));
                int cycle = num(q, "cycle", 0);
                if (d == null || cycle < 3 || cycle > 12) {
                    return fail(4009, "参数错误");
                }
                SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
                in.setLenient(false);
                Date last;
                try {
                    last = in.parse(String.valueOf(q.get("lastDate")));
                } catch (ParseException e) {
                    return fail(4009, "日期格式错误");
                }
                Mouth m = mouth(d.id);
                if (m == null) {
                    m = new Mouth();
                    m.dId = d.id;
                    s.mouths.add(m);
                }
                m.lastDate = new SimpleDateFormat("yyyy-MM-dd").format(last);
                m.cycle = cycle;
                return ok("设置成功，建议每" + cycle + "个月洁牙一次");
            }
            case "yabi/list": {
                int size = num(q, "pageSize", 10);
                return ok(page(s.goods, Math.max(num(q, "page", 0), 0) * size, size));
            }
            case "yabi/exchange": {
                User u = user(num(q, "id", -1));
                Goods g = null;
                for (Goods x : s.goods) if (x.id == num(q, "gId", -1)) g = x;
                if (u == null || g == null) {
                    return fail(4009, "商品或用户不存在");
                }
                if (empty(q.get("name")) || empty(q.get("phone")) || empty(q.get("address"))) {
                    return fail(4007, "收货人、电话和地址不能为空");
                }
                double price = Double.parseDouble(g.price);
                if (u.yaBi < price) {
                    return fail(4001, "牙币不足，兑换失败");
                }
                u.yaBi -= price;
                Exchange e = new Exchange();
                e.id = s.seq++;
                e.userId = u.userId;
                e.gId = g.id;
                e.name = q.get("name");
                e.phone = q.get("phone");
                e.address = q.get("address");
                e.price = g.price;
                e.createTime = now();
                s.exchanges.add(e);
                return ok("兑换成功，我们会尽快为您寄出" + g.name);
            }
            case "task/task": {
                Task t = today();
                Clinic c = clinic(t.clinicId);
                JsonObject task = GSON.toJsonTree(t).getAsJsonObject();
                task.addProperty("clinicName", c.clinicName);
                task.addProperty("clinicAddress", c.address);
                task.addProperty("clinicImage", c.clinicIndexImages);
                task.addProperty("clinicGood", c.good);
                task.addProperty("clinicBad", c.bad);
                task.addProperty("clinicPing", c.ping);
                task.addProperty("lat", c.latitude);
                task.addProperty("lon", c.longitude);
                List<Advice> list = new ArrayList<Advice>();
                for (Advice a : s.advices) if (a.cusId == num(q, "dId", -1)) list.add(a);
                Collections.sort(list, new Comparator<Advice>() {
                    @Override
                    public int compare(Advice a, Advice b) {
                        return b.sendTime.compareTo(a.sendTime);
                    }
                });
                int size = num(q, "pageSize", 10);
                JsonArray result = new JsonArray();
                for (Advice a : page(list, (Math.max(num(q, "page", 1), 1) - 1) * size, size)) {
                    JsonObject o = GSON.toJsonTree(a).getAsJsonObject();
                    Clinic ac = clinic(a.clinicId);
                    o.addProperty("clinicName", ac == null ? "" : ac.clinicName);
                    result.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("code", 4000);
                o.add("task", task);
                o.add("result", result);
                return o.toString();
            }
            case "task/done": {
                User u = user(num(q, "userId", -1));
                Task t = today();
                if (u == null || num(q, "questionId", -1) != t.id) {
                    return fail(4009, "题目不存在");
                }
                String day = LocalDate.now().toString();
                for (Reply r : s.replies) {
                    if (r.userId == u.userId && day.equals(r.day)) {
                        return fail(4001, "今天已经答过题了，明天再来吧");
                    }
                }
                Reply r = new Reply();
                r.userId = u.userId;
                r.questionId = t.id;
                r.answer = q.get("answer");
                r.day = day;
                s.replies.add(r);
                if (t.answer.equalsIgnoreCase(r.answer)) {
                    u.yaBi += 1;
                    return ok("回答正确，获得1个牙币");
                }
                return ok("回答错误，正确答案是" + t.answer);
            }
            case "sys/checkVersion":
                return ok(s.version);
            case "sys/cityList":
                return GSON.toJson(s.cities); // 不带外层 code/result
            default:
                return fail(4009, "接口不存在");
        }
    }

    // ---- 工具 ----

    private static String ok(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 4000);
        o.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return o.toString();
    }

    private static String fail(int errorCode, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("error_code", errorCode);
        e.addProperty("error_msg", msg);
        JsonObject o = new JsonObject();
        o.addProperty("code", 4001);
        o.add("result", e);
        return o.toString();
    }

    private static JsonObject userJson(User u) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.add("caseList", GSON.toJsonTree(docs(u.userId)));
        return o;
    }

    private static User newUser(String userName, String mobile, String password) {
        User u = new User();
        u.userId = store.seq++;
        u.userName = userName;
        u.mobile = mobile;
        u.password = password;
        store.users.add(u);
        return u;
    }

    private static void sms(String mobile, String code) {
        store.sms.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": " + code);
    }

    private static User findUser(String name) {
        for (User u : store.users) {
            if (name.equals(u.userName) || name.equals(u.mobile) || name.equals(u.userEMail)) {
                return u;
            }
        }
        return null;
    }

    private static User user(int id) {
        for (User u : store.users) if (u.userId == id) return u;
        return null;
    }

    private static Document doc(int id) {
        for (Document d : store.documents) if (d.id == id && d.isDelete == 0) return d;
        return null;
    }

    private static List<Document> docs(int userId) {
        List<Document> list = new ArrayList<Document>();
        for (Document d : store.documents) if (d.userId == userId && d.isDelete == 0) list.add(d);
        return list;
    }

    private static Clinic clinic(int id) {
        for (Clinic c : store.clinics) if (c.id == id) return c;
        return null;
    }

    private static Visit record(int id) {
        for (Visit r : store.records) if (r.id == id) return r;
        return null;
    }

    private static Mouth mouth(int dId) {
        for (Mouth m : store.mouths) if (m.dId == dId) return m;
        return null;
    }

    private static Filter filter(int cusId, int cId) {
        for (Filter f : store.filters) if (f.cusId == cusId && f.cId == cId) return f;
        return null;
    }

    private static Task today() {
        return store.tasks.get((int) (LocalDate.now().toEpochDay() % store.tasks.size()));
    }

    /** 城市、城区或商圈的诊所；不认识的地址没有诊所 */
    private static List<Clinic> inArea(String address) {
        List<Clinic> list = new ArrayList<Clinic>();
        for (Clinic c : store.clinics) {
            if (address != null && (address.equals(c.city) || address.equals(c.district) || address.equals(c.area))) {
                list.add(c);
            }
        }
        return list;
    }

    private static List<Off> currentOffs() {
        String today = LocalDate.now().toString();
        List<Off> list = new ArrayList<Off>();
        for (Off o : store.offs) {
            if (empty(o.endDate) || o.endDate.substring(0, 10).compareTo(today) >= 0) {
                list.add(o);
            }
        }
        return list;
    }

    /** filter: 0 全部, 1 好评, 2 中评（无）, 3 差评；新的在前 */
    private static List<Remark> remarks(int clinicId, int filter) {
        List<Remark> list = new ArrayList<Remark>();
        for (Remark r : store.remarks) {
            if (r.clinicId == clinicId && (filter == 0 || (filter == 1 && r.pingLevel == 1) || (filter == 3 && r.pingLevel == 0))) {
                list.add(r);
            }
        }
        Collections.sort(list, new Comparator<Remark>() {
            @Override
            public int compare(Remark a, Remark b) {
                int c = b.pingTime.compareTo(a.pingTime);
                return c != 0 ? c : b.pingId - a.pingId;
            }
        });
        return list;
    }

    /** 档案的就诊记录，新的在前 */
    private static List<Visit> records(int documentId) {
        List<Visit> list = new ArrayList<Visit>();
        for (Visit r : store.records) if (r.documentId == documentId) list.add(r);
        Collections.sort(list, new Comparator<Visit>() {
            @Override
            public int compare(Visit a, Visit b) {
                return b.createTime.compareTo(a.createTime);
            }
        });
        return list;
    }

    private static JsonArray caseRecords(List<Visit> records) {
        JsonArray list = new JsonArray();
        for (Visit r : records) {
            Clinic c = clinic(r.clinicId);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("medicalStructure", c == null ? "" : c.clinicName);
            o.addProperty("ping", r.ping);
            o.addProperty("createTime", r.createTime);
            list.add(o);
        }
        return list;
    }

    private static <T> List<T> page(List<T> list, int offset, int size) {
        if (offset >= list.size() || size <= 0) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(list.subList(offset, Math.min(offset + size, list.size())));
    }

    private static double distance(Clinic c, double lat, double lon) {
        double lat2 = dbl(c.latitude, 90), lon2 = dbl(c.longitude, 0);
        double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static int num(Map<String, String> q, String key, int def) {
        try {
            return Integer.parseInt(q.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double dbl(String s, double def) {
        try {
            double v = Double.parseDouble(s.trim());
            return v == 0 ? def : v;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
