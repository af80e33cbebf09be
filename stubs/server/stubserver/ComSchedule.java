// Stand-in for the app's backend (not to be had): family numbers, disabled periods, power-save schedule.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** card-relation/white-list、card-schedule/* */
final class ComSchedule {

    private final StubServer s;
    private int nextId = 1;

    ComSchedule(StubServer s) {
        this.s = s;
        s.route("GET card-relation/white-list", true, this::family);
        s.route("POST card-relation/white-list", true, this::setFamily);
        s.route("GET card-schedule/card-schedule", true, this::schedules);
        s.route("POST card-schedule/card-schedule", true, this::saveSchedule);
        s.route("POST card-schedule/card-schedule-status", true, this::status);
        s.route("POST card-schedule/card-schedule-delete", true, this::delete);
        s.route("GET card-schedule/index", true, this::powerSave);
        s.route("POST card-schedule/update", true, this::setPowerSave);
    }

    private Object family(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        Map<String, Object> wl = StubServer.map();
        for (int i = 0; i < 5; i++) {
            wl.put("white_list_name_" + i, c.wlName[i]);
            wl.put("white_list_mobile_" + i, c.wlMobile[i]);
        }
        return StubServer.map("updateChance", c.chance, "whiteList", wl);
    }

    private Object setFamily(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        int n = q.i("num");
        if (n < 0 || n > 4) throw StubServer.fail("家庭号码位置不正确");
        String name = q.opt("white_list_name", ""), mobile = q.opt("white_list_mobile", "");
        if (name.isEmpty() || mobile.isEmpty()) throw StubServer.fail("昵称或号码不可为空");
        if (!mobile.matches("\\d{3,20}")) throw StubServer.fail("号码格式不正确");
        if (c.chance <= 0) throw StubServer.fail("抱歉，您没有修改机会了哦");
        c.wlName[n] = name;
        c.wlMobile[n] = mobile;
        c.chance--;
        return StubServer.ok("保存成功", StubServer.map("updateChance", c.chance));
    }

    private Object schedules(StubServer.Req q) {
        return s.cards.own(q).schedules;
    }

    /** id 为 0 时新增，否则修改 */
    private Object saveSchedule(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        int id = q.i("id"), start = q.i("start"), end = q.i("end");
        String week = q.opt("week", "");
        if (start < 0 || end > 86400 || start >= end) throw StubServer.fail("开始时间必须早于结束时间");
        if (!week.matches("[1-7](,[1-7])*")) throw StubServer.fail("请选择重复日期");
        Map<String, Object> m;
        if (id == 0) {
            m = StubServer.map("id", nextId++, "card_id", c.id, "status", 1);
            c.schedules.add(m);
        } else {
            m = find(c, id);
        }
        m.put("name", q.opt("name", "禁用时段" + c.schedules.size()));
        m.put("start", start);
        m.put("end", end);
        m.put("week", week);
        return StubServer.ok("保存成功", StubServer.map("id", m.get("id")));
    }

    private static Map<String, Object> find(Cards.Card c, int id) {
        for (Map<String, Object> m : c.schedules) if ((Integer) m.get("id") == id) return m;
        throw StubServer.fail("该禁用时段不存在");
    }

    /** 本账号各卡中 id 对应的禁用时段 */
    private Object[] ownSchedule(StubServer.Req q) {
        int id = q.i("id");
        for (int cid : q.acc.cards.keySet()) {
            Cards.Card c = s.cards.cards.get(cid);
            for (Map<String, Object> m : c.schedules) if ((Integer) m.get("id") == id) return new Object[]{c, m};
        }
        throw StubServer.fail("该禁用时段不存在");
    }

    @SuppressWarnings("unchecked")
    private Object status(StubServer.Req q) {
        Object[] cm = ownSchedule(q);
        int st = q.i("status");
        if (st != 0 && st != 1) throw StubServer.fail("状态不正确");
        ((Map<String, Object>) cm[1]).put("status", st);
        return StubServer.ok("设置成功", null);
    }

    private Object delete(StubServer.Req q) {
        Object[] cm = ownSchedule(q);
        ((Cards.Card) cm[0]).schedules.remove(cm[1]);
        return StubServer.ok("删除成功", null);
    }

    private Object powerSave(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        return StubServer.map("frequency", c.frequency, "schedule_list", c.powerList);
    }

    /** schedule_list 为 JSON 数组：[{"start":"HH:mm","end":"HH:mm"}, ...] */
    @SuppressWarnings("unchecked")
    private Object setPowerSave(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        int f = q.i("report_frequency");
        if (f < 60) throw StubServer.fail("上报频率不正确");
        String raw = q.s("schedule_list");
        List<Object> list;
        try {
            list = (List<Object>) StubServer.Json.read(raw);
            for (Object o : list) {
                Map<String, Object> m = (Map<String, Object>) o;
                if (!String.valueOf(m.get("start")).matches("\\d{2}:\\d{2}") || !String.valueOf(m.get("end")).matches("\\d{2}:\\d{2}"))
                    throw new IllegalArgumentException();
            }
        } catch (RuntimeException e) {
            throw StubServer.fail("时间段格式不正确");
        }
        c.frequency = f;
        c.powerList = new ArrayList<>(list);
        return StubServer.ok("设置成功", null);
    }
}
