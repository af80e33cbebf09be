// Stand-in for the app's backend (not to be had): a small working server with its data in memory, JDK only.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台替身：HTTP 收发、参数解析、JSON、路由表、令牌和上传文件。各业务在 Accounts、Cards、Locations、
 * ComSchedule、Students、Orders、Messages 中注册自己的接口。应答为 {"error":0,"message":"...","data":...}。
 */
public final class StubServer {

    /** 一个接口的处理：返回 data（或 ok(...)/Raw），出错抛 Fail。 */
    interface H {
        Object on(Req q);
    }

    static final class Upload {
        final String name, type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** 带提示语的成功应答 */
    static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static Ok ok(String msg, Object data) {
        return new Ok(msg, data);
    }

    /** 不套 BaseObjectBean 的应答（Face++） */
    static final class Raw {
        final int status;
        final Object body;

        Raw(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** 一次请求：query、表单和 multipart 文本合在 p 中，文件在 files 中 */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<Upload>> files = new HashMap<>();
        Accounts.Account acc;

        String s(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw fail("缺少参数" + k);
            return v.trim();
        }

        String opt(String k, String d) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() ? d : v.trim();
        }

        int i(String k) {
            return num(s(k), k);
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw fail("参数" + k + "格式错误");
            }
        }

        List<Upload> all(String k) {
            List<Upload> l = files.get(k);
            return l == null ? new ArrayList<>() : l;
        }

        Upload file(String k) {
            List<Upload> l = all(k);
            return l.isEmpty() ? null : l.get(0);
        }
    }

