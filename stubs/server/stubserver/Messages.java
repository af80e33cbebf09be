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

    Messages(StubServer s) {
        this.s = s;
        s.route("GET message/index", true, this::index);
        s.route("GET message/read-message", true, this::read);
        s.route("GET suggestion/list", false, q -> topics());
        s.route("POST suggestion/create", true, this::create);
        StubServer.H version = q -> StubServer.map("version", "1.0.0", "remark", "", "download_url", "",
                "is_hard_update", 0, "update_status", 0);
        s.route("GET version/check", false, version);
        s.route("POST version/check", false, version);
    }

    /** 给账号发一条消息 */
    void send(Accounts.Account a, String title, String content) {
        a.msgs.add(StubServer.map("id", nextId++, "title", title, "content", content,
                "created_at", String.valueOf(StubServer.now()), "status", 0));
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

    private static Object topics() {
        List<Object> l = new ArrayList<>();
        for (Object[] r : Seed.TOPICS) l.add(StubServer.map("id", r[0], "content", r[1]));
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
