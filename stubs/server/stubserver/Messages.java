// Stand-in for the app's backend (not to be had): message centre, feedback, the app's version check.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** message/*、suggestion/*、version/check */
final class Messages {

    private final StubServer s;
    private int nextId = 1;
    private final List<Map<String, Object>> suggestions = new ArrayList<>();
    /** 待推送的 {别名(账号手机号), 标题, 内容}：发给账号的每条消息也推送给它，由推送服务取走 */
    final List<String[]> pushes = new ArrayList<>();
    /** 最新版本：版本名、更新说明、是否强制更新 */
    String latest = "1.0.0", remark = "";
    boolean hard;

    Messages(StubServer s) {
        this.s = s;
        s.route("GET message/index", true, this::index);
        s.route("GET message/read-message", true, this::read);
        s.route("GET suggestion/list", false, q -> topics());
        s.route("POST suggestion/create", true, this::create);
        s.route("GET version/check", false, this::version);
        s.route("POST version/check", false, this::version);
    }

    /** 给账号发一条消息 */
    void send(Accounts.Account a, String title, String content) {
        a.msgs.add(StubServer.map("id", nextId++, "title", title, "content", content,
                "created_at", String.valueOf(StubServer.now()), "status", 0));
        pushes.add(new String[]{a.phone, title, content});
    }

    /** 分页，新的在前 */
    private Object index(StubServer.Req q) {
        int page = Math.max(1, StubServer.num(q.opt("page", "1"), "page")), num = Math.max(1, StubServer.num(q.opt("num", "10"), "num"));
        List<Map<String, Object>> all = q.acc.msgs;
        List<Object> l = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * num; i >= 0 && l.size() < num; i--) l.add(all.get(i));
        return StubServer.map("total", all.size(), "per_page", String.valueOf(num), "current_page", page,
                "last_page", Math.max(1, (all.size() + num - 1) / num), "list", l);
    }

    private Object read(StubServer.Req q) {
        int id = q.i("id");
        for (Map<String, Object> m : q.acc.msgs)
            if ((Integer) m.get("id") == id) {
                m.put("status", 1);
                return StubServer.ok("已读", null);
            }
        throw StubServer.fail("消息不存在");
    }

    /** app 传 version（版本名去掉点，如 1.0.0 为 100）；最新版本比它新时 update_status 为 1 */
    private Object version(StubServer.Req q) {
        boolean newer = StubServer.num(latest.replaceAll("\\D", ""), "version") > StubServer.num(q.opt("version", "0"), "version");
        return StubServer.map("version", latest, "remark", remark, "download_url", newer ? s.url() + "stucard-" + latest + ".apk" : "",
                "is_hard_update", hard ? 1 : 0, "update_status", newer ? 1 : 0);
    }

    private static Object topics() {
        List<Object> l = new ArrayList<>();
        for (Object[] r : Seed.TOPICS) l.add(StubServer.map("id", r[0], "content", r[1]));
        return l;
    }

    List<Map<String, Object>> suggestions(String phone) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : suggestions) if (phone.equals(m.get("account"))) l.add(m);
        return l;
    }

    /** suggest_id 为逗号分隔的主题 id，图片在 image[] */
    private Object create(StubServer.Req q) {
        String content = q.opt("content", "");
        if (content.isEmpty()) throw StubServer.fail("请填写反馈内容");
        List<Object> ids = new ArrayList<>();
        for (String t : q.opt("suggest_id", "").split(",")) {
            if (t.trim().isEmpty()) continue;
            int id = StubServer.num(t, "suggest_id");
            if (id < 1 || id > Seed.TOPICS.length) throw StubServer.fail("反馈类型不存在");
            ids.add(id);
        }
        List<Object> images = new ArrayList<>();
        for (StubServer.Upload u : q.all("image[]")) images.add(s.store(u));
        int id = suggestions.size() + 1;
        suggestions.add(StubServer.map("id", id, "account", q.acc.phone, "suggest_id", ids, "content", content,
                "images", images, "created_at", StubServer.now()));
        return StubServer.ok("提交成功", StubServer.map("id", id));
    }
}