    static int num(String v, String k) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数" + k + "格式错误");
        }
    }

    private final Map<String, Object[]> routes = new HashMap<>();
    private final Map<String, Upload> stored = new HashMap<>();
    final Random rnd = new SecureRandom();
    final Accounts accounts;
    final Cards cards;
    final Locations locations;
    final Students students;
    final Orders orders;
    final Messages messages;
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        accounts = new Accounts(this);
        cards = new Cards(this);
        locations = new Locations(this);
        new ComSchedule(this);
        students = new Students(this);
        orders = new Orders(this);
        messages = new Messages(this);
    }

    /** 在 port 上启动（0 为任一空闲端口） */
    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** 用户“收到”的短信验证码 */
    public String lastCaptcha(String phone, String type) {
        synchronized (this) {
            return accounts.lastCaptcha(phone, type);
        }
    }

    /** 测试设定 Face++ 识别出的人脸数 */
    public void setFaceCount(int count) {
        synchronized (this) {
            students.faceCount = count;
        }
    }

    /** 测试读回某账号提交的反馈（主题 id、内容、图片地址） */
    public List<Map<String, Object>> suggestions(String phone) {
        synchronized (this) {
            return messages.suggestions(phone);
        }
    }

    /** 后台发给某账号的系统通知（也推送给它） */
    public void sendNotice(String phone, String title, String content) {
        synchronized (this) {
            messages.send(accounts.byPhone(phone), title, content);
        }
    }

    /** 推送服务取走待推送的 {别名, 标题, 内容} */
    public List<String[]> takePushes() {
        synchronized (this) {
            List<String[]> l = new ArrayList<>(messages.pushes);
            messages.pushes.clear();
            return l;
        }
    }

    /** 发布版本 version（如 1.0.1）供 version/check 比较 */
    public void release(String version, String remark, boolean hard) {
        synchronized (this) {
            messages.latest = version;
            messages.remark = remark;
            messages.hard = hard;
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.url());
    }

    // ============================ 路由 ============================

    /** key 形如 "GET card/card-list"；auth 为 true 时要求令牌 */
    void route(String key, boolean auth, H h) {
        routes.put(key, new Object[]{auth, h});
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** 存下上传的文件，返回可取回它的地址 */
    String store(Upload u) {
        String n = u.name == null ? "" : u.name.toLowerCase();
        String ext = n.matches(".*\\.[a-z0-9]{1,5}") ? n.substring(n.lastIndexOf('.')) : ".bin";
        String key = "f" + (stored.size() + 1) + ext;
        stored.put(key, u);
        return url() + "files/" + key;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/")) {
                Upload u;
                synchronized (this) {
                    u = stored.get(path.substring(6));
                }
                if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, u.type == null ? "application/octet-stream" : u.type, u.bytes);
                return;
            }
            if (path.equals("publicity.html")) { // MyContents.WV_PUBLICITY_URL
                send(ex, 200, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>安小贝学生卡</title></head><body>"
                        + "<h3>安小贝学生卡</h3><p>定位、通话、电子围栏，守护孩子上学路。</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), q.p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) parseMultipart(body, ct, q);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), q.p);
            Object[] r = routes.get(ex.getRequestMethod() + " " + path);
            Object out;
            int status = 200;
            if (r == null) {
                status = 404;
                out = reply(404, "接口不存在", null);
            } else {
                synchronized (this) {
                    out = call(ex, q, (Boolean) r[0], (H) r[1]);
                }
                if (out instanceof Raw) {
                    status = ((Raw) out).status;
                    out = ((Raw) out).body;
                }
            }
            send(ex, status, "application/json;charset=utf-8", Json.write(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    Json.write(reply(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(HttpExchange ex, Req q, boolean auth, H h) {
        try {
            if (auth) {
                String t = ex.getRequestHeaders().getFirst("Authorization");
                t = t == null ? "" : t.trim();
                if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
                q.acc = accounts.byToken(t);
                if (q.acc == null) throw new Fail(401, "请重新登录");
            }
            Object d = h.on(q);
            if (d instanceof Raw) return d;
            if (d instanceof Ok) return reply(0, ((Ok) d).msg, ((Ok) d).data);
            return reply(0, "成功", d);
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    static Map<String, Object> reply(int error, String message, Object data) {
        return map("error", error, "message", message, "data", data);
    }

    /** 依次给出键和值 */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] b, String ct, Req q) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String bd = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + bd).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (he < 0 || he > next) break;
            String head = new String(b, start, he - start, StandardCharsets.UTF_8);
            int end = next - 2; // 去掉分隔符前的 CRLF
            byte[] content = java.util.Arrays.copyOfRange(b, he + 4, Math.max(he + 4, end));
            String name = headerParam(head, "name"), file = headerParam(head, "filename"), type = null;
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null) {
                if (file != null) q.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(file, type, content));
                else q.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ============================ JSON ============================

    /** Map/List/String/Number/Boolean/null 与 JSON 文本互转 */
    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null) sb.append("null");
            else if (o instanceof String) quote((String) o, sb);
            else if (o instanceof Number || o instanceof Boolean) sb.append(o);
            else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    quote(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                for (int i = 0; i < ((List<?>) o).size(); i++) {
                    if (i > 0) sb.append(',');
                    write(((List<?>) o).get(i), sb);
                }
                sb.append(']');
            } else quote(o.toString(), sb);
        }

        private static void quote(String s, StringBuilder sb) {
            sb.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }

        static Object read(String s) {
            int[] at = {0};
            Object o = value(s, at);
            skip(s, at);
            if (at[0] != s.length()) throw new IllegalArgumentException("json");
            return o;
        }

        private static void skip(String s, int[] at) {
            while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
        }

        private static Object value(String s, int[] at) {
            skip(s, at);
            if (at[0] >= s.length()) throw new IllegalArgumentException("json");
            char c = s.charAt(at[0]);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                at[0]++;
                skip(s, at);
                if (s.charAt(at[0]) == '}') {
                    at[0]++;
                    return m;
                }
                while (true) {
                    skip(s, at);
                    String k = (String) value(s, at);
                    skip(s, at);
                    expect(s, at, ':');
                    m.put(k, value(s, at));
                    skip(s, at);
                    if (s.charAt(at[0]++) == '}') return m;
                    if (s.charAt(at[0] - 1) != ',') throw new IllegalArgumentException("json");
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                at[0]++;
                skip(s, at);
                if (s.charAt(at[0]) == ']') {
                    at[0]++;
                    return l;
                }
                while (true) {
                    l.add(value(s, at));
                    skip(s, at);
                    if (s.charAt(at[0]++) == ']') return l;
                    if (s.charAt(at[0] - 1) != ',') throw new IllegalArgumentException("json");
                }
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
                    char ch = s.charAt(at[0]);
                    if (ch == '\\') {
                        char e = s.charAt(++at[0]);
                        if (e == 'u') {
                            sb.append((char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16));
                            at[0] += 4;
                        } else sb.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    } else sb.append(ch);
                }
                at[0]++;
                return sb.toString();
            }
            int st = at[0];
            while (at[0] < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(at[0])) < 0) at[0]++;
            String w = s.substring(st, at[0]);
            switch (w) {
                case "true":
                    return true;
                case "false":
                    return false;
                case "null":
                    return null;
                default:
                    return Double.parseDouble(w);
            }
        }

        private static void expect(String s, int[] at, char c) {
            if (s.charAt(at[0]++) != c) throw new IllegalArgumentException("json");
        }
    }
}
